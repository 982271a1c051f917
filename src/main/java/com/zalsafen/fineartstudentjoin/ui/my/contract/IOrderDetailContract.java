/*
 * Defines the order detail screen: load one order by id, cancel or delete it, or request payment
 * parameters for it. Each request has a matching view callback.
 */
package com.zalsafen.fineartstudentjoin.ui.my.contract;

import com.base.ui.presenter.IBaseMvpPresenter;
import com.base.ui.view.IBaseMvpView;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderDetailResp;
import com.zalsafen.fineartstudentjoin.bean.resp.PayResp;

public interface IOrderDetailContract {

    interface IView extends IBaseMvpView<IPresenter> {
        void getDataCallback(OrderDetailResp resp);

        /**
         * Takes no argument, so the view learns only that the cancel or delete request succeeded.
         */
        void canelOrDelOrderCallback();

        void getPayParamsOrderCallback(PayResp resp);
    }

    interface IPresenter extends IBaseMvpPresenter<IView> {
        void getData(String orderId);

        void canelOrDelOrder(String id);

        void getPayParams(String payMethod, String orderId);
    }
}
