package com.syririo.linahu.aliowner.bean;

/**
 * Result of a vehicle enter (registration) request. The enter screens only take its arrival as success; no field is read.
 */
public class EnterResponse {

}
