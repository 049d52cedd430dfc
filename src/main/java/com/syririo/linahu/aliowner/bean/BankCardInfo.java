package com.syririo.linahu.aliowner.bean;

/**
 * Bank card details returned by the purse endpoints. No field is read by the app.
 */
public class BankCardInfo {

}
