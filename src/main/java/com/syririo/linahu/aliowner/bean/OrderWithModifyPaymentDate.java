/*
 * Holds one order's values for changing its payment date as plain fields with getters and setters.
 * These cover identifiers, the work schedule, the user and mobile, the settlement amount, overdue
 * and payment-date data, and an original_order_id with original_number pair. Only getWorkTime
 * computes anything, combining the day with the optional morning and afternoon ranges. Nothing is
 * validated, and unset fields keep Java defaults of 0, 0.0, false or null.
 */
package com.syririo.linahu.aliowner.bean;

public class OrderWithModifyPaymentDate {

    private long order_id;
    private String order_number;
    private String day_work_time;
    private String morning_begin_time;
    private String morning_end_time;
    private String afternoon_begin_time;
    private String afternoon_end_time;
    private String user_name;
    private String work_address;
    private double settlement_money;
    private int overdue_days;
    private String payment_date;
    /**
     * can_modify is an int rather than a boolean, and modify_count is a separate counter; no code
     * here ties the two together or checks either range.
     */
    private int can_modify;
    private int modify_count;
    private long user_id;
    private String mobile;

    /**
     * moneyTotal is set only through its setter and is never computed from settlement_money or any
     * other field.
     */
    private double moneyTotal;
    /**
     * Its accessors are isIs_checked and setIs_checked, so both names carry the field's own is_
     * prefix; the value defaults to false.
     */
    private boolean is_checked;
    /**
     * original_order_id and original_number are stored side by side but set separately, so nothing
     * here keeps them describing the same order.
     */
    private long original_order_id;
    private String original_number;

    public long getOriginal_order_id() {
        return original_order_id;
    }

    public String getOriginal_number() {
        return original_number;
    }

    public void setOriginal_order_id(long original_order_id) {
        this.original_order_id = original_order_id;
    }

    public void setOriginal_number(String original_number) {
        this.original_number = original_number;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getDay_work_time() {
        return day_work_time;
    }

    public void setDay_work_time(String day_work_time) {
        this.day_work_time = day_work_time;
    }

    public String getMorning_begin_time() {
        return morning_begin_time;
    }

    public void setMorning_begin_time(String morning_begin_time) {
        this.morning_begin_time = morning_begin_time;
    }

    public String getMorning_end_time() {
        return morning_end_time;
    }

    public void setMorning_end_time(String morning_end_time) {
        this.morning_end_time = morning_end_time;
    }

    public String getAfternoon_begin_time() {
        return afternoon_begin_time;
    }

    public void setAfternoon_begin_time(String afternoon_begin_time) {
        this.afternoon_begin_time = afternoon_begin_time;
    }

    public String getAfternoon_end_time() {
        return afternoon_end_time;
    }

    public void setAfternoon_end_time(String afternoon_end_time) {
        this.afternoon_end_time = afternoon_end_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getWork_address() {
        return work_address;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }

    public double getSettlement_money() {
        return settlement_money;
    }

    public void setSettlement_money(double settlement_money) {
        this.settlement_money = settlement_money;
    }

    public int getOverdue_days() {
        return overdue_days;
    }

    public void setOverdue_days(int overdue_days) {
        this.overdue_days = overdue_days;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public void setPayment_date(String payment_date) {
        this.payment_date = payment_date;
    }

    public int getCan_modify() {
        return can_modify;
    }

    public void setCan_modify(int can_modify) {
        this.can_modify = can_modify;
    }

    public int getModify_count() {
        return modify_count;
    }

    public void setModify_count(int modify_count) {
        this.modify_count = modify_count;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Starts from day_work_time and appends " begin-end" for the morning and then the afternoon,
     * each only when that range's begin time is non-null. A day "D" with only an afternoon of
     * 14:00 to 18:00 therefore yields "D 14:00-18:00". A null end time appears as the text null,
     * and a null day_work_time with no ranges returns null.
     */
    public String getWorkTime() {
        String work_time = day_work_time;
        if (morning_begin_time != null) {
            work_time += " " + morning_begin_time + "-" + morning_end_time;
        }
        if (afternoon_begin_time != null) {
            work_time += " " + afternoon_begin_time + "-" + afternoon_end_time;

        }
        return work_time;
    }
}
