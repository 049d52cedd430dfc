package com.syririo.linahu.aliowner.bean;

/**
 * A project received from another user, as returned by the project endpoints. No field is read by the app.
 */
public class AcceptProject {

}
