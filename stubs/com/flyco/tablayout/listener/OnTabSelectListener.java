// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib:2.1.2), which no registry serves
// here: a click on another tab (onTabSelect) or on the current one (onTabReselect).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
