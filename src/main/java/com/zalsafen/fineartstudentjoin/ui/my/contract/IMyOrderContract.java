/*
 * Extends the paged-list contract for orders with two actions: cancelling or deleting an order by
 * id, and fetching payment parameters for a pay method and order id. The payment result comes back
 * through getPayParamsOrderCallback.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import com.base.contract.DataListContract;
import com.common.http.bean.BaseBean;
import com.zalsafen.fineartstudentjoin.bean.resp.PayResp;

public interface IMyOrderContract {

    interface IPresenter extends DataListContract.Presenter {
        void canelOrDelOrder(String id);

        void getPayParams(String payMethod, String orderId);
    }

    interface IView<B extends BaseBean> extends DataListContract.IDataListView<B> {
        void getPayParamsOrderCallback(PayResp resp);

    }
}
