/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /**
     * Shows whether a refresh is running.
     */
    void onStateChanged(boolean refreshing);
}
