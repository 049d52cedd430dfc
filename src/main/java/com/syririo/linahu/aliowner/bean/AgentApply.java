/*
 * Holds one agent application's type, area name and creation time as received; the class only
 * offers getters.
 */
package com.syririo.linahu.aliowner.bean;

/**
 * One agent application in the application list.
 */
public class AgentApply {

    private int applyType;
    private String areaName;
    private String createTime;

    public int getApplyType() {
        return applyType;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
