/*
 * Binds MainActivity's pager and bottom tab fields to the views with those ids inside the given
 * source view, and clears them again in unbind; Butter Knife's findRequiredViewAsType throws when
 * a view is missing or of another type.
 */
package com.zalsafen.fineartstudentjoin.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.widget.BottomTabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mViewPager'", ViewPager.class);
    target.mBottomTabLy = Utils.findRequiredViewAsType(source, R.id.bottom_tab_ly, "field 'mBottomTabLy'", BottomTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mBottomTabLy = null;

    this.target = null;
  }
}
