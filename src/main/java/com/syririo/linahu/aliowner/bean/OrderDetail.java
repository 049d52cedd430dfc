/*
 * Holds the full detail of one rental order as a plain data holder: identifiers and state codes,
 * the work site and schedule, the vehicle, contacts and drivers, and a long set of money amounts,
 * dates and settlement values. Every field is private and has a matching getter and setter that
 * store what they are given without checks, so negative amounts or unknown codes are kept as they
 * are. Only getPaymentDate and getPaymentDateActual change what they return, turning null into an
 * empty string. No amount is computed from others here, and some fields are declared among the
 * accessors rather than at the top. The nested OrderToolsBean holds one tool entry.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

/**
 * 租赁的订单详情
 */
public class OrderDetail {
    /**
     * Primitive long, so an order whose id was never set reads 0 rather than null. originalOrderId
     * behaves the same way.
     */
    private long id;//订单id
    /**
     * State codes are plain ints that this class never checks or maps, so orderState, operateState
     * and originalOrderState accept any value and read 0 when unset.
     */
    private int orderState;//订单状态
    private int operateState;//是否操作过
    private long originalOrderId;//原始的订单id
    private int originalOrderState;//原始的订单状态
    /**
     * Defaults to 0 and is stored and returned without interpretation.
     */
    private int originalType;
    /**
     * orderPayType, showAhead and isManualAheadSettlement are boxed Integers, so unlike the int
     * codes they can be null. Assigning one of their getter results to an int auto-unboxes it and
     * throws NullPointerException when the value is null.
     */
    private Integer orderPayType;//订单来源
    private Integer showAhead;//是否显示立即结算

    /*
    签字确认的时间
     */
    private String postponeUpTime;
    //是否手动提前结算
    private Integer isManualAheadSettlement;
    /**
     * The refund text and refundMoney are independent fields, and nothing here ties a refund
     * amount to moneyTotal or moneyActual.
     */
    private String refundReason;//退款原因
    private int vehicleState;//租赁车辆状态
    private String workAddress;//工作地址
    /**
     * Stores the WorkTime reference as given, with no copy. If that object is changed later, this
     * order sees the change.
     */
    private WorkTime workTime;//工作时间
    private String tonnageModel;//吨位型号
    /**
     * Flags such as isNight, isTakuang, isSuperlift, isCommander and isBroken are ints, not
     * booleans. Any int is accepted, the class attaches no meaning to particular values, and an
     * unset flag reads 0.
     */
    private int isNight;//是否夜间施工
    private int isTakuang;//是否塌方
    private String workTonnageModel;//塌方工作吨位型号
    private int isSuperlift;//工作是否超塌方
    private String userName;//租赁方名字
    private String licensePlate;//车牌号
    private String vehicleType;//车辆型号
    /**
     * May be null when never set. The getter hands back this same list, not a copy.
     */
    private List<Leader> contactsUser;//联系人信息集合
    private int hireType;//租赁类型
    private int workStatus;//工作状态
    //合作伙伴
    private String partnerName;//合作伙伴名称
    //租赁时间
    private DisTime disBeginTime;
    /**
     * The begin and end DisTime values are set separately and never compared, so nothing here
     * makes sure the end follows the begin.
     */
    private DisTime disEndTime;
    /*
    月租开始结束时间
     */
    private String monthlyRentBeginTime;
    /**
     * Monthly rent dates are strings that are never parsed here, so their format is whatever the
     * setter received, and the begin is not checked against the end.
     */
    private String monthlyRentEndTime;
    /*
    是否需要电子发票
     */
    private String electronicInvoice;
    private long createUser;//创建人
    /**
     * Each entry holds a tool name, a price and a count, and no total for the tools is computed in
     * this class.
     */
    private List<OrderToolsBean> orderTools;//工具信息
    private String signImageUrl;//签收照片
    /**
     * Time and date values in this class are kept as unparsed strings.
     */
    private String orderCreateTime;//下单时间
    private String settlementTime;//结算时间
    private int settlementState;//结算状态
    /**
     * May hold null; only the getter turns that into an empty string.
     */
    private String paymentDate;//付款日期
    private String paymentDateActual;//实际付款日期
    /**
     * Money amounts are doubles, so they carry binary rounding. For example, 0.1 + 0.2 evaluates
     * to 0.30000000000000004, which matters when these fields are summed or compared for equality.
     */
    private double freightMoney;//运费
    private double commandMoney;//指挥费
    private int isCommander;//是否需要指挥
    /**
     * moneyTotal, moneyActual and unSettledMoney are not derived from the fee fields here. They
     * agree with those fields only when whatever fills them makes them agree.
     */
    private double moneyTotal;//订单金额
    private double refundMoney;//退款金额
    private int isBroken;//是否报修
    private double moneyActual;//实际支付订单金额
    private double entryExitMoney;//入离场费
    private double sectionMoney;//路段费
    private double taxMoney;//索证明费
    private String faultTime;//故障时间
    /**
     * List of drivers for this order. getDriver returns the same reference that was set, possibly
     * null.
     */
    private List<DriverWithOrder> driver;
    /**
     * Set and read separately from taxMoney; neither is computed from the other.
     */
    private double taxMoneyWithBalance;
    private double settlementInterest;//累计逾期利息
    /**
     * Stored as given. settlementInterest is not computed from this ratio and overdueDays anywhere
     * in this class, so the three values can disagree.
     */
    private double dailyInterestRatio;//日利息比率
    private double superliftMoney;//超塌方费
    private String orderNumber;//订单号
    private double superliftTakuangMoney;//超塌方金额
    private double takuangMoney;//塌方金额
    private double agentBonus;//代理商奖励
    private double driverMoney;//司机人工费
    private double classMoney;//班次费
    private double distance;//距离
    private double platformSubsidy;//平台补贴金额
    private double allyAmount;//底料/砖机
    /*
    逾期天数
     */
    private int overdueDays;
    /*
    滞纳金
     */
    private double overTimeMoney;
    /*
    待结算
     */
    private double unSettledMoney;
    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this order.
     */
    public List<Leader> getContactsUser() {
        return contactsUser;
    }
    public void setContactsUser(List<Leader> contactsUser) {
        this.contactsUser = contactsUser;
    }
    public double getUnSettledMoney() {
        return unSettledMoney;
    }

    public void setUnSettledMoney(double unSettledMoney) {
        this.unSettledMoney = unSettledMoney;
    }

    public double getAllyAmount() {
        return allyAmount;
    }

    public void setAllyAmount(double allyAmount) {
        this.allyAmount = allyAmount;
    }

    public double getPlatformSubsidy() {
        return platformSubsidy;
    }

    public void setPlatformSubsidy(double platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getClassMoney() {
        return classMoney;
    }

    public void setClassMoney(double classMoney) {
        this.classMoney = classMoney;
    }

    public double getDriverMoney() {
        return driverMoney;
    }

    public void setDriverMoney(double driverMoney) {
        this.driverMoney = driverMoney;
    }

    public double getAgentBonus() {
        return agentBonus;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setAgentBonus(double agentBonus) {
        this.agentBonus = agentBonus;
    }

    public int getOriginalOrderState() {
        return originalOrderState;
    }

    public void setOriginalOrderState(int originalOrderState) {
        this.originalOrderState = originalOrderState;
    }

    public int getOperateState() {
        return operateState;
    }

    public void setOperateState(int operateState) {
        this.operateState = operateState;
    }

    /**
     * May return null when the value was never set.
     */
    public Integer getShowAhead() {
        return showAhead;
    }

    public void setShowAhead(Integer showAhead) {
        this.showAhead = showAhead;
    }

    public Integer getIsManualAheadSettlement() {
        return isManualAheadSettlement;
    }

    public void setIsManualAheadSettlement(Integer isManualAheadSettlement) {
        this.isManualAheadSettlement = isManualAheadSettlement;
    }

    public Integer getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(Integer orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(long originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public double getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public double getTaxMoneyWithBalance() {
        return taxMoneyWithBalance;
    }

    public void setTaxMoneyWithBalance(double taxMoneyWithBalance) {
        this.taxMoneyWithBalance = taxMoneyWithBalance;
    }

    public long getCreateUser() {
        return createUser;
    }

    public String getSignImageUrl() {
        return signImageUrl;
    }

    public void setSignImageUrl(String signImageUrl) {
        this.signImageUrl = signImageUrl;
    }

    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }

    public List<OrderToolsBean> getOrderTools() {
        return orderTools;
    }

    public void setOrderTools(List<OrderToolsBean> orderTools) {
        this.orderTools = orderTools;
    }

    public String getFaultTime() {
        return faultTime;
    }

    public void setFaultTime(String faultTime) {
        this.faultTime = faultTime;
    }

    public List<DriverWithOrder> getDriver() {
        return driver;
    }

    public void setDriver(List<DriverWithOrder> driver) {
        this.driver = driver;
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

    public String getElectronicInvoice() {
        return electronicInvoice;
    }

    public void setElectronicInvoice(String electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }

    public String getPostponeUpTime() {
        return postponeUpTime;
    }

    public void setPostponeUpTime(String postponeUpTime) {
        this.postponeUpTime = postponeUpTime;
    }

    public double getMoneyActual() {
        return moneyActual;
    }

    public void setMoneyActual(double moneyActual) {
        this.moneyActual = moneyActual;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getTakuangMoney() {
        return takuangMoney;
    }

    public void setTakuangMoney(double takuangMoney) {
        this.takuangMoney = takuangMoney;
    }

    public double getSuperliftTakuangMoney() {
        return superliftTakuangMoney;
    }

    public void setSuperliftTakuangMoney(double superliftTakuangMoney) {
        this.superliftTakuangMoney = superliftTakuangMoney;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public double getCommandMoney() {
        return commandMoney;
    }

    public void setCommandMoney(double commandMoney) {
        this.commandMoney = commandMoney;
    }

    public int getIsTakuang() {
        return isTakuang;
    }

    public void setIsTakuang(int isTakuang) {
        this.isTakuang = isTakuang;
    }

    public String getWorkTonnageModel() {
        return workTonnageModel;
    }

    public void setWorkTonnageModel(String workTonnageModel) {
        this.workTonnageModel = workTonnageModel;
    }

    public int getIsSuperlift() {
        return isSuperlift;
    }

    public void setIsSuperlift(int isSuperlift) {
        this.isSuperlift = isSuperlift;
    }

    public double getSettlementInterest() {
        return settlementInterest;
    }

    public void setSettlementInterest(double settlementInterest) {
        this.settlementInterest = settlementInterest;
    }

    public double getDailyInterestRatio() {
        return dailyInterestRatio;
    }

    /**
     * Reads sequenceNumber, which is declared further down. Java resolves fields anywhere in the
     * class body, so the order of declarations does not affect this accessor.
     */
    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setDailyInterestRatio(double dailyInterestRatio) {
        this.dailyInterestRatio = dailyInterestRatio;
    }


    public double getSuperliftMoney() {

        return superliftMoney;
    }
    /**
     * An ordinary instance field despite its position among the accessors; it is null until set.
     */
    private String sequenceNumber;

    public void setSuperliftMoney(double superliftMoney) {
        this.superliftMoney = superliftMoney;
    }

    public double getTaxMoney() {

        return taxMoney;
    }

    public void setTaxMoney(double taxMoney) {
        this.taxMoney = taxMoney;
    }

    public double getSectionMoney() {

        return sectionMoney;
    }

    public void setSectionMoney(double sectionMoney) {
        this.sectionMoney = sectionMoney;
    }

    public int getIsNight() {
        return isNight;
    }

    public void setIsNight(int isNight) {
        this.isNight = isNight;
    }

    public double getEntryExitMoney() {

        return entryExitMoney;
    }

    public void setEntryExitMoney(double entryExitMoney) {
        this.entryExitMoney = entryExitMoney;
    }

    public int getIsBroken() {

        return isBroken;
    }

    public void setIsBroken(int isBroken) {
        this.isBroken = isBroken;
    }

    public double getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(double moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public int getIsCommander() {
        return isCommander;
    }

    public void setIsCommander(int isCommander) {
        this.isCommander = isCommander;
    }

    public double getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(double freightMoney) {
        this.freightMoney = freightMoney;
    }

    public boolean isDriverNeed() {
        return driverNeed;
    }

    public void setDriverNeed(boolean driverNeed) {
        this.driverNeed = driverNeed;
    }

    public String getExtNeed() {
        return extNeed;
    }

    public void setExtNeed(String extNeed) {
        this.extNeed = extNeed;
    }

    /**
     * Primitive boolean, so it reads false when never set and cannot tell a false value from a
     * missing one. extNeed beside it is a free-form string, null until set.
     */
    private boolean driverNeed;
    private String extNeed;

    public String getSettlementTime() {
        return settlementTime;
    }

    public void setSettlementTime(String settlementTime) {
        this.settlementTime = settlementTime;
    }

    public int getSettlementState() {
        return settlementState;
    }

    public void setSettlementState(int settlementState) {
        this.settlementState = settlementState;
    }

    //未设置时返回空字符串
    public String getPaymentDate() {
        // Copies the field into a local before the null test. The setter still accepts null, so an
        // explicit setPaymentDate(null) and a field that was never set both read back as an empty
        // string, and callers can use the result without a null check.
        String paymentDate = this.paymentDate;
        return paymentDate == null ? "" : paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    //未设置时返回空字符串
    public String getPaymentDateActual() {
        // Uses the same null mapping as getPaymentDate but is independent of it, so one date can
        // read empty while the other is set.
        String paymentDateActual = this.paymentDateActual;
        return paymentDateActual == null ? "" : paymentDateActual;
    }

    public void setPaymentDateActual(String paymentDateActual) {
        this.paymentDateActual = paymentDateActual;
    }

    public double getSettlementMoney() {
        return settlementMoney;
    }

    public void setSettlementMoney(double settlementMoney) {
        this.settlementMoney = settlementMoney;
    }

    /**
     * settlementMoney is separate from settlementTime and settlementState above, and no accessor
     * here copies one into another.
     */
    private double settlementMoney;
    /**
     * settlementTimeNormal and settlementTimeOriginal are two further plain strings, and neither
     * is derived from settlementTime.
     */
    private String settlementTimeNormal;

    public String getSettlementTimeOriginal() {
        return settlementTimeOriginal;
    }

    public void setSettlementTimeOriginal(String settlementTimeOriginal) {
        this.settlementTimeOriginal = settlementTimeOriginal;
    }

    public String getSettlementTimeNormal() {
        return settlementTimeNormal;
    }

    public void setSettlementTimeNormal(String settlementTimeNormal) {
        this.settlementTimeNormal = settlementTimeNormal;
    }

    private String settlementTimeOriginal;

    public DisTime getDisEndTime() {
        return disEndTime;
    }

    public void setDisEndTime(DisTime disEndTime) {
        this.disEndTime = disEndTime;
    }

    public DisTime getDisBeginTime() {
        return disBeginTime;
    }

    public void setDisBeginTime(DisTime disBeginTime) {
        this.disBeginTime = disBeginTime;
    }

    public int getHireType() {
        return hireType;
    }

    public void setHireType(int hireType) {
        this.hireType = hireType;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public WorkTime getWorkTime() {
        return workTime;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }


    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public String getTonnageModel() {
        return tonnageModel;
    }

    public void setTonnageModel(String tonnageModel) {
        this.tonnageModel = tonnageModel;
    }

    public int getVehicleState() {
        return vehicleState;
    }

    public void setVehicleState(int vehicleState) {
        this.vehicleState = vehicleState;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    /**
     * Static nested class, so an instance needs no enclosing OrderDetail and can be created on its
     * own. The underscored field names carry through to the accessor names, such as getTools_name.
     */
    public static class OrderToolsBean {
        private String tools_name;
        /**
         * Price and count are stored apart, and nothing in this class multiplies one by the other.
         */
        private double tools_price;
        /**
         * Reads 0 when never set; negative counts are not rejected.
         */
        private int count;

        public String getTools_name() {
            return tools_name;
        }

        public void setTools_name(String tools_name) {
            this.tools_name = tools_name;
        }

        public double getTools_price() {
            return tools_price;
        }

        public void setTools_price(double tools_price) {
            this.tools_price = tools_price;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * deductMoney, deductEquipmentAmount and deductCouponAmount are stored separately. Nothing
     * here checks that the two specific deductions add up to deductMoney, or subtracts any of them
     * from moneyTotal.
     */
    public double getDeductMoney() {
        return deductMoney;
    }

    public void setDeductMoney(double deductMoney) {
        this.deductMoney = deductMoney;
    }

    private double deductMoney;

    public double getDeductEquipmentAmount() {
        return deductEquipmentAmount;
    }

    public void setDeductEquipmentAmount(double deductEquipmentAmount) {
        this.deductEquipmentAmount = deductEquipmentAmount;
    }

    public double getDeductCouponAmount() {
        return deductCouponAmount;
    }

    public void setDeductCouponAmount(double deductCouponAmount) {
        this.deductCouponAmount = deductCouponAmount;
    }

    private double deductEquipmentAmount;
    private double deductCouponAmount;

    /**
     * Primitive int that reads 0 when never set; overTimeMoney is not computed from it here.
     */
    public int getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public double getOverTimeMoney() {
        return overTimeMoney;
    }

    public void setOverTimeMoney(double overTimeMoney) {
        this.overTimeMoney = overTimeMoney;
    }
}
