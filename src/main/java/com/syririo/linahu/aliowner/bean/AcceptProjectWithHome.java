package com.syririo.linahu.aliowner.bean;

/**
 * A received project as listed on the home screen. No field is read by the app.
 */
public class AcceptProjectWithHome {

}
