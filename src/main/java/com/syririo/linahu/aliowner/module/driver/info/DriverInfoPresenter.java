package com.syririo.linahu.aliowner.module.driver.info;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads a driver and runs the owner's actions on him: renew the contract, dismiss him, or invite
 * him to drive one of the owner's tonnages.
 */
interface DriverInfoPresenter extends BasePresenter<DriverInfoContractView> {

    /**
     * The body is the one the driver list sent: {id, status}.
     */
    void loadDriverInfo(boolean loading, JsonObject params);

    /**
     * Body {id, contractEndTime}, with id the owner-driver relation, not the driver.
     */
    void continueContract(JsonObject params);

    /**
     * Body {id, terminationTime}, with the same relation id as for renewal.
     */
    void dismissDriver(JsonObject params);

    /**
     * The owner's entered tonnages of one vehicle type, offered in the invitation.
     */
    void loadInviteWeights(JsonObject params);

    /**
     * Body built by InviteDriverDialog, sent as it is.
     */
    void inviteDriver(JsonObject params);
}
