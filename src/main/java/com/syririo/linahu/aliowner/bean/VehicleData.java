/*
 * A mutable record of one vehicle's details: registration and audit state, document and photo
 * references, validity periods, position and status flags. Each field is a private member with a
 * public getter and setter whose names repeat the field name after get, set or is, so renaming a
 * field means renaming its accessors with it. The only logic is in eleven of the photo and logo
 * getters, which return "" instead of null. No method checks, converts or cross-validates any
 * value, and no field depends on any other. Nothing here guards concurrent access.
 */
package com.syririo.linahu.aliowner.bean;

public class VehicleData {

    private String address;
    private String area;
    /**
     * Like the other int states in this class (device_state, equipment_state, install_state,
     * operate_state, vehicle_state), this field is 0 until a setter runs, so "never set" and an
     * explicit 0 read back the same.
     */
    private int auditing_state;
    /**
     * Times and validity periods are kept as Strings, so the format is whatever the caller stored;
     * nothing here parses them or compares one with another.
     */
    private String auditing_time;
    /**
     * This is the first of the eleven String fields whose getter turns null into "". The others
     * are certificate_photo, commercial_insurance_photo, crawler_crane_photo, digger_photo,
     * driving_license_pohot, equipment_photo, insurance_photo, logo, tadiao_photo and
     * year_report_photo.
     */
    private String car_crane_photo;
    private String certificate_number;
    private String certificate_photo;
    private String city;
    private String commercial_insurance_photo;
    private String commercial_validity_period;
    private String crawler_crane_photo;
    private String create_time;
    /**
     * Unlike create_time, this is an int and defaults to 0 when unset.
     */
    private int create_user;
    private String device_open_time;
    private int device_state;
    private String digger_photo;
    private String driver;
    private String driving_license_pohot;
    private String engine_number;
    private String equipment_id;
    private String equipment_photo;
    private int equipment_state;
    private String equipment_validity_period;
    private String heart_begin_time;
    private String heart_stop_time;
    /**
     * The field name starts with a capital letter, and its accessors are getId and setId rather
     * than names built from the field.
     */
    private int Id;
    private int install_state;
    private String insurance_photo;
    private String insurance_validity_period;
    /**
     * is_broken and is_delete are Strings, while the four is_ fields after them are booleans.
     * These two therefore read back as null when unset, not false.
     */
    private String is_broken;
    private String is_delete;
    /**
     * The boolean flags default to false. Their getters are named isIs_open, isIs_superlift,
     * isIs_takuang and isIs_upper.
     */
    private boolean is_open;
    private boolean is_superlift;
    private boolean is_takuang;
    private boolean is_upper;
    /**
     * latitude and longitude are doubles that default to 0.0. They are separate from the String
     * fields position_latitude and position_longitude, and no method keeps the two pairs in step.
     */
    private double latitude;
    private String license_plate;
    private String license_validity_period;
    private String location;
    private String logo;
    private double longitude;
    private int operate_state;
    private String position;
    private String position_address;
    /**
     * These coordinates are held as text, and no method converts them to or from the double
     * latitude and longitude fields.
     */
    private String position_latitude;
    private String position_longitude;
    private String province;
    private String remark;
    private String sequence_number;
    private String tadiao_photo;
    private String tonnage_model;
    private int vehicle_state;
    private String vehicle_tonnage;
    /**
     * An int with a default of 0, so an unset type id reads back as 0.
     */
    private int vehicle_type_id;
    private String work_tonnage;
    private String year_report_photo;
    private String year_report_validity_period;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getAuditing_state() {
        return auditing_state;
    }

    public String getAuditing_time() {
        return auditing_time;
    }

    public String getCar_crane_photo() {
        // Null becomes "", and any other value, "" included, is returned unchanged. For example,
        // after setCar_crane_photo(null) this returns "", so callers can test isEmpty() without a
        // null check.
        return car_crane_photo == null ? "" : car_crane_photo;
    }

    public String getCertificate_number() {
        // Unlike getCertificate_photo below, this plain getter returns null when the number was
        // never set.
        return certificate_number;
    }

    public String getCertificate_photo() {
        return certificate_photo == null ? "" : certificate_photo;
    }

    public String getCity() {
        return city;
    }

    public String getCommercial_insurance_photo() {
        return commercial_insurance_photo == null ? "" : commercial_insurance_photo;
    }

    public String getCommercial_validity_period() {
        return commercial_validity_period;
    }

    public String getCrawler_crane_photo() {
        return crawler_crane_photo == null ? "" : crawler_crane_photo;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public String getDevice_open_time() {
        return device_open_time;
    }

    public int getDevice_state() {
        return device_state;
    }

    public String getDigger_photo() {
        return digger_photo == null ? "" : digger_photo;
    }

    public String getDriver() {
        return driver;
    }

    /**
     * The accessor names repeat the field's own spelling, so the field, getter and setter must be
     * renamed together.
     */
    public String getDriving_license_pohot() {
        return driving_license_pohot == null ? "" : driving_license_pohot;
    }

    public String getEngine_number() {
        return engine_number;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public String getEquipment_photo() {
        return equipment_photo == null ? "" : equipment_photo;
    }

    public int getEquipment_state() {
        return equipment_state;
    }

    public String getEquipment_validity_period() {
        return equipment_validity_period;
    }

    public String getHeart_begin_time() {
        return heart_begin_time;
    }

    public String getHeart_stop_time() {
        return heart_stop_time;
    }

    /**
     * Returns 0 if setId was never called.
     */
    public int getId() {
        return Id;
    }

    public int getInstall_state() {
        return install_state;
    }

    public String getInsurance_photo() {
        return insurance_photo == null ? "" : insurance_photo;
    }

    public String getInsurance_validity_period() {
        return insurance_validity_period;
    }

    public String getIs_broken() {
        return is_broken;
    }

    public String getIs_delete() {
        return is_delete;
    }

    /**
     * Follows the isIs_ naming used for all four boolean flags. It returns false until
     * setIs_open(true) runs.
     */
    public boolean isIs_open() {
        return is_open;
    }

    public boolean isIs_superlift() {
        return is_superlift;
    }

    public boolean isIs_takuang() {
        return is_takuang;
    }

    public boolean isIs_upper() {
        return is_upper;
    }

    /**
     * Returns 0.0 when the value was never set, which cannot be told apart from a real 0.0
     * coordinate.
     */
    public double getLatitude() {
        return latitude;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getLicense_validity_period() {
        return license_validity_period;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Although not named as a photo, logo gets the same null-to-"" treatment as the photo getters.
     */
    public String getLogo() {
        return logo == null ? "" : logo;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOperate_state() {
        return operate_state;
    }

    public String getPosition() {
        return position;
    }

    public String getPosition_address() {
        return position_address;
    }

    public String getPosition_latitude() {
        return position_latitude;
    }

    public String getPosition_longitude() {
        return position_longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public String getSequence_number() {
        return sequence_number;
    }

    /**
     * Normalized to "" on null, like the other photo getters.
     */
    public String getTadiao_photo() {
        return tadiao_photo == null ? "" : tadiao_photo;
    }

    public String getTonnage_model() {
        return tonnage_model;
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

    public String getWork_tonnage() {
        return work_tonnage;
    }

    /**
     * The last of the eleven getters that replace null with "".
     */
    public String getYear_report_photo() {
        return year_report_photo == null ? "" : year_report_photo;
    }

    public String getYear_report_validity_period() {
        return year_report_validity_period;
    }

    /**
     * Setters store their argument as given, with no null, blank or format check. Null handling
     * happens only in the eleven normalizing getters.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAuditing_state(int auditing_state) {
        this.auditing_state = auditing_state;
    }

    public void setAuditing_time(String auditing_time) {
        this.auditing_time = auditing_time;
    }

    public void setCar_crane_photo(String car_crane_photo) {
        this.car_crane_photo = car_crane_photo;
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public void setCertificate_photo(String certificate_photo) {
        this.certificate_photo = certificate_photo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommercial_insurance_photo(String commercial_insurance_photo) {
        this.commercial_insurance_photo = commercial_insurance_photo;
    }

    public void setCommercial_validity_period(String commercial_validity_period) {
        this.commercial_validity_period = commercial_validity_period;
    }

    public void setCrawler_crane_photo(String crawler_crane_photo) {
        this.crawler_crane_photo = crawler_crane_photo;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDevice_open_time(String device_open_time) {
        this.device_open_time = device_open_time;
    }

    public void setDevice_state(int device_state) {
        this.device_state = device_state;
    }

    public void setDigger_photo(String digger_photo) {
        this.digger_photo = digger_photo;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setDriving_license_pohot(String driving_license_pohot) {
        this.driving_license_pohot = driving_license_pohot;
    }

    public void setEngine_number(String engine_number) {
        this.engine_number = engine_number;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setEquipment_photo(String equipment_photo) {
        this.equipment_photo = equipment_photo;
    }

    public void setEquipment_state(int equipment_state) {
        this.equipment_state = equipment_state;
    }

    public void setEquipment_validity_period(String equipment_validity_period) {
        this.equipment_validity_period = equipment_validity_period;
    }

    public void setHeart_begin_time(String heart_begin_time) {
        this.heart_begin_time = heart_begin_time;
    }

    public void setHeart_stop_time(String heart_stop_time) {
        this.heart_stop_time = heart_stop_time;
    }

    /**
     * The parameter is the lowercase id, so the assignment can name the capitalized field Id
     * without using this.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setInstall_state(int install_state) {
        this.install_state = install_state;
    }

    public void setInsurance_photo(String insurance_photo) {
        this.insurance_photo = insurance_photo;
    }

    public void setInsurance_validity_period(String insurance_validity_period) {
        this.insurance_validity_period = insurance_validity_period;
    }

    public void setIs_broken(String is_broken) {
        this.is_broken = is_broken;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Plain boolean store, with no link to is_broken or is_delete.
     */
    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public void setIs_superlift(boolean is_superlift) {
        this.is_superlift = is_superlift;
    }

    public void setIs_takuang(boolean is_takuang) {
        this.is_takuang = is_takuang;
    }

    public void setIs_upper(boolean is_upper) {
        this.is_upper = is_upper;
    }

    /**
     * No range check is made, so any double, including NaN, is kept as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicense_plate(String license_plate) {
        this.license_plate = license_plate;
    }

    public void setLicense_validity_period(String license_validity_period) {
        this.license_validity_period = license_validity_period;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOperate_state(int operate_state) {
        this.operate_state = operate_state;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPosition_address(String position_address) {
        this.position_address = position_address;
    }

    /**
     * Stores the text as is; it is not parsed into the double latitude field.
     */
    public void setPosition_latitude(String position_latitude) {
        this.position_latitude = position_latitude;
    }

    public void setPosition_longitude(String position_longitude) {
        this.position_longitude = position_longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSequence_number(String sequence_number) {
        this.sequence_number = sequence_number;
    }

    public void setTadiao_photo(String tadiao_photo) {
        this.tadiao_photo = tadiao_photo;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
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

    public void setWork_tonnage(String work_tonnage) {
        this.work_tonnage = work_tonnage;
    }

    /**
     * Storing null here makes getYear_report_photo return "" afterwards.
     */
    public void setYear_report_photo(String year_report_photo) {
        this.year_report_photo = year_report_photo;
    }

    /**
     * Stores the string without checking it against any other validity period.
     */
    public void setYear_report_validity_period(String year_report_validity_period) {
        this.year_report_validity_period = year_report_validity_period;
    }
}
