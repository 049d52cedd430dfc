package com.syririo.linahu.aliowner.bean;

/**
 * Captcha data returned by the login endpoints. No field is read by the app.
 */
public class Captcha {

}
