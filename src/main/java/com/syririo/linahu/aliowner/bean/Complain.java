package com.syririo.linahu.aliowner.bean;

/**
 * A complaint record. No field is read by the app.
 */
public class Complain {

}
