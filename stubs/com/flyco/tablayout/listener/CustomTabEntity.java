// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib:2.1.2), which no registry serves
// here: the data of one tab.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
