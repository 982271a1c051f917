/*
 * The settings screen: three rows lead to a version check, the app recommendation page and logout,
 * and the presenter's callbacks finish the work. A check-update tap asks SetPresenter, and the
 * answer returns through updateInfoCallback as a toast. The recommend row opens
 * AppRecommendActivity directly, with no server call. Logout goes to the server first; only on
 * success does logoutCallback clear the local sign-in data, post the exit event and close the
 * screen.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.view.View;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.ui.my.contract.ISetContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.SetPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
@Presenter(SetPresenter.class)
public class SetActivity extends BaseActivity<ISetContract.IPresenter> implements ISetContract.IView {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_set;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The activity itself listens on all three rows, and the clicks arrive in onClickDispatch,
        // which tells them apart by view id.
        findViewById(R.id.tv_check_update).setOnClickListener(this);
        findViewById(R.id.tv_app_recommend).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {

    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_check_update:
                getPresenter().updateInfo();
                break;
            case R.id.tv_app_recommend:
                ActivityUtils.launchActivity(mContext, AppRecommendActivity.class);
                break;
            case R.id.tv_logout:
                getPresenter().logout();
                break;
        }
    }

    @Override
    public void updateInfoCallback(boolean flag) {
        // The flag is true only when the server's version code is above the installed one.
        showToast(flag ? "发现新版本" : "已是最新版本", true);
    }

    @Override
    public void logoutCallback() {
        // The token and user info are removed before the exit event is posted, so whatever reacts
        // to the event already finds the signed-out state.
        LocalSaveServ.delToken(mContext);
        LocalSaveServHelper.clearUserInfos(mContext);
        // MyFragment resets its views to the defaults.
        EventBus.getDefault().post(new EventBusUtils.Events<Object>(Keys.KEY_CMD_EXIT_SUCCESS));
        finish();
    }
}
