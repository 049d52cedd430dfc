package com.syririo.linahu.aliowner.bean;

/**
 * This class has no fields or methods, so any mapped data it is given is dropped.
 */
public class VehicleWithOperator {
}
