package com.syririo.linahu.aliowner.bean;

/**
 * Details of a used car on sale. No field is read by the app.
 */
public class SaleCarDetail {

}
