/*
 * Holds one order's invoice-related values as plain fields with getters and setters. Nothing is
 * validated or calculated except in two places. getWorkTime joins the day and the optional morning
 * and afternoon ranges into one string. The two ally getters replace null with an empty string,
 * while every other String getter can return null. Objects are filled through the setters, so
 * unset fields keep Java defaults of 0, 0.0, false or null.
 */
package com.syririo.linahu.aliowner.bean;

public class OrderWithInvoice {
    private long order_id;
    private int order_type;
    private String order_number;
    private String ally_name;
    private int hire_type;
    private int vehicle_type_id;
    private String vehicle_tonnage;
    private String order_tonnage;
    private int vehicle_state;
    private String day_work_time;
    private String morning_begin_time;
    private String morning_end_time;
    private String afternoon_begin_time;
    private String afternoon_end_time;
    private String license_plate;
    private String work_address;
    /**
     * settlement_money, invoice_money and tax_money are independent doubles; no code here derives
     * one from another or checks that they agree.
     */
    private double settlement_money;
    private String user_name;
    private double invoice_money;
    private String ally_account;
    private double tax_money;

    public long getOrder_id() {
        return order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getOrder_number() {
        return order_number;
    }

    public int getHire_type() {
        return hire_type;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public String getOrder_tonnage() {
        return order_tonnage;
    }

    public int getVehicle_state() {
        return vehicle_state;
    }

    public String getDay_work_time() {
        return day_work_time;
    }

    public String getMorning_begin_time() {
        return morning_begin_time;
    }

    public String getMorning_end_time() {
        return morning_end_time;
    }

    public String getAfternoon_begin_time() {
        return afternoon_begin_time;
    }

    public String getAfternoon_end_time() {
        return afternoon_end_time;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getWork_address() {
        return work_address;
    }

    public double getSettlement_money() {
        return settlement_money;
    }

    public String getUser_name() {
        return user_name;
    }

    public double getInvoice_money() {
        return invoice_money;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public void setVehicle_tonnage(String vehicle_tonnage) {
        this.vehicle_tonnage = vehicle_tonnage;
    }

    public void setOrder_tonnage(String order_tonnage) {
        this.order_tonnage = order_tonnage;
    }

    public void setVehicle_state(int vehicle_state) {
        this.vehicle_state = vehicle_state;
    }

    public void setDay_work_time(String day_work_time) {
        this.day_work_time = day_work_time;
    }

    public void setMorning_begin_time(String morning_begin_time) {
        this.morning_begin_time = morning_begin_time;
    }

    public void setMorning_end_time(String morning_end_time) {
        this.morning_end_time = morning_end_time;
    }

    public void setAfternoon_begin_time(String afternoon_begin_time) {
        this.afternoon_begin_time = afternoon_begin_time;
    }

    public void setAfternoon_end_time(String afternoon_end_time) {
        this.afternoon_end_time = afternoon_end_time;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public void setSettlement_money(double settlement_money) {
        this.settlement_money = settlement_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setInvoice_money(double invoice_money) {
        this.invoice_money = invoice_money;
    }

    /**
     * Returns an empty string instead of null, so callers can put the result straight into text;
     * getAlly_account behaves the same way for its field.
     */
    public String getAlly_name() {
        if (ally_name == null) return "";
        return ally_name;
    }

    /**
     * Private flag defaulting to false; it is written only by setCheck and read only by isCheck,
     * and no other method here looks at it.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Builds the text from day_work_time, then adds each range whose begin time is set. Example:
     * day_work_time "D", morning 08:00 to 12:00 and afternoon 13:00 to 17:00 give "D 08:00-12:00
     * 13:00-17:00". With no afternoon begin time the result is "D 08:00-12:00".
     */
    public String getWorkTime() {
        String work_time = day_work_time;
        // Only the begin time decides whether a range is added. A set begin with a null end
        // appends the text null, because Java string concatenation renders null that way. A null
        // day_work_time likewise becomes a leading null when any range follows, and the method
        // returns null itself when none does.
        if (morning_begin_time != null) {
            work_time = work_time + " " + morning_begin_time + "-" + morning_end_time;
        }
        if (afternoon_begin_time != null) {
            work_time = work_time + " " + afternoon_begin_time + "-" + afternoon_end_time;
        }
        return work_time;
    }

    public void setAlly_name(String ally_name) {
        this.ally_name = ally_name;
    }

    public void setAlly_account(String ally_account) {
        this.ally_account = ally_account;
    }

    public String getAlly_account() {
        if (ally_account == null) return "";
        return ally_account;
    }

    public void setTax_money(double tax_money) {
        this.tax_money = tax_money;
    }

    public double getTax_money() {
        return tax_money;
    }
}
