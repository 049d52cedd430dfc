package com.syririo.linahu.aliowner.bean;

/**
 * Tools offered when making up an order. No field is read by the app.
 */
public class ToolsWithMakeUpOrder {

}
