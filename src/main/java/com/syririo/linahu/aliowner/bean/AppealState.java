package com.syririo.linahu.aliowner.bean;

/**
 * One option of the appeal state filter. state -1 stands for all states.
 */
public class AppealState {

    private int state;
    private String desc;
    /**
     * This is mutable so the filter list can move the selection. Nothing here keeps exactly one
     * option selected.
     */
    private boolean selected;

    public AppealState(int state, String desc, boolean selected) {
        this.state = state;
        this.desc = desc;
        this.selected = selected;
    }

    public int getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
