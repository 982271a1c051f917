/*
 * Binds CourseListActivity's view with ButterKnife: the constructor looks up the indicator by id
 * and stores it in ix_indicator, throwing if the view is missing or has another type. unbind nulls
 * the field and the target, and a second unbind throws IllegalStateException.
 */
package com.zalsafen.fineartstudentjoin.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.widget.IindicatorX;

public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ix_indicator = Utils.findRequiredViewAsType(source, R.id.ix_indicator, "field 'ix_indicator'", IindicatorX.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ix_indicator = null;

    this.target = null;
  }
}
