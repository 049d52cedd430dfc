package com.syririo.linahu.aliowner.bean;

/**
 * Details of a used car on sale (new market). No field is read by the app.
 */
public class SaleCarDetailNew {

}
