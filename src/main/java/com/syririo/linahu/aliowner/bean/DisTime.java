package com.syririo.linahu.aliowner.bean;

/**
 * Dispatch begin or end time of an order detail. No field is read by the app.
 */
public class DisTime {

}
