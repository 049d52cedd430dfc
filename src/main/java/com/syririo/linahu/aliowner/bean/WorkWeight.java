package com.syririo.linahu.aliowner.bean;

/**
 * A work tonnage option. checked is the selection state in the list and is not sent by the
 * server.
 */
public class WorkWeight {

    /**
     * Integer, so it can be null.
     */
    private Integer id;
    private String workTonnage;
    /**
     * Not transient, so field serialization includes it.
     */
    private boolean checked;

    public Integer getId() {
        return id;
    }

    public String getWorkTonnage() {
        return workTonnage;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
