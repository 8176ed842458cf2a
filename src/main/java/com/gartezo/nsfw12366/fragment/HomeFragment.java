/*
 * Drives a home screen that shows one server-backed list per tab, a live search dropdown, a paged
 * view for the 12366 tab, region-based filtering, a once-a-day sign-in call, sharing and a QR code
 * overlay. initViews sets up helpers and requests push tags. initData builds the tab strip and
 * makes the first requestList call. requestList picks an endpoint from currentTab, and postRequest
 * adds paging. Every reply comes back through onResponse, keyed by its action URL, and either
 * fills the dropdown or replaces or extends the current tab's list. The shared fields currentTab,
 * pageIndex, loadingMore, isSearching and areaCode must be set before each requestList call,
 * because the reply is read according to their values when it arrives.
 */
package com.gartezo.nsfw12366.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.BigHomeActivity;
import com.gartezo.nsfw12366.activity.DiQuActivity;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.adapter.FaGuiAdapter;
import com.gartezo.nsfw12366.adapter.FragmentAdapter;
import com.gartezo.nsfw12366.adapter.GuanZhuAdapter;
import com.gartezo.nsfw12366.adapter.ShiPingAdapter;
import com.gartezo.nsfw12366.adapter.TongZhiAdapter;
import com.gartezo.nsfw12366.adapter.TuiJianAdapter;
import com.gartezo.nsfw12366.adapter.WenDaAdapter;
import com.gartezo.nsfw12366.adapter.ZhiNanAdapter;
import com.gartezo.nsfw12366.bean.BaiDuBean;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.DiQuBean;
import com.gartezo.nsfw12366.bean.FaGuiBean;
import com.gartezo.nsfw12366.bean.Fragment12366Bean;
import com.gartezo.nsfw12366.bean.GuanZhuBean;
import com.gartezo.nsfw12366.bean.Home12366bean;
import com.gartezo.nsfw12366.bean.ShiPingBean;
import com.gartezo.nsfw12366.bean.TagBean;
import com.gartezo.nsfw12366.bean.TongZhiBean;
import com.gartezo.nsfw12366.bean.TuiJianBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.bean.WenDaBean;
import com.gartezo.nsfw12366.bean.ZhiNanBean;
import com.gartezo.nsfw12366.callback.HomeActionListener;
import com.gartezo.nsfw12366.callback.WebActionListener;
import com.gartezo.nsfw12366.dialog.MenuPopup;
import com.gartezo.nsfw12366.dialog.QrCodeDialog;
import com.gartezo.nsfw12366.dialog.TabManageDialog;
import com.gartezo.nsfw12366.listener.OnConfirmListener;
import com.gartezo.nsfw12366.listener.OnTabChangeListener;
import com.gartezo.nsfw12366.listener.OnTabClickListener;
import com.gartezo.nsfw12366.listener.ResponseCallback;
import com.gartezo.nsfw12366.util.ApiConstants;
import com.gartezo.nsfw12366.util.BitmapCache;
import com.gartezo.nsfw12366.util.DataUtil;
import com.gartezo.nsfw12366.util.LocationUtil;
import com.gartezo.nsfw12366.util.LogUtil;
import com.gartezo.nsfw12366.util.PrefUtil;
import com.gartezo.nsfw12366.util.QrCodeUtil;
import com.gartezo.nsfw12366.util.RequestPresenter;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SpHelper;
import com.gartezo.nsfw12366.util.TabUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Receives every network reply through onResponse and onRequestError, and is registered with the
 * host BigHomeActivity in onAttach so the activity can call loadUrl, requestData, onReload and
 * loadData.
 */
public class HomeFragment extends BaseFragment implements ResponseCallback, HomeActionListener, WebActionListener {


    /**
     * WebView used through loadUrl; initWebView configures it and exposes this fragment to its
     * scripts under the name android.
     */
    @BindView(R.id.webview_js)
    WebView webviewJs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_gjswzj)
    TextView tvGjswzj;
    @BindView(R.id.tv_frag)
    TextView tvFrag;
    @BindView(R.id.tv_frag_num)
    TextView tvFragNum;
    @BindView(R.id.show_12366)
    LinearLayout show12366;
    @BindView(R.id.img_qingkong)
    ImageView imgQingkong;
    @BindView(R.id.rl_kong)
    RelativeLayout rlKong;
    @BindView(R.id.show_rv)
    LinearLayout showRv;
    @BindView(R.id.q)
    ImageView imgMenu;
    @BindView(R.id.img_guanli)
    ImageView imgGuanli;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.a)
    LinearLayout searchBar;
    @BindView(R.id.tv_didian)
    TextView tvDidian;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.aaa)
    LinearLayout extraLayout;






    /**
     * Pages of the 12366 tab, rebuilt in showFragmentPager on every page-data reply; the page
     * listener indexes into this list.
     */
    private ArrayList<Fragment> fragments;
    private FragmentAdapter pagerAdapter;
    android.support.v7.app.AlertDialog dialog;

    TabManageDialog tabDialog;
    private ArrayList<String> tabNames;

    /**
     * Tab name that decides which endpoint requestList calls; it must match one of the names in
     * requestList's switch, or nothing is requested.
     */
    private String currentTab;
    /**
     * Extra data taken from each list reply and passed to the new adapter with the list; it is
     * reset to an empty list when the search box is cleared.
     */
    private ArrayList<String> tycInfo;
    /**
     * One list per tab. A refresh reply replaces the field and builds a new adapter on it; a
     * load-more reply appends to the same field and only notifies the adapter.
     */
    private ArrayList<TuiJianBean.ResultListBean> recommendList;
    private ArrayList<GuanZhuBean.DataBean.ResultListBean> followList;
    private ArrayList<TongZhiBean.NoticesBean> noticeList;
    private ArrayList<ZhiNanBean.DataBean.PageSetBean> guideList;
    private ArrayList<WenDaBean.DataBean.PageSetBean> qaList;
    private ArrayList<ShiPingBean.PageSetBean> videoList;
    private ArrayList<FaGuiBean.DataBean.PageSetBean> lawList;
    private ArrayList<Home12366bean> homeList;
    /**
     * The single adapter shared by all tabs. It is replaced on every non-load-more reply, so
     * load-more only ever notifies the adapter built for the tab that is showing.
     */
    private RecyclerView.Adapter adapter;
    private SpHelper prefs;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private User user;
    /**
     * True only after onLoadMore. It makes onResponse append to the current list rather than
     * rebuild it, and every tab switch, refresh or search sets it back to false.
     */
    private boolean loadingMore = false;
    /**
     * Region code sent with list requests, either as xzqh or with a leading "1" as cjjg. onStart
     * and onReload sync it from preferences, and the area-list reply sets it.
     */
    private String areaCode = "11000000";
    BaiDuBean baiduBean;
    /**
     * One-based page sent to the server. Load-more increases it, while refresh, tab changes and
     * searches reset it to 1. Each list branch compares it with the server's page count to stop
     * further loading.
     */
    private int pageIndex = 1;
    /**
     * Page size: requestList sets 5 while the dropdown is being filled and 10 for the main list.
     */
    private int listCount = 10;
    /**
     * requestList always re-reads this from the search box and filters it with
     * DataUtil.filterKeyword, so values assigned elsewhere last only until the next request.
     */
    private String keyword = "";
    /**
     * True while text is being typed but not yet submitted. While it is set, list replies only
     * fill the dropdown and return before touching the main list.
     */
    private boolean isSearching = false;
    private float density;
    /**
     * Bitmap made when the QR dialog is confirmed; a long press on imgDa saves it, or shows a
     * failure toast while it is still null.
     */
    Bitmap qrBitmap;
    /**
     * Refresh layout behind the last pull-down or load-more. Both onResponse and onRequestError
     * finish its refresh and load-more, so the spinner always stops.
     */
    private com.scwang.smartrefresh.layout.api.RefreshLayout refreshHandler;

    @BindView(R.id.tv_fx)
    TextView tvFx;
    @BindView(R.id.tv_saoma)
    TextView tvSaoma;
    @BindView(R.id.img_touxiang)
    ImageView imgTouxiang;
    @BindView(R.id.img_da)
    NetworkImageView imgDa;
    @BindView(R.id.ll_da)
    LinearLayout llDa;
    @BindView(R.id.rl_da)
    RelativeLayout rlDa;
    @BindView(R.id.rl_touxiang)
    RelativeLayout rlTouxiang;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.ll_heng)
    LinearLayout llHeng;
    @BindView(R.id.ll_sousuo)
    LinearLayout llSousuo;
    @BindView(R.id.lv_search)
    ListView lvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.bbb)
    TextView extraText;
    @BindView(R.id.img_gaojisousuo)
    TextView imgGaojisousuo;

    /**
     * Adapter for the dropdown titles, recreated on every dropdown reply.
     */
    private ArrayAdapter<String> searchAdapter;

    MenuPopup menuPopup;
    private RequestPresenter presenter;

    /**
     * Share callbacks: success shows a toast, while errors and cancels are only logged.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.debug("**share**", "失败了    " + t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.debug("**share**", "取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

            // Only logs which platform the share started on; other platforms are ignored.
            switch (share_media) {
                case SINA:
                    LogUtil.debug("***", "SINA");
                    break;
                case QQ:
                    LogUtil.debug("***", "QQ");
                    break;
                case WEIXIN:
                    LogUtil.debug("***", "WEIXIN");
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * If the host activity was started with a url extra, opens it in WebActivity; initViews calls
     * this once.
     */
    private void openUrlFromIntent() {
        String url = activity.getIntent().getStringExtra("url");
        if (DataUtil.isNotEmpty(url)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.frg_home_big;
    }

    @Override
    protected void initViews() {
        // Created first because the tag request at the end of this method and all later requests
        // go through it; replies come back to this fragment's onResponse.
        presenter = new RequestPresenter(activity, this);
        prefs = new SpHelper(context);
        // Logged-in user object cached under SP_USER_12.
        user = (User) prefs.getObject("SP_USER_12");
        initWebView();
        // Returns false, so the long click is not marked consumed after the save attempt.
        imgDa.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (qrBitmap == null) {
                    showToast("二维码保存失败");
                } else {
                    DataUtil.saveBitmap(qrBitmap);
                }
                return false;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Submitting from the keyboard starts a fresh first-page search in the main list
                // and then hides the keyboard.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索按钮的业务逻辑
                    loadingMore = false;
                    pageIndex = 1;
                    doSearch();
                    hideKeyboard();
                }
                // Returning false leaves the editor action unconsumed, so the IME's default
                // handling still runs after the search.
                return false;
            }
        });
        // The cursor is shown on touch because doSearch hides it after each submit.
        etSearch.setOnTouchListener(new View.OnTouchListener() {//点击出现光标

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
                // Returning false lets the EditText still handle the touch for focus and text
                // placement.
                return false;
            }
        });
        openUrlFromIntent();

        setupSearchWatcher();
        // Shared Volley queue; the ImageLoader built on it feeds the QR NetworkImageView and every
        // page made in buildFragments.
        requestQueue = RequestQueueHolder.getRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new BitmapCache());

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.scaledDensity;

        // Tag list used for push registration; the reply is handled by the URL_TAGS branch, which
        // calls updateTags.
        presenter.request(ApiConstants.URL_TAGS, null);


    }

    /**
     * Sends a dropdown request on every edit that leaves text in the box, with isSearching true
     * and five results per page. Clearing the box switches back to list mode and hides the
     * dropdown.
     */
    void setupSearchWatcher() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text size is set to 10 before each change and raised to 14 in onTextChanged when
                // text remains, so the hint shows small and typed text shows larger.
                etSearch.setTextSize(10);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the caret at the end after each change.
                etSearch.setSelection(etSearch.getText().length());
                // An empty box shows the full-site search button; typed text replaces it with the
                // clear button.
                if (DataUtil.isNotEmpty(charSequence.toString())) {
                    imgGaojisousuo.setVisibility(View.GONE);
                    imgQingkong.setVisibility(View.VISIBLE);
                } else {
                    imgGaojisousuo.setVisibility(View.VISIBLE);
                    imgQingkong.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(charSequence)) {
                    etSearch.setTextSize(10);
                } else {
                    etSearch.setTextSize(14);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text present means suggestion mode: the reply to this request fills lvSearch
                // instead of the main list.
                if (DataUtil.isNotEmpty(etSearch.getText().toString())) {
                    //搜索框有内容
                    isSearching = true;
                    keyword = etSearch.getText().toString();
                    keyword = DataUtil.filterKeyword(keyword);
                    requestList(false);
                } else {
                    isSearching = false;
                    // Emptying the box discards the extra data and hides the dropdown but does not
                    // reload the list; the clear button does that.
                    tycInfo = new ArrayList<>();
                    llSousuo.setVisibility(View.GONE);
                }

            }

        });
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the hide call is skipped in that case.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    /**
     * Order matters: tabNames is null when no order was ever saved, which makes initTabs use the
     * defaults. currentTab must be set before initTabs, which uses it to mark the selected tab.
     * The first list request shows progress.
     */
    @Override
    protected void initData() {
        density = context.getResources().getDisplayMetrics().density;
        // Tab order saved by the tab-management dialog under SP_HENG_NEW.
        tabNames = (ArrayList) prefs.getObject("SP_HENG_NEW");
        initRefreshListeners();
        currentTab = "推荐";
        initTabs();
        requestList(true);

    }

    /**
     * Configures webviewJs for page scripts. Several settings are applied more than once and the
     * last call wins: DOM storage ends enabled and the cache mode ends as LOAD_NO_CACHE.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        webviewJs.getSettings().setDomStorageEnabled(false);
        webviewJs.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewJs.getSettings().setJavaScriptEnabled(true);//设置能够脚本解析
        webviewJs.getSettings().setPluginState(WebSettings.PluginState.ON);//设置是否支持Plugins(插件)
        // Turns on hardware acceleration for the whole host window, not just this view.
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);// 开启硬件加速
        // setMixedContentMode exists only from Lollipop on, so older versions keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许混合内容
            webviewJs.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webviewJs.getSettings().setGeolocationEnabled(true);
        webviewJs.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        // 缓存
        webviewJs.getSettings().setAppCacheEnabled(true);
        webviewJs.getSettings().setAllowFileAccess(true);

        // 是否允许JS弹窗
        webviewJs.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewJs.getSettings().setLoadsImagesAutomatically(true);
        webviewJs.getSettings().setDefaultTextEncodingName("utf-8");

        //设置JS
        webviewJs.getSettings().setDomStorageEnabled(true);//支持DomStorage
        webviewJs.getSettings().setDatabaseEnabled(true);//支持Database
        webviewJs.getSettings().setAllowContentAccess(true);
        webviewJs.getSettings().setPluginState(WebSettings.PluginState.ON);//设置是否支持Plugins(插件)
        webviewJs.getSettings().setUseWideViewPort(true);
        webviewJs.getSettings().setSupportZoom(true);
        webviewJs.getSettings().setLoadWithOverviewMode(true);

        //设置硬件加速
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webviewJs.getSettings().setGeolocationEnabled(true);//是否允许使用地理位置
        //最高优先级
        webviewJs.getSettings().setRenderPriority(
                WebSettings.RenderPriority.HIGH);
        //打开自身的缓存
        webviewJs.getSettings().setAppCacheEnabled(true);
        //开启文件的读取
        webviewJs.getSettings().setAllowFileAccess(true);
        //可以自己主动打开窗口
        webviewJs.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //是否让图片线加载
        webviewJs.getSettings().setLoadsImagesAutomatically(true);
        //默认为utf-8
        webviewJs.getSettings().setDefaultTextEncodingName("utf-8");

        webviewJs.getSettings().setDomStorageEnabled(true);
        webviewJs.getSettings().setDatabaseEnabled(true);
        webviewJs.getSettings().setAllowContentAccess(true);
        webviewJs.getSettings().setDatabaseEnabled(true);
        // Private app directory named 12366app, used to store geolocation permissions for the
        // page.
        String dir = context.getApplicationContext().getDir("12366app", Context.MODE_PRIVATE).getPath();
        webviewJs.getSettings().setGeolocationDatabasePath(dir);
        webviewJs.getSettings().setGeolocationEnabled(true);
        webviewJs.getSettings().setDomStorageEnabled(true);
        // 将本页面注册为名为 android 的 JS 接口
        webviewJs.addJavascriptInterface(this, "android");
        // Path used below for both the WebView database and its app cache.
        final String cacheDirPath = context.getFilesDir().getAbsolutePath()
                + "12366";
        // 设置缓存路径
        webviewJs.clearCache(true);
        webviewJs.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webviewJs.getSettings().setDatabasePath(cacheDirPath);
        webviewJs.getSettings().setAppCachePath(cacheDirPath);

    }

    /**
     * Turns the typed text into a real search: isSearching is cleared first so the reply fills the
     * main list, and the request shows progress. The keyword lines repeat what requestList reads
     * anyway.
     */
    private void doSearch() {
        isSearching = false;
        llSousuo.setVisibility(View.GONE);
        keyword = etSearch.getText().toString();
        keyword = DataUtil.filterKeyword(keyword);
        etSearch.setCursorVisible(false);
        requestList(true);
    }

    /**
     * Pull-down restarts at page 1 and re-enables load-more. Load-more asks for the next page and
     * sets loadingMore so onResponse appends. Neither shows a progress dialog, since the layout
     * has its own spinner.
     */
    private void initRefreshListeners() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Saved so onResponse or onRequestError can stop this spinner.
                refreshHandler = refreshLayout;
                pageIndex = 1;
                loadingMore = false;
                resetNoMoreData();
                requestList(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                refreshHandler = refreshLayout;
                pageIndex = pageIndex + 1;
                loadingMore = true;
                requestList(false);
            }
        });
    }

    /**
     * Builds the tab strip in llHeng from tabNames, falling back to the default order when nothing
     * was saved. TabUtil returns the layout it filled, and currentTab, the last argument, marks
     * which tab starts selected.
     */
    private void initTabs() {
        if (tabNames == null) {
            tabNames = new ArrayList<>();
            tabNames.add("推荐");
            tabNames.add("关注");
            tabNames.add("法规");
            tabNames.add("指南");
            tabNames.add("问答");
            tabNames.add("视频");
            tabNames.add("12366");
        }
        DisplayMetrics dm = new DisplayMetrics();
        // Screen density passed to TabUtil to size the tabs.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        llHeng = TabUtil.createTabs(context, "big", this.llHeng, tabNames, dm.density, new OnTabClickListener() {

            // A tab tap resets paging, search mode and the no-more state, then loads page 1 with
            // progress. The 视频 tab gets its own hint because its keyword is sent under a different
            // parameter.
            @Override
            public void onTabClick(TextView textview, String text) {
                LogUtil.debug("**", text);
                currentTab = text;
                pageIndex = 1;
                if (currentTab.equals("视频")) {
                    etSearch.setHint("例：视频点播 个人所得税");
                } else {
                    etSearch.setHint("请输入关键字（例：个人所得税）");

                }

                loadingMore = false;
                isSearching = false;
                resetNoMoreData();
                requestList(true);

            }
        }, currentTab);
    }

    /**
     * The title is ignored; only the message is shown.
     */
    @Override
    public void showMessage(String title, String msg) {
        showTip(msg);
    }

    /**
     * Swaps the list container for the pager container and requests the page data, which reaches
     * showFragmentPager through onResponse.
     */
    private void show12366Page() {
        show12366.setVisibility(View.VISIBLE);
        showRv.setVisibility(View.GONE);
        presenter.request(ApiConstants.URL_12366_PAGE, null);
        hideEmptyView();

    }


    /**
     * Default empty state is a fixed, non-clickable message; the 关注 branch then overrides the text
     * and click behaviour.
     */
    private void showEmptyView() {
        tvQq.setText("暂无相关数据，请查看其它栏目");
        tvQq.setClickable(false);
        rlKong.setVisibility(View.VISIBLE);
    }

    /**
     * Re-enables load-more after the layout was marked as having no more data.
     */
    private void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    /**
     * Ends load-more and stops further load-more attempts until resetNoMoreData is called.
     */
    private void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Adds the current time in milliseconds as a time parameter so each load has a different URL.
     * The url must already carry a query string, since "&" is added, e.g. a.html?x=1 becomes
     * a.html?x=1&time=123.
     */
    @Override
    public void loadUrl(String url) {
        Date nowTime = new Date(); //获取当前时间
        webviewJs.loadUrl(url + "&time=" + nowTime.getTime());
    }


    /**
     * The host must be BigHomeActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((BigHomeActivity) context).setHomeActionListener((HomeActionListener) this);
    }

    /**
     * Refreshes the city label from preferences. For a logged-in user it sends a sign-in at most
     * once per calendar day: the stored date is compared with today's yyyy-MM-dd and only written
     * when the sign-in succeeds, so a failed call is retried on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        String city = (String) prefs.getData("SP_CHENGSHI_12", "");
        if (DataUtil.isNotEmpty(city)) {
            tvDidian.setText(DataUtil.shortCity(city));
            PrefUtil.putString("city", DataUtil.shortCity(city));
        }
        if (!(Boolean) prefs.getData("IS_LOGIN_12", false)) {
            return;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(System.currentTimeMillis());
        String qd = (String) prefs.getData("SP_QIANDAO_SHIJIAN_12", "");
        if (!DataUtil.isNotEmpty(qd) || !dateString.equals(qd)) {
            Map<String, String> params = new HashMap<>();
            params.put("appDate", dateString);
            presenter.request(ApiConstants.URL_SIGN_IN, params);
        }
    }

    /**
     * Picks up a region code saved elsewhere, for example by the region picker, without reloading;
     * the next request uses it.
     */
    @Override
    public void onStart() {
        super.onStart();
        String prefsAreaCode = (String) prefs.getData("SP_BIANMA_12", "11000000");
        if (!prefsAreaCode.equals(areaCode)) {
            areaCode = prefsAreaCode;
        }
    }


    /**
     * Dispatches all bound clicks by view id.
     */
    @OnClick({R.id.tv_didian, R.id.img_guanli, R.id.tv_fx, R.id.tv_saoma, R.id.img_touxiang, R.id.rl_da,R.id.img_gaojisousuo,R.id.img_qingkong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_didian:
                // Opens the region picker for a result with request code 33.
                openActivityForResult(context, DiQuActivity.class, 33);
                break;
            case R.id.img_guanli:
                // onTabsChanged saves the new order and rebuilds the strip. onTabSelected repeats
                // the tab-tap reset, closes the dialog and highlights the chosen tab in the strip.
                tabDialog = new TabManageDialog(context, tabNames, new OnTabChangeListener() {
                    @Override
                    public void onTabsChanged(ArrayList<String> tabs) {
                        prefs.putList(tabs, "SP_HENG_NEW");
                        tabNames = tabs;
                        initTabs();
                    }

                    @Override
                    public void onTabSelected(String name) {
                        currentTab = name;
                        pageIndex = 1;

                        if (currentTab.equals("视频")) {
                            etSearch.setHint("例：视频点播 个人所得税");
                        } else {
                            etSearch.setHint("请输入关键字（例：个人所得税）");
                        }
                        loadingMore = false;
                        resetNoMoreData();
                        requestList(true);
                        tabDialog.cancel();
                        TabUtil.selectTab(context, llHeng, currentTab);
                    }
                });
                tabDialog.show();
                break;
            case R.id.tv_fx:
                // Share link built by joining three string resources, offered on three platforms
                // with shareListener as callback.
                UMWeb web = new UMWeb(getString(R.string.HEAD_START) + getString(R.string.HEAD_URL) + getString(R.string.APP_DOWNLOAD));
                web.setDescription(" ");//描述
                web.setTitle("12366纳税服务");//标题
                new ShareAction(activity).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .open();
                break;
            case R.id.tv_saoma:
                // Dialog width in pixels is twice the label height plus 35; for example, a 40 px
                // label gives 115.
                int width = tvSaoma.getHeight() * 2 + 35;
                QrCodeDialog dialog = new QrCodeDialog(context, width, new OnConfirmListener() {
                    @Override
                    public void onConfirm(String condition, String value) {
                        // The bitmap created locally from URL_QR_CODE at 600 by 600 is shown on
                        // imgDa and kept in qrBitmap for the long-press save, then the overlay is
                        // made visible.
                        imgDa.setImageUrl(ApiConstants.URL_QR_CODE, imageLoader);
                        qrBitmap = QrCodeUtil.createQrCode(ApiConstants.URL_QR_CODE, 600, 600);
                        imgDa.setImageBitmap(qrBitmap);
                        rlDa.setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();

                break;
            case R.id.img_touxiang:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "智能咨询");
                intent.putExtra("type", "shouyezhixun");
                intent.putExtra("url", ApiConstants.URL_CONSULT);
                context.startActivity(intent);
                break;
            // Tapping the overlay hides it.
            case R.id.rl_da:
                rlDa.setVisibility(View.GONE);
                break;
            case R.id.img_gaojisousuo:
                Intent intent1 = new Intent(context, WebActivity.class);
                intent1.putExtra("title", "全站检索");
                intent1.putExtra("url", ApiConstants.URL_SEARCH_ALL);
                context.startActivity(intent1);
                break;
            case R.id.img_qingkong:
                // Emptying the text also runs the watcher's empty branch; the lines after it then
                // reset all search state and reload page 1 with progress.
                etSearch.setText("");
                tycInfo = new ArrayList<>();
                loadingMore = false;
                keyword = "";
                isSearching = false;
                pageIndex = 1;
                requestList(true);
                break;
        }

    }


    /**
     * Routes each reply by the action URL it was requested with. Replies that arrive after the
     * fragment detaches are dropped. Spinners are stopped before parsing, so a bad reply still
     * ends the refresh animation. Each list branch follows one pattern: code 1 means success,
     * search mode fills the dropdown and returns, load-more appends, and otherwise the list and
     * adapter are rebuilt, followed by the no-more check.
     */
    @Override
    public void onResponse(String action, String res) {
        if (context == null || activity == null) {
            return;
        }
        if (refreshHandler != null) {
            refreshHandler.finishRefresh();
            refreshHandler.finishLoadMore();
        }
        Gson gson = new Gson();
        if (action.equals(ApiConstants.URL_FOLLOW)) {
            GuanZhuBean guanzhuBean = gson.fromJson(res, GuanZhuBean.class);
            if (guanzhuBean.getCode() == 1) {
                ArrayList<GuanZhuBean.DataBean.ResultListBean> list = guanzhuBean.getData().getResultList();
                tycInfo = guanzhuBean.getData().getTycInfo();
                // In search mode only the titles go to the dropdown, sized to the number of
                // results, and the main list is left untouched.
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getTITLE();
                        }
                        showSearchHistory(strings);
                    }
                    return;
                } else {
                    if (followList == null) {
                        followList = new ArrayList<>();
                    }
                    //上拉加载
                    if (loadingMore) {
                        if (list != null) followList.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        //下拉刷新
                        if (list == null || list.size() == 0) {
                            // On an empty first page, states decides where the empty message
                            // leads: "0" opens login for result 22, while "1" and "2" open the
                            // custom-subscription page. The message text from info is rendered as
                            // HTML.
                            String states = guanzhuBean.getData().getStates();
                            String smbh = guanzhuBean.getData().getInfo();
                            if (DataUtil.isNotEmpty(states)) {
                                if (states.equals("0")) {
                                    showEmptyView();
                                    tvQq.setClickable(true);
                                    tvQq.setText(Html.fromHtml(smbh));
                                    tvQq.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.putExtra("type", "tologin");
                                            activity.startActivityForResult(intent, 22);
                                        }
                                    });
                                }
                                if (states.equals("1")) {
                                    showEmptyView();
                                    tvQq.setClickable(true);
                                    tvQq.setText(Html.fromHtml(smbh));
                                    tvQq.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("title", "我的定制");
                                            intent.putExtra("url", ApiConstants.URL_MY_CUSTOM);
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                                if (states.equals("2")) {
                                    showEmptyView();
                                    tvQq.setClickable(true);
                                    tvQq.setText(Html.fromHtml(smbh));
                                    tvQq.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("title", "我的定制");
                                            intent.putExtra("url", ApiConstants.URL_MY_CUSTOM);
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                                if (states.equals("3")) {

                                }
                            }
                        } else {
                            hideEmptyView();
                        }
                        followList = list;
                        // A new layout manager and adapter are set on every rebuild because the
                        // same RecyclerView serves all tabs.
                        adapter = new GuanZhuAdapter(context, followList, tycInfo, this);
                        rv.setLayoutManager(new LinearLayoutManager(context));
                        rv.setAdapter(adapter);
                    }

                    // The 关注 tab always ends load-more after a successful list reply, whatever
                    // page was returned.
                    setNoMoreData();
                }
            } else {
                showToast(guanzhuBean.getMsg());
            }
        } else if (action.equals(ApiConstants.URL_RECOMMEND)) {
            BaseBean<TuiJianBean> tuiJianBean = gson.fromJson(res, new TypeToken<BaseBean<TuiJianBean>>() {
            }.getType());
            if (tuiJianBean.getCode() == 1) {
                ArrayList<TuiJianBean.ResultListBean> list = tuiJianBean.getData().getResultList();
                tycInfo = tuiJianBean.getData().getTycInfo();
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getTITLE();
                            showSearchHistory(strings);
                        }
                    }
                    return;
                }
                if (recommendList == null) {
                    recommendList = new ArrayList<>();
                }
                //上拉加载
                if (loadingMore) {
                    if (list != null) recommendList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    //下拉刷新
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }

                    recommendList = list;
                    adapter = new TuiJianAdapter(context, recommendList, tycInfo, this);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }
                // Stops load-more when either page count matches the current page; for example,
                // with maxPage 3, the second load-more sets pageIndex to 3 and further loading
                // stops.
                if (tuiJianBean.getData().getPageCount() == pageIndex || tuiJianBean.getData().getMaxPage() == pageIndex) {
                    setNoMoreData();
                }
            } else {
                showToast(tuiJianBean.getMsg());
            }
        } else if (action.equals(ApiConstants.URL_NOTICE)) {
            BaseBean<TongZhiBean> tongZhiBean = gson.fromJson(res, new TypeToken<BaseBean<TongZhiBean>>() {
            }.getType());
            if (tongZhiBean.getCode() == 1) {
                ArrayList<TongZhiBean.NoticesBean> list = tongZhiBean.getData().getNotices();
                tycInfo = tongZhiBean.getData().getTycInfo();
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getBt();
                            showSearchHistory(strings);
                        }
                    }
                    return;
                }
                if (noticeList == null) {
                    noticeList = new ArrayList<>();
                }
                //上拉加载
                if (loadingMore) {
                    if (list != null) noticeList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    //下拉刷新
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }

                    noticeList = list;
                    adapter = new TongZhiAdapter(context, noticeList, tycInfo);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }
                // The page count arrives in msg; null or empty stops load-more at once. Otherwise
                // msg must hold a number, because Integer.valueOf throws on any other text.
                String ts = tongZhiBean.getMsg();
                if (ts == null || ts.equals("")) {
                    setNoMoreData();
                } else if (Integer.valueOf(ts) == pageIndex) {
                    setNoMoreData();
                }
            } else {
                // Failed codes on this tab show a fixed network-error toast rather than the server
                // message.
                showToast("网络异常");
            }
        } else if (action.equals(ApiConstants.URL_QA)) {
            WenDaBean wenDaBean = gson.fromJson(res, new TypeToken<WenDaBean>() {
            }.getType());
            if (wenDaBean.getCode() == 1) {
                ArrayList<WenDaBean.DataBean.PageSetBean> list = wenDaBean.getData().getPageSet();
                tycInfo = wenDaBean.getData().getTycInfo();
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getTitle();
                            showSearchHistory(strings);
                        }
                    }
                    return;
                }
                if (qaList == null) {
                    qaList = new ArrayList<>();
                }
                //上拉加载
                if (loadingMore) {
                    if (list != null) qaList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    //下拉刷新
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    qaList = list;
                    adapter = new WenDaAdapter(context, qaList, tycInfo);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }
                if (wenDaBean.getData().getMaxPage() == pageIndex) {
                    setNoMoreData();
                }
            } else {
                showToast("网络异常");
            }
        } else if (action.equals(ApiConstants.URL_VIDEO)) {
            BaseBean<ShiPingBean> shipingBean = gson.fromJson(res, new TypeToken<BaseBean<ShiPingBean>>() {
            }.getType());
            if (shipingBean.getCode() == 1) {
                ArrayList<ShiPingBean.PageSetBean> list = shipingBean.getData().getPageSet();
                tycInfo = shipingBean.getData().getTycInfo();
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getTitle();
                            showSearchHistory(strings);
                        }
                    }
                    return;
                }
                if (videoList == null) {
                    videoList = new ArrayList<>();
                }
                //上拉加载
                if (loadingMore) {
                    if (list != null) videoList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    //下拉刷新
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    videoList = list;
                    adapter = new ShiPingAdapter(context, videoList, tycInfo, this);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }
                if (shipingBean.getData().getMaxPage() == pageIndex) {
                    setNoMoreData();
                }
            } else {
                showToast(shipingBean.getMsg());
            }
        } else if (action.equals(ApiConstants.URL_12366_PAGE)) {
            Fragment12366Bean f = gson.fromJson(res, new TypeToken<Fragment12366Bean>() {
            }.getType());
            // Only a successful reply rebuilds the pager; on failure the previous pages stay.
            if (f.getCode() == 1) {
                showFragmentPager(f);
            }
        } else if (action.equals(ApiConstants.URL_LAW)) {
            FaGuiBean faGuiBean = gson.fromJson(res, new TypeToken<FaGuiBean>() {
            }.getType());
            if (faGuiBean.getCode() == 1) {
                ArrayList<FaGuiBean.DataBean.PageSetBean> list = faGuiBean.getData().getPageSet();
                tycInfo = faGuiBean.getData().getTycInfo();
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getTitle();
                            showSearchHistory(strings);
                        }
                    }
                    return;
                }
                if (lawList == null) {
                    lawList = new ArrayList<>();
                }
                //上拉加载
                if (loadingMore) {
                    if (list != null) lawList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    //下拉刷新
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    lawList = list;
                    adapter = new FaGuiAdapter(context, lawList, tycInfo);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }
                // The only branch that also re-enables load-more when the current page is not the
                // last.
                if (faGuiBean.getData().getMaxPage() == pageIndex) {
                    setNoMoreData();
                } else {
                    resetNoMoreData();
                }
            } else {
                showToast("网络异常");
            }
        } else if (action.equals(ApiConstants.URL_GUIDE)) {
            ZhiNanBean zhiNanBean = gson.fromJson(res, new TypeToken<ZhiNanBean>() {
            }.getType());
            if (zhiNanBean.getCode() == 1) {
                ArrayList<ZhiNanBean.DataBean.PageSetBean> list = zhiNanBean.getData().getPageSet();
                tycInfo = zhiNanBean.getData().getTycInfo();
                if (isSearching) {
                    if (list == null || list.size() == 0) {
                        llSousuo.setVisibility(View.GONE);
                    } else {
                        resizeSearchList(list.size());
                        String[] strings = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            strings[i] = list.get(i).getTitle();
                            showSearchHistory(strings);
                        }
                    }
                    return;
                }
                if (guideList == null) {
                    guideList = new ArrayList<>();
                }
                //上拉加载
                if (loadingMore) {
                    if (list != null) guideList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    //下拉刷新
                    if (list == null || list.size() == 0) {
                        showEmptyView();
                    } else {
                        hideEmptyView();
                    }
                    guideList = list;
                    adapter = new ZhiNanAdapter(context, guideList, tycInfo);
                    rv.setLayoutManager(new LinearLayoutManager(context));
                    rv.setAdapter(adapter);
                }
                if (zhiNanBean.getData().getMaxPage() == pageIndex) {
                    setNoMoreData();
                }
            } else {
                showToast("网络异常");
            }
        } else if (action.equals(locationTag)) {
            baiduBean = gson.fromJson(res, new TypeToken<BaiDuBean>() {
            }.getType());
            String city = LocationUtil.getCity(baiduBean);
            if (!DataUtil.isNotEmpty(city)) {
                prefs.putData("SP_CHENGSHI_12", "北京");
                prefs.putData("SP_HENG_12", "北京");
                prefs.putData("SP_SHENG_12", baiduBean.getResult().getAddressComponent().getProvince());
                prefs.putData("SP_BIANMA_12", "11000000");
                prefs.putData("SP_DINGWEI_BIANMA_12", "11000000");
            } else {
                tvDidian.setText(DataUtil.shortCity(city));
                PrefUtil.putString("city", DataUtil.shortCity(city));
                prefs.putData("SP_CHENGSHI_12", city);
                prefs.putData("SP_HENG_12", city);
                prefs.putData("SP_SHENG_12", baiduBean.getResult().getAddressComponent().getProvince());
                presenter.request(ApiConstants.URL_AREA, null);
            }
        } else if (action.equals(ApiConstants.URL_AREA)) {

            // Looks up the region code by exact city name first, then by province name, and the
            // first match wins. A match is saved under both code keys and reloads the list. With
            // no match only SP_BIANMA_12 and areaCode get the fallback code, and the list is not
            // reloaded.
            BaseBean<ArrayList<DiQuBean>> diQuBean = gson.fromJson(res, new TypeToken<BaseBean<ArrayList<DiQuBean>>>() {
            }.getType());
            if (diQuBean.getCode() == 1) {
                ArrayList<DiQuBean> list = diQuBean.getData();

                String xzqh = (String) prefs.getData("SP_CHENGSHI_12", "");
                String shen = (String) prefs.getData("SP_SHENG_12", "");
                // 先按城市名匹配区划编码，再按省名匹配
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getXzqhmc().equals(xzqh)) {
                        prefs.putData("SP_BIANMA_12", list.get(i).getXzqhbm());
                        areaCode = list.get(i).getXzqhbm();
                        prefs.putData("SP_DINGWEI_BIANMA_12", areaCode);
                        requestList(false);
                        return;
                    }
                }

                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getXzqhmc().equals(shen)) {
                        prefs.putData("SP_BIANMA_12", list.get(i).getXzqhbm());
                        areaCode = list.get(i).getXzqhbm();
                        prefs.putData("SP_DINGWEI_BIANMA_12", areaCode);
                        requestList(false);
                        return;
                    }
                }
                prefs.putData("SP_BIANMA_12", "11000000");
                areaCode = "11000000";
            }

        } else if (action.equals(ApiConstants.URL_SIGN_IN)) {
            BaseBean<String> baseBean = gson.fromJson(res, new TypeToken<BaseBean<String>>() {
            }.getType());
            // The sign-in date is recorded only on success, which is what onResume checks.
            if (baseBean.getCode() == 1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(System.currentTimeMillis());
                prefs.putData("SP_QIANDAO_SHIJIAN_12", dateString);
            }

        } else if (action.equals(ApiConstants.URL_TAGS)) {

            // An empty reply is ignored before parsing, so the push tags stay as they were.
            if (!DataUtil.isNotEmpty(res)) {
                return;
            }
            TagBean baseBean = gson.fromJson(res, TagBean.class);
            if (baseBean.getCode() == 1) {
                updateTags(baseBean.getData());
            }

        }


    }

    /**
     * Reload from the host activity: syncs the region code from preferences, then loads page 1 of
     * the current tab without a progress dialog.
     */
    @Override
    public void onReload() {
        String prefsAreaCode = (String) prefs.getData("SP_BIANMA_12", "11000000");
        if (!prefsAreaCode.equals(areaCode)) {
            areaCode = prefsAreaCode;
        }
        pageIndex = 1;
        loadingMore = false;
        resetNoMoreData();
        requestList(false);
    }

    /**
     * A failed request only stops the spinners; lists, page number and flags keep their values.
     */
    @Override
    public void onRequestError(String action, VolleyError error) {

        if (refreshHandler != null) {
            refreshHandler.finishRefresh();
            refreshHandler.finishLoadMore();
        }

    }


    /**
     * Central request path: it sets the page size from isSearching, re-reads the keyword, shows
     * the list container and maps currentTab to an endpoint. Unknown tab names send nothing. For
     * the 12366 tab, showRecyclerPage runs first and show12366Page then swaps the containers back.
     */
    void requestList(boolean showProgress) {
        if (isSearching) {
            listCount = 5;
        } else {
            listCount = 10;
        }
        keyword = etSearch.getText().toString();
        keyword = DataUtil.filterKeyword(keyword);

        showRecyclerPage();

        int position;
        Map<String, String> params = new HashMap<>();
        switch (currentTab) {
            case "关注":
                position = 0;
                break;
            case "推荐":
                position = 1;
                break;
            case "法规":
                position = 2;
                break;
            case "指南":
                position = 3;
                break;
            case "问答":
                position = 4;
                break;
            case "视频":
                position = 5;
                break;
            case "12366":
                position = 6;
                break;
            default:
                position = -1;
                break;
        }
        // 关注, 推荐 and 视频 send the region code as cjjg with a leading "1", so 11000000 becomes
        // 111000000; 法规, 指南 and 问答 send it unchanged as xzqh. 视频 sends the keyword as spztmc with
        // ly set to 1 instead of bt.
        switch (position) {
            case 0:
                params.put("bt", keyword);
                params.put("cjjg", "1" + areaCode);
                postRequest(showProgress, params, ApiConstants.URL_FOLLOW);
                break;
            case 1:
                params.put("bt", keyword);
                params.put("cjjg", "1" + areaCode);
                postRequest(showProgress, params, ApiConstants.URL_RECOMMEND);
                break;
            case 2:
                params.put("bt", keyword);
                params.put("xzqh", areaCode);
                postRequest(showProgress, params, ApiConstants.URL_LAW);
                break;
            case 3:
                params.put("bt", keyword);
                params.put("xzqh", areaCode);
                postRequest(showProgress, params, ApiConstants.URL_GUIDE);
                break;
            case 4:
                params.put("bt", keyword);
                params.put("xzqh", areaCode);
                postRequest(showProgress, params, ApiConstants.URL_QA);
                break;
            case 5:
                params.put("spztmc", keyword);
                params.put("cjjg", "1" + areaCode);
                params.put("ly", "1");
                postRequest(showProgress, params, ApiConstants.URL_VIDEO);
                break;
            case 6:
                show12366Page();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the paging fields first and then copies the caller's parameters, so a caller key with
     * the same name would replace them. For example, page 2 of 推荐 sends pageIndex "2", listCount
     * "10", bt and cjjg.
     */
    private void postRequest(boolean showProgress, Map<String, String> params, String url) {

        Map<String, String> params2 = new HashMap<>();
        params2.put("pageIndex", pageIndex + "");
        params2.put("listCount", listCount + "");
        for (String key : params.keySet()) {
            params2.put(key, params.get(key));
        }
        presenter.requestWithProgress(url, params2, showProgress);
    }

    /**
     * If the box was emptied before the reply arrived, the dropdown stays hidden. Otherwise its
     * height is 44 dp per result; for example, three results at density 2 give 264 px. It is
     * placed below searchBar with llSearch's width and left edge, and its top margin is minus
     * llSearch's top offset.
     */
    private void resizeSearchList(int count) {
        if (!DataUtil.isNotEmpty(etSearch.getText().toString())) {
            llSousuo.setVisibility(View.GONE);
            return;
        }
        if (count != 0) {
            llSousuo.setVisibility(View.VISIBLE);
        }

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(llSearch.getWidth(), count * DisplayUtil.dip2px(context, 44));
        params1.setMargins(llSearch.getLeft(), -llSearch.getTop(), 0, 0);
        params1.addRule(RelativeLayout.BELOW, R.id.a);
        llSousuo.setLayoutParams(params1);

    }


    /**
     * Each title in the dropdown becomes clickable. A click puts the title in the box, which runs
     * the watcher first, and then doSearch, whose isSearching = false must come after setText so
     * the submitted search fills the main list.
     */
    private void showSearchHistory(final String[] items) {
        searchAdapter = new ArrayAdapter<String>(context, R.layout.item_lishisousuo, R.id.tv, items);
        lvSearch.setAdapter(searchAdapter);
        //添加并且显示
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                etSearch.setText(items[i]);
                loadingMore = false;
                doSearch();
                llSousuo.setVisibility(View.GONE);
            }
        });
    }

    private void showRecyclerPage() {
        show12366.setVisibility(View.GONE);
        showRv.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        tvQq.setClickable(false);
        rlKong.setVisibility(View.GONE);
    }

    /**
     * The counter starts at "1 /" followed by the number of entries in the data. On each page
     * change the counter is updated and the selected page is told to refresh. Positions are taken
     * modulo the page count; for example, with 5 pages position 7 shows 3 and refreshes page index
     * 2.
     */
    void showFragmentPager(Fragment12366Bean f) {
        fragments = buildFragments(f);
        pagerAdapter = new FragmentAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tvFrag.setText(1 + "");
        tvFragNum.setText(" /" + f.getData().getAll().size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tvFrag.setText(position % fragments.size() + 1 + "");
                ((GongGaoFragment) fragments.get(position % fragments.size())).refresh();

            }
        });
    }

    /**
     * Orders pages by PXH: for each j from 1 to the entry count it adds every entry whose PXH
     * equals j as text. Entries with duplicate PXH values are all added, and those with values
     * outside that range are left out; for example, PXH "2","1","3" gives pages 1,2,3.
     */
    public ArrayList<Fragment> buildFragments(Fragment12366Bean f) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // 按 PXH 序号排列各页
        for (int j = 1; j < f.getData().getAll().size() + 1; j++) {
            for (int i = 0; i < f.getData().getAll().size(); i++) {
                if (f.getData().getAll().get(i).getPXH().equals("" + j)) {
                    GongGaoFragment gongGaoFragment = new GongGaoFragment();
                    gongGaoFragment.setData(f.getData().getAll().get(i), this.imageLoader);
                    fragments.add(gongGaoFragment);
                }
            }
        }
        return fragments;
    }

    /**
     * Duplicate tags are dropped through the set. Push is resumed, the existing tags are cleared,
     * and the new set is added, all under sequence 1.
     */
    void updateTags(ArrayList<String> dataList) {
        Set<String> tags = new HashSet<String>(dataList);
        JPushInterface.resumePush(context);
        JPushInterface.cleanTags(context, 1);
        JPushInterface.addTags(context, 1, tags);
    }

    /**
     * Saves the url so onResponse can recognise its reply as the location lookup, then requests
     * it.
     */
    @Override
    public void requestData(String url) {
        locationTag = url;
        presenter.request(locationTag, null);
    }


    String locationTag = "";


    /**
     * Reloads the current tab at the current page without a progress dialog.
     */
    @Override
    public void loadData() {
        requestList(false);
    }
}
