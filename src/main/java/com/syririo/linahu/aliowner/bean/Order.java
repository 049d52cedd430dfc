/*
 * Models one order as a mutable bean: scalar fields for parties, times, location, money and state
 * codes, plus a nested WorkTime and a list of DriverWithOrder entries. Setters store values
 * unchanged and most getters return them unchanged; only getOtherDemand, getSettlementTime and
 * getSettlementTimeOriginal replace missing values on read. Four fields are boxed Integer and can
 * hold null, while every other numeric field reads as zero when unset. Nothing here links fields
 * to each other, so related amounts, states and flags stay consistent only if callers set them
 * together.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

public class Order {

    /**
     * 承租方
     */
    private String partnerName;


    /**
     * 表示工队对外协的订单所填要月结的日期
     */
    private String paymentDateActual;
    /**
     * 表示工队对外协的订单是否是手动日结(1是，0不是)
     */
    private int isManualFinish;
    /**
     * 老板端填写的预计可以收到款的时间
     */
    private String paymentDate;
    /**
     * 当工队对外协的订单，表示协作方Id
     */
    private long finishUserId;
    /**
     * 标识订单状态是否是被退回状态，1=退回
     */
    private int operateState;
    /**
     * Held by reference: setWorkTime stores the caller's object and getWorkTime hands back that
     * same object, so changes made through either are shared.
     */
    private WorkTime workTime;
    /**
     * 标识订单开始结束时的状态，0=未开始，1=开始，2=结束
     */
    private int workStatus;
    /**
     * Raw time text with no parsing or format check; unlike settlementTime, its getter returns
     * null when unset.
     */
    private String finishTime;
    /**
     * isIncludeTax and isNight are int flags whose allowed values are not stated here; both read 0
     * when never set.
     */
    private int isIncludeTax;
    /**
     * 标识对外协的主体是工队还是老板
     */
    private int finishUserRoleType;
    /**
     * 抵扣设备费用
     */
    private double deductEquipmentAmount;
    /**
     * 是否为退款订单，0：否；1：是；
     */
    private int isRefund;
    private int isNight;
    /**
     * 订单创建人标识
     */
    private long createUser;
    /**
     * Kept apart from deductEquipmentAmount above; nothing here derives one from the other or
     * subtracts either from moneyTotal.
     */
    private double deductMoney;
    /**
     * Null until setDriver is called, and an empty list is a different state from null, so callers
     * iterating getDriver() must check for null first.
     */
    private List<DriverWithOrder> driver;
    private String faultTime;
    /**
     * Of the three settlement time strings, settlementTime and settlementTimeOriginal go through
     * getters that turn null into an empty string, while settlementTimeNormal is returned as
     * stored and may be null.
     */
    private String settlementTime;
    private String settlementTimeNormal;
    private String workAddress;
    /**
     * Stored raw; only getOtherDemand replaces a missing value, so code reading the field directly
     * still sees null or the text "null".
     */
    private String otherDemand;
    private String licensePlate;
    private double platformSubsidy;
    /**
     * A location never set reads as 0.0, 0.0, which looks the same as a real point at those
     * coordinates.
     */
    private double latitude;
    private double longitude;
    private String typeName;
    private String logo;
    /**
     * orderState and originalOrderState are separate ints; setting one never updates the other, so
     * a caller that wants both to change has to set each.
     */
    private int orderState;
    private String postponeUpTime;
    private int overdueDays;
    private String ownerMobile;
    private String ownerName;
    private String postponeTime;
    private String refusePostPoneReason;
    private int hireType;
    /**
     * Boxed Integer, so it may be null; assigning getOrderPayType() to an int throws
     * NullPointerException when it was never set.
     */
    private Integer orderPayType;
    private String refundReason;
    /**
     * Stored apart from isRefund and refundReason; nothing here requires refundMoney to be zero
     * when isRefund is 0.
     */
    private double refundMoney;
    private String carCraneTonnage;
    private String orderNumber;
    /**
     * Kept as given; settlementInterest below is its own field and is not computed from this ratio
     * in this class.
     */
    private double dailyInterestRatio;
    private String settlementTimeOriginal;
    /**
     * Primitive long, so an order built without an id reads 0 rather than null.
     */
    private long id;

    /**
     * settlementMoney, settlementInterest and moneyTotal are independent doubles; no getter sums
     * or rounds them, so a total of money plus interest must be computed by the caller.
     */
    private double settlementMoney;
    private double settlementInterest;
    private double moneyTotal;
    private String userName;
    private int settlementState;

    private int originalOrderState;
    private double allyAmount;

    /**
     * Both are boxed Integer, so null is possible alongside any int value; unboxing either getter
     * into an int throws NullPointerException when it is null.
     */
    private Integer isManualAheadSettlement;
    private Integer showAhead;

    /**
     * vehicleId may be null while vehicleState is a primitive int, so an order with no vehicle id
     * still reports a vehicleState of 0.
     */
    private Integer vehicleId;
    private int vehicleState;

    public double getAllyAmount() {
        return allyAmount;
    }


    public String getCarCraneTonnage() {
        return carCraneTonnage;
    }

    public long getCreateUser() {
        return createUser;
    }

    public double getDailyInterestRatio() {
        return dailyInterestRatio;
    }

    public double getDeductEquipmentAmount() {
        return deductEquipmentAmount;
    }

    public double getDeductMoney() {
        return deductMoney;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this order.
     */
    public List<DriverWithOrder> getDriver() {
        return driver;
    }

    public String getFaultTime() {
        return faultTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public long getFinishUserId() {
        return finishUserId;
    }

    public int getFinishUserRoleType() {
        return finishUserRoleType;
    }

    public int getHireType() {
        return hireType;
    }

    public long getId() {
        return id;
    }

    public int getIsIncludeTax() {
        return isIncludeTax;
    }

    public Integer getIsManualAheadSettlement() {
        return isManualAheadSettlement;
    }

    public int getIsManualFinish() {
        return isManualFinish;
    }

    public int getIsNight() {
        return isNight;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLogo() {
        return logo;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public int getOperateState() {
        return operateState;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Integer getOrderPayType() {
        return orderPayType;
    }

    public int getOrderState() {
        return orderState;
    }

    public int getOriginalOrderState() {
        return originalOrderState;
    }

    /**
     * Returns "无" in two cases: the field is null, or it holds the four-letter text "null"; any
     * other value, including blank text, is returned unchanged. For example,
     * setOtherDemand("null") makes this return "无", while setOtherDemand(" ") returns " ".
     */
    public String getOtherDemand() {
        // The null test comes first so equals is never called on a null reference; reversing the
        // operands would throw NullPointerException.
        if (otherDemand == null || otherDemand.equals("null")) {
            return "无";
        }
        return otherDemand;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentDateActual() {
        return paymentDateActual;
    }

    public double getPlatformSubsidy() {
        return platformSubsidy;
    }

    public String getPostponeTime() {
        return postponeTime;
    }

    public String getPostponeUpTime() {
        return postponeUpTime;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefusePostPoneReason() {
        return refusePostPoneReason;
    }

    public double getSettlementInterest() {
        return settlementInterest;
    }

    public double getSettlementMoney() {
        return settlementMoney;
    }

    public int getSettlementState() {
        return settlementState;
    }

    public String getSettlementTime() {
        // Maps null to an empty string so callers can call string methods on the result without a
        // null check; getSettlementTimeNormal has no such guard.
        if (settlementTime == null) return "";
        return settlementTime;
    }

    public String getSettlementTimeNormal() {
        return settlementTimeNormal;
    }

    /**
     * Same null-to-empty rule as getSettlementTime: a stored null and a stored empty string both
     * come back as an empty string, so the two cannot be told apart.
     */
    public String getSettlementTimeOriginal() {
        if (settlementTimeOriginal == null) return "";
        return settlementTimeOriginal;
    }

    public Integer getShowAhead() {
        return showAhead;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public WorkTime getWorkTime() {
        return workTime;
    }

    public void setAllyAmount(double allyAmount) {
        this.allyAmount = allyAmount;
    }

    public void setCarCraneTonnage(String carCraneTonnage) {
        this.carCraneTonnage = carCraneTonnage;
    }

    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }

    public void setDailyInterestRatio(double dailyInterestRatio) {
        this.dailyInterestRatio = dailyInterestRatio;
    }

    public void setDeductEquipmentAmount(double deductEquipmentAmount) {
        this.deductEquipmentAmount = deductEquipmentAmount;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * through getDriver().
     */
    public void setDriver(List<DriverWithOrder> driver) {
        this.driver = driver;
    }

    public void setFaultTime(String faultTime) {
        this.faultTime = faultTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setFinishUserId(long finishUserId) {
        this.finishUserId = finishUserId;
    }

    public void setFinishUserRoleType(int finishUserRoleType) {
        this.finishUserRoleType = finishUserRoleType;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsIncludeTax(int isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public void setIsManualAheadSettlement(Integer isManualAheadSettlement) {
        this.isManualAheadSettlement = isManualAheadSettlement;
    }

    public void setIsManualFinish(int isManualFinish) {
        this.isManualFinish = isManualFinish;
    }

    public void setIsNight(int isNight) {
        this.isNight = isNight;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public void setOperateState(int operateState) {
        this.operateState = operateState;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPayType(Integer orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOriginalOrderState(int originalOrderState) {
        this.originalOrderState = originalOrderState;
    }

    /**
     * Accepts null and the text "null" as they are; the replacement with "无" happens only on read.
     */
    public void setOtherDemand(String otherDemand) {
        this.otherDemand = otherDemand;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentDateActual(String paymentDateActual) {
        this.paymentDateActual = paymentDateActual;
    }

    public void setPlatformSubsidy(double platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public void setPostponeTime(String postponeTime) {
        this.postponeTime = postponeTime;
    }

    public void setPostponeUpTime(String postponeUpTime) {
        this.postponeUpTime = postponeUpTime;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefusePostPoneReason(String refusePostPoneReason) {
        this.refusePostPoneReason = refusePostPoneReason;
    }

    public void setSettlementInterest(double settlementInterest) {
        this.settlementInterest = settlementInterest;
    }

    public void setSettlementMoney(double settlementMoney) {
        this.settlementMoney = settlementMoney;
    }

    public void setSettlementState(int settlementState) {
        this.settlementState = settlementState;
    }

    /**
     * Accepts null; the getter, not this setter, turns it into an empty string.
     */
    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public void setSettlementTimeNormal(String settlementTimeNormal) {
        this.settlementTimeNormal = settlementTimeNormal;
    }

    public void setSettlementTimeOriginal(String settlementTimeOriginal) {
        this.settlementTimeOriginal = settlementTimeOriginal;
    }

    public void setShowAhead(Integer showAhead) {
        this.showAhead = showAhead;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Accepts null, which clears the vehicle id; vehicleState is left unchanged.
     */
    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }
}
