/*
 * Holds one rental demand record as a mutable bean. It has private fields with paired getters and
 * setters, plus two nested types, VehicleIds and ToolsBean, whose instances the vehicle_ids and
 * tools lists carry. No method computes anything from other fields: setters store their argument
 * as given and getters return the stored value, except getLocation and getStandard_name, which
 * turn null into an empty string. The only constructor takes the isCheck flag, so every other
 * field starts at its Java default (0, 0.0, false or null) until a setter runs.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

public class RentCart {


    /**
     * Capitalised Id is read and written only through getId and setId; the unusual capital changes
     * nothing about how those accessors behave.
     */
    private int Id;
    private int hire_type;
    /**
     * A long here, while VehicleIds.vehicle_id is an int, so copying this value into a VehicleIds
     * needs an explicit narrowing cast, and ids beyond the int range will not survive it.
     */
    private long vehicle_id;
    private int vehicle_num;
    private String vehicle_type_name;
    private String tonnage_model;
    private String location;
    private String address;
    private double latitude;
    private double longitude;
    private String standard_name;
    private String create_time;
    private int create_user;
    /**
     * hire_time holds a single HireTime and hire_times a list; no code here keeps the two in step,
     * so setting one leaves the other unchanged.
     */
    private HireTime hire_time;
    private String work_time;
    private int vehicle_type_id;
    private int state;
    private int distance_range;
    /**
     * These boolean options all start false, and none of them is read by any other method in this
     * class.
     */
    private boolean is_takuang;
    private boolean is_commander;
    private boolean is_superlift;
    private int height;
    private int effluent_discharge_standard;
    private boolean is_broken;
    private boolean is_night;
    private boolean driver_need;
    private String other_demand;
    /**
     * Stays null until setPrice_detail runs, so readers of getPrice_detail must handle null.
     */
    private Price price_detail;
    private List<VehicleIds> vehicle_ids;


    //非接口返回字段
    public boolean isCheck;


    private List<HireTime> hire_times;
    /**
     * The month range is kept as two plain Strings; nothing checks their format or that the begin
     * value precedes the end value.
     */
    private String month_begin_time;
    private String month_end_time;

    public String getMonth_begin_time() {
        return month_begin_time;
    }

    public void setMonth_begin_time(String month_begin_time) {
        this.month_begin_time = month_begin_time;
    }

    public String getMonth_end_time() {
        return month_end_time;
    }

    public void setMonth_end_time(String month_end_time) {
        this.month_end_time = month_end_time;
    }

    public double getAgent_bonus_point() {
        return agent_bonus_point;
    }

    public void setAgent_bonus_point(double agent_bonus_point) {
        this.agent_bonus_point = agent_bonus_point;
    }

    /**
     * Declared after its accessors; field position has no effect on the getter or setter.
     */
    private double agent_bonus_point;

    public boolean isShowPrice() {
        return showPrice;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * showPrice and showNoCar are independent flags that start false; no other field sets or reads
     * them.
     */
    private boolean showPrice;

    public boolean isShowNoCar() {
        return showNoCar;
    }

    public void setShowNoCar(boolean showNoCar) {
        this.showNoCar = showNoCar;
    }

    private boolean showNoCar;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * city, area and province are separate Strings; neither location nor address is built from
     * them here.
     */
    private String city;
    private String area;
    private String province;


    public int getIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(int is_invoice) {
        this.is_invoice = is_invoice;
    }

    /**
     * An int rather than a boolean, so setIs_invoice accepts any int value without a range check.
     */
    private int is_invoice;

    /**
     * The only constructor, so new RentCart() with no argument does not compile and every caller
     * must choose isCheck up front.
     */
    public RentCart(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this bean; the
     * result is null until a list is set.
     */
    public List<HireTime> getHire_times() {
        return hire_times;
    }

    public void setHire_times(List<HireTime> hire_times) {
        this.hire_times = hire_times;
    }


    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getHire_type() {
        return hire_type;
    }

    public void setHire_type(int hire_type) {
        this.hire_type = hire_type;
    }

    public long getVehicle_id() {
        return vehicle_id;
    }

    public void setVehicle_id(long vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public int getVehicle_num() {
        return vehicle_num;
    }

    public void setVehicle_num(int vehicle_num) {
        this.vehicle_num = vehicle_num;
    }

    public String getVehicle_type_name() {
        return vehicle_type_name;
    }

    public void setVehicle_type_name(String vehicle_type_name) {
        this.vehicle_type_name = vehicle_type_name;
    }

    public String getTonnage_model() {
        return tonnage_model;
    }

    public void setTonnage_model(String tonnage_model) {
        this.tonnage_model = tonnage_model;
    }

    /**
     * Maps null to "", so callers can use String methods without a null check but cannot tell an
     * unset location from an empty one: after setLocation(null) this returns "", whereas
     * getAddress returns null in the same case.
     */
    public String getLocation() {
        return location==null?"":location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Same null-to-empty mapping as getLocation, applied to standard_name.
     */
    public String getStandard_name() {
        return standard_name==null?"":standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getCreate_user() {
        return create_user;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public HireTime getHire_time() {
        return hire_time;
    }

    public void setHire_time(HireTime hire_time) {
        this.hire_time = hire_time;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public void setVehicle_type_id(int vehicle_type_id) {
        this.vehicle_type_id = vehicle_type_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getDistance_range() {
        return distance_range;
    }

    public void setDistance_range(int distance_range) {
        this.distance_range = distance_range;
    }

    public boolean isIs_takuang() {
        return is_takuang;
    }

    public void setIs_takuang(boolean is_takuang) {
        this.is_takuang = is_takuang;
    }

    public boolean isIs_commander() {
        return is_commander;
    }

    public void setIs_commander(boolean is_commander) {
        this.is_commander = is_commander;
    }

    public boolean isIs_superlift() {
        return is_superlift;
    }

    public void setIs_superlift(boolean is_superlift) {
        this.is_superlift = is_superlift;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getEffluent_discharge_standard() {
        return effluent_discharge_standard;
    }

    public void setEffluent_discharge_standard(int effluent_discharge_standard) {
        this.effluent_discharge_standard = effluent_discharge_standard;
    }

    public boolean isIs_broken() {
        return is_broken;
    }

    public void setIs_broken(boolean is_broken) {
        this.is_broken = is_broken;
    }

    public boolean isIs_night() {
        return is_night;
    }

    public void setIs_night(boolean is_night) {
        this.is_night = is_night;
    }

    public boolean isDriver_need() {
        return driver_need;
    }

    public void setDriver_need(boolean driver_need) {
        this.driver_need = driver_need;
    }

    public String getOther_demand() {
        return other_demand;
    }

    public void setOther_demand(String other_demand) {
        this.other_demand = other_demand;
    }


    public Price getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(Price price_detail) {
        this.price_detail = price_detail;
    }

    public List<VehicleIds> getVehicle_ids() {
        return vehicle_ids;
    }

    public void setVehicle_ids(List<VehicleIds> vehicle_ids) {
        this.vehicle_ids = vehicle_ids;
    }

    /**
     * Reads the public isCheck field, so a direct write to that field and a call to setCheck
     * change the same value this returns.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * No this. prefix is needed because the parameter is named check, not isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Pairs a vehicle id with a partner id; the only constructor requires both values, so no
     * instance can be built without them.
     */
    public static class VehicleIds {

        private int vehicle_id;
        private int partner_id;

        public VehicleIds(int vehicle_id, int partner_id) {
            this.vehicle_id = vehicle_id;
            this.partner_id = partner_id;
        }

        public int getVehicle_id() {
            return vehicle_id;
        }

        public void setVehicle_id(int vehicle_id) {
            this.vehicle_id = vehicle_id;
        }

        public int getPartner_id() {
            return partner_id;
        }

        public void setPartner_id(int partner_id) {
            this.partner_id = partner_id;
        }
    }


    /**
     * Null until setTools runs; entries are ToolsBean objects, each with its own count.
     */
    private List<ToolsBean> tools;

    public List<ToolsBean> getTools() {
        return tools;
    }

    public void setTools(List<ToolsBean> tools) {
        this.tools = tools;
    }

    /**
     * Declares no constructor, so Java supplies a no-argument one: tools_id and count start at 0
     * and tools_name at null, and setCount accepts any int, including negatives.
     */
    public static class ToolsBean {

        private int tools_id;
        private String tools_name;


        public String getTools_name() {
            return tools_name;
        }

        public void setTools_name(String tools_name) {
            this.tools_name = tools_name;
        }

        private int count;

        public int getTools_id() {
            return tools_id;
        }

        public void setTools_id(int tools_id) {
            this.tools_id = tools_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }


    }
}
