package com.syririo.linahu.aliowner.bean;

/**
 * A project sent to another user. No field is read by the app.
 */
public class SendProject {

}
