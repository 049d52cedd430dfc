package com.syririo.linahu.aliowner.bean;

/**
 * A hire period of a rent request. No field is read by the app.
 */
public class HireTime {

}
