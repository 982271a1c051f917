/*
 * A tab item whose title is fixed at construction and returned by getTabTitle.
 */
package com.zalsafen.fineartstudentjoin.ui.home.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
