/*
 * Mutable data holder for one order's invoice application row. Each snake_case field is written
 * and read one-to-one through a plain setter and getter, with no validation or defaulting.
 * getWorkTime is the only derived value: it joins the day text with the morning and afternoon time
 * ranges into one display string. isCheck is a separate selection flag, kept apart from the other
 * fields and starting false.
 */
package com.syririo.linahu.aliowner.bean;

public class UserInvoiceApply {
    private int advance_state;
    private String afternoon_begin_time;
    private String afternoon_end_time;
    private String create_time;
    private String day_work_time;
    private int hire_type;
    private String license_plate;
    private String morning_begin_time;
    private String morning_end_time;
    /**
     * The order id is a long, while vehicle_type_id and the state codes are ints; the setters take
     * the same types, so no widening or parsing happens in this class.
     */
    private long order_id;
    private String order_number;
    private String order_tonnage;
    private double tax_amount_with_invoice;
    private String user_name;
    private int vehicle_state;
    private String vehicle_tonnage;
    private int vehicle_type_id;
    private String work_address;

    /**
     * A selection flag that is not part of the order's own data; it defaults to false and is read
     * through isCheck() and written through setCheck(), not through a get/set pair named after the
     * field.
     */
    private boolean isCheck;

    public int getAdvance_state() {
        return advance_state;
    }

    public String getAfternoon_begin_time() {
        return afternoon_begin_time;
    }

    public String getAfternoon_end_time() {
        return afternoon_end_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDay_work_time() {
        return day_work_time;
    }

    public int getHire_type() {
        return hire_type;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getMorning_begin_time() {
        return morning_begin_time;
    }

    public String getMorning_end_time() {
        return morning_end_time;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_tonnage() {
        return order_tonnage;
    }

    public double getTax_amount_with_invoice() {
        return tax_amount_with_invoice;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getVehicle_state() {
        return vehicle_state;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    /**
     * Starts from day_work_time and appends each time range whose begin time is non-null, morning
     * before afternoon, each preceded by one space; for example, day "Mon", morning 08:00 to 12:00
     * and a null afternoon begin give "Mon 08:00-12:00".
     */
    public String getWorkTime() {
        String work_time = day_work_time;

        // Only the begin time is tested, so a null end time is concatenated as the text "null", as
        // in "Mon 08:00-null"; likewise a null day_work_time becomes "null" once any range is
        // appended, while with no ranges the method returns null itself.
        if (morning_begin_time != null) {
            work_time+= " " + morning_begin_time + "-" + morning_end_time;
        }

        // Checked independently of the morning range, so an afternoon-only day yields "Mon
        // 13:00-17:00" and both ranges together give "Mon 08:00-12:00 13:00-17:00".
        if (afternoon_begin_time != null) {
            work_time+= " "  + afternoon_begin_time + "-" + afternoon_end_time;
        }

        return work_time;
    }

    public String getWork_address() {
        return work_address;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAdvance_state(int advance_state) {
        this.advance_state = advance_state;
    }

    public void setAfternoon_begin_time(String afternoon_begin_time) {
        this.afternoon_begin_time = afternoon_begin_time;
    }

    public void setAfternoon_end_time(String afternoon_end_time) {
        this.afternoon_end_time = afternoon_end_time;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDay_work_time(String day_work_time) {
        this.day_work_time = day_work_time;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setMorning_begin_time(String morning_begin_time) {
        this.morning_begin_time = morning_begin_time;
    }

    public void setMorning_end_time(String morning_end_time) {
        this.morning_end_time = morning_end_time;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_tonnage(String order_tonnage) {
        this.order_tonnage = order_tonnage;
    }

    public void setTax_amount_with_invoice(double tax_amount_with_invoice) {
        this.tax_amount_with_invoice = tax_amount_with_invoice;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVehicle_state(int vehicle_state) {
        this.vehicle_state = vehicle_state;
    }

    public void setVehicle_tonnage(String vehicle_tonnage) {
        this.vehicle_tonnage = vehicle_tonnage;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public void setWork_address(String work_address) {
        this.work_address = work_address;
    }
}
