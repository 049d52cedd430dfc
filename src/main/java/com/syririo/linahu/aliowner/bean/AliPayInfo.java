package com.syririo.linahu.aliowner.bean;

/**
 * Alipay account details returned by the purse endpoints. No field is read by the app.
 */
public class AliPayInfo {

}
