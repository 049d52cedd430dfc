package com.syririo.linahu.aliowner.bean;

/**
 * Seller details in the used-car market.
 */
public class SellerInfo {

    /**
     * The only seller field kept; null unless the data sets it.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
