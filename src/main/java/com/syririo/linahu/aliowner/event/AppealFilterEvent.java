package com.syririo.linahu.aliowner.event;

/**
 * Filter for the appealed-orders list: the user name typed and the appeal state chosen.
 */
public class AppealFilterEvent {

    private final String userName;
    /**
     * Both values are stored as given; nothing here rejects an empty name or checks the state's
     * range.
     */
    private final int appealState;

    public AppealFilterEvent(String userName, int appealState) {
        this.userName = userName;
        this.appealState = appealState;
    }

    public String getUserName() {
        return userName;
    }

    public int getAppealState() {
        return appealState;
    }
}
