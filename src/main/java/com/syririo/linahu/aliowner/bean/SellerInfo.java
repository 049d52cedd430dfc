package com.syririo.linahu.aliowner.bean;

/**
 * Seller details in the used-car market. No field is read by the app.
 */
public class SellerInfo {

}
