/*
 * A mutable price record that pairs each of nine money amounts with a matching _apply amount and
 * adds an audit_state, an id and descriptive type fields. The nine base amounts have the same
 * names as those in VehiclePrice. This class has no is_include_tax field, and its id is a Long
 * rather than a Double. Every field is boxed, so any value that was never set reads back as null.
 * Getters and setters only read and write their own field, and nothing copies, compares or syncs a
 * base amount with its _apply partner.
 */
package com.syririo.linahu.aliowner.bean;

public class VehiclePriceWithAlly {

    /**
     * A boxed Integer that is null until set. Unboxing it into an int, for example in a switch,
     * throws NullPointerException.
     */
    private Integer audit_state;
    /**
     * Each base amount from here on is followed by its _apply counterpart, giving nine independent
     * pairs. Setting one member of a pair leaves the other unchanged.
     */
    private Double broken_money;
    private Double broken_money_apply;
    private Double broken_month_money;
    private Double broken_month_money_apply;
    private Double broken_month_night_money;
    private Double broken_month_night_money_apply;
    private Double class_money;
    private Double class_money_apply;
    private Double commander_money;
    private Double commander_money_apply;
    private Double half_class_money;
    private Double half_class_money_apply;
    private Double half_commander_money;
    private Double half_commander_money_apply;
    /**
     * A Long here, while VehiclePrice uses Double and VehicleData uses int for its Id, so
     * converting between these classes needs an explicit cast or conversion.
     */
    private Long Id;
    private Double month_money;
    private Double month_money_apply;
    private Double month_night_money;
    private Double month_night_money_apply;
    private String tonnage_model;
    private String type_name;
    private String vehicle_tonnage;
    private Integer vehicle_type_id;

    public Integer getAudit_state() {
        return audit_state;
    }

    public Double getBroken_money() {
        return broken_money;
    }

    /**
     * Returns null if only broken_money was set, because the pair is never filled from one side.
     */
    public Double getBroken_money_apply() {
        return broken_money_apply;
    }

    public Double getBroken_month_money() {
        return broken_month_money;
    }

    public Double getBroken_month_money_apply() {
        return broken_month_money_apply;
    }

    public Double getBroken_month_night_money() {
        return broken_month_night_money;
    }

    public Double getBroken_month_night_money_apply() {
        return broken_month_night_money_apply;
    }

    public Double getClass_money() {
        return class_money;
    }

    public Double getClass_money_apply() {
        return class_money_apply;
    }

    public Double getCommander_money() {
        return commander_money;
    }

    public Double getCommander_money_apply() {
        return commander_money_apply;
    }

    public Double getHalf_class_money() {
        return half_class_money;
    }

    public Double getHalf_class_money_apply() {
        return half_class_money_apply;
    }

    public Double getHalf_commander_money() {
        return half_commander_money;
    }

    public Double getHalf_commander_money_apply() {
        return half_commander_money_apply;
    }

    /**
     * Returns null rather than 0 when the id was never set.
     */
    public Long getId() {
        return Id;
    }

    public Double getMonth_money() {
        return month_money;
    }

    public Double getMonth_money_apply() {
        return month_money_apply;
    }

    public Double getMonth_night_money() {
        return month_night_money;
    }

    public Double getMonth_night_money_apply() {
        return month_night_money_apply;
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

    /**
     * Stores any Integer, null included, without checking it against a set of known states.
     */
    public void setAudit_state(Integer audit_state) {
        this.audit_state = audit_state;
    }

    public void setBroken_money(Double broken_money) {
        this.broken_money = broken_money;
    }

    /**
     * Writes only the _apply side and leaves broken_money as it was.
     */
    public void setBroken_money_apply(Double broken_money_apply) {
        this.broken_money_apply = broken_money_apply;
    }

    public void setBroken_month_money(Double broken_month_money) {
        this.broken_month_money = broken_month_money;
    }

    public void setBroken_month_money_apply(Double broken_month_money_apply) {
        this.broken_month_money_apply = broken_month_money_apply;
    }

    public void setBroken_month_night_money(Double broken_month_night_money) {
        this.broken_month_night_money = broken_month_night_money;
    }

    public void setBroken_month_night_money_apply(Double broken_month_night_money_apply) {
        this.broken_month_night_money_apply = broken_month_night_money_apply;
    }

    public void setClass_money(Double class_money) {
        this.class_money = class_money;
    }

    public void setClass_money_apply(Double class_money_apply) {
        this.class_money_apply = class_money_apply;
    }

    public void setCommander_money(Double commander_money) {
        this.commander_money = commander_money;
    }

    public void setCommander_money_apply(Double commander_money_apply) {
        this.commander_money_apply = commander_money_apply;
    }

    public void setHalf_class_money(Double half_class_money) {
        this.half_class_money = half_class_money;
    }

    public void setHalf_class_money_apply(Double half_class_money_apply) {
        this.half_class_money_apply = half_class_money_apply;
    }

    public void setHalf_commander_money(Double half_commander_money) {
        this.half_commander_money = half_commander_money;
    }

    public void setHalf_commander_money_apply(Double half_commander_money_apply) {
        this.half_commander_money_apply = half_commander_money_apply;
    }

    /**
     * Assigns to the capitalized field Id from the lowercase parameter, so this is not needed.
     */
    public void setId(Long id) {
        Id = id;
    }

    public void setMonth_money(Double month_money) {
        this.month_money = month_money;
    }

    public void setMonth_money_apply(Double month_money_apply) {
        this.month_money_apply = month_money_apply;
    }

    public void setMonth_night_money(Double month_night_money) {
        this.month_night_money = month_night_money;
    }

    /**
     * Like every setter here, this stores the Double reference as given, with no rounding or sign
     * check.
     */
    public void setMonth_night_money_apply(Double month_night_money_apply) {
        this.month_night_money_apply = month_night_money_apply;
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
     * Accepts null, and getVehicle_type_id then returns null.
     */
    public void setVehicle_type_id(Integer vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }
}
