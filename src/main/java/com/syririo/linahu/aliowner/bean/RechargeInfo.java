package com.syririo.linahu.aliowner.bean;

/**
 * Recharge details returned by the purse endpoints. No field is read by the app.
 */
public class RechargeInfo {

}
