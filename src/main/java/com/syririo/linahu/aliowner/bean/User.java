/*
 * Holds a user's profile, role, counters and balances as a mutable bean of private fields with
 * getters and setters. Every setter stores its argument unchanged, and every getter returns the
 * stored value, with no validation, derivation or cross-field check. Many states are ints rather
 * than booleans or enums, so any int is accepted. Several fields are declared after their
 * accessors rather than in the block at the top, which changes nothing about how they behave.
 */
package com.syririo.linahu.aliowner.bean;

public class User {


    private String currentSkill;
    private String headImage;
    private String mobile;
    private int currentRole;
    private String roleName;
    private int driverNum;
    private int showJobCentre;
    /**
     * userId is a long while RentCart.create_user is an int, so storing this id there needs a
     * narrowing cast that drops values beyond the int range.
     */
    private long userId;
    private String userName;
    /**
     * Kept as a plain String with a getter and setter only; nothing here checks, clears or
     * transforms it.
     */
    private String token;
    private int ownerInfo;
    private int authState;
    private int authDataState;
    /**
     * taxBalance and money are independent doubles; nothing sums them or keeps them consistent.
     */
    private double taxBalance;
    private String coName;
    private int walletState;
    /**
     * An int, not a boolean, so callers must compare it against specific values rather than use it
     * directly as a condition.
     */
    private int isSetPayPassword;
    /**
     * These counters start at 0, and their setters accept any int, including negatives.
     */
    private int priceApplyCount;
    private double money;
    private int partnerCount;
    private int inviteInfo;
    private String ownerName;

    public int getDriverNum() {
        return driverNum;
    }

    public void setDriverNum(int driverNum) {
        this.driverNum = driverNum;
    }

    public int getInviteInfo() {
        return inviteInfo;
    }

    public void setInviteInfo(int inviteInfo) {
        this.inviteInfo = inviteInfo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getUnfreezeApplyState() {
        return unfreezeApplyState;
    }

    public void setUnfreezeApplyState(int unfreezeApplyState) {
        this.unfreezeApplyState = unfreezeApplyState;
    }

    /**
     * Declared between accessor pairs; like the other late fields, it defaults to 0 until set.
     */
    private int unfreezeApplyState;

    public int getPriceApplyCount() {
        return priceApplyCount;
    }

    public void setPriceApplyCount(int priceApplyCount) {
        this.priceApplyCount = priceApplyCount;
    }

    public int getUserInvoiceApplyCount() {
        return userInvoiceApplyCount;
    }

    public void setUserInvoiceApplyCount(int userInvoiceApplyCount) {
        this.userInvoiceApplyCount = userInvoiceApplyCount;
    }

    private int userInvoiceApplyCount;

    public int getPartnerCount() {
        return partnerCount;
    }

    public void setPartnerCount(int partnerCount) {
        this.partnerCount = partnerCount;
    }

    public int getVehiclePairCount() {
        return vehiclePairCount;
    }

    public void setVehiclePairCount(int vehiclePairCount) {
        this.vehiclePairCount = vehiclePairCount;
    }

    private int vehiclePairCount;


    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }

    private int customerCount;

    public int getOpreateCount() {
        return opreateCount;
    }

    public void setOpreateCount(int opreateCount) {
        this.opreateCount = opreateCount;
    }

    /**
     * The field and its accessors use the spelling opreateCount, so renaming one side alone would
     * break the pairing.
     */
    private int opreateCount;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }


    public int getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(int isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public int getIsBreakFaith() {
        return isBreakFaith;
    }

    public void setIsBreakFaith(int isBreakFaith) {
        this.isBreakFaith = isBreakFaith;
    }

    private int isBreakFaith;

    public int getWalletState() {
        return walletState;
    }

    public void setWalletState(int walletState) {
        this.walletState = walletState;
    }

    public String getCurrentSkill() {
        return currentSkill;
    }

    public void setCurrentSkill(String currentSkill) {
        this.currentSkill = currentSkill;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCurrentRole() {
        return currentRole;
    }

    public void setCurrentRole(int currentRole) {
        this.currentRole = currentRole;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getLeave() {
        return leave;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    /**
     * A plain int whose getter is getLeave; no other field depends on it.
     */
    private int leave;


    public int getShowJobCentre() {
        return showJobCentre;
    }

    public void setShowJobCentre(int showJobCentre) {
        this.showJobCentre = showJobCentre;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(int ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getAuthDataState() {
        return authDataState;
    }

    public void setAuthDataState(int authDataState) {
        this.authDataState = authDataState;
    }

    public double getTaxBalance() {
        return taxBalance;
    }

    public void setTaxBalance(double taxBalance) {
        this.taxBalance = taxBalance;
    }

    public String getCoName() {
        return coName;
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    /**
     * The four satisfaction counts are stored separately, and no total is kept; a total must be
     * summed by the caller, for example 3 + 5 + 1 + 0 = 9.
     */
    public int getSatisfactionGood() {
        return satisfactionGood;
    }

    public void setSatisfactionGood(int satisfactionGood) {
        this.satisfactionGood = satisfactionGood;
    }

    public int getSatisfactionNice() {
        return satisfactionNice;
    }

    public void setSatisfactionNice(int satisfactionNice) {
        this.satisfactionNice = satisfactionNice;
    }

    public int getSatisfactionBad() {
        return satisfactionBad;
    }

    public void setSatisfactionBad(int satisfactionBad) {
        this.satisfactionBad = satisfactionBad;
    }

    public int getSatisfactionPoor() {
        return satisfactionPoor;
    }

    public void setSatisfactionPoor(int satisfactionPoor) {
        this.satisfactionPoor = satisfactionPoor;
    }

    /**
     * Each count starts at 0 until its setter runs.
     */
    private int satisfactionGood;
    private int satisfactionNice;
    private int satisfactionBad;
    private int satisfactionPoor;


}
