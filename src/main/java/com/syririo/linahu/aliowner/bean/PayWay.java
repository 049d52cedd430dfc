/*
 * Describes one payment option as a code, an image number, a description and an isAdd flag. It is
 * built either empty and then filled by setters, or all at once by the four-argument constructor.
 */
package com.syririo.linahu.aliowner.bean;

public class PayWay {

    private int logoImg;
    private String desc;
    private boolean isAdd;
    private int payWay;

    public PayWay() {
    }

    public String getDesc() {
        return desc;
    }

    public int getLogoUrl() {
        return logoImg;
    }

    public int getPayWay() {
        return payWay;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLogoUrl(int logoUrl) {
        this.logoImg = logoUrl;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    /**
     * Arguments come in the order payWay, logoUrl, desc, isAdd, unlike the field order, so
     * positional callers must follow this list.
     */
    public PayWay(int payWay, int logoUrl, String desc, boolean isAdd) {
        this.logoImg = logoUrl;
        this.desc = desc;
        this.isAdd = isAdd;
        this.payWay = payWay;
    }
}
