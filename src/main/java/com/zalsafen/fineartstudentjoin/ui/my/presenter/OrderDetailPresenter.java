/*
 * Drives the order detail screen. getData loads one order by id, canelOrDelOrder deletes it, and
 * getPayParams fetches payment parameters for it. Each call shows the view's loading dialog before
 * posting and hides it when the request succeeds. A successful delete both broadcasts refresh
 * events and calls the view, so other screens and this one can react.
 */
package com.zalsafen.fineartstudentjoin.ui.my.presenter;

import com.base.ui.presenter.AbsBasePresenter;
import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.ToastUtil;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderDetailResp;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderListOutResp;
import com.zalsafen.fineartstudentjoin.bean.resp.PayResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IOrderDetailContract;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailPresenter extends AbsBasePresenter<IOrderDetailContract.IView> implements IOrderDetailContract.IPresenter {


    @Override
    public void getData(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The detail request needs only the order id, sent under "order_id".
        map.put("order_id", orderId);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("order/order-info", map, new HttpCallback<OrderDetailResp>() {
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
            public void onSuccess(OrderDetailResp resp) {
                if (getView() != null) {
                    // The detail goes to the view first, then the dialog is hidden; a null
                    // response is passed through unchanged.
                    getView().getDataCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void canelOrDelOrder(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        if (getView() != null) {
            getView().showLoadingDialog();
        }
        // The delete response is typed as OrderListOutResp but its content is never read.
        HttpLoader.getInstance().post("order/delete", map, new HttpCallback<OrderListOutResp>() {
            @Override
            public void onError(int code, Throwable e) {
                // The toast uses ToastUtil rather than the view, so it shows even after the view
                // detaches; the dialog is hidden only if the view is still attached.
                ToastUtil.showShort("操作失败");
                if (getView() != null) {
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(OrderListOutResp resp) {
                // Posts the same two events as the order list presenter, so an open order list
                // subscribed to KEY_CMD_REFRESH_ORDER_LIST can reload after this screen deletes an
                // order.
                EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_MODIFY_SET_INFO_SUCCESS));
                EventBus.getDefault().post(new EventBusUtils.Events<>(Keys.KEY_CMD_REFRESH_ORDER_LIST));
                if (getView() != null) {
                    // Unlike the list presenter, the detail view is told of the success directly,
                    // before its dialog is hidden.
                    getView().canelOrDelOrderCallback();
                    getView().hideLoadingDialog();
                }
            }
        });
    }


    @Override
    public void getPayParams(String payMethod, String orderId) {
        Map<String, Object> map = new HashMap<>();
        // Same parameters as the list presenter: the payment method under "type" and the order
        // under "order_id".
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
                    // The payment parameters reach the view before the dialog closes, with no null
                    // check.
                    getView().getPayParamsOrderCallback(resp);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

}
