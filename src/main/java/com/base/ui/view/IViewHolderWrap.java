/*
 * Sets a click listener on a child view by id; the call can be chained.
 */
package com.base.ui.view;

import android.view.View;

public interface IViewHolderWrap {
    IViewHolderWrap setOnClickListener(int id, View.OnClickListener listener);
}
