package com.syririo.linahu.aliowner.bean;

/**
 * A transfer-to-account record. No field is read by the app.
 */
public class ToAccountRecord {

}
