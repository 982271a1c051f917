package com.base.ui.presenter;

import com.base.contract.DataListContract;

import java.util.List;

/**
 * Paging for the list screens: page 1 on a refresh, the next page on a load-more. loadData builds
 * the request from page.
 */
public abstract class DataListPresenter<V extends DataListContract.IDataListView> extends AbsBasePresenter<V>
        implements DataListContract.Presenter {
    protected int page = 1;

    @Override
    public void initData(boolean isRefresh) {
        page = isRefresh ? 1 : page + 1;
        loadData(!isRefresh);
    }

    public void loadListsuccess(boolean isLoadMore, List list) {
        if (getView() != null) {
            getView().loadListSuccess(isLoadMore, list);
        }
    }

    public void loadListError(boolean isLoadMore, Throwable e) {
        // A failed page is not counted, so the next load-more asks for it again.
        if (isLoadMore) {
            page--;
        }
        if (getView() != null) {
            getView().loadListError(isLoadMore, e);
        }
    }
}
