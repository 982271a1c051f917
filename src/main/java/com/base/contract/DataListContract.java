package com.base.contract;

import com.base.ui.view.IBaseMvpView;
import com.common.http.bean.BaseBean;

import java.util.List;

public interface DataListContract {

    interface Presenter {
        /**
         * true loads page 1 and replaces the rows, false loads the next page and appends it.
         */
        void initData(boolean isRefresh);

        void loadData(boolean isLoadMore);
    }

    interface IDataListView<B extends BaseBean> extends IBaseMvpView<Presenter> {
        void loadListSuccess(boolean isLoadMore, List<B> list);

        void loadListError(boolean isLoadMore, Throwable e);

        void addData(B datas);
    }
}
