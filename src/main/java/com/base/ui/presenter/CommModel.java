/*
 * Contract for sending a request object and delivering its typed CommonResp answer to a callback.
 */
package com.base.ui.presenter;

import android.app.Dialog;

import com.common.http.bean.BaseReq;
import com.common.http.bean.CommonResp;
import com.common.http.callback.HttpCallback;

public interface CommModel<Resp extends CommonResp> {
    void doHttpRequest(BaseReq req, HttpCallback<Resp> callback, boolean isUIThread, Dialog dialog);
}
