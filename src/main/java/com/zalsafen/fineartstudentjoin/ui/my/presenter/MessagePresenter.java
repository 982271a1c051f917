/*
 * Fills the message list one page at a time. Each loadData call posts the page size and the
 * inherited page value, then passes the outcome to the DataListPresenter base through
 * loadListsuccess or loadListError.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.MessageOutResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMessageContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表
 */
public class MessagePresenter extends DataListPresenter<IMessageContract.IView> implements IMessageContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> parameter = new HashMap<>();
        // The page size goes up as the string "20"; page is a field inherited from
        // DataListPresenter.
        parameter.put("page_size", "20");
        parameter.put("page", page);
        HttpLoader.getInstance().post("mine/mine-news", parameter, new HttpCallback<MessageOutResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // The code and throwable are dropped and replaced with an empty-message throwable,
                // so the base gets no error detail.
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(MessageOutResp resp) {
                // Hands resp.getList() to the base together with the same isLoadMore flag the call
                // began with.
                loadListsuccess(isLoadMore, resp.getList());
            }
        });
    }

}
