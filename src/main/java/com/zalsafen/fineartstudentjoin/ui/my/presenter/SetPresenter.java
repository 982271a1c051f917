/*
 * Runs the settings screen's two server calls and reports each result to the view. updateInfo
 * fetches the newest version code from app/version and reduces it to a yes/no flag. logout posts
 * to mine/logout and calls the view only on success, so the local sign-in data stays in place when
 * the server call fails.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.ui.my.contract.ISetContract;

import ss.com.reslib.ResLibConfig;

/**
 * 设置：检查更新、退出登录
 */
public class SetPresenter extends AbsBasePresenter<ISetContract.IView> implements ISetContract.IPresenter {

    /**
     * The flag says whether the server's newest version code is above this app's.
     */
    @Override
    public void updateInfo() {
        // No loading dialog is shown for the version check; an error only produces a toast.
        HttpLoader.getInstance().post("app/version", null, new HttpCallback<Integer>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(Integer versionCode) {
                // A null answer counts as no update. A server code of 12 against an installed 11
                // gives true, and 11 against 11 gives false.
                if (getView() != null) {
                    getView().updateInfoCallback(versionCode != null
                            && versionCode > ResLibConfig.getVersionCode(ResLibConfig.CONTEXT));
                }
            }
        });
    }

    @Override
    public void logout() {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("mine/logout", null, new HttpCallback<Object>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
                getView().hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object resp) {
                if (getView() != null) {
                    // The dialog is hidden first, because logoutCallback in SetActivity clears the
                    // local data and finishes the screen.
                    getView().hideLoadingDialog();
                    getView().logoutCallback();
                }
            }
        });
    }
}
