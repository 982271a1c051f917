/*
 * Loads the app recommendation text with one POST. A loading dialog wraps the request, errors are
 * shown as a toast, and a non-empty recommendation string is passed to the view.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import android.text.TextUtils;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.AppRecommendResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IAppRecommendContract;

import java.util.HashMap;
import java.util.Map;

/**
 * app 推荐
 */
public class AppRecommendPresenter extends AbsBasePresenter<IAppRecommendContract.IView> implements IAppRecommendContract.IPresenter {

    @Override
    public void getData() {
        // The endpoint takes no parameters, but an empty map is still posted.
        Map<String, Object> map = new HashMap<>();
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("mine/recommend", map, new HttpCallback<AppRecommendResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // A detached view or a null throwable ends the callback at this point.
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
                getView().hideLoadingDialog();
            }

            @Override
            public void onSuccess(AppRecommendResp resp) {
                if (getView() == null) {
                    return;
                }
                // Only a non-null response with a non-empty recommendation reaches the view; the
                // dialog is hidden in either case.
                if (resp != null && !TextUtils.isEmpty(resp.getRecommend())) {
                    getView().getDataCallback(resp.getRecommend());
                }
                getView().hideLoadingDialog();
            }
        });
    }
}
