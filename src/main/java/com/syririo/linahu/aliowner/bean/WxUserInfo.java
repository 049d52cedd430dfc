package com.syririo.linahu.aliowner.bean;

/**
 * WeChat user data returned by the login endpoints. No field is read by the app.
 */
public class WxUserInfo {

}
