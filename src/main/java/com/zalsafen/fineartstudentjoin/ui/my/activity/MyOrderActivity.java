/*
 * Lists the user's orders with pull-to-refresh and load-more, and lets an unpaid order be paid
 * from the list. Tapping an item opens a bottom pay-method dialog. Confirming stores the method in
 * payType and asks the presenter for payment parameters; these come back through
 * getPayParamsOrderCallback and are routed by payType to the WeChat or Alipay wrapper. Alipay
 * results are read in handleMessage. doEvents reloads the list on a WeChat success event or on the
 * refresh event that OrderDetailActivity posts.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.app.Dialog;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.common.http.bean.BaseBean;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.piano.Tools;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderListResp;
import com.zalsafen.fineartstudentjoin.bean.resp.PayResp;
import com.zalsafen.fineartstudentjoin.ui.my.adapter.MyOrderAdapter;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyOrderContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.MyOrderPresenter;
import com.zalsafen.fineartstudentjoin.widget.PayLayout;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import kaiqi.cn.pay.AliPay;
import kaiqi.cn.pay.PayParams;
import kaiqi.cn.pay.WxPay;
import kaiqi.cn.pay.bean.AliPayResult;

import ss.com.reslib.ResLibConfig;

@Presenter(MyOrderPresenter.class)
public class MyOrderActivity extends BaseRecyclerViewActivity<OrderListResp, IMyOrderContract.IPresenter> implements IMyOrderContract.IView<OrderListResp> {
    /**
     * Pay method confirmed in the dialog. It is kept so optPayDetailInfo can choose a branch when
     * the parameters arrive later, and it always holds the latest confirmed choice.
     */
    private int payType;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_order);
        getRecyclerView().setPullRefreshEnabled(true);
        getRecyclerView().setLoadingMoreEnabled(true);

        setupAdapter();
        initData(true);
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter != null) {
            return mAdapter;
        }

        // The item listener is attached only when the adapter is first built, and the cached
        // instance keeps it.
        mAdapter = new MyOrderAdapter(mContext, this);
        mAdapter.setOnItemClickListener(onItemClickListener);
        return mAdapter;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // A list-refresh command, such as the one OrderDetailActivity posts after a cancel or
        // payment, or a WeChat payment success reloads the list. Other commands reach only the
        // base handler.
        if (event.cmd == Keys.KEY_CMD_REFRESH_ORDER_LIST || event.cmd == Keys.KEY_PAY_WX_SUCCESS_FULLY) {
            refreshOrderListAndMyData();
        }
    }

    @Override
    public void addData(OrderListResp datas) {

    }

    BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void click(BaseBean bean, int position) {
            // Every tapped item is cast to OrderListResp, so the adapter must hold only that type.
            // Any item tap opens the pay dialog for that order.
            showPayDialog((OrderListResp) bean);
        }

        @Override
        public void click(String typeFlag, int position) {

        }
    };


    private void showPayDialog(OrderListResp bean) {
        View view = View.inflate(mContext, R.layout.dialog_order_pay_sel, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Anchored at the bottom and stretched to full width, with the gallery animation style. A
        // touch outside dismisses it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.pic_gallery_dialog_animstyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        final PayLayout paylayout = dialog.findViewById(R.id.paylayout);
        FrameLayout fl_colse = dialog.findViewById(R.id.fl_colse);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_order_dialog_price = dialog.findViewById(R.id.tv_order_dialog_price);
        tv_order_dialog_price.setText(bean.getPrice());

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // payType is recorded before the request because the callback receives only
                // PayResp and needs it to pick the SDK. mCurrPayType is read at click time, so it
                // reflects the user's final selection.
                payType = paylayout.mCurrPayType;
                getPresenter().getPayParams(String.valueOf(paylayout.mCurrPayType), bean.getOrder_id());
                showLoadingDialog();
            }
        });

        fl_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 获取支付参数Callback
     *
     * @param payResp
     */
    @Override
    public void getPayParamsOrderCallback(PayResp payResp) {
        optPayDetailInfo(payResp);
    }

    public void optPayDetailInfo(PayResp payResp) {
        PayParams payParams = new PayParams();
        // A payType matching neither PayLayout constant hits no case, so no payment is launched.
        switch (payType) {
            //1为微信支付
            case PayLayout.PAY_TYPE_WX:
                payParams.appid = payResp.appid;
                // The app id is written into the shared static ResLibConfig setting and registered
                // with the WeChat API before paying. Anything that reads that setting later sees
                // the id from the latest response.
                ResLibConfig.WXPAY_APP_ID = payResp.appid;
                WXAPIFactory.createWXAPI(mContext, null)
                        .registerApp(payResp.appid);
                payParams.partnerid = payResp.partnerid;
                payParams.prepayid = payResp.prepayid;
                payParams.packageValue = payResp.getPackageX();
                payParams.noncestr = payResp.noncestr;
                payParams.timestamp = payResp.timestamp;
                payParams.sign = payResp.sign;
                // No handler is given for WeChat. The only WeChat outcome this class reacts to is
                // the KEY_PAY_WX_SUCCESS_FULLY event in doEvents.
                WxPay.pays(this, payParams, null);
                break;
            //2为阿里支付
            case PayLayout.PAY_TYPE_ALI:
                payParams.aliJson = payResp.params;
                // mHandler is passed so the Alipay outcome can come back as a message, which
                // handleMessage reads.
                AliPay.pays(this, payParams, mHandler);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only messages whose what is 1 are treated as Alipay results, with obj cast to a String
        // map. Every message is reported as handled by the true return value.
        if (msg.what == 1) {
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Tools.showToast("支付成功");
                refreshOrderListAndMyData();
                finish();
            } else {
                Tools.showToast("支付失败");
            }
        }
        return true;
    }

    private void refreshOrderListAndMyData() {
        // Reloads only this screen's list and posts no events.
        initData(true);
    }
}
