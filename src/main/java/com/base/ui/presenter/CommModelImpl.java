/*
 * Sends every request as a form POST through the shared HttpLoader; the short overload passes
 * false and null, and the long one ignores its thread flag and dialog, so neither changes what is
 * sent.
 */
package com.base.ui.presenter;

import android.app.Dialog;

import com.common.http.bean.BaseReq;
import com.common.http.bean.CommonResp;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;

public class CommModelImpl<Resp extends CommonResp> implements CommModel<Resp> {

    public void doHttpRequest(BaseReq req, HttpCallback<Resp> callback) {
        doHttpRequest(req, callback, false, null);
    }

    @Override
    public void doHttpRequest(BaseReq req, HttpCallback<Resp> callback,
                              boolean isUIThread, Dialog dialog) {
        HttpLoader.getInstance().postWithForm(req, callback);
    }
}
