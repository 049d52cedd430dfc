/*
 * Has no fields or methods, so every instance is empty of data.
 */
package com.syririo.linahu.aliowner.bean;

public class EquipmentFeeDeductRecord {
}
