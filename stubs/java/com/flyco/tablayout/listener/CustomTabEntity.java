/*
 * Stand-in for FlycoTabLayout (not served by the registry): the members the app calls.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
