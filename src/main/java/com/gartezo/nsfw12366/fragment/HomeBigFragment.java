/*
 * Runs the big home screen: a search box with live suggestions, a row of category tabs, a paged
 * list loaded from the server for the selected tab, a swipeable "12366" pager, a QR-code panel,
 * sharing, region selection and a daily check-in. initView finds the views, creates the
 * NetworkRequester with this fragment as its callback and wires the listeners; initData restores
 * the tab order and makes the first request. Every list request goes loadList → requestList →
 * requester, and every reply comes back through onSuccess, which picks a branch by comparing the
 * request URL. The fields currentCategory, pageIndex, isLoadMore, isSearching, keyword and
 * regionCode are shared by the request side and the reply side, so they must be set before
 * loadList is called. BigHomeActivity drives the fragment through the callback registered in
 * onAttach.
 */
package com.gartezo.nsfw12366.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.BigHomeActivity;
import com.gartezo.nsfw12366.activity.DiQuActivity;
import com.gartezo.nsfw12366.activity.LoginActivity;
import com.gartezo.nsfw12366.activity.WebActivity;
import com.gartezo.nsfw12366.adapter.AttentionAdapter;
import com.gartezo.nsfw12366.adapter.FragmentListPagerAdapter;
import com.gartezo.nsfw12366.adapter.GuideAdapter;
import com.gartezo.nsfw12366.adapter.LawAdapter;
import com.gartezo.nsfw12366.adapter.NoticeAdapter;
import com.gartezo.nsfw12366.adapter.QuestionAdapter;
import com.gartezo.nsfw12366.adapter.RecommendAdapter;
import com.gartezo.nsfw12366.adapter.ZaiXianZhiBoAdapter;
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
import com.gartezo.nsfw12366.callback.UrlLoader;
import com.gartezo.nsfw12366.callback.WebLifecycleListener;
import com.gartezo.nsfw12366.dialog.ConsultMenuDialog;
import com.gartezo.nsfw12366.dialog.TabManageDialog;
import com.gartezo.nsfw12366.dialog.ShareDialog;
import com.gartezo.nsfw12366.listener.EntryListener;
import com.gartezo.nsfw12366.listener.TextBinder;
import com.gartezo.nsfw12366.listener.TextCallback;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.DensityUtil;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.LocationUtil;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.QrCodeGenerator;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;
import com.gartezo.nsfw12366.util.TabViews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The fragment is its own network callback, its own click listener for the header views, and the
 * home callback that BigHomeActivity holds. Reply handling and request building therefore share
 * plain fields and no extra objects.
 */
public class HomeBigFragment extends BaseFragment implements WebCallback, WebLifecycleListener, UrlLoader, View.OnClickListener {

    TextView tvSiteSearch;
    RelativeLayout rlAvatar;
    TextView tvRegion;
    EditText etSearch;
    TextView btnAdvancedSearch;
    ImageView ivClearSearch;
    LinearLayout llSearch;
    TextView tvScan;

    LinearLayout llTop;

    LinearLayout llCategory;
    ImageView ivManage;

    LinearLayout llBanner;
    TextView tvBanner;
    ViewPager viewPager;
    TextView tvPageNum;
    TextView tvPageTotal;
    LinearLayout layout12366;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout rvLayout;
    ImageView ivHeader;
    TextView tvEmpty;
    RelativeLayout rlEmpty;
    ImageView ivAvatar;
    ListView lvSearchResult;
    LinearLayout llSearchResult;
    NetworkImageView imgQrCode;
    TextView tvShare;
    LinearLayout llQrArea;
    RelativeLayout rlQrPanel;
    WebView webView;
    /**
     * Set only in the scan flow of onClick. The long-press handler in initView checks it for null,
     * so saving before the panel has ever been shown only produces a toast.
     */
    Bitmap qrBitmap;//缓存二维码bitmap
    private float density;//屏幕密度
    private NetworkRequester requester;//网络请求器
    private RequestQueue requestQueue;//请求队列
    private ImageLoader imageLoader;//图片加载器
    ConsultMenuDialog menuDialog;
    /**
     * Kept in a field so the dialog's own onText callback can cancel it once a category has been
     * chosen.
     */
    TabManageDialog tabDialog;//分类管理弹窗
    // 12366轮播页
    private ArrayList<Fragment> pagerFragments;
    /**
     * Tells onSuccess what to do with a reply: true appends it to the current backing list and
     * notifies the adapter; false builds a new adapter from the reply alone.
     */
    private boolean isLoadMore = false;//是否是加载更多
    /**
     * One-based page number sent as pageIndex. Every fresh load resets it to 1 and load-more
     * increments it. onSuccess compares it with the server's page count to turn load-more off.
     */
    private int pageIndex = 1;//页码
    /**
     * Recomputed on every loadList call: 5 while fetching suggestions, 10 for a normal page. Sent
     * as listCount.
     */
    private int pageSize = 10;//每页数量
    /**
     * loadList always re-reads it from etSearch and cleans it, so any value written elsewhere is
     * replaced before a request is built.
     */
    private String keyword = "";//搜索关键词
    /**
     * True while typing. Replies then fill only the suggestion dropdown and leave the main list,
     * the empty state and the no-more flag as they were.
     */
    private boolean isSearching = false;//是否为输入联想搜索
    BaiDuBean baiduBean;//百度定位结果
    private FragmentListPagerAdapter pagerAdapter;//轮播适配器

    /**
     * On a first page this field is set to the very list given to the adapter's constructor. Later
     * pages are appended to that object before notifyDataSetChanged.
     */
    private ArrayList<TuiJianBean.ResultListBean> recommendList;//推荐列表
    private ArrayList<FaGuiBean.DataBean.PageSetBean> lawList;//法规列表
    private ArrayList<ZhiNanBean.DataBean.PageSetBean> guideList;//指南列表
    private ArrayList<WenDaBean.DataBean.PageSetBean> questionList;//问答列表
    private ArrayList<ShiPingBean.PageSetBean> videoList;//视频列表
    private ArrayList<TongZhiBean.NoticesBean> noticeList;//通知列表
    private ArrayList<GuanZhuBean.DataBean.ResultListBean> followList;//关注列表
    private ArrayList<Home12366bean> homeBeanList;
    /**
     * Replaced by the tycInfo of every successful list reply and passed to the next adapter that
     * is built. Emptied when the search box is cleared.
     */
    private ArrayList<String> tycInfoList;
    /**
     * Holds the tab order shown in llCategory. It is restored from and saved to the "SP_HENG_NEW"
     * preference. When it is null, initCategoryTabs falls back to the seven built-in tags.
     */
    private ArrayList<String> categoryTags;//首页分类标签
    /**
     * Must match one of the case labels in loadList for a request to be sent. initData starts it
     * at "推荐".
     */
    private String currentCategory;//当前选中的分类标签
    /**
     * Whichever adapter the last first-page reply built. Load-more replies only notify it, so it
     * must already exist before a load-more reply arrives.
     */
    private RecyclerView.Adapter listAdapter;//通用列表适配器
    /**
     * Stays null until the user first pulls to refresh or to load more. After that, every reply or
     * failure finishes both animations on it.
     */
    private RefreshLayout currentRefreshLayout;                               //刷新回调传入的刷新布局
    /**
     * Created in initView. initData, onStart, onResume and the reply handlers all read it, so it
     * must exist before any of them runs.
     */
    private PrefsHelper prefs;                               //偏好存储
    private User currentUser;                               //当前登录用户
    private ArrayAdapter<String> historyAdapter;                               //搜索联想适配器
    /**
     * Sent as xzqh, or with a leading "1" as cjjg. onStart, onRegionChanged and the region-list
     * reply keep it in step with the "SP_BIANMA_12" preference.
     */
    private String regionCode = "11000000";                               //地区行政区划代码
    /**
     * onUrl writes it before posting, so onSuccess can recognise the reply from that exact URL.
     */
    String geocodeUrl = "";                               //待处理的百度定位URL标记
    /**
     * 分享监听
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Only the three platforms offered by setDisplayList are logged. Any other value falls
            // through without output.
            switch (platform) {
                case SINA:
                    Logger.logLong("***","SINA");
                    break;
                case QQ:
                    Logger.logLong("***","QQ");
                    break;
                case WEIXIN:
                    Logger.logLong("***","WEIXIN");
                    break;
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.logLong("**share**","失败了    "+t);
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.logLong("**share**","取消了");
        }
    };

    //下拉刷新与上拉加载
    private void initRefresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stored so onSuccess and onFailure can stop this layout's animation when the
                // reply arrives.
                currentRefreshLayout = refreshLayout;
                // A pull-to-refresh always starts over at page 1. resetNoMoreData re-enables
                // load-more in case an earlier reply reached the last page. No loading dialog is
                // shown because the refresh header already shows progress.
                pageIndex = 1;
                isLoadMore = false;
                resetNoMoreData();
                loadList(false);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentRefreshLayout = refreshLayout;
                // The next page number is set before the request is sent, and isLoadMore makes the
                // reply handler append instead of replace.
                pageIndex++;
                isLoadMore = true;
                loadList(false);
            }
        });
    }

    /**
     * When the host activity was started with a "url" extra, that page is opened at once in
     * WebActivity. initView calls this once, after all listeners are set.
     */
    private void handleIntentUrl() {
        String url = activity.getIntent().getStringExtra("url");
        if (StringUtils.isNotEmpty(url)) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("url", url);
            context.startActivity(intent);
        }
    }

    /**
     * 配置WebView设置
     */
    @SuppressLint("JavascriptInterface")
    private void initWebSettings(){
        // DOM storage is switched off here and switched back on further down. The later calls win
        // because each setter simply overwrites the setting.
        webView.getSettings().setDomStorageEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        this.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webSettings.setGeolocationEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation permissions for page scripts are stored in the app-private directory named
        // "12366app", mode 0.
        String databasePath = context.getApplicationContext().getDir("12366app", 0).getPath();
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Page scripts can reach this fragment as the global object "android". On API 17 and later
        // only methods annotated with JavascriptInterface are exposed this way.
        webView.addJavascriptInterface(this, "android");
        // No path separator is inserted, so the result is the files-directory path with "12366"
        // joined directly onto its last segment.
        String path = context.getFilesDir().getAbsolutePath() + "12366";
        // The cache is cleared and caching is switched off after setup, so each load hits the
        // network. loadUrl also adds a timestamp to every URL.
        webView.clearCache(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabasePath(path);
        webSettings.setAppCachePath(path);
    }

    /**
     * 执行搜索操作，重置状态并刷新列表
     */
    private void doSearch() {
        // A committed search leaves suggestion mode and hides the dropdown first, so the reply is
        // drawn as the main list. Callers reset pageIndex and isLoadMore before calling.
        isSearching = false;
        llSearchResult.setVisibility(View.GONE);
        keyword = etSearch.getText().toString();
        keyword = StringUtils.cleanText(keyword);
        // The cursor is hidden after a search. Touching the box shows it again through the touch
        // listener in initView.
        etSearch.setCursorVisible(false);
        // Runs with the loading dialog, unlike the silent suggestion requests.
        loadList(true);
    }

    /**
     * 初始化分类标签
     */
    private void initCategoryTabs() {
        // Used when no saved order exists. The order of these adds is the left-to-right order of
        // the tabs.
        if (categoryTags == null) {
            categoryTags = new ArrayList<>();
            categoryTags.add("推荐");
            categoryTags.add("关注");
            categoryTags.add("法规");
            categoryTags.add("指南");
            categoryTags.add("问答");
            categoryTags.add("视频");
            categoryTags.add("12366");
        }
        // The screen density is passed to TabViews for sizing the tabs. TabViews returns the row,
        // which replaces llCategory together with the current selection.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        llCategory = TabViews.createSizedTabRow(context, "big", llCategory, categoryTags, dm.density, new TextBinder() {
            @Override
            public void bindText(TextView textView, String text) {
                Logger.logLong("**",text);
                // Tapping a tab switches the category and reloads page 1 with a dialog. The video
                // tab gets its own hint because loadList sends its keyword as spztmc instead of
                // bt.
                currentCategory = text;
                pageIndex = 1;
                if (currentCategory.equals("视频")) {
                    etSearch.setHint("例：视频点播 个人所得税");
                } else {
                    etSearch.setHint("请输入关键字（例：个人所得税）");
                }
                isLoadMore = false;
                isSearching = false;
                resetNoMoreData();
                loadList(true);
            }
        },currentCategory);
    }

    /**
     * 关于12366
     */
    private void loadFragment12366Data() {
        // The about panel replaces the list. loadList has just shown the list through
        // showSearchList, and this call hides it again. The reply is handled in the guanyu12366Url
        // branch of onSuccess, which builds the pager.
        layout12366.setVisibility(View.VISIBLE);
        rvLayout.setVisibility(View.GONE);
        requester.post(AppConfig.guanyu12366Url, null);
        hideEmptyState();
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        // Resets the text and makes it non-clickable. The follow branch of onSuccess calls this
        // first and then overrides both for its own prompts.
        tvEmpty.setText("暂无相关数据，请查看其它栏目");
        tvEmpty.setClickable(false);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    private void resetNoMoreData() {
        // Clears SmartRefreshLayout's no-more state so pulling up can trigger onLoadMore again.
        refreshLayout.resetNoMoreData();
    }

    private void setNoMoreData() {
        // Ends any load-more animation and puts the footer in its no-more state until
        // resetNoMoreData is called.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    //实现接口方法
    @Override
    public void loadUrl(String url) {
        Date date = new Date();
        // The time parameter is appended with "&", so the URL is expected to already carry a query
        // string. For example "…?a=1" becomes "…?a=1&time=<millis>". The changing value makes each
        // load a distinct URL.
        webView.loadUrl(url + "&time=" + date.getTime());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to BigHomeActivity; any other host
        // throws ClassCastException. Registering here lets the activity call back into this
        // fragment.
        BigHomeActivity bha = (BigHomeActivity) context;
        bha.setHomeCallback(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the header views whose click listeners initView sets to this.
        switch (v.getId()) {
            //高级搜索
            case R.id.img_gaojisousuo:
                Intent intentS = new Intent(context, WebActivity.class);
                intentS.putExtra("title", "全站检索");
                intentS.putExtra("url", AppConfig.webGaojiSousuoUrl);
                context.startActivity(intentS);
                break;
            //搜索页面 菜单管理
            case R.id.img_guanli:
                // The dialog gets the current tag order. onTextList saves the edited order under
                // "SP_HENG_NEW" and rebuilds the tab row. onText behaves like tapping a tab.
                tabDialog = new TabManageDialog(context, categoryTags, new TextCallback() {
                    @Override
                    public void onTextList(ArrayList<String> commentList) {
                        prefs.putObject(commentList, "SP_HENG_NEW");
                        categoryTags = commentList;
                        initCategoryTabs();
                    }

                    @Override
                    public void onText(String name) {
                        currentCategory = name;
                        pageIndex = 1;
                        if (currentCategory.equals("视频")) {
                            etSearch.setHint("例：视频点播 个人所得税");
                        } else {
                            etSearch.setHint("请输入关键字（例：个人所得税）");
                        }
                        isLoadMore = false;
                        resetNoMoreData();
                        loadList(true);
                        tabDialog.cancel();
                        // The category was chosen in the dialog rather than on the row, so the
                        // row's highlight is recoloured here to match it.
                        TabViews.resetTabColors(context, llCategory, currentCategory);
                    }
                });
                tabDialog.show();

                break;
            //消除搜索内容
            case R.id.img_qingkong:
                // setText fires the TextWatcher at once. Its empty branch leaves suggestion mode
                // and hides the dropdown. The lines below then reload page 1 of the current
                // category with no keyword.
                etSearch.setText("");
                tycInfoList = new ArrayList<>();
                isLoadMore = false;
                keyword = "";
                isSearching = false;
                pageIndex = 1;
                loadList(true);
                break;
            //智能咨询
            case R.id.img_touxiang:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "智能咨询");
                intent.putExtra("type","shouyezhixun");
                intent.putExtra("url", AppConfig.webZhinengZhixunUrl);
                context.startActivity(intent);
                break;
            //关闭二维码
            case R.id.rl_da:
                rlQrPanel.setVisibility(View.GONE);
                break;
            //选择地区
            case R.id.tv_didian:
                // Opens the region picker with request code 33.
                startActivityForResult(context, DiQuActivity.class, 33);
                break;
            case R.id.tv_fx:
                // The shared link is three string resources joined in order. The title is fixed
                // text.
                UMWeb web = new UMWeb(getString(R.string.HEAD_START) +
                        getString(R.string.HEAD_URL) + getString(R.string.APP_DOWNLOAD));
                web.setDescription(" ");
                web.setTitle("12366纳税服务");

                new ShareAction(activity).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).open();
                break;
            //点击扫码，弹窗确认后显示二维码
            case R.id.tv_saoma:
                // The dialog offset is twice the scan button's pixel height plus 35. For example,
                // a height of 40 gives 115.
                int scanHeight = tvScan.getHeight();
                int dialogOffset = scanHeight * 2 + 35;

                new ShareDialog(context, dialogOffset, new EntryListener() {
                    @Override
                    public void onEntry(String action, String payload) {
                        // The locally generated 600 by 600 QR bitmap of fallbackBaseUrl is set
                        // right after the URL request, and it is kept in qrBitmap for the
                        // long-press save.
                        imgQrCode.setImageUrl(AppConfig.fallbackBaseUrl, imageLoader);
                        qrBitmap = QrCodeGenerator.createQrCode(AppConfig.fallbackBaseUrl, 600, 600);
                        imgQrCode.setImageBitmap(qrBitmap);
                        rlQrPanel.setVisibility(View.VISIBLE);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment becomes visible, the region label is restored from the saved
        // city, and the formatted name is mirrored into the "city" key.
        String cityName = (String) prefs.getPreference("SP_CHENGSHI_12", "");
        if (StringUtils.isNotEmpty(cityName)) {
            tvRegion.setText(StringUtils.formatCityName(cityName));
            SharedPreferencesUtil.putString("city", StringUtils.formatCityName(cityName));
        }
        // Check-in runs only for a logged-in user, and only when the saved check-in date is
        // missing or differs from today's yyyy-MM-dd string. The date is saved only when the reply
        // succeeds, so a failed check-in is tried again on the next resume.
        boolean loggedIn = (boolean) prefs.getPreference("IS_LOGIN_12", false);
        if (!loggedIn) return;
        // SimpleDateFormat uses the device's default time zone, so "today" follows the local
        // calendar.
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        String savedDate = (String) prefs.getPreference("SP_QIANDAO_SHIJIAN_12", "");
        if (!StringUtils.isNotEmpty(savedDate) || !todayDate.equals(savedDate)) {
            Map<String, String> params = new HashMap<>();
            params.put("appDate", todayDate);
            requester.post(AppConfig.qiandaoUrl, params);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Picks up a region code that another screen saved while this fragment was stopped. The
        // default is used when nothing is stored.
        String cityCode = (String) prefs.getPreference("SP_BIANMA_12", "11000000");
        if (!cityCode.equals(regionCode)) regionCode = cityCode;
    }

    /**
     * 显示搜索列表，隐藏关于12366面板
     */
    private void showSearchList() {
        layout12366.setVisibility(View.GONE);
        rvLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空状态
     */
    private void hideEmptyState() {
        tvEmpty.setClickable(false);
        rlEmpty.setVisibility(View.GONE);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // The system service can be null, so the keyboard is hidden only when the manager exists.
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }


    //------------------------接口回调----------------------------
    @Override
    public void onSuccess(String url, String response) {
        // A reply can arrive after the fragment has been detached. With no context or activity,
        // nothing is touched.
        if (context == null || activity == null) return;
        // Both animations are finished whichever one started, because the handler does not know
        // which gesture triggered the request.
        if (currentRefreshLayout != null) {
            currentRefreshLayout.finishRefresh();
            currentRefreshLayout.finishLoadMore();
        }
        Gson gson = new Gson();
        // Each endpoint has its own bean shape, so the request URL selects how the body is parsed.
        // Code 1 means success in every branch.
        if (url.equals(AppConfig.homeGuanzhuUrl)) {
            GuanZhuBean guanzhuBean = gson.fromJson(response, GuanZhuBean.class);
            if (guanzhuBean.getCode() == 1) {
                ArrayList<GuanZhuBean.DataBean.ResultListBean> guanzhuList = guanzhuBean.getData().getResultList();
                tycInfoList = guanzhuBean.getData().getTycInfo();
                // In suggestion mode only titles are shown, in the dropdown. The return also skips
                // the setNoMoreData call below.
                if(isSearching){
                    if (guanzhuList != null && guanzhuList.size() != 0) {
                        updateResultListHeight(guanzhuList.size());
                        String[] ss = new String[guanzhuList.size()];
                        for (int i = 0; i <guanzhuList.size(); i++) {
                            ss[i] = guanzhuList.get(i).getTITLE();
                        }
                        showHistoryDropdown(ss);

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                    return;
                }else{
                    // Created on first use so that a load-more reply always has a list to append
                    // to.
                    if (followList == null) {
                        followList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (guanzhuList != null) followList.addAll(guanzhuList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // The follow list is empty. The server's states value chooses the prompt:
                        // "0" opens login with request code 22, while "1" and "2" open the
                        // customisation page. info is HTML, so it is rendered with Html.fromHtml.
                        if (guanzhuList == null || guanzhuList.size() == 0) {
                            String states = guanzhuBean.getData().getStates();
                            String info = guanzhuBean.getData().getInfo();
                            if (StringUtils.isNotEmpty(states)) {
                                if (states.equals("0")) {
                                    showEmptyState();
                                    tvEmpty.setClickable(true);
                                    tvEmpty.setText(Html.fromHtml(info));
                                    tvEmpty.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.putExtra("type", "tologin");
                                            intent.putExtra("loginType", "normal");
                                            activity.startActivityForResult(intent, 22);
                                        }
                                    });
                                }
                                if (states.equals("1")) {
                                    showEmptyState();
                                    tvEmpty.setClickable(true);
                                    tvEmpty.setText(Html.fromHtml(info));
                                    tvEmpty.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("title", "我的定制");
                                            intent.putExtra("url", AppConfig.webMyDingzhiUrl);
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                                if (states.equals("2")) {
                                    showEmptyState();
                                    tvEmpty.setClickable(true);
                                    tvEmpty.setText(Html.fromHtml(info));
                                    tvEmpty.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, WebActivity.class);
                                            intent.putExtra("title", "我的定制");
                                            intent.putExtra("url", AppConfig.webMyDingzhiUrl);
                                            context.startActivity(intent);
                                        }
                                    });
                                }
                                if (states.equals("3")) {

                                }
                            }
                        } else {
                            hideEmptyState();
                        }
                        // The adapter is rebuilt even when the list is null or empty, so the old
                        // rows are always replaced.
                        followList = guanzhuList;
                        listAdapter = new AttentionAdapter(context, guanzhuList,tycInfoList,this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }
                }
                // Any non-suggestion follow reply marks the end of data, so this tab never pages.
                setNoMoreData();
            } else {
                showToast(guanzhuBean.getMsg());
            }
        } else if (url.equals(AppConfig.homeTuijianUrl)) {
            BaseBean<TuiJianBean> tuijian = gson.fromJson(response, new TypeToken<BaseBean<TuiJianBean>>() {
            }.getType());
            // Recommended items follow the same pattern: suggestions in the dropdown, otherwise
            // append or replace.
            if (tuijian.getCode() == 1) {
                ArrayList<TuiJianBean.ResultListBean> tuijianList = tuijian.getData().getResultList();
                tycInfoList = tuijian.getData().getTycInfo();
                if(isSearching){
                    if (tuijianList != null && tuijianList.size() != 0) {
                        updateResultListHeight(tuijianList.size());
                        String[] ss = new String[tuijianList.size()];
                        for (int i = 0; i <tuijianList.size(); i++) {
                            ss[i] = tuijianList.get(i).getTITLE();
                            showHistoryDropdown(ss);
                        }

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                    return;
                }else{
                    if (recommendList == null) {
                        recommendList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (tuijianList != null) recommendList.addAll(tuijianList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        if (tuijianList == null || tuijianList.size() == 0) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                        recommendList = tuijianList;
                        listAdapter = new RecommendAdapter(context, tuijianList,tycInfoList,this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }
                }
                // Load-more is turned off when the current page equals either the page count or
                // the max page. For example, with maxPage 3, the reply for page 3 ends paging.
                if (tuijian.getData().getPageCount() == pageIndex || tuijian.getData().getMaxPage() == pageIndex) {
                    setNoMoreData();
                }
            } else {
                showToast(tuijian.getMsg());
            }
        } else if (url.equals(AppConfig.homeTongzhiUrl)) {
            BaseBean<TongZhiBean> tongzhi = gson.fromJson(response, new TypeToken<BaseBean<TongZhiBean>>() {
            }.getType());
            if (tongzhi.getCode() == 1) {
                ArrayList<TongZhiBean.NoticesBean> tongzhiList = tongzhi.getData().getNotices();
                tycInfoList = tongzhi.getData().getTycInfo();
                if (isSearching) {
                    if (tongzhiList != null && tongzhiList.size() != 0) {
                        updateResultListHeight(tongzhiList.size());
                        String[] ss = new String[tongzhiList.size()];
                        for (int i = 0; i <tongzhiList.size(); i++) {
                            ss[i] = tongzhiList.get(i).getBt();
                            showHistoryDropdown(ss);
                        }

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                } else {
                    if (noticeList == null) {
                        noticeList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (tongzhiList != null) noticeList.addAll(tongzhiList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        if (tongzhiList == null || tongzhiList.size() == 0) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                        noticeList = tongzhiList;
                        listAdapter = new NoticeAdapter(context, tongzhiList,tycInfoList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }
                    // The notice endpoint carries its page count as a numeric string in msg. An
                    // empty or null msg ends paging at once; text that is not a number makes
                    // Integer.valueOf throw NumberFormatException.
                    String maxPage = tongzhi.getMsg();
                    if (maxPage != null && !maxPage.equals("")) {
                        if (Integer.valueOf(maxPage) == pageIndex) {
                            setNoMoreData();
                        }
                    } else {
                        setNoMoreData();
                    }
                }
            } else {
                showToast("网络异常");
            }
        } else if (url.equals(AppConfig.homeWendaUrl)) {
            // Question replies are parsed as WenDaBean directly rather than wrapped in BaseBean.
            WenDaBean wendaBean = gson.fromJson(response, new TypeToken<WenDaBean>() {
            }.getType());
            if (wendaBean.getCode() == 1) {
                ArrayList<WenDaBean.DataBean.PageSetBean> questionBeanList = wendaBean.getData().getPageSet();
                tycInfoList = wendaBean.getData().getTycInfo();
                if(isSearching){
                    if (questionBeanList != null && questionBeanList.size() != 0) {
                        updateResultListHeight(questionBeanList.size());
                        String[] ss = new String[questionBeanList.size()];
                        for (int i = 0; i <questionBeanList.size(); i++) {
                            ss[i] = questionBeanList.get(i).getTitle();
                            showHistoryDropdown(ss);
                        }

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                }else{
                    if (questionList == null) {
                        questionList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (questionBeanList != null) questionList.addAll(questionBeanList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        if (questionBeanList == null || questionBeanList.size() == 0) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                        questionList = questionBeanList;
                        listAdapter = new QuestionAdapter(context, questionBeanList,tycInfoList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }

                    // Paging stops when the max page equals the page just loaded. Otherwise the
                    // footer is left in its current state.
                    if (wendaBean.getData().getMaxPage() == pageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                showToast("网络异常");
            }
        } else if (url.equals(AppConfig.homeShipingUrl)) {
            // Video replies use the BaseBean wrapper. The adapter also receives this fragment.
            BaseBean<ShiPingBean> shiping = gson.fromJson(response, new TypeToken<BaseBean<ShiPingBean>>() {
            }.getType());
            if (shiping.getCode() == 1) {
                ArrayList<ShiPingBean.PageSetBean> shipingList = shiping.getData().getPageSet();
                tycInfoList = shiping.getData().getTycInfo();
                if (isSearching) {
                    if (shipingList != null && shipingList.size() != 0) {
                        updateResultListHeight(shipingList.size());
                        String[] ss = new String[shipingList.size()];
                        for (int i = 0; i <shipingList.size(); i++) {
                            ss[i] = shipingList.get(i).getTitle();
                            showHistoryDropdown(ss);
                        }

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                } else {
                    if (videoList == null) {
                        videoList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (shipingList != null) videoList.addAll(shipingList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        if (shipingList == null || shipingList.size() == 0) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                        videoList = shipingList;
                        listAdapter = new ZaiXianZhiBoAdapter(context, shipingList,tycInfoList,this);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }
                    if (shiping.getData().getMaxPage() == pageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                showToast(shiping.getMsg());
            }
        } else if (url.equals(AppConfig.guanyu12366Url)) {
            // A successful reply builds the swipeable pager. Any other code leaves the panel as it
            // is.
            Fragment12366Bean frag = gson.fromJson(response, new TypeToken<Fragment12366Bean>() {
            }.getType());
            if (frag.getCode() == 1) {
                showPagerFragments(frag);
            }
        } else if (url.equals(AppConfig.homeFaguiUrl)) {
            FaGuiBean faguiBean = gson.fromJson(response, new TypeToken<FaGuiBean>() {
            }.getType());
            if (faguiBean.getCode() == 1) {
                ArrayList<FaGuiBean.DataBean.PageSetBean> faguiList = faguiBean.getData().getPageSet();
                tycInfoList = faguiBean.getData().getTycInfo();
                if (isSearching) {
                    if (faguiList != null && faguiList.size() != 0) {
                        updateResultListHeight(faguiList.size());
                        String[] ss = new String[faguiList.size()];
                        for (int i = 0; i <faguiList.size(); i++) {
                            ss[i] = faguiList.get(i).getTitle();
                            showHistoryDropdown(ss);
                        }

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                } else {
                    if (lawList == null) {
                        lawList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (faguiList != null) lawList.addAll(faguiList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        if (faguiList == null || faguiList.size() == 0) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                        lawList = faguiList;
                        listAdapter = new LawAdapter(context, faguiList,tycInfoList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }
                    // Unlike the other branches, laws also clear the no-more state whenever the
                    // max page has not been reached.
                    if (faguiBean.getData().getMaxPage() == pageIndex) {
                        setNoMoreData();
                    } else {
                        resetNoMoreData();
                    }
                }
            } else {
                showToast("网络异常");
            }
        } else if (url.equals(AppConfig.homeZhinanUrl)) {
            ZhiNanBean zhinanBean = gson.fromJson(response, new TypeToken<ZhiNanBean>() {
            }.getType());
            if (zhinanBean.getCode() == 1) {
                ArrayList<ZhiNanBean.DataBean.PageSetBean> zhinanList = zhinanBean.getData().getPageSet();
                tycInfoList = zhinanBean.getData().getTycInfo();
                if (isSearching) {
                    if (zhinanList != null && zhinanList.size() != 0) {
                        updateResultListHeight(zhinanList.size());
                        String[] ss = new String[zhinanList.size()];
                        for (int i = 0; i <zhinanList.size(); i++) {
                            ss[i] = zhinanList.get(i).getTitle();
                            showHistoryDropdown(ss);
                        }

                    } else {
                        llSearchResult.setVisibility(View.GONE);
                    }
                } else {
                    if (guideList == null) {
                        guideList = new ArrayList<>();
                    }
                    if (isLoadMore) {
                        if (zhinanList != null) guideList.addAll(zhinanList);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        if (zhinanList == null || zhinanList.size() == 0) {
                            showEmptyState();
                        } else {
                            hideEmptyState();
                        }
                        guideList = zhinanList;
                        listAdapter = new GuideAdapter(context, zhinanList,tycInfoList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(listAdapter);
                    }
                    if (zhinanBean.getData().getMaxPage() == pageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                showToast("网络异常");
            }
        } else if (url.equals(geocodeUrl)) {
            //百度定位回调: 解析定位城市，保存后请求地区列表；无城市时使用默认地区
            baiduBean = gson.fromJson(response, new TypeToken<BaiDuBean>() {
            }.getType());
            // A non-empty city is saved under both "SP_CHENGSHI_12" and "SP_HENG_12", the province
            // is saved, and the region list is requested so the diquUrl branch can turn these
            // names into a code. getResult must be non-null in both branches.
            String district = LocationUtil.getCityName(baiduBean);
            if (StringUtils.isNotEmpty(district)) {
                tvRegion.setText(StringUtils.formatCityName(district));
                SharedPreferencesUtil.putString("city", StringUtils.formatCityName(district));
                prefs.putPreference("SP_CHENGSHI_12", district);
                prefs.putPreference("SP_HENG_12",district);
                prefs.putPreference("SP_SHENG_12", baiduBean.getResult().getAddressComponent().getProvince());
                requester.post(AppConfig.diquUrl, null);
            }  else {
                // With no city, fixed names and the default code are stored directly. No region
                // list is fetched and no reload starts.
                prefs.putPreference("SP_CHENGSHI_12", "北京");
                prefs.putPreference("SP_HENG_12", "北京");
                prefs.putPreference("SP_SHENG_12", baiduBean.getResult().getAddressComponent().getProvince());
                prefs.putPreference("SP_BIANMA_12", "11000000");
                prefs.putPreference("SP_DINGWEI_BIANMA_12", "11000000");
            }
        } else if (url.equals(AppConfig.diquUrl)) {
            //地区:   解析所有地区列表，匹配保存的城市或省份名称，匹配到则保存地区代码并刷新列表, 未匹配则使用默认地区代码
            BaseBean<ArrayList<DiQuBean>> diquBean = gson.fromJson(response, new TypeToken<BaseBean<ArrayList<DiQuBean>>>() {
            }.getType());
            if (diquBean.getCode() == 1) {
                // A city-name match is tried first and a province-name match second. The first
                // match saves its code as both the selected and the located code and reloads page
                // 1 without a dialog. For example, an unlisted city whose province is listed gets
                // the province's code.
                ArrayList<DiQuBean> dailyList = diquBean.getData();
                String saveCityName = (String) prefs.getPreference("SP_CHENGSHI_12", "");
                String saveProvinceName = (String) prefs.getPreference("SP_SHENG_12", "");
                for (int i = 0; i < dailyList.size(); i++) {
                    if (dailyList.get(i).getXzqhmc().equals(saveCityName)) {
                        prefs.putPreference("SP_BIANMA_12", dailyList.get(i).getXzqhbm());
                        regionCode = dailyList.get(i).getXzqhbm();
                        prefs.putPreference("SP_DINGWEI_BIANMA_12", regionCode);
                        pageIndex = 1;
                        isLoadMore = false;
                        loadList(false);
                        return;
                    }
                }
                for (int i = 0; i < dailyList.size(); i++) {
                    if (dailyList.get(i).getXzqhmc().equals(saveProvinceName)) {
                        prefs.putPreference("SP_BIANMA_12", dailyList.get(i).getXzqhbm());
                        regionCode = dailyList.get(i).getXzqhbm();
                        prefs.putPreference("SP_DINGWEI_BIANMA_12", regionCode);
                        pageIndex = 1;
                        isLoadMore = false;
                        loadList(false);
                        return;
                    }
                }
                // With no match the default code is used, but the located code is left alone and
                // no reload runs.
                prefs.putPreference("SP_BIANMA_12", "11000000");
                regionCode = "11000000";
            }
        } else if (url.equals(AppConfig.qiandaoUrl)) {
            //签到接口: 签到成功后记录签到时间，用于每日签到校验
            BaseBean qiandan = gson.fromJson(response, new TypeToken<BaseBean<String>>() {
            }.getType());
            if (qiandan.getCode() == 1) {
                String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
                // Saving today's date makes the onResume check skip further requests until the
                // date changes.
                prefs.putPreference("SP_QIANDAO_SHIJIAN_12", todayDate);
            }
        } else if (url.equals(AppConfig.tuisongUrl)) {
            //推送标签接口: 解析标签列表，更新极光推送tag
            if (!StringUtils.isNotEmpty(response)) return;
            TagBean tagBean = gson.fromJson(response, TagBean.class);
            if (tagBean.getCode() == 1) {
                updatePushTags(tagBean.getData());
            }
        }
    }

    @Override
    protected void initData() {
        // Read here but not used by any shown code path.
        density = context.getResources().getDisplayMetrics().density;
        // Null when no custom order has been saved, and initCategoryTabs then builds the default
        // list.
        categoryTags = (ArrayList<String>) prefs.getObject("SP_HENG_NEW");

        // The listeners are attached before the first load. currentCategory is set before building
        // the tabs so the row and the first request agree.
        initRefresh();
        currentCategory = "推荐";
        initCategoryTabs();
        loadList(true);
    }

    @Override
    protected void initView() {
        tvSiteSearch = (TextView) rootView.findViewById(R.id.tv_gjswzj);
        rlAvatar = (RelativeLayout) rootView.findViewById(R.id.rl_touxiang);
        tvRegion = (TextView) rootView.findViewById(R.id.tv_didian);
        etSearch = (EditText) rootView.findViewById(R.id.et_search);
        btnAdvancedSearch = (TextView) rootView.findViewById(R.id.img_gaojisousuo);
        ivClearSearch = (ImageView) rootView.findViewById(R.id.img_qingkong);
        llSearch = (LinearLayout) rootView.findViewById(R.id.ll_search);
        tvScan = (TextView) rootView.findViewById(R.id.tv_saoma);
        llTop = (LinearLayout) rootView.findViewById(R.id.a);
        llCategory = (LinearLayout) rootView.findViewById(R.id.ll_heng);
        ivManage = (ImageView) rootView.findViewById(R.id.img_guanli);
        llBanner = (LinearLayout) rootView.findViewById(R.id.aaa);
        tvBanner = (TextView) rootView.findViewById(R.id.bbb);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        tvPageNum = (TextView) rootView.findViewById(R.id.tv_frag);
        tvPageTotal = (TextView) rootView.findViewById(R.id.tv_frag_num);
        layout12366 = (LinearLayout) rootView.findViewById(R.id.show_12366);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        rvLayout = (LinearLayout) rootView.findViewById(R.id.show_rv);
        ivHeader = (ImageView) rootView.findViewById(R.id.q);
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_qq);
        rlEmpty = (RelativeLayout) rootView.findViewById(R.id.rl_kong);
        ivAvatar = (ImageView) rootView.findViewById(R.id.img_touxiang);
        lvSearchResult = (ListView) rootView.findViewById(R.id.lv_search);
        llSearchResult = (LinearLayout) rootView.findViewById(R.id.ll_sousuo);
        imgQrCode = (NetworkImageView) rootView.findViewById(R.id.img_da);
        tvShare = (TextView) rootView.findViewById(R.id.tv_fx);
        llQrArea = (LinearLayout) rootView.findViewById(R.id.ll_da);
        rlQrPanel = (RelativeLayout) rootView.findViewById(R.id.rl_da);
        webView = (WebView) rootView.findViewById(R.id.webview_js);
        //初始化现有View和视图
        tvRegion.setOnClickListener(this);
        tvScan.setOnClickListener(this);
        ivManage.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        rlQrPanel.setOnClickListener(this);
        ivClearSearch.setOnClickListener(this);
        btnAdvancedSearch.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);

        //网络请求器初始化
        requester = new NetworkRequester(activity, this);
        prefs = new PrefsHelper(context);
        // The logged-in user is read once when the view is created.
        currentUser = (User) prefs.getObject("SP_USER_12");                               //读取当前登录用户
        // Needs webView, which was looked up just above.
        initWebSettings();

        //二维码长按保存图片到本地
        imgQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Saves only the bitmap cached by the scan flow. Before the first scan there is
                // nothing to save.
                if (qrBitmap == null) {
                    showToast("二维码保存失败");
                } else {
                    StringUtils.saveBitmap(qrBitmap);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        //搜索框回车键触发搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action commits a search. Returning false lets the
                // default editor handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isLoadMore = false;
                    pageIndex = 1;
                    doSearch();
                    hideKeyboard();
                }
                return false;
            }
        });
        //搜索框触摸时显示光标
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The cursor appears on the first touch and is hidden again by doSearch.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    etSearch.setCursorVisible(true);
                }
                return false;
            }
        });
        // The intent URL is handled after the listeners are set and before the search watcher is
        // bound.
        handleIntentUrl();
        bindSearchWatcher();
        // The image loader shares the app-wide request queue with an in-memory bitmap cache.
        // buildPagerFragments and the QR panel use it.
        requestQueue = RequestQueueHolder.getRequestQueue(context);                               //初始化请求队列
        imageLoader = new ImageLoader(requestQueue, new BitmapMemoryCache());                               //初始化图片加载器
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The push-tag request is sent once per view creation. Its reply goes to the tuisongUrl
        // branch.
        requester.post(AppConfig.tuisongUrl, null);
    }

    /**
     * 从服务器获取列表数据
     */
    void loadList(boolean isShowDialog){
        // Suggestions ask for 5 rows and normal pages for 10.
        if(isSearching){
            pageSize = 5;
        }else {
            pageSize = 10;
        }
        // The keyword always comes from the box as it stands now, so the request matches what is
        // shown on screen.
        keyword = etSearch.getText().toString();
        keyword = StringUtils.cleanText(keyword);
        // The list panel is shown for every category. The "12366" case hides it again.
        showSearchList();
        Map<String,String> params = new HashMap<>();
        // A category that matches none of these labels sends no request and leaves the list
        // unchanged.
        switch (currentCategory) {
            case "推荐":
                params.put("bt",keyword);
                // cjjg is the region code with a leading "1". For example, "11000000" becomes
                // "111000000". The law, guide and question tabs send the bare code as xzqh.
                params.put("cjjg", "1"+regionCode);
                requestList(isShowDialog,params, AppConfig.homeTuijianUrl);
                break;
            case "法规":
                params.put("bt",keyword);
                params.put("xzqh", regionCode);
                requestList(isShowDialog,params, AppConfig.homeFaguiUrl);
                break;
            case "指南":
                params.put("bt",keyword);
                params.put("xzqh", regionCode);
                requestList(isShowDialog,params, AppConfig.homeZhinanUrl);
                break;
            case "问答":
                params.put("bt",keyword);
                params.put("xzqh", regionCode);
                requestList(isShowDialog,params,AppConfig.homeWendaUrl);
                break;
            case "视频":
                // Video searches send the keyword as spztmc and add ly=1.
                params.put("spztmc",keyword);
                params.put("cjjg", "1"+regionCode);
                params.put("ly","1");
                requestList(isShowDialog,params,AppConfig.homeShipingUrl);
                break;
            case "12366":
                loadFragment12366Data();
                break;
            case "关注":
                params.put("bt",keyword);
                params.put("cjjg","1"+ regionCode);
                requestList(isShowDialog,params, AppConfig.homeGuanzhuUrl);
                break;
        }
    }

    @Override
    public void onReload() {
        // Reloads whatever page pageIndex currently holds, without a dialog.
        loadList(false);
    }

    /**
     * 请求功能列表数据
     * @param isShowDialog 是否显示加载
     * @param taskMap 请求参数
     * @param url 地址
     */
    private void requestList(boolean isShowDialog, Map<String, String> taskMap, String url) {
        // The paging fields go in first and the category fields are copied over them, so a task
        // key with the same name would replace a paging value.
        Map<String,String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("listCount", pageSize + "");
        Set<String> keys = taskMap.keySet();
        for (String key : keys) {
            String value = taskMap.get(key);
            params.put(key, value);
        }
        // The dialog flag controls only the loading indicator. The reply still arrives in
        // onSuccess.
        requester.postWithDialog(url, params,isShowDialog);
    }


    @Override
    public void onLogout(String url, String message) {
        // A logout reply is passed to BaseFragment's logout with the server message.
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // A failure only stops the animations. The lists, the empty state and pageIndex are left
        // as they were.
        if (currentRefreshLayout != null) {
            currentRefreshLayout.finishRefresh();
            currentRefreshLayout.finishLoadMore();
        }
    }
    //搜索联想下拉布局
    private void updateResultListHeight(int itemCount) {
        // An empty box always hides the dropdown, so a suggestion reply that arrives after the
        // text was cleared shows nothing.
        if(!StringUtils.isNotEmpty(etSearch.getText().toString())){
            llSearchResult.setVisibility(View.GONE);
        }else {
            if (itemCount != 0) {
                llSearchResult.setVisibility(View.VISIBLE);
            }
            // The width matches the search bar and the height is the row count times
            // DensityUtil.dpToPx(44). For example, 5 suggestions at 88 pixels each give 440
            // pixels.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(llSearch.getWidth(), itemCount * (int) DensityUtil.dpToPx(44.0F, context));
            // The left margin lines the dropdown up with the search bar, and the negative top
            // margin of the bar's own top pulls it up by that amount below llTop.
            params.setMargins(llSearch.getLeft(), -llSearch.getTop(), 0, 0);
            params.addRule(RelativeLayout.BELOW, R.id.a);
            llSearchResult.setLayoutParams(params);
        }
    }

    private void showHistoryDropdown(String[] arr) {
        // A new adapter is built for each reply, so the dropdown always shows only the latest
        // titles.
        historyAdapter = new ArrayAdapter<>(context, com.gartezo.nsfw12366.R.layout.item_lishisousuo, com.gartezo.nsfw12366.R.id.tv, arr);
        lvSearchResult.setAdapter(historyAdapter);
        lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires the watcher, which first sends a suggestion request for the chosen
                // title. doSearch then leaves suggestion mode and sends the full search with a
                // dialog.
                etSearch.setText(arr[position]);
                isLoadMore = false;
                pageIndex = 1;
                doSearch();
                llSearchResult.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 添加搜索文本变化监听器，实现输入联想搜索
     */
    void bindSearchWatcher() {
        // Bound once from initView. Every edit to the box, including setText calls made in code,
        // passes through this watcher.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etSearch.setTextSize(10);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end after each change.
                etSearch.setSelection(etSearch.getText().length());

                // Typed text swaps the advanced-search button for the clear button, and an empty
                // box swaps them back.
                if (StringUtils.isNotEmpty(charSequence.toString())) {
                    btnAdvancedSearch.setVisibility(View.GONE);
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    btnAdvancedSearch.setVisibility(View.VISIBLE);
                    ivClearSearch.setVisibility(View.GONE);
                }
                // The empty hint is drawn at size 10 and typed text at 14.
                if (TextUtils.isEmpty(charSequence)) {
                    etSearch.setTextSize(10);
                } else {
                    etSearch.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every non-empty edit sends a silent 5-row suggestion request from page 1, so
                // each keystroke makes one request.
                if(StringUtils.isNotEmpty(etSearch.getText().toString())){
                    isSearching = true;
                    pageIndex = 1;
                    isLoadMore = false;
                    keyword = etSearch.getText().toString();
                    keyword= StringUtils.cleanText(keyword);
                    loadList(false);
                }else {
                    // Clearing the box only leaves suggestion mode and hides the dropdown. The
                    // list is reloaded by the clear button, not here.
                    isSearching = false;
                    tycInfoList = new ArrayList<>();
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Items are ordered by the number in PXH: the outer loop asks for "1", "2" and so on up to the
     * item count, and the inner loop adds every item with that value. For example, PXH values
     * "2","1","3" give the order 1,2,3. Values outside 1 to n are skipped, and duplicates are all
     * added. getPXH must be non-null.
     */
    public ArrayList<Fragment> buildPagerFragments(Fragment12366Bean pager){
        ArrayList<Fragment> list = new ArrayList<>();
        Fragment12366Bean.DataBean data = pager.getData();
        ArrayList<Fragment12366Bean.DataBean.AllBean> all = data.getAll();
        // 按排序号PXH从1开始依次加入
        for (int i = 1; i < all.size() +1; i++) {
            for (int j = 0; j < all.size(); j++) {
                if(all.get(j).getPXH().equals(i+"")){
                    NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
                    // Each page fragment gets its item and the shared image loader.
                    newsDetailFragment.setData(all.get(j),imageLoader);
                    list.add(newsDetailFragment);
                }
            }
        }
        return list;
    }

    /**
     * 创建轮播Fragment列表，设置ViewPager适配器，配置页面变化监听。
     * @param pager 轮播数据
     */
    void showPagerFragments(Fragment12366Bean pager) {
        pagerFragments = buildPagerFragments(pager);
        // The pager uses the activity's fragment manager, not this fragment's child manager.
        pagerAdapter = new FragmentListPagerAdapter(activity.getSupportFragmentManager(), pagerFragments);
        viewPager.setAdapter(pagerAdapter);
        // The counter starts at 1. The total uses the raw item count, which can differ from the
        // number of pages built when PXH values are skipped.
        tvPageNum.setText("1");
        tvPageTotal.setText(" /" + pager.getData().getAll().size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is reduced modulo the page count. For example, position 7 with 3
                // pages selects index 1 and shows "2".
                tvPageNum.setText((position % pagerFragments.size() + 1) + "");
                NewsDetailFragment fragment = (NewsDetailFragment) pagerFragments.get(position % pagerFragments.size());
                // bindData runs when a page is selected. The first page is not bound by this
                // listener.
                fragment.bindData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    void updatePushTags(java.util.ArrayList<String> tags) {
        // The HashSet removes duplicate tags, and a null list throws in its constructor. Push is
        // resumed, old tags are cleared, then the new set is added, all with sequence 1.
        java.util.HashSet<String> tagSet = new java.util.HashSet<>(tags);
        JPushInterface.resumePush(context);
        JPushInterface.cleanTags(context, 1);
        JPushInterface.addTags(context, 1, tagSet);
    }

    @Override
    public void onUrl(String url) {
        // The URL is stored before posting so the reply can be matched to the location branch of
        // onSuccess.
        geocodeUrl = url;
        requester.post(url, null);
    }

    @Override
    protected int getLayoutId() {
        return com.gartezo.nsfw12366.R.layout.frg_home_big;
    }

    /**
     * 地区变更后，读取保存的地区代码并从第一页重新加载列表
     */
    @Override
    public void onRegionChanged() {
        // The saved code is read again, then page 1 is reloaded without a dialog and with
        // load-more re-enabled.
        String saveCode = (String) prefs.getPreference("SP_BIANMA_12", "11000000");
        if (!saveCode.equals(regionCode)) regionCode = saveCode;
        pageIndex = 1;
        isLoadMore = false;
        resetNoMoreData();
        loadList(false);
    }



}
