/*
 * Shows one block of recommendation text: setViewsValue asks the presenter for it, and
 * getDataCallback writes the returned string into tv_recommend.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IAppRecommendContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.AppRecommendPresenter;

/**
 * app 推荐
 */
@Presenter(AppRecommendPresenter.class)
public class AppRecommendActivity extends BaseActivity<IAppRecommendContract.IPresenter> implements IAppRecommendContract.IView {
    private TextView tv_recommend;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_app_recommend;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        tv_recommend = findViewById(R.id.tv_recommend);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        // A new request starts each time setViewsValue runs.
        getPresenter().getData();
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void getDataCallback(String str) {
        // A null string shows as empty text.
        tv_recommend.setText(str);
    }
}
