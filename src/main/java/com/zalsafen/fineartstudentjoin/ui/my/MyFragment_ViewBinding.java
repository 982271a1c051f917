/*
 * Binds every profile view field of MyFragment to the view with the matching id inside the given
 * source view, and sets them all back to null in unbind. The constructor must run on the UI
 * thread, and each Butter Knife lookup throws when its required view is missing or of the wrong
 * type, so a layout without one of these ids fails at bind time rather than later.
 */
package com.zalsafen.fineartstudentjoin.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalsafen.fineartstudentjoin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Assigns the fields in place on target; none of the lookups caches anything in this binder
   * apart from target.
   */
  @UiThread
  public MyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smarts, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.fl_message = Utils.findRequiredViewAsType(source, R.id.fl_message, "field 'fl_message'", FrameLayout.class);
    // The red-dot field is a plain View, so the lookup without a type check is used.
    target.v_red_pot = Utils.findRequiredView(source, R.id.v_red_pot, "field 'v_red_pot'");
    target.ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    target.tv_evaluate_count = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tv_evaluate_count'", TextView.class);
    target.ll_favour = Utils.findRequiredViewAsType(source, R.id.ll_favour, "field 'll_favour'", LinearLayout.class);
    target.tv_favour_count = Utils.findRequiredViewAsType(source, R.id.tv_favour_count, "field 'tv_favour_count'", TextView.class);
    target.bt_class_list = Utils.findRequiredViewAsType(source, R.id.bt_class_list, "field 'bt_class_list'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_no_works = Utils.findRequiredViewAsType(source, R.id.ll_no_works, "field 'll_no_works'", LinearLayout.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
  }

  /**
   * Clears the same fields the constructor set, so the fragment holds no view references after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one nulled target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSmartRefreshLayout = null;
    target.ll_personal = null;
    target.ll_set = null;
    target.fl_message = null;
    target.v_red_pot = null;
    target.ll_evaluate = null;
    target.tv_evaluate_count = null;
    target.ll_favour = null;
    target.tv_favour_count = null;
    target.bt_class_list = null;
    target.mRecyclerView = null;
    target.ll_no_works = null;
    target.civ_head = null;
    target.tv_name = null;
    target.tv_age = null;

    // Dropping target marks this binder as used up.
    this.target = null;
  }
}
