/*
 * Shows the logged-in user's profile page: avatar, nickname, age, comment and like counts, a
 * two-column grid of their works, and a bottom dialog listing their classes. setViewsValue builds
 * the grid and calls getMyInfo, which, when a login is stored and a presenter exists, asks the
 * presenter for the profile and for the works. getMyInfoCallback and getMyWorksCallback fill the
 * views, and each calls finishRefresh. Pull-down refresh and bus events for login, settings
 * changes and explicit refresh all rerun getMyInfo, while the exit event resets the views to their
 * defaults. Class names from the last profile are kept in currentLabs and read only when the
 * class-list dialog opens.
 */
package com.zalsafen.fineartstudentjoin.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.ui.fragment.BaseFragment;
import com.base.ui.presenter.Presenter;
import com.base.ui.view.IViewHolderWrap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.common.http.common.BaseCommonRemoteLoader;
import com.library.common.Keys;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.BaseBean;
import com.zalsafen.fineartstudentjoin.bean.resp.StudentWorkResp;
import com.zalsafen.fineartstudentjoin.ui.home.adapter.HomeStudentWorksAdapter;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MessageActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyCommentActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyFavourActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.PersonalInfoActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.SetActivity;
import com.zalsafen.fineartstudentjoin.ui.my.adapter.MyFragmentClassAdapter;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyFragmentContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.MyFragmentPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vise.log.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import java.util.ArrayList;
import java.util.List;

@Presenter(MyFragmentPresenter.class)
public class MyFragment extends BaseFragment<IMyFragmentContract.IPresenter> implements IMyFragmentContract.IView {


    @BindView(R.id.smarts)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_personal)//个人资料
    LinearLayout ll_personal;
    @BindView(R.id.ll_set)//设置
    LinearLayout ll_set;
    @BindView(R.id.fl_message)//消息
    FrameLayout fl_message;
    @BindView(R.id.v_red_pot)//消息红点
    View v_red_pot;
    @BindView(R.id.ll_evaluate)//被评论
    LinearLayout ll_evaluate;
    @BindView(R.id.tv_evaluate_count)//被评论数量
    TextView tv_evaluate_count;
    @BindView(R.id.ll_favour)//被喜欢
    LinearLayout ll_favour;
    @BindView(R.id.tv_favour_count)//被喜欢数量
    TextView tv_favour_count;
    @BindView(R.id.bt_class_list)
    Button bt_class_list;
    @BindView(R.id.rv_view)//RecyclerView
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_no_works)
    LinearLayout ll_no_works;//没有作品
    @BindView(R.id.civ_head)
    CircleImageView civ_head;//头像
    @BindView(R.id.tv_name)
    TextView tv_name;//昵称
    @BindView(R.id.tv_age)
    TextView tv_age;//年龄


    /**
     * Header and footer are built and attached in setSmartLayoutListener; they stay null if the
     * refresh layout was not bound.
     */
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;


    /**
     * Created in setViewsValue; setWorks dereferences it, so setViewsValue must run before any
     * setWorks call, including the one from the exit event.
     */
    private HomeStudentWorksAdapter mAdapter;
    /**
     * Set to true only by the pull-down listener; finishRefresh closes the header only while this
     * is true, so fetches started by events or setViewsValue leave the indicator alone.
     */
    public boolean isRefresh = false;//是否正在刷新

    /**
     * Holds the list reference from the last profile response, not a copy; it may become null if
     * the response has no classes, which the dialog checks for.
     */
    private List<String> currentLabs = new ArrayList<>();//当前班级列表

    /**
     * Only delegates to the base class.
     */
    @Override
    public IViewHolderWrap setOnClickListener(int id, View.OnClickListener listener) {
        return super.setOnClickListener(id, listener);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_my;
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.KEY_CMD_MODIFY_SET_INFO_SUCCESS:
            case Keys.KEY_CMD_REFRESH_MY:
                // Sets the loader's shared AUTO_INCREMENT counter back to 0 before the profile is
                // fetched again.
                BaseCommonRemoteLoader.AUTO_INCREMENT.getAndSet(0);
                getMyInfo();
                break;
            // Clears only the UI: the empty class list makes the dialog hide its list, and
            // setWorks(null) shows the no-works placeholder; isRefresh is not touched.
            case Keys.KEY_CMD_EXIT_SUCCESS://恢复默认显示
                civ_head.setImageResource(R.drawable.my_default_head);
                tv_name.setText("");
                tv_age.setText("");
                tv_evaluate_count.setText("0");
                tv_favour_count.setText("0");
                setClassLable(new ArrayList<>());
                setWorks(null);
                break;
        }
    }

    @Override
    public void onClickDispatch(View v) {
        // Maps each profile entry view to the screen it opens; the class button opens a dialog
        // instead.
        switch (v.getId()) {
            case R.id.ll_set://设置
                ActivityUtils.launchActivity(mContext, SetActivity.class);
                break;
            case R.id.ll_personal://个人资料
                ActivityUtils.launchActivity(mContext, PersonalInfoActivity.class);
                break;
            case R.id.fl_message://消息
                ActivityUtils.launchActivity(mContext, MessageActivity.class);
                break;
            case R.id.ll_evaluate://评论
                ActivityUtils.launchActivity(mContext, MyCommentActivity.class);
                break;
            case R.id.ll_favour://点赞
                ActivityUtils.launchActivity(mContext, MyFavourActivity.class);
                break;
            case R.id.bt_class_list://班级列表
                // A new dialog is inflated on every tap, so it always reflects the current
                // currentLabs.
                showClassListDiglog();
                break;
        }
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The fragment itself is passed as the click listener for each entry view.
        ll_set.setOnClickListener(this);
        ll_personal.setOnClickListener(this);
        fl_message.setOnClickListener(this);
        ll_evaluate.setOnClickListener(this);
        ll_favour.setOnClickListener(this);
        bt_class_list.setOnClickListener(this);
        setSmartLayoutListener();
    }

    /**
     * 设置刷新控件监听
     */
    private void setSmartLayoutListener() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    Logger.e(TAG, "#加载更多命中#");
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    Logger.e(TAG, "#下拉刷新命中#");
                    // The flag is set before the fetch, so whichever callback arrives first closes
                    // the header. For example, if the works return first, getMyWorksCallback
                    // clears the flag and the later profile callback skips the close.
                    isRefresh = true;
                    getMyInfo();
                }
            });

            DefaultRefreshHeaderCreator refreshHeaderCreator = new DefaultRefreshHeaderCreator() {
                @Override
                public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
                    return new ClassicsHeader(context);
                }
            };
            // The creators are called directly with mContext, so the header and footer are built
            // now and set on this layout only.
            mRefreshHeader = refreshHeaderCreator.createRefreshHeader(mContext, mSmartRefreshLayout);
            mSmartRefreshLayout.setRefreshHeader(mRefreshHeader);

            DefaultRefreshFooterCreator refreshFooterCreator = new DefaultRefreshFooterCreator() {
                @Override
                public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
                    return new ClassicsFooter(context).setDrawableSize(20);
                }
            };

            mRefreshFooter = refreshFooterCreator.createRefreshFooter(mContext, mSmartRefreshLayout);
            mSmartRefreshLayout.setRefreshFooter(mRefreshFooter);
            //不需要加载更多
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 刷新请求完成
     */
    private void finishRefresh() {
        // Calling finishRefresh twice is harmless, because the first call resets the flag.
        if (isRefresh && mSmartRefreshLayout != null) {
            isRefresh = false;
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setViewsValue() {
        // With nested scrolling off, the grid does not pass its scroll gestures to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        //创建一个两列的竖向瀑布流布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // 绑定适配器
        mAdapter = new HomeStudentWorksAdapter(getContext(), false);
        mRecyclerView.setAdapter(mAdapter);

        // First profile fetch; it does nothing while no login is stored.
        getMyInfo();
    }

    /**
     * 显示班级列表
     */
    public void showClassListDiglog() {
        View inflate = View.inflate(mContext, R.layout.dialog_class_list, null);
        final Dialog dialog = new Dialog(mContext, R.style.BaseDialogTheme);
        dialog.setContentView(inflate);
        //弹窗体
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog at the bottom of the screen with its own window animation.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.custom_dialog_bottom_animstyle);
        //   设置点击外部是否 是否消失 true:消失.false:不消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        //列表
        RecyclerView rvClassList = dialog.findViewById(R.id.rv_view_class);
        //取消按钮
        TextView tvCanel = dialog.findViewById(R.id.tv_canel);
        // Cancel only dismisses the dialog; nothing else changes.
        tvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        //设置班级列表
        if (currentLabs != null && currentLabs.size() > 0) {
            rvClassList.setVisibility(View.VISIBLE);
            //设置线性布局
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置 RecyclerView 布局方式为竖向布局
            rvClassList.setLayoutManager(layoutManager);
            MyFragmentClassAdapter myFragmentClassAdapter = new MyFragmentClassAdapter(mContext);
            // The adapter is new, so this clear only makes sure the list starts empty before the
            // class names are added.
            myFragmentClassAdapter.getDataList().clear();
            rvClassList.setAdapter(myFragmentClassAdapter);

            myFragmentClassAdapter.addData(currentLabs);
        } else {
            rvClassList.setVisibility(View.GONE);
        }
    }

    /**
     * 设置班级标签
     */
    private void setClassLable(List<String> classList) {
        // Stores the reference as given; later changes to the caller's list show up in the next
        // dialog.
        currentLabs = classList;
    }

    /**
     * 设置作品列表
     *
     * @param list list
     */
    private void setWorks(List<StudentWorkResp> list) {
        // Clears first, so old works do not stay visible. For example, going from three works to a
        // null or empty list leaves the adapter empty and shows the no-works placeholder.
        mAdapter.getDataList().clear();
        if (list != null && list.size() > 0) {//有作品
            ll_no_works.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(list);
        } else {//没有作品
            ll_no_works.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    private List<BaseBean> initData() {
        List<BaseBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            BaseBean bean = new BaseBean();
            list.add(bean);
        }
        return list;
    }

    /**
     * 获取个人信息
     */
    private void getMyInfo() {
        // When logged out, no request is made, the views keep their current values and a pull-down
        // indicator closes.
        if (!LocalSaveServHelper.isLogin(mContext)) {
            finishRefresh();
            return;
        }

        // Without a presenter nothing is requested, so the pull-down indicator is closed here
        // instead of by a callback.
        if (getPresenter() != null) {
            // Two separate requests, each answered by its own callback, which fills its part of
            // the page and calls finishRefresh.
            getPresenter().getMyInfo();
            getPresenter().getMyWorks();
        } else {
            finishRefresh();
        }
    }

    //获取个人信息 成功
    @Override
    public void getMyInfoCallback(MyResp resp) {
        //保存信息
        LocalSaveServHelper.saveUserInfos(mContext, resp);

        // An empty or missing phone number is stored as an empty string rather than passed through
        // as is.
        LocalSaveServ.savePhoneNum(mContext, TextUtils.isEmpty(resp.getPhone()) ? "" : resp.getPhone());
        //头像
        RequestOptions options = new RequestOptions().centerCrop();
        // The default head image shows while the avatar loads.
        options.placeholder(R.drawable.my_default_head);
        Glide.with(mContext).load(resp.getHead_img()).apply(options).into(civ_head);

        //昵称
        tv_name.setText(resp.getNickname());
        //年龄
        tv_age.setText(resp.getAge());
        //被评论
        tv_evaluate_count.setText(resp.getComment_count());
        //被赞
        tv_favour_count.setText(resp.getThumb_count());
        //班级列表
        setClassLable(resp.getClasses());

        // Closes the pull-down indicator if this response is the first of the pair to arrive.
        finishRefresh();
    }

    //获取我的作品列表
    @Override
    public void getMyWorksCallback(List<StudentWorkResp> resp) {
        // A null or empty list shows the no-works placeholder and hides the grid.
        setWorks(resp);
        finishRefresh();
    }
}
