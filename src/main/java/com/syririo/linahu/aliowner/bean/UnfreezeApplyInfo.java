package com.syririo.linahu.aliowner.bean;

/**
 * State of an unfreeze application. No field is read by the app.
 */
public class UnfreezeApplyInfo {

}
