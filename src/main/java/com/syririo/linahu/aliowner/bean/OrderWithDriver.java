/*
 * Holds one order together with its vehicle and drivers: plate, type and tonnage, a logo and
 * evaluate value, order and work states, site address and coordinates, rental dates, refund
 * details and device fields, plus a list of accompanying drivers. Most members are a private field
 * with a getter and setter that store and return values unchanged. The exceptions are
 * getOtherDemand, the one getter that substitutes a placeholder, and createUser, the one field
 * declared without an access modifier.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

public class OrderWithDriver {
    /**
     * Primitive long, so it reads 0 when never set.
     */
    private long id;
    private String logo;//头像
    private int evaluate;//评价
    private String licensePlate;//车牌号
    private String vehicleType;//车辆型号
    private int complaint;
    /**
     * Kept as the list reference passed to the setter and returned as that same reference. It may
     * be null, and changes made through it reach this object.
     */
    private List<DriverWithOrder> togetherDriverInfo;
    private String tonnageModel;//吨位型号
    private int orderState;//订单状态
    private int operateState;
    private int workStatus;//状态
    /**
     * Holds the raw value as set. Only getOtherDemand replaces a missing value, so the field
     * itself can still be null or the text "null".
     */
    private String otherDemand;//其他需求
    private String monthlyRentBeginTime;//月租开始时间
    private String monthlyRentEndTime;//月租结束时间
    /**
     * Coordinates are primitive doubles that read 0.0 when never set. Because 0.0 and 0.0 is
     * itself a valid point, an unset position cannot be told from one at that point. They are not
     * kept in step with the location string.
     */
    private double longitude;//经度
    private double latitude;//纬度
    private String refundExplain;//退款说明
    private String refundTime;//退款时间
    private int isBroken;//是否报修
    private int bluetoothState;//蓝牙状态
    private String equipmentId;//设备id

    private String workAddress;//施工地址
    private int isCommander;//是否需要指挥
    private boolean driverNeed;

    /**
     * createUser is an int here, while OrderDetail holds its creator as a long, so copying that
     * value in needs a narrowing cast.
     */
    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    /**
     * Has no access modifier, so any class in this package can read or write it directly,
     * bypassing the accessors above.
     */
    int createUser;//下单用户

    public int getComplaint() {
        return complaint;
    }
    public void setComplaint(int complaint) {
        this.complaint = complaint;
    }
    public String getMonthlyRentBeginTime() {
        return monthlyRentBeginTime;
    }

    public void setMonthlyRentBeginTime(String monthlyRentBeginTime) {
        this.monthlyRentBeginTime = monthlyRentBeginTime;
    }

    public String getMonthlyRentEndTime() {
        return monthlyRentEndTime;
    }

    public void setMonthlyRentEndTime(String monthlyRentEndTime) {
        this.monthlyRentEndTime = monthlyRentEndTime;
    }

    /**
     * 是否为夜间施工
     */
    private int isNight;
    private WorkTime workTime;//工作时间
    private String userName;//用户姓名
    /*
    联系人集合
     */
    private List<Leader> contactsUser;
    public List<Leader> getContactsUser() {
        return contactsUser;
    }

    public void setContactsUser(List<Leader> contactsUser) {
        this.contactsUser = contactsUser;
    }

    private int hireType;
    /**
     * Separate from createUser; no accessor here keeps the two in step.
     */
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundExplain() {

        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    private int isTakuang;
    private int isSuperlift;
    private String orderNumber;

    /**
     * Begin and end DisTime values are set independently, and nothing here checks their order.
     */
    private DisTime disBeginTime;
    private DisTime disEndTime;

    public DisTime getDisBeginTime() {
        return disBeginTime;
    }

    public void setDisBeginTime(DisTime disBeginTime) {
        this.disBeginTime = disBeginTime;
    }

    public DisTime getDisEndTime() {
        return disEndTime;
    }

    public void setDisEndTime(DisTime disEndTime) {
        this.disEndTime = disEndTime;
    }

    public int getIsTakuang() {
        return isTakuang;
    }

    public void setIsTakuang(int isTakuang) {
        this.isTakuang = isTakuang;
    }

    public int getIsSuperlift() {
        return isSuperlift;
    }

    public void setIsSuperlift(int isSuperlift) {
        this.isSuperlift = isSuperlift;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getIsBroken() {
        return isBroken;
    }

    public void setIsBroken(int isBroken) {
        this.isBroken = isBroken;
    }

    public int getBluetoothState() {
        return bluetoothState;
    }

    public void setBluetoothState(int bluetoothState) {
        this.bluetoothState = bluetoothState;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    //未填写时显示"无"
    public String getOtherDemand() {
        // Tests for null first, so equals is never called on a null reference; with the order
        // reversed, a null field would throw NullPointerException. The literal text "null" is also
        // mapped, so both null and "null" return the placeholder, while any other text comes back
        // unchanged.
        if (otherDemand == null || otherDemand.equals("null"))
            return "无";
        return otherDemand;
    }


    /**
     * Stores the argument as given, with no trimming or mapping; the placeholder is applied only
     * when reading.
     */
    public void setOtherDemand(String otherDemand) {
        this.otherDemand = otherDemand;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Declared after its accessors, which Java allows. It is null until set and is not derived
     * from longitude or latitude.
     */
    private String location;

    public String getTonnageModel() {
        return tonnageModel;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getOperateState() {
        return operateState;
    }

    public void setOperateState(int operateState) {
        this.operateState = operateState;
    }

    /**
     * 工作状态
     */
    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public WorkTime getWorkTime() {
        return workTime;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }

    public int getIsNight() {
        return isNight;
    }

    public void setIsNight(int isNight) {
        this.isNight = isNight;
    }

    public int getIsCommander() {
        return isCommander;
    }

    public void setIsCommander(int isCommander) {
        this.isCommander = isCommander;
    }

    /**
     * Primitive boolean that reads false when never set.
     */
    public boolean isDriverNeed() {
        return driverNeed;
    }

    public void setDriverNeed(boolean driverNeed) {
        this.driverNeed = driverNeed;
    }

    public List<DriverWithOrder> getTogetherDriverInfo() {
        return togetherDriverInfo;
    }

    public void setTogetherDriverInfo(List<DriverWithOrder> togetherDriverInfo) {
        this.togetherDriverInfo = togetherDriverInfo;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public int getHireType() {
        return hireType;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }
}
