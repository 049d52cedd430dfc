package com.syririo.linahu.aliowner.bean;

/**
 * Identity card data: either saved data, where idcard_photo holds comma-separated image paths,
 * or the text read from an uploaded card image.
 */
public class IDCardInfo {

    /**
     * The underscored names match their keys. In both uses of this class, a missing key stays
     * null.
     */
    private String idcard_name;
    private String idcard_number;
    private String idcard_photo;

    public String getIdcard_name() {
        return idcard_name;
    }

    public String getIdcard_number() {
        return idcard_number;
    }

    public String getIdcard_photo() {
        return idcard_photo;
    }
}
