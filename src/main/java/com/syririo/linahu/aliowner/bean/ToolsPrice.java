package com.syririo.linahu.aliowner.bean;

/**
 * Price of one tool in a price detail. No field is read by the app.
 */
public class ToolsPrice {

}
