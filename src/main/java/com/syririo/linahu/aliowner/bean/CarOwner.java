/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.syririo.linahu.aliowner.bean;

public class CarOwner {
}
