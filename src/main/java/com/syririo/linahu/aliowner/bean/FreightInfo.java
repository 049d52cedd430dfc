/*
 * Holds one freight record: amount, plate, a no-freight marker, actual and over-limit distances,
 * tonnage model, owner contact, vehicle type and partner id, plus a nested Price detail. Money and
 * distances are doubles, so any sums or comparisons made on them inherit binary floating-point
 * rounding. The accessors only store and return values, and no amount is derived from the
 * distances here.
 */
package com.syririo.linahu.aliowner.bean;

public class FreightInfo {
    /**
     * Capitalized Id; setId assigns it without this because the parameter id differs only in case.
     */
    private int Id;
    private double freight_money;
    private String license_plate;
    /**
     * An int marker rather than a boolean; the class gives its values no meaning and checks none.
     */
    private int no_freight;
    /**
     * Kept separately from real_distance; nothing here computes one from the other.
     */
    private double overstep_distance;
    private double real_distance;
    private String tonnage_model;
    private String owner_mobile;
    private String owner_name;
    private int vehicle_type_id;

    private int partner_id;
    /**
     * The setter and getter pass the same reference through, so changes made to the Price through
     * one holder are seen by every holder of that object.
     */
    private Price price_detail;

    public double getFreight_money() {
        return freight_money;
    }

    public int getId() {
        return Id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public int getNo_freight() {
        return no_freight;
    }

    public double getOverstep_distance() {
        return overstep_distance;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public int getPartner_id() {
        return partner_id;
    }

    public Price getPrice_detail() {
        return price_detail;
    }

    public double getReal_distance() {
        return real_distance;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setFreight_money(double freight_money) {
        this.freight_money = freight_money;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setNo_freight(int no_freight) {
        this.no_freight = no_freight;
    }

    public void setOverstep_distance(double overstep_distance) {
        this.overstep_distance = overstep_distance;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setPartner_id(int partner_id) {
        this.partner_id = partner_id;
    }

    public void setPrice_detail(Price price_detail) {
        this.price_detail = price_detail;
    }

    public void setReal_distance(double real_distance) {
        this.real_distance = real_distance;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }
}
