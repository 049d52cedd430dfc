/*
 * Holds one driver's profile, grouped into leave, vehicle, work, wage, invitation and dismissal
 * details, all kept as plain fields with getters and setters. Five constructors each fill a
 * different subset of the fields. Every one of them sets id, head image, real name, skill and last
 * work time. The larger constructors add the check flag, the invitation block, the vehicle and
 * work block, or the vehicle block plus dismissal and leave. Fields a constructor skips keep Java
 * defaults (null for strings, 0 for ints, false for booleans) until a setter runs, and no method
 * derives one field from another.
 */
package com.syririo.linahu.aliowner.bean;

public class Driver {
    private String id;
    private String headImgUrl;
    private String realName;
    //请假信息
    private String leaveTime;
    /**
     * Leave status is an int, so a driver built without leave data reads 0, which a caller cannot
     * tell apart from an explicit code of 0.
     */
    private int leaveStatus;
    private String lastWorkTime;
    private String skill;
    //车辆信息
    private String carPlateNum;
    /**
     * Vehicle weight is an int here, while the invited weight further down is kept as a String;
     * this class never converts between the two.
     */
    private int carWeight;
    private String startWorkDate;
    private String endWorkDate;
    //工作状态
    private int workStatus;
    //工资信息
    private boolean hasOverdueSalary;

    /**
     * Exposed through isCheck() and setCheck(), so bean-style tools see this as a property named
     * check rather than isCheck.
     */
    private boolean isCheck;
    //邀请消息
    private String inviteTime;
    /**
     * Stored as text, unlike carWeight, so any numeric use needs parsing by the caller, which must
     * also handle null.
     */
    private String inviteWeight;
    private String inviteStartWorkDate;
    private String inviteEndWorkDate;
    private int inviteStatus;
    //解雇信息
    private String fireTime;
    private String rejectMessage;
    private int fireStatus;

    /**
     * Minimal constructor: every other field stays at its default, so for example workStatus reads
     * 0 and hasOverdueSalary reads false.
     */
    public Driver(String id, String headImgUrl, String realName, String skill, String lastWorkTime) {
        this.id = id;
        this.headImgUrl = headImgUrl;
        this.realName = realName;

        this.skill = skill;
        this.lastWorkTime = lastWorkTime;
    }

    /**
     * Same five base fields plus the initial check flag; all vehicle, invitation, leave and
     * dismissal fields stay null or 0.
     */
    public Driver(String id, String headImgUrl, String realName, String skill, String lastWorkTime, boolean isCheck) {
        this.id = id;
        this.headImgUrl = headImgUrl;
        this.realName = realName;

        this.skill = skill;
        this.lastWorkTime = lastWorkTime;
        this.isCheck = isCheck;
    }

    /**
     * Parameter order differs from field order, since inviteStatus comes between inviteTime and
     * inviteWeight. inviteWeight, inviteStartWorkDate and inviteEndWorkDate are three adjacent
     * Strings, so swapping them at a call site compiles but stores values in the wrong fields.
     * isCheck stays false.
     */
    public Driver(String id, String headImgUrl, String realName, String skill, String lastWorkTime, String inviteTime, int inviteStatus, String inviteWeight, String inviteStartWorkDate, String inviteEndWorkDate) {
        this.id = id;
        this.headImgUrl = headImgUrl;
        this.realName = realName;

        this.skill = skill;
        this.lastWorkTime = lastWorkTime;
        this.inviteTime = inviteTime;
        this.inviteStatus = inviteStatus;
        this.inviteWeight = inviteWeight;
        this.inviteStartWorkDate = inviteStartWorkDate;
        this.inviteEndWorkDate = inviteEndWorkDate;
    }

    /**
     * Fills the vehicle and work block, while the leave, invitation and dismissal fields stay null
     * or 0. startWorkDate and endWorkDate are adjacent Strings, so the compiler does not catch
     * them being passed in the wrong order.
     */
    public Driver(String id, String headImgUrl, String realName, String skill, String lastWorkTime, String carPlateNum, int carWeight, String startWorkDate, String endWorkDate, int workStatus, boolean hasOverdueSalary) {
        this.id = id;
        this.headImgUrl = headImgUrl;
        this.realName = realName;

        this.skill = skill;
        this.lastWorkTime = lastWorkTime;
        this.carPlateNum = carPlateNum;
        this.carWeight = carWeight;
        this.startWorkDate = startWorkDate;
        this.endWorkDate = endWorkDate;
        this.workStatus = workStatus;
        this.hasOverdueSalary = hasOverdueSalary;
    }

    /**
     * Superset of the vehicle and work constructor: the first eleven parameters match it in order,
     * followed by fireTime, fireStatus, rejectMessage, leaveTime and leaveStatus. Only the five
     * invitation fields and isCheck are left at their defaults.
     */
    public Driver(String id, String headImgUrl, String realName, String skill, String lastWorkTime, String carPlateNum, int carWeight, String startWorkDate, String endWorkDate, int workStatus, boolean hasOverdueSalary, String fireTime, int fireStatus, String rejectMessage, String leaveTime,int leaveStatus) {
        this.id = id;
        this.headImgUrl = headImgUrl;
        this.realName = realName;

        this.skill = skill;
        this.lastWorkTime = lastWorkTime;
        this.carPlateNum = carPlateNum;
        this.carWeight = carWeight;
        this.startWorkDate = startWorkDate;
        this.endWorkDate = endWorkDate;
        this.workStatus = workStatus;
        this.hasOverdueSalary = hasOverdueSalary;
        this.fireTime = fireTime;
        this.fireStatus = fireStatus;
        this.rejectMessage = rejectMessage;
        this.leaveStatus = leaveStatus;
        this.leaveTime = leaveTime;
    }

    public String getCarPlateNum() {
        return carPlateNum;
    }

    public int getCarWeight() {
        return carWeight;
    }

    public String getEndWorkDate() {
        return endWorkDate;
    }

    public int getFireStatus() {
        return fireStatus;
    }

    public String getFireTime() {
        return fireTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getInviteEndWorkDate() {
        return inviteEndWorkDate;
    }

    public String getInviteStartWorkDate() {
        return inviteStartWorkDate;
    }

    public int getInviteStatus() {
        return inviteStatus;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public String getInviteWeight() {
        return inviteWeight;
    }

    public String getLastWorkTime() {
        return lastWorkTime;
    }

    public int getLeaveStatus() {
        return leaveStatus;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getRejectMessage() {
        return rejectMessage;
    }

    public String getSkill() {
        return skill;
    }

    public String getStartWorkDate() {
        return startWorkDate;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The bean-style name keeps the has prefix after is, giving a property named hasOverdueSalary.
     */
    public boolean isHasOverdueSalary() {
        return hasOverdueSalary;
    }

    public void setCarPlateNum(String carPlateNum) {
        this.carPlateNum = carPlateNum;
    }

    public void setCarWeight(int carWeight) {
        this.carWeight = carWeight;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEndWorkDate(String endWorkDate) {
        this.endWorkDate = endWorkDate;
    }

    public void setFireStatus(int fireStatus) {
        this.fireStatus = fireStatus;
    }

    public void setFireTime(String fireTime) {
        this.fireTime = fireTime;
    }

    public void setHasOverdueSalary(boolean hasOverdueSalary) {
        this.hasOverdueSalary = hasOverdueSalary;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteEndWorkDate(String inviteEndWorkDate) {
        this.inviteEndWorkDate = inviteEndWorkDate;
    }

    public void setInviteStartWorkDate(String inviteStartWorkDate) {
        this.inviteStartWorkDate = inviteStartWorkDate;
    }

    public void setInviteStatus(int inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setInviteWeight(String inviteWeight) {
        this.inviteWeight = inviteWeight;
    }

    public void setLastWorkTime(String lastWorkTime) {
        this.lastWorkTime = lastWorkTime;
    }

    public void setLeaveStatus(int leaveStatus) {
        this.leaveStatus = leaveStatus;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRejectMessage(String rejectMessage) {
        this.rejectMessage = rejectMessage;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setStartWorkDate(String startWorkDate) {
        this.startWorkDate = startWorkDate;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }
}
