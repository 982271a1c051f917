/*
 * Ties the message list screen to the shared paged-list contract and adds no methods; the view is
 * typed by its item bean.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;

public interface IMessageContract {

    interface IPresenter extends DataListContract.Presenter {
    }

    interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {
    }
}
