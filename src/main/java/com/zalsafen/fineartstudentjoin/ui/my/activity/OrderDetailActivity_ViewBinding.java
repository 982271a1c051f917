/*
 * ButterKnife binding for OrderDetailActivity. The constructor finds each view in source by id and
 * stores it in the activity's matching field, and unbind later clears them all. Field names and
 * types here must match the activity's declarations and the layout's ids, or the constructor
 * throws. It runs on the UI thread and can be unbound only once; after that the target reference
 * is dropped.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.zalsafen.fineartstudentjoin.R;

/**
 * Binds OrderDetailActivity's view fields from its layout. Each instance can be unbound only once.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to catch a second call.
   */
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the quoted field when the id is missing
    // or the view has another class; the quoted text is used only in that message.
    target.tv_order_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_status, "field 'tv_order_pay_status'", TextView.class);
    target.tv_remaining_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_remaining_pay_time, "field 'tv_remaining_pay_time'", TextView.class);
    target.ll_no_pay_layout = Utils.findRequiredViewAsType(source, R.id.ll_no_pay_layout, "field 'll_no_pay_layout'", LinearLayout.class);
    // The layout's riv_image must be this RoundedImageView class, or the lookup fails.
    target.riv_image = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'riv_image'", RoundedImageView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_campus_left = Utils.findRequiredViewAsType(source, R.id.tv_campus_left, "field 'tv_campus_left'", TextView.class);
    target.tv_campus_name = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'tv_campus_name'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_campus_name_bottom = Utils.findRequiredViewAsType(source, R.id.tv_campus_name_bottom, "field 'tv_campus_name_bottom'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_pay_status_bottom = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_bottom, "field 'tv_pay_status_bottom'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_canel_order = Utils.findRequiredViewAsType(source, R.id.tv_canel_order, "field 'tv_canel_order'", TextView.class);
    target.tv_instant_pay = Utils.findRequiredViewAsType(source, R.id.tv_instant_pay, "field 'tv_instant_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy gives the null check and the clearing a single snapshot of the field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views after unbind.
    target.tv_order_pay_status = null;
    target.tv_remaining_pay_time = null;
    target.ll_no_pay_layout = null;
    target.riv_image = null;
    target.tv_order_number = null;
    target.tv_order_name = null;
    target.tv_campus_left = null;
    target.tv_campus_name = null;
    target.tv_order_price = null;
    target.tv_campus_name_bottom = null;
    target.tv_pay_price = null;
    target.tv_pay_status_bottom = null;
    target.tv_pay_type = null;
    target.tv_pay_time = null;
    target.tv_canel_order = null;
    target.tv_instant_pay = null;

    // Clearing target last makes a second unbind throw instead of clearing again.
    this.target = null;
  }
}
