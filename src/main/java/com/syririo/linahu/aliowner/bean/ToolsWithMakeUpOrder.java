package com.syririo.linahu.aliowner.bean;

/**
 * One of the owner's tools offered when making up an order. checked is the pick on the form and is
 * not sent by the server.
 */
public class ToolsWithMakeUpOrder {

    private int toolsId;
    private String toolsName;
    /**
     * transient, so field serialization skips it and it always starts false.
     */
    private transient boolean checked;

    public int getToolsId() {
        return toolsId;
    }

    public String getToolsName() {
        return toolsName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
