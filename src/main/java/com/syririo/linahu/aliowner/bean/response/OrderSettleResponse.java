package com.syririo.linahu.aliowner.bean.response;

/**
 * Result of settling an order. No field is read by the app.
 */
public class OrderSettleResponse {

}
