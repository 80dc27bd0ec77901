// Stand-in for FlycoTabLayout's CustomTabEntity: what one CommonTabLayout tab shows.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
