/*
 * Fetches the profile page's data from two endpoints, neither taking parameters. getMyInfo wraps
 * its request in the view's loading dialog and passes the MyResp to getMyInfoCallback. getMyWorks
 * shows no dialog and passes the received list to getMyWorksCallback. Errors with a throwable are
 * shown as a toast when the view is attached.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.StudentWorkResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyFragmentContract;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import java.util.List;

public class MyFragmentPresenter extends AbsBasePresenter<IMyFragmentContract.IView> implements IMyFragmentContract.IPresenter {

    @Override
    public void getMyInfo() {
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // null is passed as the parameter map, where other presenters here post an empty map.
        HttpLoader.getInstance().post("mine/mine-count", null, new HttpCallback<MyResp>() {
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
            public void onSuccess(MyResp resp) {
                // The response goes to the view before the dialog is hidden, and it is not checked
                // for null.
                if (getView() != null) {
                    getView().getMyInfoCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }


    @Override
    public void getMyWorks() {
        // No loading dialog is shown for this request, so the error path only toasts.
        HttpLoader.getInstance().post("mine/mine-task", null, new HttpCallback<List<StudentWorkResp>>() {
            @Override
            public void onError(int code, Throwable e) {
                if (getView() == null || e == null) {
                    return;
                }
                getView().showToast(e.getMessage(), true);
            }

            @Override
            public void onSuccess(List<StudentWorkResp> list) {
                // The list is passed on as received, with no null or empty check.
                if (getView() != null) getView().getMyWorksCallback(list);
            }
        });
    }
}
