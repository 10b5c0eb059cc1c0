// Stand-in for FlycoTabLayout's CustomTabEntity: only what the app calls.
package com.flyco.tablayout.listener;

/**
 * One tab: its title and the icons shown when it is selected and when it is not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
