package com.syririo.linahu.aliowner.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title, a badge count and a selection state. It also serves as a text-only tab
 * of a CommonTabLayout, so it has no icons.
 */
public class Tab implements CustomTabEntity {

    private String name;
    private int count;
    private boolean selected;

    /**
     * count starts at 0 and selected at false.
     */
    public Tab(String name) {
        this.name = name;
    }

    public Tab(String name, int count, boolean selected) {
        this.name = name;
        this.count = count;
        this.selected = selected;
    }

    @Override
    public String getTabTitle() {
        // Same field as getName, so renaming the tab changes both.
        return name;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is never a valid resource id, so no icon is set for either state.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
