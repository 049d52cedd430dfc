package com.syririo.linahu.aliowner.bean;

/**
 * A vehicle brand in the used-car market. Only carried inside BrandWithBrandAdapter rows; no field is read by the app.
 */
public class BrandWithSaleCar {

}
