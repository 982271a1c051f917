/*
 * Shows one order, fetched by the id passed in the intent, and lets the user cancel it or pay for
 * it. getDataCallback fills the views and, for an unpaid order, starts a one-second countdown on
 * the activity's own handler. Payment follows the same dialog, presenter and SDK routing as
 * MyOrderActivity, keyed by payType. Cancelling, a payment success or the countdown reaching zero
 * posts refresh events on the default EventBus so order lists elsewhere reload, then closes this
 * screen.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ui.activity.BaseActivity;
import com.base.ui.dialog.BaseDialog;
import com.base.ui.dialog.CommonTipDialog;
import com.base.ui.presenter.Presenter;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.Tools;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderDetailResp;
import com.zalsafen.fineartstudentjoin.bean.resp.PayResp;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IOrderDetailContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.OrderDetailPresenter;
import com.zalsafen.fineartstudentjoin.widget.PayLayout;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import kaiqi.cn.pay.AliPay;
import kaiqi.cn.pay.PayParams;
import kaiqi.cn.pay.WxPay;
import kaiqi.cn.pay.bean.AliPayResult;

import org.greenrobot.eventbus.EventBus;

import ss.com.reslib.ResLibConfig;

@Presenter(OrderDetailPresenter.class)
public class OrderDetailActivity extends BaseActivity<IOrderDetailContract.IPresenter> implements IOrderDetailContract.IView {

    @BindView(R.id.tv_order_pay_status)
    TextView tv_order_pay_status;
    @BindView(R.id.tv_remaining_pay_time)
    TextView tv_remaining_pay_time;
    @BindView(R.id.ll_no_pay_layout)
    LinearLayout ll_no_pay_layout;
    @BindView(R.id.riv_image)
    RoundedImageView riv_image;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_campus_left)
    TextView tv_campus_left;
    @BindView(R.id.tv_campus_name)
    TextView tv_campus_name;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_campus_name_bottom)
    TextView tv_campus_name_bottom;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_pay_status_bottom)
    TextView tv_pay_status_bottom;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;

    @BindView(R.id.tv_canel_order)
    TextView tv_canel_order;
    @BindView(R.id.tv_instant_pay)
    TextView tv_instant_pay;

    /**
     * Drives only the countdown. It is separate from the inherited mHandler used for Alipay
     * results, and onDestroy clears it.
     */
    private Handler handler = new Handler();
    /**
     * Remaining time in milliseconds. setPayTime keeps it a multiple of 1000, so stepping down by
     * 1000 lands exactly on 0 and the runnable's stop test can fire.
     */
    private long surplusTimeLong;
    private String orderId;
    /**
     * Last loaded order. showPayDialog reads its price from here, and it stays null until
     * getDataCallback receives a non-null response.
     */
    private OrderDetailResp orderDetailResp;
    private int payType;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void init() {
        // If the id is missing or empty, setViewsValue requests nothing and the screen stays
        // unfilled.
        orderId = getIntent().getStringExtra("key_string");
    }

    @Override
    public void initView() {
        riv_image.setBorderColor(Color.TRANSPARENT);
    }

    @Override
    public void initListener() {
        tv_canel_order.setOnClickListener(this);
        tv_instant_pay.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // Nothing is requested when no presenter is attached.
        if (getPresenter() == null) {
            return;
        }
        if (!TextUtils.isEmpty(orderId)) {
            getPresenter().getData(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdown runnable so it cannot update views or post events after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.tv_canel_order:
                canelOrder();
                break;
            case R.id.tv_instant_pay:
                showPayDialog();
                break;
        }
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        super.doEvents(event);
        // A WeChat payment success posts the order-list refresh and closes the screen.
        if (event.cmd == Keys.KEY_PAY_WX_SUCCESS_FULLY) {
            paySuccessRefreshOrderList();
            finish();
        }
    }

    /**
     * 获取订单数据Callback
     *
     * @param orderDetailResp
     */
    @Override
    public void getDataCallback(OrderDetailResp orderDetailResp) {
        // A null response leaves the views as laid out and orderDetailResp unchanged.
        if (orderDetailResp == null) {
            return;
        }

        this.orderDetailResp = orderDetailResp;

        ImageLoader.loadImage(riv_image, orderDetailResp.getCover_url());
        // The order number is inserted as the format argument of the order_number string resource.
        tv_order_number.setText(String.format(mContext.getResources().getString(R.string.order_number), orderDetailResp.getSys_order_num()));
        tv_order_name.setText(orderDetailResp.getLesson_name());
        tv_campus_left.setVisibility(View.GONE);
        tv_campus_name.setText(orderDetailResp.getSchool_name());
        tv_order_price.setText("¥ " + orderDetailResp.getPrice());

        tv_campus_name_bottom.setText(orderDetailResp.getSchool_name());
        tv_pay_price.setText("实付款：" + "¥ " + orderDetailResp.getPrice());
        tv_pay_time.setText("创建时间：" + orderDetailResp.getCreate_at());
        // Status "0" means unpaid: the status banner, the pay and cancel area and the countdown
        // show, the pay type is hidden, and the countdown starts. Status "1" means paid: those
        // views are hidden and the pay type is shown. Any other value matches no case, so these
        // views keep their layout visibility.
        switch (orderDetailResp.getPlatform_status()) {
            case "0":
                tv_order_pay_status.setVisibility(View.VISIBLE);
                ll_no_pay_layout.setVisibility(View.VISIBLE);
                tv_remaining_pay_time.setVisibility(View.VISIBLE);
                tv_pay_type.setVisibility(View.GONE);
                tv_pay_status_bottom.setText("付款状态：等待付款");
                //处理倒计时
                setPayTime(orderDetailResp.getLast_time());
                break;
            case "1":
                tv_order_pay_status.setVisibility(View.GONE);
                ll_no_pay_layout.setVisibility(View.GONE);
                tv_remaining_pay_time.setVisibility(View.GONE);
                tv_pay_status_bottom.setText("付款状态：支付完成");
                tv_pay_type.setVisibility(View.VISIBLE);
                setPayType(orderDetailResp);
                break;
        }
    }

    private void setPayType(OrderDetailResp orderDetailResp) {
        // Types "1" and "2" map to the two pay labels. Any other value leaves tv_pay_type's text
        // unset.
        switch (orderDetailResp.getType()) {
            case "1":
                tv_pay_type.setText("付款方式：微信支付");
                break;
            case "2":
                tv_pay_type.setText("付款方式：支付宝");
                break;
        }
    }

    /**
     * 取消、删除订单Callback
     */
    @Override
    public void canelOrDelOrderCallback() {
        // After a cancel, the info and order-list events are posted and the screen closes.
        refreshOrderListAndMyData();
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
        // Same routing as the list screen: payType, set when the pay dialog is confirmed, picks
        // the SDK, and any other value launches nothing.
        switch (payType) {
            //1为微信支付
            case PayLayout.PAY_TYPE_WX:
                payParams.appid = payResp.appid;
                // Writes the id into the shared static ResLibConfig setting and registers it with
                // the WeChat API before the pay call.
                ResLibConfig.WXPAY_APP_ID = payResp.appid;
                WXAPIFactory.createWXAPI(mContext, null)
                        .registerApp(payResp.appid);
                payParams.partnerid = payResp.partnerid;
                payParams.prepayid = payResp.prepayid;
                payParams.packageValue = payResp.getPackageX();
                payParams.noncestr = payResp.noncestr;
                payParams.timestamp = payResp.timestamp;
                payParams.sign = payResp.sign;
                WxPay.pays(this, payParams, null);
                break;
            //2为阿里支付
            case PayLayout.PAY_TYPE_ALI:
                payParams.aliJson = payResp.params;
                // mHandler carries the Alipay outcome back as a message for handleMessage.
                AliPay.pays(this, payParams, mHandler);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Same Alipay handling as the list screen. On success, only the order-list refresh is
        // posted, then the screen closes.
        if (msg.what == 1) {
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Tools.showToast("支付成功");
                paySuccessRefreshOrderList();
                finish();
            } else {
                Tools.showToast("支付失败");
            }
        }
        return true;
    }

    //设置到期时间
    private void setPayTime(String last_time) {
        // The cast applies before the multiply, so fractional seconds are dropped and the value is
        // a multiple of 1000; 30 seconds are then added. For example, "90.7" gives 90, then 90000
        // ms, then 120000 ms.
        surplusTimeLong = (int) Double.parseDouble(last_time) * 1000;
        surplusTimeLong = surplusTimeLong + 30000;
        // The first run is posted with no delay, so the label appears at once. Each run reposts
        // itself a second later until the time hits 0. It then stops, posts both refresh events
        // and closes the screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (surplusTimeLong == 0) {
                    handler.removeCallbacks(this);
                    refreshOrderListAndMyData();
                    return;
                }
                startTime();
                handler.postDelayed(this, 1000);
            }
        }, 0);
    }

    private void startTime() {
        // Decrements before formatting, so the first display is already one second below the
        // start. For example, 120000 becomes 119000: hour 0, minute 119000 % 3600000 / 60000 = 1
        // and second 119000 % 60000 / 1000 = 59, shown as 0 hours 01 minutes 59 seconds.
        surplusTimeLong = surplusTimeLong - 1000;
        long hour = surplusTimeLong / 1000 / 3600;
        long minute = surplusTimeLong % 3600000 / 60000;
        long second = surplusTimeLong % 60000 / 1000;
        String hourString = String.format("%02d", hour);
        String minutString = String.format("%02d", minute);
        String secondString = String.format("%02d", second);
        // A zero hour is shown as a single "0", while nonzero hours keep two digits, such as "01".
        if (hourString.equals("00")) {
            hourString = "0";
        }
        tv_remaining_pay_time.setText("剩余" + hourString + "小时" + minutString + "分" + secondString + "秒自动关闭");
    }

    /**
     * 显示支付方式dialog
     */
    private void showPayDialog() {
        View view = View.inflate(mContext, R.layout.dialog_order_pay_sel, null);
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme_NoTitle);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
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
        // Reads orderDetailResp, which is set only after getDataCallback receives a non-null
        // order.
        tv_order_dialog_price.setText(orderDetailResp.getPrice());

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores payType for optPayDetailInfo and requests parameters with the id from the
                // intent. The loading dialog is shown after the request is sent.
                dialog.cancel();
                payType = paylayout.mCurrPayType;
                getPresenter().getPayParams(String.valueOf(paylayout.mCurrPayType), orderId);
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
     * Posts KEY_CMD_MODIFY_SET_INFO_SUCCESS and the order-list refresh, then closes. It runs after
     * a cancel and when the countdown ends.
     */
    private void refreshOrderListAndMyData() {
        EventBus.getDefault().post(new EventBusUtils.Events<Object>(Keys.KEY_CMD_MODIFY_SET_INFO_SUCCESS));
        EventBus.getDefault().post(new EventBusUtils.Events<Object>(Keys.KEY_CMD_REFRESH_ORDER_LIST));
        finish();
    }

    /**
     * Posts only the order-list refresh, then closes. It runs on a payment success.
     */
    private void paySuccessRefreshOrderList() {
        EventBus.getDefault().post(new EventBusUtils.Events<Object>(Keys.KEY_CMD_REFRESH_ORDER_LIST));
        finish();
    }

    /**
     * Asks for confirmation first. Only the right button sends the cancel request, and only when a
     * presenter exists and orderId is non-empty; the result arrives in canelOrDelOrderCallback.
     */
    private void canelOrder() {
        CommonTipDialog.create(mContext)
                .setMessage("您将要取消此订单")
                .setLeftButtonTextColor(R.color.color_999999)
                .setLeftButton("取消", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int requestCode) {
                        dialog.dismiss();
                    }
                })
                .setRightButtonTextColor(R.color.color_FFCE00)
                .setRightButton("确认", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View v, int requestCode) {
                        if (getPresenter() != null && !TextUtils.isEmpty(orderId)) {
                            getPresenter().canelOrDelOrder(orderId);
                        }
                        dialog.dismiss();
                    }
                })
                .show(this);
    }
}
