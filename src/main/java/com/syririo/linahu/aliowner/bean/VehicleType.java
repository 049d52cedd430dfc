package com.syririo.linahu.aliowner.bean;

/**
 * A vehicle type entry. No field is read by the app.
 */
public class VehicleType {

}
