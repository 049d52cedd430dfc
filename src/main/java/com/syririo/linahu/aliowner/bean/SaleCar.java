package com.syririo.linahu.aliowner.bean;

/**
 * A used car on sale. No field is read by the app.
 */
public class SaleCar {

}
