/*
 * Fills the liked-items list page by page. It posts page_size and the inherited page value, then
 * reports the result to the DataListPresenter base with the isLoadMore flag from the call.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.zalsafen.fineartstudentjoin.bean.resp.FavourOutResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyFavourContract;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的点赞列表
 */
public class MyFavourPresenter extends DataListPresenter<IMyFavourContract.IView> implements IMyFavourContract.IPresenter {

    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> parameter = new HashMap<>();
        // Twenty items per page, sent as a string; page comes from DataListPresenter.
        parameter.put("page_size", "20");
        parameter.put("page", page);
        HttpLoader.getInstance().post("mine/mine-thumb", parameter, new HttpCallback<FavourOutResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // The error code and cause are discarded, and the base gets an empty-message
                // throwable.
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(FavourOutResp resp) {
                // resp.getList() goes back to the base with the same isLoadMore flag.
                loadListsuccess(isLoadMore, resp.getList());
            }
        });
    }
}
