/*
 * Base for screens. onCreate sets the layout, binds views, creates the presenter from the class
 * annotation and registers on the event bus, all before the subclass hooks run; onDestroy undoes
 * these. It also hosts the loading dialog and toast used by views and fragments, and forwards
 * permission results to PermissionCompat.
 */
package com.base.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.base.ui.presenter.AbsBasePresenter;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.zalsafen.common.permission.PermissionCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen life cycle: layout, view binding, presenter, then init, initView, initListener and
 * setViewsValue. Clicks go to onClickDispatch, bus events to doEvents, mHandler's messages to
 * handleMessage.
 */
public abstract class BaseActivity<P> extends FragmentActivity implements View.OnClickListener,
        Handler.Callback {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Created at construction on the constructing thread's looper, with this activity as callback,
     * so sent messages land in handleMessage.
     */
    protected Handler mHandler = new Handler(this);
    private P mPresenter;
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewRsId());
        // Binding must follow setContentView, since ButterKnife looks views up in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // create returns null when the subclass has no @Presenter annotation, so getPresenter may
        // return null.
        mPresenter = AbsBasePresenter.create(this);
        // EventBus requires a @Subscribe method on the class, which onEvent provides.
        EventBus.getDefault().register(this);
        init();
        initView();
        initListener();
        setViewsValue();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A null token removes every pending message and runnable, so none reaches handleMessage
        // after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        hideLoadingDialog();
        // Precondition: P implements IBaseMvpPresenter, since the cast below assumes it; detaching
        // drops the presenter's reference to this activity.
        if (mPresenter != null) {
            ((IBaseMvpPresenter) mPresenter).detachView();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    public P getPresenter() {
        return mPresenter;
    }

    public abstract int getContentViewRsId();

    public abstract void init();

    public abstract void initView();

    public abstract void initListener();

    public abstract void setViewsValue();

    public abstract void onClickDispatch(View v);

    @Override
    public void onClick(View v) {
        onClickDispatch(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.Events events) {
        doEvents(events);
    }

    public void doEvents(EventBusUtils.Events events) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handling; subclasses override this
        // to consume messages.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the answer to PermissionCompat so that tryReqs callbacks started from this screen
        // are answered.
        PermissionCompat.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public void showLoadingDialog() {
        // Showing a dialog over a finishing activity can fail, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // Created once, lazily, with a plain ProgressBar as its only content, then reused.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
        }
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showToast(String msg, boolean isShort) {
        // Null or empty messages show nothing; Tools.showToast always uses the short duration.
        if (!Tools.isEmpty(msg)) {
            Tools.showToast(msg);
        }
    }
}
