/*
 * Binds CourseDetailActivity's views with ButterKnife. The constructor looks up each annotated
 * view in the source view by id and writes it into the matching activity field, and unbind sets
 * those fields back to null. unbind may run only once per binding: the first call clears target,
 * so a second call throws.
 */
package com.zalsafen.fineartstudentjoin.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.widget.CommonTitleLayout;

public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CourseDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // puts the quoted field description into the error message.
    target.ctl_title = Utils.findRequiredViewAsType(source, R.id.ctl_title, "field 'ctl_title'", CommonTitleLayout.class);
    target.iv_topimg = Utils.findRequiredViewAsType(source, R.id.iv_topimg, "field 'iv_topimg'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_try_hear = Utils.findRequiredViewAsType(source, R.id.tv_try_hear, "field 'tv_try_hear'", TextView.class);
    target.ll_consult = Utils.findRequiredViewAsType(source, R.id.ll_consult, "field 'll_consult'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.ll_catalog = Utils.findRequiredViewAsType(source, R.id.ll_catalog, "field 'll_catalog'", LinearLayout.class);
    target.tv_catalog_count = Utils.findRequiredViewAsType(source, R.id.tv_catalog_count, "field 'tv_catalog_count'", TextView.class);
    target.rv_view_catalog = Utils.findRequiredViewAsType(source, R.id.rv_view_catalog, "field 'rv_view_catalog'", RecyclerView.class);
    target.mTabLayout_6 = Utils.findRequiredViewAsType(source, R.id.tl_6, "field 'mTabLayout_6'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctl_title = null;
    target.iv_topimg = null;
    target.tv_course_name = null;
    target.tv_try_hear = null;
    target.ll_consult = null;
    target.mWebView = null;
    target.ll_catalog = null;
    target.tv_catalog_count = null;
    target.rv_view_catalog = null;
    target.mTabLayout_6 = null;

    // Dropping target lets the activity be collected and marks this binding as cleared.
    this.target = null;
  }
}
