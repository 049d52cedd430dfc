/*
 * A mutable price record for one vehicle type and tonnage. It holds nine money amounts plus an id,
 * a tax flag and descriptive fields, each with a plain get/set pair. Every amount is a boxed
 * Double, so an amount that was never set reads back as null instead of 0.0. No method computes,
 * rounds or relates one amount to another.
 */
package com.syririo.linahu.aliowner.bean;

public class VehiclePrice {

    /**
     * Boxed Double amounts are null when unset. Unboxing one in arithmetic, as in
     * getBroken_money() * 2, throws NullPointerException, so check for null first. Compare values
     * with equals or compareTo, since == compares references.
     */
    private Double broken_money;
    private Double broken_month_money;
    private Double broken_month_night_money;
    private Double class_money;
    private Double commander_money;
    private Double half_class_money;
    private Double half_commander_money;
    /**
     * The id is a Double here, while VehicleData uses an int id.
     */
    private Double Id;
    /**
     * The only primitive numeric field, so it defaults to 0 and can never be null.
     */
    private int is_include_tax;
    private Double month_money;
    private Double month_night_money;
    private String tonnage_model;
    private String type_name;
    private String vehicle_tonnage;
    /**
     * A boxed Integer, unlike the int vehicle_type_id in VehicleData. Comparing the two with ==
     * unboxes this side and throws NullPointerException if it is null.
     */
    private Integer vehicle_type_id;

    public Double getBroken_money() {
        return broken_money;
    }

    public Double getBroken_month_money() {
        return broken_month_money;
    }

    public Double getBroken_month_night_money() {
        return broken_month_night_money;
    }

    public Double getClass_money() {
        return class_money;
    }

    public Double getCommander_money() {
        return commander_money;
    }

    public Double getHalf_class_money() {
        return half_class_money;
    }

    public Double getHalf_commander_money() {
        return half_commander_money;
    }

    public Double getId() {
        return Id;
    }

    /**
     * Returns 0 when the value was never set.
     */
    public int getIs_include_tax() {
        return is_include_tax;
    }

    public Double getMonth_money() {
        return month_money;
    }

    public Double getMonth_night_money() {
        return month_night_money;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public String getType_name() {
        return type_name;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public Integer getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setBroken_money(Double broken_money) {
        this.broken_money = broken_money;
    }

    public void setBroken_month_money(Double broken_month_money) {
        this.broken_month_money = broken_month_money;
    }

    public void setBroken_month_night_money(Double broken_month_night_money) {
        this.broken_month_night_money = broken_month_night_money;
    }

    public void setClass_money(Double class_money) {
        this.class_money = class_money;
    }

    public void setCommander_money(Double commander_money) {
        this.commander_money = commander_money;
    }

    public void setHalf_class_money(Double half_class_money) {
        this.half_class_money = half_class_money;
    }

    public void setHalf_commander_money(Double half_commander_money) {
        this.half_commander_money = half_commander_money;
    }

    /**
     * Assigns to the capitalized field Id from the lowercase parameter, so this is not needed.
     */
    public void setId(Double id) {
        Id = id;
    }

    public void setIs_include_tax(int is_include_tax) {
        this.is_include_tax = is_include_tax;
    }

    public void setMonth_money(Double month_money) {
        this.month_money = month_money;
    }

    public void setMonth_night_money(Double month_night_money) {
        this.month_night_money = month_night_money;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setVehicle_tonnage(String vehicle_tonnage) {
        this.vehicle_tonnage = vehicle_tonnage;
    }

    /**
     * Accepts null, which leaves the type id unset for later readers.
     */
    public void setVehicle_type_id(Integer vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }
}
