/*
 * Fills the user's comment list page by page. It posts page_size and the inherited page value,
 * then reports the result to the DataListPresenter base with the isLoadMore flag from the call.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.FavourOutResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyCommentContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的评论列表
 */
public class MyCommentPresenter extends DataListPresenter<IMyCommentContract.IView> implements IMyCommentContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("page_size", "20");
        parameter.put("page", page);
        // The response is typed as FavourOutResp, the same type the liked-items list uses.
        HttpLoader.getInstance().post("mine/mine-comment", parameter, new HttpCallback<FavourOutResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // Any failure reaches the base as a throwable with an empty message; the code and
                // cause are discarded.
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(FavourOutResp resp) {
                // The list from the response is passed back with the caller's isLoadMore flag.
                loadListsuccess(isLoadMore, resp.getList());
            }
        });
    }
}
