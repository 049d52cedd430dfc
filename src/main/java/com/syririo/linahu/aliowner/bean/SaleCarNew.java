package com.syririo.linahu.aliowner.bean;

/**
 * A used car on sale (new market). No field is read by the app.
 */
public class SaleCarNew {

}
