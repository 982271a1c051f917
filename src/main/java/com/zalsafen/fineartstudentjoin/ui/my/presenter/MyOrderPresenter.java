/*
 * Drives the order list and its actions. loadData pages through orders through the
 * DataListPresenter base. canelOrDelOrder posts a delete and, on success, broadcasts two EventBus
 * events instead of calling the view, so screens subscribed to those keys do the refreshing.
 * getPayParams requests payment parameters for an order and returns them through
 * getPayParamsOrderCallback. Both actions show a loading dialog before posting and hide it when
 * the request finishes.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.DataListPresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.ToastUtil;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderListOutResp;
import com.zalsafen.fineartstudentjoin.bean.resp.PayResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyOrderContract;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单订单列表
 */

public class MyOrderPresenter extends DataListPresenter<IMyOrderContract.IView> implements IMyOrderContract.IPresenter {


    @Override
    public void loadData(final boolean isLoadMore) {
        Map<String, Object> parameter = new HashMap<>();
        // Page size is the string "20"; page is the inherited DataListPresenter field.
        parameter.put("page_size", "20");
        parameter.put("page", page);
        HttpLoader.getInstance().post("mine/mine-order", parameter, new HttpCallback<OrderListOutResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // The code and cause are replaced by an empty-message throwable before reaching
                // the base.
                loadListError(isLoadMore, new Throwable(""));
            }

            @Override
            public void onSuccess(OrderListOutResp resp) {
                loadListsuccess(isLoadMore, resp.getList());
            }
        });
    }


    @Override
    public void canelOrDelOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        // The order id is sent under "order_id", the same key getPayParams uses.
        map.put("order_id", id);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The delete response is typed as OrderListOutResp but its content is never read.
        HttpLoader.getInstance().post("order/delete", map, new HttpCallback<OrderListOutResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // The failure toast goes through ToastUtil rather than the view, so it appears
                // even when the view is detached.
                ToastUtil.showShort("操作失败");
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(OrderListOutResp resp) {
                // Two events go out: one keyed KEY_CMD_MODIFY_SET_INFO_SUCCESS and one keyed
                // KEY_CMD_REFRESH_ORDER_LIST. The list reloads only through a subscriber of the
                // refresh key, since the view itself is not told.
                EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_MODIFY_SET_INFO_SUCCESS));
                EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_REFRESH_ORDER_LIST));
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void getPayParams(String payMethod, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The payment method goes up under "type" next to the order id.
        map.put("type", payMethod);
        map.put("order_id", orderId);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("order/transfer-pay", map, new HttpCallback<PayResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // A detached view or a null throwable ends the callback at this point.
                if (getView() == null || e == null) {
                    return;
                }
               getView().showToast(e.getMessage(), true);
               getView().hideLoadingDialog();
            }

            @Override
            public void onSuccess(PayResp resp) {
                if (getView() != null) {
                   // The payment response reaches the view before the dialog is hidden, with no
                   // null check.
                   getView().getPayParamsOrderCallback(resp);
                   getView().hideLoadingDialog();
                }
            }
        });
    }
}
