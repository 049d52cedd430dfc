/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package com.syririo.linahu.aliowner.bean;

public class Empty {
}
