// Stands in for com.flyco.tablayout.listener.CustomTabEntity (no registry serves it): one tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
