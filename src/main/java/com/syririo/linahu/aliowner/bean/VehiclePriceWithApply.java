/*
 * Holds one vehicle-type price row in which each amount has a matching field ending in _apply,
 * with an audit state and the applying user's name, head image and create time. There is no logic:
 * each setter stores its argument as given and each getter returns the stored value. Every number
 * is boxed (Long, Integer, Double), so any field never set reads back as null. A caller that
 * unboxes a getter into a primitive double or int gets a NullPointerException for such a field.
 */
package com.syririo.linahu.aliowner.bean;

public class VehiclePriceWithApply {

    /**
     * Both are kept as text, so tonnage is never parsed or compared as a number in this class.
     */
    private String type_name;
    private String vehicle_tonnage;
    /**
     * The field name starts with a capital letter but is still reached through getId and setId.
     */
    private Long Id;
    /**
     * Boxed, so an unset state reads as null rather than 0.
     */
    private Integer vehicle_type_id;
    private Integer audit_state;
    /**
     * Each amount from here down pairs with an _apply twin, for example class_money with
     * class_money_apply. Nothing here ties a half_ value to its full value or an _apply value to
     * its original, so both sides can hold any value, including null.
     */
    private Double class_money;
    private Double half_class_money;
    private Double class_money_apply;
    private Double half_class_money_apply;
    private Double commander_money;
    private Double half_commander_money;
    private Double commander_money_apply;
    private Double half_commander_money_apply;
    private Double month_money;
    private Double month_night_money;
    private Double month_money_apply;
    private Double month_night_money_apply;
    private Double broken_money;
    private Double broken_month_money;
    private Double broken_month_night_money;
    private Double broken_money_apply;
    private Double broken_month_money_apply;
    private Double broken_month_night_money_apply;
    /**
     * create_time is kept as a plain string and is never parsed as a date here, so its format is
     * whatever the setter was given.
     */
    private String apply_user_name;
    private String user_head_image;
    private String create_time;

    /**
     * The accessors are ordered alphabetically rather than in field order. None of them
     * substitutes a default, so a field that was never set comes back as null.
     */
    public String getApply_user_name() {
        return apply_user_name;
    }

    public Integer getAudit_state() {
        return audit_state;
    }

    public Double getBroken_money() {
        return broken_money;
    }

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

    public String getCreate_time() {
        return create_time;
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
     * Returns the boxed Long, which is null until setId is called.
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

    public String getType_name() {
        return type_name;
    }

    public String getUser_head_image() {
        return user_head_image;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public Integer getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setApply_user_name(String apply_user_name) {
        this.apply_user_name = apply_user_name;
    }

    public void setAudit_state(Integer audit_state) {
        this.audit_state = audit_state;
    }

    public void setBroken_money(Double broken_money) {
        this.broken_money = broken_money;
    }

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

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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
     * The parameter differs from the field only in case, so the field is not shadowed and the
     * assignment needs no this prefix.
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

    public void setMonth_night_money_apply(Double month_night_money_apply) {
        this.month_night_money_apply = month_night_money_apply;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUser_head_image(String user_head_image) {
        this.user_head_image = user_head_image;
    }

    public void setVehicle_tonnage(String vehicle_tonnage) {
        this.vehicle_tonnage = vehicle_tonnage;
    }

    public void setVehicle_type_id(Integer vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }
}
