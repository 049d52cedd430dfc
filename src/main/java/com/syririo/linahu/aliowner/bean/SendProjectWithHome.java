package com.syririo.linahu.aliowner.bean;

/**
 * A sent project as listed on the home screen. No field is read by the app.
 */
public class SendProjectWithHome {

}
