/*
 * Holds one coupon's amount, number, name, expiry date, brand and dealer account and mobile,
 * overdue flag, use state and the order it was used on. All accessors only read or write fields.
 */
package com.syririo.linahu.aliowner.bean;

public class Coupon
{

    /**
     * A double that defaults to 0.0 when unset. No currency or rounding is applied here.
     */
    private double amount;                  //金额
    private String brandDealerAccount;      //经销商账户
    private String brandDealerMobile;       //经销商手机
    private String brandName;               //品牌名
    /**
     * Stored as a string. isOverdue is a separate field and is never computed from this date in
     * this class, so the two can disagree if only one is set.
     */
    private String expiryDate;              //	有效日期
    private String couponName;              //	优惠券名称
    private String couponNo;                //	优惠券编号
    /**
     * An int flag, not a boolean, so callers compare it to the values they receive. It defaults to
     * 0.
     */
    private int isOverdue;                  //	是否过期
    /**
     * A raw use-state code with no label mapping in this class.
     */
    private int state;                      //使用状态
    private String orderNumber;             //使用订单

    public double getAmount() {
        return amount;
    }

    public String getBrandDealerAccount() {
        return brandDealerAccount;
    }

    public String getBrandDealerMobile() {
        return brandDealerMobile;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getState() {
        return state;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBrandDealerAccount(String brandDealerAccount) {
        this.brandDealerAccount = brandDealerAccount;
    }

    public void setBrandDealerMobile(String brandDealerMobile) {
        this.brandDealerMobile = brandDealerMobile;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setState(int state) {
        this.state = state;
    }
}
