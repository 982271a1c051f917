/*
 * Base for pages that repeats BaseActivity's setup inside onCreateView. The layout is inflated,
 * views are bound, the presenter is created from the annotation and the bus is registered before
 * the subclass hooks run, and onDestroyView undoes these steps. Loading dialog and toast calls are
 * passed to the hosting BaseActivity and do nothing under any other activity.
 */
package com.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.AbsBasePresenter;
import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IViewHolderWrap;
import com.library.util.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment side of BaseActivity's life cycle; lazyLoad runs when the page becomes visible.
 */
public abstract class BaseFragment<P> extends Fragment implements IViewHolderWrap, View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    private P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach, so it is already set when onCreateView runs the hooks.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewRsId(), container, false);
        // Binds against the inflated view, since getView() is still null at this point.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = AbsBasePresenter.create(this);
        // Each onCreateView creates a new presenter and registers again, so onDestroyView must
        // have unregistered first; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        init();
        initView();
        initListener();
        setViewsValue();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Mirrors onCreateView, so a page whose view is rebuilt can register again.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            ((IBaseMvpPresenter) mPresenter).detachView();
        }
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only pages whose view exists load, so a hint that arrives before onCreateView triggers
        // no load.
        if (isVisibleToUser && getView() != null) {
            lazyLoad();
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    protected abstract void lazyLoad();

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

    @Override
    public IViewHolderWrap setOnClickListener(int id, View.OnClickListener listener) {
        // Valid only between onCreateView and onDestroyView, while getView() is non-null and
        // contains the id.
        getView().findViewById(id).setOnClickListener(listener);
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.Events events) {
        doEvents(events);
    }

    public void doEvents(EventBusUtils.Events events) {
    }

    private BaseActivity host() {
        // null when the fragment is detached or its activity is not a BaseActivity, so the
        // forwarders below do nothing.
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    public void showLoadingDialog() {
        if (host() != null) {
            host().showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (host() != null) {
            host().hideLoadingDialog();
        }
    }

    public void showToast(String msg, boolean isShort) {
        if (host() != null) {
            host().showToast(msg, isShort);
        }
    }
}
