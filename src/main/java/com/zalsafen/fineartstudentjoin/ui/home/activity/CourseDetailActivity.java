/*
 * Shows one lesson's detail page. It reads the lesson id and experience flag from the launching
 * intent, asks the presenter for the lesson detail and its catalog, and fills the header, an HTML
 * intro in a WebView and a catalog list as the callbacks return. Two tabs switch between the intro
 * WebView and the catalog block. The catalog entry at currentCatalogPos becomes the current one,
 * and the try-hear button passes it with the whole list to BeforeClassActivity. The consult button
 * asks for call permission and dials, the title's right icon shares the lesson's H5 page, and
 * login or refresh events reload the catalog and jump to its tab.
 */
package com.zalsafen.fineartstudentjoin.ui.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalsafen.common.permission.PermissionCompat;
import cn.zalsafen.common.widget.DialogUtils;

import com.base.ui.activity.BaseActivity;
import com.base.ui.presenter.Presenter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.library.common.Keys;
import com.library.log.LogUtils;
import com.library.util.EventBusUtils;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.library.util.piano.Tools;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.CatalogResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseDetailResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseResp;
import com.zalsafen.fineartstudentjoin.ui.home.adapter.CourseDetailCatalogAdapter;
import com.zalsafen.fineartstudentjoin.ui.home.contract.ICourseDetailContract;
import com.zalsafen.fineartstudentjoin.ui.home.entity.TabEntity;
import com.zalsafen.fineartstudentjoin.ui.home.presenter.CourseDetailPresenter;
import com.zalsafen.fineartstudentjoin.widget.CommonTitleLayout;

import ent.oneweone.cn.registers.helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import lib.comm.umengs.ShareTool;

import ss.com.reslib.utils.CommonCallBackI;

/**
 * 课程详情界面
 */
@Presenter(CourseDetailPresenter.class)
public class CourseDetailActivity extends BaseActivity<ICourseDetailContract.IPresenter> implements ICourseDetailContract.IView {
    @BindView(R.id.ctl_title)
    CommonTitleLayout ctl_title;
    @BindView(R.id.iv_topimg)
    ImageView iv_topimg;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_try_hear)
    TextView tv_try_hear;
    @BindView(R.id.ll_consult)
    LinearLayout ll_consult;

    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * When true, each finished page load resizes the WebView to its measured content height; false
     * leaves the layout height alone.
     */
    private boolean mIsFullContent = false;

    @BindView(R.id.ll_catalog)
    LinearLayout ll_catalog;
    @BindView(R.id.tv_catalog_count)
    TextView tv_catalog_count;
    @BindView(R.id.rv_view_catalog)
    RecyclerView rv_view_catalog;
    private CourseDetailCatalogAdapter mAdapter;

    @BindView(R.id.tl_6)
    CommonTabLayout mTabLayout_6;
    /**
     * Tab order matters: position 0 shows the intro WebView and any other position shows the
     * catalog block, and doEvents selects index 1 to reach the catalog.
     */
    private String[] mTitles = {"课程介绍", "课程目录"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private String lessonId;
    /**
     * Experience flag from the intent (default 1), sent to the presenter as a decimal string such
     * as "1".
     */
    private int is_experience;

    private CourseDetailResp detailResp;
    private ArrayList<CatalogResp> catalogResps;
    /**
     * Index into catalogResps of the entry the try-hear button opens; it is not assigned in this
     * class, so it stays 0 and setCatalog takes the first entry.
     */
    private int currentCatalogPos;
    /**
     * Set by setCatalog; it stays null until a non-empty catalog arrives, and while null
     * payOrTryHear does nothing.
     */
    private CatalogResp currentCatalogResp;
    private ArrayList<String> purchase_note;
    private String imgSkip;

    /**
     * The title's right icon is matched by reference before the id switch; the other clicks are
     * routed by view id, and both consult and try-hear stop early when judgeLogin reports no
     * login.
     */
    @Override
    public void onClickDispatch(View v) {
        if (v == ctl_title.iv_right) {
            share();
            return;
        }
        switch (v.getId()) {
            case R.id.ll_consult:
                if (!LoginHelper.getInstance().judgeLogin(mContext)) return;
                callPhone();
                break;
            case R.id.tv_try_hear:
                payOrTryHear();
                break;
        }
    }

    private void callPhone() {
        // The dialog callback hands over the dialog itself as its first argument, so it can be
        // closed after dialing.
        DialogUtils.showConslutDiglog(mContext, new CommonCallBackI() {
            @Override
            public void doCallback(Object... objs) {
                final Dialog mDialog = ((Dialog) objs[0]);
                PermissionCompat.tryReqs(CourseDetailActivity.this, new PermissionCompat.PerCompatCallbackAdpt() {
                    @Override
                    public void ok(int what) {
                        System.out.println("==============权限通过了==============");
                        Tools.callPhone(mContext, "4000000000");
                        mDialog.dismiss();
                    }

                    @Override
                    public void refuse(int what) {
                        Tools.showToast("请给予打电话权限");
                        System.out.println("==============权限被拒绝了==============");

                    }

                    @Override
                    public void goSettings(int what) {
                        System.out.println("==============请去setting界面==============");
                    }
                }, Manifest.permission.CALL_PHONE);
            }
        });
    }

    /**
     * Shares the H5 link of the loaded detail; a tap before getCourseDetailCallback has stored
     * detailResp does nothing.
     */
    private void share() {
        if (detailResp != null)
            ShareTool.runShare(this, detailResp.getH5_url());
    }

    /**
     * Requires a login and a current catalog entry. It passes the entry's position, chapter id and
     * before-class preparation value, plus the full catalog list.
     */
    private void payOrTryHear() {
        if (!LoginHelper.getInstance().judgeLogin(mContext)) return;
        if (currentCatalogResp == null) {
            return;
        }
        Intent intent = new Intent(mContext, BeforeClassActivity.class);
        intent.putExtra("key_int", currentCatalogPos);
        intent.putExtra("key_string", currentCatalogResp.getChapter_id());
        intent.putExtra("key_string_i", currentCatalogResp.getPrepare_before_class());
        intent.putParcelableArrayListExtra("key_beans", catalogResps);
        ActivityUtils.launchActivity(mContext, intent);
    }

    private CourseResp courseResp;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        // Course object passed by the caller as a serializable extra under "key_bean_ii".
        courseResp = (CourseResp) getIntent().getSerializableExtra("key_bean_ii");
        initWebView();
    }

    @Override
    public void initListener() {
        tv_try_hear.setOnClickListener(this);

        ctl_title.iv_right.setOnClickListener(this);
        ll_consult.setOnClickListener(this);
    }

    /**
     * A login-success or catalog-refresh event switches to the catalog tab and requests the
     * catalog again; a close-course-detail event finishes this screen.
     */
    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.KEY_CMD_LOGIN_SUCCESS:
            case Keys.KEY_CMD_REFRESH_CATALOG:
                showIntroOrCatalog(false);
                mTabLayout_6.setCurrentTab(1);
                // Reloading needs both the presenter and the lesson id read in setViewsValue;
                // while lessonId is null or empty, nothing is requested.
                if (getPresenter() != null && !TextUtils.isEmpty(lessonId))
                    getPresenter().getCatalogList(lessonId, is_experience + "");
                break;
            case Keys.KEY_CMD_CLOSE_COURSE_DETAIL:
                finish();
                break;
        }
    }

    @Override
    public void setViewsValue() {
        // A missing "key_string" leaves lessonId null, and then neither the detail nor the catalog
        // is requested.
        lessonId = getIntent().getStringExtra("key_string");
        is_experience = getIntent().getIntExtra("key_string_i", 1);
        if (getPresenter() != null && !TextUtils.isEmpty(lessonId)) {
            getPresenter().getCourseDetail(lessonId, is_experience + "");
            getPresenter().getCatalogList(lessonId, is_experience + "");
        }
        setCommonTab();
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent, and with focusable false it does not take focus.
        rv_view_catalog.setNestedScrollingEnabled(false);
        rv_view_catalog.setHasFixedSize(true);
        rv_view_catalog.setFocusable(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_view_catalog.setLayoutManager(manager);
        // The adapter is created after the two requests are issued; getCourseDetailCallback checks
        // it for null before handing over the purchase notes.
        mAdapter = new CourseDetailCatalogAdapter(mContext);
        rv_view_catalog.setAdapter(mAdapter);
    }

    /**
     * Exactly one of the WebView and the catalog block is visible at a time.
     */
    private void showIntroOrCatalog(boolean isIntro) {
        if (isIntro) {
            mWebView.setVisibility(View.VISIBLE);
            ll_catalog.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.GONE);
            ll_catalog.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts on the intro view and fills the tab entities from mTitles; each call appends to
     * mTabEntities, and setViewsValue calls it once.
     */
    private void setCommonTab() {
        showIntroOrCatalog(true);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mTabLayout_6.setTabData(mTabEntities);
        mTabLayout_6.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    showIntroOrCatalog(true);
                } else {
                    showIntroOrCatalog(false);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Keeps the list, null included, for payOrTryHear. For a non-empty list it takes the entry at
     * currentCatalogPos, stores that entry's cover and replaces the adapter rows; a null or empty
     * list leaves the current entry and the rows unchanged.
     */
    private void setCatalog(List<CatalogResp> list) {
        this.catalogResps = ((ArrayList<CatalogResp>) list);
        if (list != null && list.size() > 0) {
            currentCatalogResp = list.get(currentCatalogPos);
            getImgUrl();
            mAdapter.getDataList().clear();
            mAdapter.addData(list);
        }
    }

    /**
     * Returns the index of the first entry whose is_experience is "1", or -1 for a null, empty or
     * unmatched list; for flags "0", "1", "1" it returns 1.
     */
    private int getFirstTryHearLessonPos(List<CatalogResp> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIs_experience().equals("1"))
                    return i;
            }
        }
        return -1;
    }

    /**
     * Sets the try-hear label only once a current catalog entry exists.
     */
    private void setTryHearStatus() {
        if (currentCatalogResp == null) return;
        tv_try_hear.setText(getResources().getString(R.string.go_try_hear));
    }

    /**
     * Precondition: currentCatalogResp is non-null, which setCatalog ensures by assigning it just
     * before this call.
     */
    private void getImgUrl() {
        imgSkip = currentCatalogResp.getCover();
    }

    /**
     * A null response is ignored. The cover image and the intro page load only when their URLs are
     * non-empty, and the purchase notes go to the adapter together with lessonId.
     */
    @Override
    public void getCourseDetailCallback(CourseDetailResp resp) {
        if (resp == null) {
            return;
        }
        this.detailResp = resp;
        if (!TextUtils.isEmpty(resp.getCover_url())) {
            ImageLoader.loadImage(iv_topimg, resp.getCover_url());
        }
        tv_course_name.setText(resp.getLesson_name());
        if (!TextUtils.isEmpty(resp.getLesson_info_h5())) {
            mWebView.loadUrl(resp.getLesson_info_h5());
        }
        purchase_note = (ArrayList<String>) resp.getPurchase_note();//购买须知
        if (null != mAdapter) {
            mAdapter.setPurchase_note(purchase_note);
            mAdapter.setLessonId(lessonId);
        }
    }

    @Override
    public void getCatalogListCallback(List<CatalogResp> resp) {
        if (resp != null) {
            // A list of 12 entries shows "课时：12节"; a null list keeps the previous text.
            tv_catalog_count.setText("课时：" + resp.size() + "节");
        }
        setCatalog(resp);
    }

    /**
     * Configures the intro WebView: JavaScript and DOM storage are on, caching is off so every
     * load goes to the network, and zoom works by gesture with the on-screen controls hidden.
     */
    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21; with NEVER_ALLOW, an HTTPS page does not
        // load HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        /**设置自适应屏幕，两者合用*/
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//将图片调整到适合webview的大小
        mWebView.getSettings().setUseWideViewPort(true);// 缩放至屏幕的大小
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        // This later call with true overrides the earlier setBuiltInZoomControls(false), so
        // zooming stays enabled.
        mWebView.getSettings().setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebView.getSettings().setDisplayZoomControls(false); //隐藏原生的缩放控件 Android3.0以上

        mWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mWebView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式

        mWebView.setWebViewClient(new WebViewClient() {
            // The content height can only be measured once the page has finished loading, which is
            // why the resize is triggered here.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (mIsFullContent) {
                    measureWebViewHeight();
                }
            }

            // Returning true stops the WebView from navigating to the requested link; the page
            // stays as it is and the current URL is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                super.shouldOverrideUrlLoading(webView, webResourceRequest);
                Log.e("bugs", "mUrl======>>>" + webView.getUrl()); //将已经加载的地址显示出来
                return true;
            }
        });
    }

    /**
     * Posted to the view's queue so it runs after the current layout pass. measure(0, 0) passes
     * UNSPECIFIED specs, so the measured height is the full content height, and that value then
     * becomes the fixed layout height.
     */
    private void measureWebViewHeight() {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.measure(0, 0);
                int height = mWebView.getMeasuredHeight();
                ViewGroup.LayoutParams linearParams = mWebView.getLayoutParams();
                linearParams.height = height;
                mWebView.setLayoutParams(linearParams);

                LogUtils.e(TAG, "webview content height " + height);
            }
        });
    }
}
