/*
 * Runs the home screen: a row of content tabs over a paged, pull-to-refresh list, a search box
 * with live suggestions, a region picker, shortcut buttons and a swipeable 12366 panel. Every tab
 * load goes through loadTabData, which posts a form request via NetworkRequester. Each response
 * returns to onSuccess, which picks its branch by comparing the request URL, then rebuilds the
 * list adapter, appends a page or fills the suggestion dropdown. mPageIndex, isLoadMore,
 * isShiJianChaXun, currentTab and regionCode must be set before loadTabData runs, because
 * onSuccess reads them again when the answer arrives.
 */
package com.gartezo.nsfw12366.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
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
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.AttentionAdapter;
import com.gartezo.nsfw12366.adapter.FragmentListPagerAdapter;
import com.gartezo.nsfw12366.adapter.GuideAdapter;
import com.gartezo.nsfw12366.adapter.LawAdapter;
import com.gartezo.nsfw12366.adapter.NoticeAdapter;
import com.gartezo.nsfw12366.adapter.QuestionAdapter;
import com.gartezo.nsfw12366.adapter.RecommendAdapter;
import com.gartezo.nsfw12366.adapter.ZaiXianZhiBoAdapter;
import com.gartezo.nsfw12366.bean.BaiDuBean;
import com.gartezo.nsfw12366.bean.BanBenBean;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.DiQuBean;
import com.gartezo.nsfw12366.bean.FaGuiBean;
import com.gartezo.nsfw12366.bean.Fragment12366Bean;
import com.gartezo.nsfw12366.bean.GuanZhuBean;
import com.gartezo.nsfw12366.bean.Home12366bean;
import com.gartezo.nsfw12366.bean.HomeTouXiangBean;
import com.gartezo.nsfw12366.bean.ShiPingBean;
import com.gartezo.nsfw12366.bean.TagBean;
import com.gartezo.nsfw12366.bean.TongZhiBean;
import com.gartezo.nsfw12366.bean.TuiJianBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.bean.WenDaBean;
import com.gartezo.nsfw12366.bean.ZhiNanBean;
import com.gartezo.nsfw12366.dialog.ConsultMenuDialog;
import com.gartezo.nsfw12366.dialog.InteractionDialog;
import com.gartezo.nsfw12366.dialog.TabManageDialog;
import com.gartezo.nsfw12366.dialog.ShareDialog;
import com.gartezo.nsfw12366.dialog.ToolDialog;
import com.gartezo.nsfw12366.dialog.VoiceSearchDialog;
import com.gartezo.nsfw12366.fragment.NewsDetailFragment;
import com.gartezo.nsfw12366.jiguang.ActivityStack;
import com.gartezo.nsfw12366.listener.EntryListener;
import com.gartezo.nsfw12366.listener.TextBinder;
import com.gartezo.nsfw12366.listener.TextCallback;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.AppUtils;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.BitmapUtils;
import com.gartezo.nsfw12366.util.DensityUtil;
import com.gartezo.nsfw12366.util.LocationUtil;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.QrCodeGenerator;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;
import com.gartezo.nsfw12366.util.TabViews;
import com.gartezo.nsfw12366.callback.UrlLoader;

import com.android.volley.RequestQueue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the WebCallback for its own NetworkRequester, so every request posted here answers
 * through onSuccess, onFailure or onLogout. It also serves as the UrlLoader handed to several list
 * adapters, whose calls land in loadUrl and drive the embedded WebView.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, WebCallback, UrlLoader {

    /**
     * The WebView behind loadUrl. initView registers this activity with it as a JavaScript
     * interface named android, so page scripts in it can call the activity's exposed methods.
     */
    private WebView wv;
    /**
     * show_12366 and show_rv are switched as a pair: showNewsList shows the list and hides the
     * panel, and show12366Panel does the reverse, so only one is visible at a time.
     */
    private LinearLayout show_12366;
    private LinearLayout show_rv;
    /**
     * Tab labels in display order. initData loads them from the SP_HENG_NEW preference, setupTabs
     * supplies the seven defaults when that is null, and the tab dialog replaces and persists
     * them.
     */
    ArrayList<String> heng_list;
    /**
     * Label of the selected tab. loadTabData switches on it by exact string match, so a label
     * outside its cases fetches nothing and only shows the list.
     */
    String currentTab;
    private ImageView img_guanli;
    private LinearLayout ll_heng;
    private TextView mBaomingButton;
    private TextView mZixunButton;
    private TextView mGongjuButton;
    private TextView mHudongButton;
    private TextView mSaomaButton;
    private TextView mDidianTextView;
    private TextView mFenxiangTextView;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_search;
    private EditText et_search;
    private ImageView img_qingkong;
    private RelativeLayout rl_kong;
    RecyclerView.Adapter mAdapter;
    private RefreshLayout mRefresh;
    /**
     * The tycInfo list from the latest list response. It is handed to each new adapter and reset
     * to an empty list when the search text is cleared.
     */
    ArrayList<String>  tagList;
    private PrefsHelper prefs;
    ImageView topBarUserAvatar;
    private NetworkRequester requester;
    ArrayAdapter<String> historyAdapter;
    /**
     * One list per tab holds the rows currently shown. A load-more response appends to the tab's
     * list, while a first page replaces it with the response's list.
     */
    ArrayList<TuiJianBean.ResultListBean> tuiJianList;
    ArrayList<GuanZhuBean.DataBean.ResultListBean> guanZhuList;
    ArrayList<TongZhiBean.NoticesBean> tongZhiList;
    ArrayList<WenDaBean.DataBean.PageSetBean> wendaList;
    ArrayList<ShiPingBean.PageSetBean> shipingList;
    ArrayList<Home12366bean> home12366list;
    ArrayList<FaGuiBean.DataBean.PageSetBean> faguiList;
    ArrayList<ZhiNanBean.DataBean.PageSetBean> zhinanList;
    /**
     * Parsed geocoding reply. onSuccess reads the province from it both when a city is found and
     * when it is not.
     */
    BaiDuBean locationResult;
    private ViewPager viewPager;
    private NetworkImageView img_da;
    private ImageView img_touxiang;
    private RelativeLayout rl_da;
    private ImageView img_hongdian;
    /**
     * Kept in a field so the dialog's own callback can cancel it after a tab is picked.
     */
    TabManageDialog tabDialog;
    private ImageView img_yuyin;
    private ListView lv_search;
    private LinearLayout ll_sousuo;
    private TextView tv_qq;
    private float mDensity;
    private int mColumnCount = 4;
    private String mSearchContent = "";
    /**
     * onSuccess recognises the geocoding reply by string equality with this field, so only the URL
     * most recently built in onPermissionGranted is matched. Until a location arrives it stays
     * empty.
     */
    String geocodeUrl = "";
    /**
     * Null until the share dialog's callback generates the QR code. The long-press handler on
     * img_da saves it, or shows a failure toast while it is still null.
     */
    Bitmap bitmapSaoma;
    /**
     * 1-based page number sent as pageIndex. Refresh, tab changes and searches reset it to 1, and
     * load-more increments it before the request goes out.
     */
    private int mPageIndex = 1;
    /**
     * Rows per request. loadTabData sets it to 5 for live suggestions and to 10 for normal list
     * pages.
     */
    private int mPageSize = 10;
    /**
     * Chooses append or replace in onSuccess. It must be set before the request, since the
     * response is matched against the flag's value at arrival time.
     */
    private boolean isLoadMore = false;
    /**
     * When true, list responses fill the suggestion dropdown instead of the main list. The text
     * watcher sets it for non-empty input, and performSearch clears it.
     */
    boolean isShiJianChaXun = false;
    /**
     * Set only by the pull-to-refresh and load-more listeners. onSuccess and onFailure use it to
     * stop the spinner, so it stays null until the first pull.
     */
    private RefreshLayout currentRefreshLayout;
    /**
     * Share callbacks for the ShareAction opened by tv_fx. Only a successful result shows a toast;
     * start, error and cancel are just logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            switch (platform) {
                case SINA:
                    Logger.logLong("***", "SINA");
                    break;
                case QQ:
                    Logger.logLong("***", "QQ");
                    break;
                case WEIXIN:
                    Logger.logLong("***", "WEIXIN");
                    break;
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(HomeActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Logger.logLong("**share**", "失败了    " + throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Logger.logLong("**share**", "取消了");
        }
    };

    /**
     * Brings the list back whenever a tab loads. loadTabData calls it first, so the 12366 case can
     * switch back to the panel afterwards.
     */
    private void showNewsList() {
        show_12366.setVisibility(View.GONE);
        show_rv.setVisibility(View.VISIBLE);

    }

    /**
     * Uses the search box's window token, which ties the request to the window that holds the
     * keyboard. The null check covers a missing input method service.
     */
    private void hideKeyboard() {
        //强制隐藏Android输入法窗口
        InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    /**
     * Stores the firing layout in currentRefreshLayout so the matching onSuccess or onFailure can
     * finish its animation. Refresh restarts at page 1 and clears the no-more-data footer before
     * loading; load-more keeps the footer state and asks for the next page. Both pass false so no
     * progress dialog covers the gesture.
     */
    private void setRefreshListeners() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentRefreshLayout = refreshlayout;
                mPageIndex = 1;
                isLoadMore = false;
                resetNoMoreData();
                loadTabData(false);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                currentRefreshLayout = refreshlayout;
                // Incremented before the request, so the tab's page-end checks in onSuccess
                // compare against the page just fetched. For example, with maxPage 3 the third
                // pull sets mPageIndex to 3 and the footer switches to no more data.
                mPageIndex++;
                isLoadMore = true;
                loadTabData(false);
            }
        });
    }

    /**
     * Forwards a url extra from the launching Intent to WebActivity. Without a non-empty extra the
     * home screen simply stays.
     */
    private void openUrlFromIntent() {
        String intentUrl = getIntent().getStringExtra("url");
        if (StringUtils.isNotEmpty(intentUrl)) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", intentUrl);
            startActivity(intent);
        }
    }

    /**
     * Builds the tab row from heng_list with TabViews and keeps the returned layout in ll_heng.
     * currentTab is passed along, and the tab dialog's list callback calls this again to rebuild
     * the row.
     */
    private void setupTabs() {
        if (heng_list == null) {
            heng_list = new ArrayList<>();
            heng_list.add("推荐");
            heng_list.add("关注");
            heng_list.add("法规");
            heng_list.add("指南");
            heng_list.add("问答");
            heng_list.add("视频");
            heng_list.add("12366");
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The TextBinder fires when a tab is picked. It resets paging, leaves live-search mode and
        // changes the search hint for the 视频 tab, then reloads with a progress dialog.
        ll_heng = TabViews.createSizedTabRow(this, "normal", ll_heng, heng_list, dm.density, new TextBinder() {
            @Override
            public void bindText(TextView textView, String text) {
                Logger.logLong("**", text);
                currentTab = text;
                mPageIndex = 1;

                if (currentTab.equals("视频")) {
                    et_search.setHint("例：视频点播 个人所得税");
                } else {
                    et_search.setHint("请输入关键字（例：个人所得税）");
                }

                isLoadMore = false;
                isShiJianChaXun = false;
                resetNoMoreData();
                loadTabData(true);
            }
        },currentTab);
    }

    /**
     * Shows the panel and requests the 12366 page list. The guanyu12366Url branch of onSuccess
     * then builds the pager from that reply.
     */
    private void show12366Panel() {
        show_12366.setVisibility(View.VISIBLE);
        show_rv.setVisibility(View.GONE);
        requester.post(AppConfig.guanyu12366Url, null);
        hideEmptyHint();
    }

    /**
     * Also makes tv_qq unclickable, because the 关注 tab may have left a login or customisation link
     * on it.
     */
    void hideEmptyHint() {
        tv_qq.setClickable(false);
        rl_kong.setVisibility(View.GONE);
    }

    /**
     * Every non-empty edit starts a live suggestion request: page 1, five rows, with
     * isShiJianChaXun set so onSuccess fills the dropdown. Clearing the text only leaves live mode
     * and hides the dropdown. Text set in code, such as a picked suggestion or a voice result,
     * fires this watcher too.
     */
    void setupSearchWatcher() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Text size drops to 10 before each change, and onTextChanged raises it to 14
                // again for non-empty text, so only an empty box keeps the small size.
                et_search.setTextSize(10);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end, so text placed in code still leaves the caret after
                // the last character.
                et_search.setSelection(et_search.getText().length());
                if (StringUtils.isNotEmpty(s.toString())) {
                    img_gaojisousuo.setVisibility(View.GONE);
                    img_qingkong.setVisibility(View.VISIBLE);
                } else {
                    img_gaojisousuo.setVisibility(View.VISIBLE);
                    img_qingkong.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(s)) {
                    et_search.setTextSize(10);
                } else {
                    et_search.setTextSize(14);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the box again instead of the Editable argument. The cleaned text is
                // stored, though loadTabData reads and cleans the box once more anyway.
                if (StringUtils.isNotEmpty(et_search.getText().toString())) {
                    isShiJianChaXun = true;
                    mPageIndex = 1;
                    isLoadMore = false;
                    mSearchContent = et_search.getText().toString();
                    mSearchContent = StringUtils.cleanText(mSearchContent);
                    loadTabData(false);
                } else {
                    isShiJianChaXun = false;
                    tagList = new ArrayList<>();
                    ll_sousuo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs a full search on the current tab: it leaves live mode, hides the dropdown and reloads
     * with a progress dialog. Callers reset mPageIndex and isLoadMore first. When text was just
     * set in code, the watcher has already posted a suggestion request before this runs.
     */
    void performSearch() {
        isShiJianChaXun = false;
        ll_sousuo.setVisibility(View.GONE);
        mSearchContent = et_search.getText().toString();
        mSearchContent = StringUtils.cleanText(mSearchContent);
        et_search.setCursorVisible(false);

        loadTabData(true);
    }

    /**
     * No request is made below API 23. Code 322 is the one onPermissionGranted matches to start
     * location lookup, which later feeds the geocoding and region branches of onSuccess.
     */
    void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            ActivityCompat.requestPermissions(this, mPermissionList, 322);
        }
    }

    /**
     * Code 18 is the one onPermissionGranted matches to open VoiceSearchDialog on the search box.
     */
    void requestRecordAudio() {
        requestPermission(18, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Resets tv_qq to the generic empty-tab text and makes it unclickable. The 关注 branch then
     * overrides the text and clickability for its own states.
     */
    void showEmptyHint() {
        tv_qq.setText("暂无相关数据，请查看其它栏目");
        tv_qq.setClickable(false);
        rl_kong.setVisibility(View.VISIBLE);
    }

    void resetNoMoreData() {
        mRefresh.resetNoMoreData();
    }

    void setNoMoreData() {
        mRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * The current time in milliseconds is appended as &time=…, so every call differs from the
     * last. The URL is expected to already carry a query string, since the parameter starts with
     * an ampersand.
     */
    @Override
    public void loadUrl(String url) {

        Date date = new Date();
        wv.loadUrl(url + "&time=" + date.getTime());

    }

    /**
     * Code 33 comes back from DiQuActivity: the region code is read again from SP_BIANMA_12 and
     * the tab reloads from page 1. Code 22 comes back from LoginActivity: the current tab reloads
     * in place so content for the signed-in user appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33 && resultCode == RESULT_OK) {
            String code = (String) prefs.getPreference("SP_BIANMA_12", "11000000");
            if (!code.equals(regionCode)) {
                regionCode = code;
            }
            mPageIndex = 1;
            isLoadMore = false;
            resetNoMoreData();
            loadTabData(false);
        }
        if (requestCode == 22 && resultCode == RESULT_OK) {
            loadTabData(false);
        }
    }

    /**
     * Single click handler for the views registered in initView. Anything without a case here,
     * such as img_da or ll_search, does nothing on tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hudong:
                Dialog interactionDialog = new InteractionDialog(this);
                blurDialogBackground(interactionDialog);
                interactionDialog.show();
                break;
            case R.id.tv_saoma:
                // The share button's height is passed to ShareDialog, which receives it as a
                // layout measure.
                int height = mSaomaButton.getHeight();
                ShareDialog shareDialog = new ShareDialog(this, height, new EntryListener() {
                    @Override
                    public void onEntry(String success, String result) {

                        // The network image URL is set first and then replaced by a freshly
                        // generated 600×600 QR bitmap, so the bitmap is what shows. rl_da is the
                        // overlay, and tapping it hides it again.
                        img_da.setImageUrl(AppConfig.fallbackBaseUrl, imageLoader);
                        bitmapSaoma = QrCodeGenerator.createQrCode(AppConfig.fallbackBaseUrl, 600, 600);
                        img_da.setImageBitmap(bitmapSaoma);
                        rl_da.setVisibility(View.VISIBLE);
                    }
                });
                shareDialog.show();
                break;
            case R.id.tv_fx:
                // The shared link joins three string resources. The description is a single space,
                // not empty text.
                UMWeb web = new UMWeb(getString(R.string.HEAD_START) + getString(R.string.HEAD_URL) + getString(R.string.APP_DOWNLOAD));
                web.setDescription(" ");
                web.setTitle("12366纳税服务");
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .open();
                break;
            case R.id.tv_gongju:
                Dialog toolDialog = new ToolDialog(this);
                blurDialogBackground(toolDialog);
                toolDialog.show();
                break;
            case R.id.rl_da:
                rl_da.setVisibility(View.GONE);
                break;
            case R.id.img_yuyin:
                requestRecordAudio();
                break;
            case R.id.img_user:
                // The login flag is read on every tap. Signed-out users are sent to LoginActivity
                // with request code 22, so returning signed in reloads the current tab through
                // onActivityResult.
                Boolean isLogin = (Boolean) prefs.getPreference("IS_LOGIN_12", false);

                if (isLogin) {
                    Intent userIntent = new Intent(HomeActivity.this, UserActivity.class);
                    startActivity(userIntent);
                } else {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intentLogin = new Intent(HomeActivity.this, LoginActivity.class);
                    intentLogin.putExtra("type", "tologin");
                    intentLogin.putExtra("loginType", "normal");
                    startActivityForResult(intentLogin, 22);
                }
                break;
            case R.id.img_guanli:
                // TabManageDialog reports two things. onText selects a tab, reloads it and
                // recolours the row; onTextList saves the reordered labels under SP_HENG_NEW, the
                // key initData reads, and rebuilds the row.
                tabDialog = new TabManageDialog(HomeActivity.this, heng_list, new TextCallback() {
                    @Override
                    public void onText(String text) {
                        currentTab = text;
                        mPageIndex = 1;

                        if (currentTab.equals("视频")) {
                            et_search.setHint("例：视频点播 个人所得税");
                        } else {
                            et_search.setHint("请输入关键字（例：个人所得税）");
                        }

                        isLoadMore = false;
                        resetNoMoreData();
                        loadTabData(true);
                        tabDialog.cancel();
                        TabViews.setSelectedTabColor(HomeActivity.this, ll_heng, currentTab);

                    }

                    @Override
                    public void onTextList(ArrayList<String> strings) {
                        prefs.putObject(strings, "SP_HENG_NEW");
                        heng_list = strings;
                        setupTabs();
                    }

                });
                tabDialog.show();

                break;
            // Region picking returns through onActivityResult with code 33.
            case R.id.tv_didian:
                Intent didianIntent = new Intent(this, DiQuActivity.class);
                startActivityForResult(didianIntent, 33);
                break;
            case R.id.tv_sousuo:
                performSearch();
                break;
            case R.id.tv_zixun:
                menuDialog = new ConsultMenuDialog(this);
                blurDialogBackground(menuDialog);
                menuDialog.show();
                break;
            case R.id.tv_baoming:
                Intent naShuiRen = new Intent(this, NaShuiRenAcitivity.class);
                naShuiRen.putExtra("title", "纳税人学堂");
                startActivity(naShuiRen);
                break;
        }
    }

    /**
     * Two back presses within 2000 ms end the app. For example, a press at t=0 shows the toast and
     * records the time, a press at t=1500 finishes and exits the process, and a press at t=2500
     * would show the toast again. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Extra type tankuang reopens the consult menu when it is not already showing. Extra type
     * loginout reloads the current tab so signed-out content replaces the old list.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String type = intent.getStringExtra("type");
        if (StringUtils.isNotEmpty(type) && type.equals("tankuang")) {
            // a dismissed menu from the consult button has had its blurred background recycled
            if (menuDialog == null || !menuDialog.isMenuShown()) {
                menuDialog = new ConsultMenuDialog(this);
            }
            if (!menuDialog.isMenuShown()) {
                menuDialog.show();
            }
        }

        if (StringUtils.isNotEmpty(type) && type.equals("loginout")) {
            loadTabData(false);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Refreshes the city label from SP_CHENGSHI_12 on every resume. For signed-in users it then
     * posts the daily sign-in, at most once per calendar day.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String cs = (String) prefs.getPreference("SP_CHENGSHI_12", "");
        if (StringUtils.isNotEmpty(cs)) {

            mDidianTextView.setText(StringUtils.formatCityName(cs));
            SharedPreferencesUtil.put("city", StringUtils.formatCityName(cs));
        }
        Boolean isLogin = (Boolean) prefs.getPreference("IS_LOGIN_12", false);

        if (!isLogin) {
            return;
        }

        // Dates are compared as yyyy-MM-dd strings. The stored date is written only when the
        // qiandaoUrl reply succeeds, so a failed post is tried again on the next resume of the
        // same day.
        String DateStr = "yyyy-MM-dd";
        SimpleDateFormat df = new SimpleDateFormat(DateStr);
        String date = df.format(System.currentTimeMillis());
        String qiandao = (String) prefs.getPreference("SP_QIANDAO_SHIJIAN_12", "");

        if (StringUtils.isNotEmpty(qiandao)) {
            if (!date.equals(qiandao)) {
                Map<String, String> map = new HashMap<>();
                map.put("appDate", date);
                requester.post(AppConfig.qiandaoUrl, map);
            }
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("appDate", date);
            requester.post(AppConfig.qiandaoUrl, map);
        }
    }

    /**
     * For signed-in users the avatar and red dot come from the homeLoginUrl reply. Otherwise the
     * default avatar is set directly and the dot hidden. regionCode is then synced from
     * SP_BIANMA_12, which DiQuActivity or the region lookup may have changed.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Boolean isLogin = (Boolean) prefs.getPreference("IS_LOGIN_12", false);
        if (isLogin) {
            requester.post(AppConfig.homeLoginUrl, null);
        } else {

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.head_01);
            topBarUserAvatar.setImageDrawable(BitmapUtils.toCircleDrawable(this, bitmap));
            img_hongdian.setVisibility(View.GONE);
        }
        String code = (String) prefs.getPreference("SP_BIANMA_12", "11000000");
        if (!code.equals(regionCode)) {
            regionCode = code;
        }

        // Starts true, so the first onStart always asks for the latest version. onStop decides
        // whether later starts ask again.
        if (shouldCheckVersion) {
            Log.d("*size*", "获取版本号");
            requester.post(AppConfig.getBanbenNewUrl, null);
        }

    }

    boolean shouldCheckVersion = true;

    /**
     * A version check happens again only when ActivityStack reports no activities at stop time.
     * Returning from another screen of the app skips the check.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (ActivityStack.getActivityCount() == 0) {
            shouldCheckVersion = true;
        } else {
            shouldCheckVersion = false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ll_search.getWidth();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_home;
    }

    /**
     * Reads prefs, which initView creates, so it has to run after initView. It wires the refresh
     * gestures, starts on the 推荐 tab, builds the tab row and loads page 1 with a progress dialog.
     */
    @Override
    protected void initData() {
        mDensity = getResources().getDisplayMetrics().density;
        // The cast result is null when nothing is stored under SP_HENG_NEW, and setupTabs then
        // fills in the defaults.
        heng_list = (ArrayList<String>) prefs.getObject("SP_HENG_NEW");
        setRefreshListeners();
        currentTab = "推荐";
        setupTabs();
        loadTabData(true);
    }

    /**
     * Configures the WebView, binds every view and listener, and then creates requester and prefs.
     * Those two are used by every later lifecycle method and click handler. It also requests
     * permissions, forwards any url extra, attaches the search watcher, builds the shared
     * ImageLoader and asks for push tags.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView() {
        wv = (WebView) findViewById(R.id.webview_js);
        wv.getSettings().setDomStorageEnabled(false);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wv.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wv.getSettings().setGeolocationEnabled(true);
        //设置js优先级，让js脚本优先执行
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启 Application Caches 功能
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setAllowFileAccess(true);
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDefaultTextEncodingName("utf-8"); //设置字符编码
        //使用localStorage则必须打开
        wv.getSettings().setDomStorageEnabled(true);
        //开启database storage API功能
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);
        wv.getSettings().setUseWideViewPort(true);
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setLoadWithOverviewMode(true);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        wv.getSettings().setGeolocationEnabled(true);
//设置js优先级，让js脚本优先执行
        wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

// 开启 Application Caches 功能

        wv.getSettings().setAppCacheEnabled(true);

        wv.getSettings().setAllowFileAccess(true);

        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        wv.getSettings().setLoadsImagesAutomatically(true);

        wv.getSettings().setDefaultTextEncodingName("utf-8"); //设置字符编码

//使用localStorage则必须打开
        wv.getSettings().setDomStorageEnabled(true);

//开启database storage API功能
        wv.getSettings().setDatabaseEnabled(true);
        wv.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
//开启database storage API功能
        wv.getSettings().setDatabaseEnabled(true);
// 设置定位的数据库路径
        String dir = this.getApplicationContext().getDir("12366app", Context.MODE_PRIVATE).getPath();
        wv.getSettings().setGeolocationDatabasePath(dir);

// 启用地理定位
        wv.getSettings().setGeolocationEnabled(true);

        wv.getSettings().setDomStorageEnabled(true);
        // Exposes this activity to page JavaScript as window.android, the reason for the
        // JavascriptInterface lint suppression on this method.
        wv.addJavascriptInterface(this, "android");

        String appCachePath = getFilesDir().getAbsolutePath() + "12366";
        // The cache is cleared and LOAD_NO_CACHE is set, so each start loads web content fresh
        // from the network.
        wv.clearCache(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.getSettings().setDatabasePath(appCachePath);    //设置数据库
        wv.getSettings().setAppCachePath(appCachePath);    //设置缓存


        show_12366 = (LinearLayout) findViewById(R.id.show_12366);
        show_rv = (LinearLayout) findViewById(R.id.show_rv);
        ll_heng = (LinearLayout) findViewById(R.id.ll_heng);
        img_guanli = (ImageView) findViewById(R.id.img_guanli);
        img_guanli.setOnClickListener(this);


        ll_search = (LinearLayout) findViewById(R.id.ll_search);
        ll_search.setOnClickListener(this);

        mDidianTextView = (TextView) findViewById(R.id.tv_didian);
        mDidianTextView.setOnClickListener(this);
        mBaomingButton = (TextView) findViewById(R.id.tv_baoming);
        mBaomingButton.setOnClickListener(this);
        mZixunButton = (TextView) findViewById(R.id.tv_zixun);
        mZixunButton.setOnClickListener(this);
        mGongjuButton = (TextView) findViewById(R.id.tv_gongju);
        mGongjuButton.setOnClickListener(this);
        mHudongButton = (TextView) findViewById(R.id.tv_hudong);
        mHudongButton.setOnClickListener(this);
        mSaomaButton = (TextView) findViewById(R.id.tv_saoma);
        mSaomaButton.setOnClickListener(this);


        topBarUserAvatar = (ImageView) findViewById(R.id.img_user);
        topBarUserAvatar.setOnClickListener(this);

        mFenxiangTextView = (TextView) findViewById(R.id.tv_fx);
        mFenxiangTextView.setOnClickListener(this);

        tv_qq = (TextView) findViewById(R.id.tv_qq);

        img_da = (NetworkImageView) findViewById(R.id.img_da);
        img_da.setOnClickListener(this);
        // Returning false leaves the long press unconsumed. onClick has no case for img_da, so the
        // following tap changes nothing.
        img_da.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bitmapSaoma == null) {
                    Toast.makeText(HomeActivity.this, "二维码保存失败", Toast.LENGTH_SHORT).show();
                } else {
                    StringUtils.saveBitmap(bitmapSaoma);
                }
                return false;
            }
        });
        rl_da = (RelativeLayout) findViewById(R.id.rl_da);
        rl_da.setOnClickListener(this);

        img_hongdian = (ImageView) findViewById(R.id.img_hongdian);
        lv_search = (ListView) findViewById(R.id.lv_search);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.head_01);
        topBarUserAvatar.setImageDrawable(BitmapUtils.toCircleDrawable(this, bm));
        et_search = (EditText) findViewById(R.id.et_search);
        rl_kong = (RelativeLayout) findViewById(R.id.rl_kong);
        img_yuyin = (ImageView) findViewById(R.id.img_yuyin);
        img_yuyin.setOnClickListener(this);

        img_qingkong = (ImageView) findViewById(R.id.img_qingkong);
        img_gaojisousuo = (ImageView) findViewById(R.id.img_gaojisousuo);
        ll_sousuo = (LinearLayout) findViewById(R.id.ll_sousuo);


        // The clear button empties the box, which fires the watcher's empty path. It then resets
        // paging and search state and reloads the unfiltered tab with a progress dialog.
        img_qingkong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                tagList = new ArrayList<>();
                isLoadMore = false;
                mSearchContent = "";
                isShiJianChaXun = false;
                mPageIndex = 1;
                loadTabData(true);
            }
        });
        img_gaojisousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                intent.putExtra("title", "全站检索");
                intent.putExtra("url", AppConfig.webGaojiSousuoUrl);
                startActivity(intent);
            }
        });


        // The keyboard's search action runs a full search from page 1 and then hides the keyboard.
        // Returning false lets the editor continue its default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isLoadMore = false;
                    mPageIndex = 1;
                    performSearch();
                    hideKeyboard();
                }
                return false;
            }
        });

        // performSearch hides the cursor, and a touch brings it back. Returning false lets the
        // EditText handle the touch normally.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_search.setCursorVisible(true);
                }

                return false;
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRefresh = (RefreshLayout) findViewById(R.id.refreshLayout);
        img_touxiang = (ImageView) findViewById(R.id.img_touxiang);

        img_touxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(HomeActivity.this, WebActivity.class);
                intent.putExtra("title", "智能咨询");
                intent.putExtra("type", "shouyezhixun");
                intent.putExtra("url", AppConfig.webZhinengZhixunUrl);
                startActivity(intent);
            }
        });

        // Passing this twice makes the activity both the context and the WebCallback, so every
        // post from this screen answers in onSuccess, onFailure or onLogout.
        requester = new NetworkRequester(this, this);

        prefs = new PrefsHelper(this);

        currentUser = (User) prefs.getObject("SP_USER_12");
        requestStoragePermissions();
        openUrlFromIntent();
        setupSearchWatcher();
        // The ImageLoader with its in-memory bitmap cache is shared by the QR overlay and by every
        // NewsDetailFragment built in buildFragments.
        requestQueue = RequestQueueHolder.getRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, new BitmapMemoryCache());
        tv_gjswzj = findViewById(R.id.tv_gjswzj);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float scaledDensity = dm.scaledDensity;
        // Shrinks the label one sp at a time until it fits on one line. Each resize causes another
        // draw, so the listener runs again. For example, if DensityUtil turns the current pixel
        // size into 16, a two-line label is set to 15 sp and checked again on the next draw.
        tv_gjswzj.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                int lines = tv_gjswzj.getLineCount();

                if (lines > 1) {
                    float currentTextInDp = DensityUtil.toDensityUnitsScaled(tv_gjswzj.getTextSize(), scaledDensity);
                    tv_gjswzj.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextInDp - 1);
                } else if (lines == 1) {
                    // 防止结构变化后，控件隐藏
                    if (tv_gjswzj.getVisibility() == View.INVISIBLE) {
                        tv_gjswzj.setVisibility(View.VISIBLE);
                    }
                }
            }

        });

        // Asks for push tags. The tuisongUrl branch of onSuccess hands them to updateJPushTags.
        requester.post(AppConfig.tuisongUrl, null);

    }


    //获取地区
    String regionCode = "11000000";
    private User currentUser;
    private FragmentListPagerAdapter fragmentAdapter;
    private TextView pageIndexText;
    private TextView pageTotalText;
    private ArrayList<Fragment> fragments;
    Bitmap cachedBitmap;
    RequestQueue requestQueue;
    ImageLoader imageLoader;

    private ImageView img_gaojisousuo;
    private TextView tv_gjswzj;

    /**
     * Finds the pager views on each call and installs a fresh adapter over fragments from
     * buildFragments. The counter starts at "1" of the total count of items received. That total
     * can exceed the page count when some PXH values fall outside 1..n.
     */
    void setupFragmentPager(Fragment12366Bean result) {
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        pageIndexText = (TextView) findViewById(R.id.tv_frag);
        pageTotalText = (TextView) findViewById(R.id.tv_frag_num);
        fragments = buildFragments(result);
        fragmentAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        pageIndexText.setText("1");
        pageTotalText.setText(" /" + result.getData().getAll().size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps any position to a fragment index. For example, with 5 fragments,
                // position 7 gives index 2 and the label shows 3. The cast holds because
                // buildFragments adds only NewsDetailFragment, and bindData fills the page just
                // selected.
                pageIndexText.setText("" + (position % fragments.size() + 1));
                NewsDetailFragment fragment = (NewsDetailFragment) fragments.get(position % fragments.size());
                fragment.bindData();
            }
        });

    }

    /**
     * Every reply first stops any pull spinner, then the URL picks the branch. Each list branch
     * parses its own bean and checks code 1. It then either fills the suggestion dropdown in live
     * mode, appends on load-more, or replaces the list with a new adapter on a first page, showing
     * or hiding the empty hint.
     */
    @Override
    public void onSuccess(String url, String response) {
        if (currentRefreshLayout != null) {
            currentRefreshLayout.finishRefresh();
            currentRefreshLayout.finishLoadMore();
        }
        Gson gson = new Gson();
        if (url.equals(AppConfig.homeGuanzhuUrl)) {
            GuanZhuBean guanZhuBean = gson.fromJson(response, GuanZhuBean.class);
            if (guanZhuBean.getCode() == 1) {

                ArrayList<GuanZhuBean.DataBean.ResultListBean> resultList = guanZhuBean.getData().getResultList();
                tagList = guanZhuBean.getData().getTycInfo();

                // -- 实时检索
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getTITLE();

                        }
                        showSearchHistory(titleArray);
                    }

                } else {
                    if (guanZhuList == null) {
                        guanZhuList = new ArrayList<>();
                    }

                    // Appends the new page to the list kept from the first page and tells the
                    // current adapter to redraw. A null page adds nothing.
                    if (isLoadMore) {
                        if (resultList != null) guanZhuList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {

                        // An empty first page shows a clickable hint whose HTML text comes from
                        // the reply. States 0 opens LoginActivity with code 22, and states 1 or 2
                        // open the customisation page in WebActivity. With any other states value
                        // the hint stays as it was.
                        if (resultList == null || resultList.size() == 0) {
                            String guanzhuStates = guanZhuBean.getData().getStates();
                            String guanzhuInfo = guanZhuBean.getData().getInfo();
                            if (StringUtils.isNotEmpty(guanzhuStates)) {
                                if (guanzhuStates.equals("0")) {
                                    showEmptyHint();
                                    tv_qq.setClickable(true);
                                    tv_qq.setText(Html.fromHtml(guanzhuInfo));
                                    tv_qq.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent itLogin = new Intent(HomeActivity.this, LoginActivity.class);
                                            itLogin.putExtra("type", "tologin");
                                            itLogin.putExtra("loginType", "normal");
                                            startActivityForResult(itLogin, 22);
                                        }
                                    });
                                }
                                if (guanzhuStates.equals("1")) {
                                    showEmptyHint();
                                    tv_qq.setClickable(true);
                                    tv_qq.setText(Html.fromHtml(guanzhuInfo));
                                    tv_qq.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent myDingzhiIntent = new Intent(HomeActivity.this, WebActivity.class);
                                            myDingzhiIntent.putExtra("title", "我的定制");
                                            myDingzhiIntent.putExtra("url", AppConfig.webMyDingzhiUrl);
                                            startActivity(myDingzhiIntent);
                                        }
                                    });
                                }
                                if (guanzhuStates.equals("2")) {
                                    showEmptyHint();
                                    tv_qq.setClickable(true);
                                    tv_qq.setText(Html.fromHtml(guanzhuInfo));
                                    tv_qq.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Intent myDingzhiIntent = new Intent(HomeActivity.this, WebActivity.class);
                                            myDingzhiIntent.putExtra("title", "我的定制");
                                            myDingzhiIntent.putExtra("url", AppConfig.webMyDingzhiUrl);
                                            startActivity(myDingzhiIntent);
                                        }
                                    });

                                }


                            }
                        } else {
                            hideEmptyHint();
                        }
                        guanZhuList = resultList;
                        mAdapter = new AttentionAdapter(this, resultList, tagList, this);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    // Always set after a 关注 list load, so this tab never pages beyond its first
                    // reply.
                    setNoMoreData();
                }
            } else {
                Toast.makeText(this, guanZhuBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        } else if (url.equals(AppConfig.homeTuijianUrl)) {
            // Same flow as the 关注 branch with RecommendAdapter, but the empty hint is the generic
            // one. In live mode the dropdown is refilled once per title.
            BaseBean<TuiJianBean> tuiJianBeanBaseBean = gson.fromJson(response, new TypeToken<BaseBean<TuiJianBean>>() {
            }.getType());
            if (tuiJianBeanBaseBean.getCode() == 1) {
                ArrayList<TuiJianBean.ResultListBean> resultList = tuiJianBeanBaseBean.getData().getResultList();
                tagList = tuiJianBeanBaseBean.getData().getTycInfo();
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getTITLE();
                            showSearchHistory(titleArray);
                        }
                    }

                } else {
                    if (tuiJianList == null) {
                        tuiJianList = new ArrayList<>();
                    }

                    if (isLoadMore) {
                        if (resultList != null) tuiJianList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyHint();
                        } else {
                            hideEmptyHint();
                        }
                        tuiJianList = resultList;
                        mAdapter = new RecommendAdapter(this, resultList, tagList, this);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    // Paging ends when either pageCount or maxPage equals the page just fetched.
                    // For example, pageCount 4 and mPageIndex 4 show the no-more-data footer.
                    if (tuiJianBeanBaseBean.getData().getPageCount() == mPageIndex || tuiJianBeanBaseBean.getData().getMaxPage() == mPageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                Toast.makeText(this, tuiJianBeanBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.homeTongzhiUrl)) {
            // Nothing in this activity's tab switch calls loadNoticeData, so this branch runs only
            // for replies to homeTongzhiUrl requests.
            BaseBean<TongZhiBean> tongZhiBeanBaseBean = gson.fromJson(response, new TypeToken<BaseBean<TongZhiBean>>() {
            }.getType());
            if (tongZhiBeanBaseBean.getCode() == 1) {
                ArrayList<TongZhiBean.NoticesBean> resultList = tongZhiBeanBaseBean.getData().getNotices();
                tagList = tongZhiBeanBaseBean.getData().getTycInfo();
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getBt();
                            showSearchHistory(titleArray);

                        }
                    }
                } else {
                    if (tongZhiList == null) {
                        tongZhiList = new ArrayList<>();
                    }

                    if (isLoadMore) {
                        if (resultList != null) tongZhiList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyHint();
                        } else {
                            hideEmptyHint();
                        }
                        tongZhiList = resultList;
                        mAdapter = new NoticeAdapter(this, resultList, tagList);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }

                    // the message field carries the page count here
                    String pageCount = tongZhiBeanBaseBean.getMsg();
                    // A non-empty msg is parsed as an integer and ends paging when it equals
                    // mPageIndex. A null or empty msg ends paging at once.
                    if (pageCount != null && !pageCount.equals("")) {
                        int pageCounts = Integer.valueOf(pageCount);
                        if (pageCounts == mPageIndex) {
                            setNoMoreData();
                        }

                    } else {
                        setNoMoreData();
                    }

                }
            } else {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.homeWendaUrl)) {
            // Same flow with QuestionAdapter. Paging ends when maxPage equals mPageIndex.
            WenDaBean shouyeWendaBean = gson.fromJson(response, new TypeToken<WenDaBean>() {
            }.getType());
            if (shouyeWendaBean.getCode() == 1) {
                ArrayList<WenDaBean.DataBean.PageSetBean> resultList = shouyeWendaBean.getData().getPageSet();
                tagList = shouyeWendaBean.getData().getTycInfo();
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getTitle();
                            showSearchHistory(titleArray);

                        }
                    }
                } else {
                    if (wendaList == null) {
                        wendaList = new ArrayList<>();
                    }

                    if (isLoadMore) {
                        if (resultList != null) wendaList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {

                        if (resultList == null || resultList.size() == 0) {
                            showEmptyHint();
                        } else {
                            hideEmptyHint();
                        }

                        wendaList = resultList;
                        mAdapter = new QuestionAdapter(this, resultList, tagList);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    if (shouyeWendaBean.getData().getMaxPage() == mPageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.homeShipingUrl)) {
            // Same flow with ZaiXianZhiBoAdapter, which also receives this activity as its
            // UrlLoader.
            BaseBean<ShiPingBean> brightVideoBeanBaseBean = gson.fromJson(response, new TypeToken<BaseBean<ShiPingBean>>() {
            }.getType());
            if (brightVideoBeanBaseBean.getCode() == 1) {
                ArrayList<ShiPingBean.PageSetBean> resultList = brightVideoBeanBaseBean.getData().getPageSet();
                tagList = brightVideoBeanBaseBean.getData().getTycInfo();
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getTitle();
                            showSearchHistory(titleArray);

                        }
                    }

                } else {
                    if (shipingList == null) {
                        shipingList = new ArrayList<>();
                    }

                    if (isLoadMore) {
                        if (resultList != null) shipingList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyHint();
                        } else {
                            hideEmptyHint();
                        }
                        shipingList = resultList;
                        mAdapter = new ZaiXianZhiBoAdapter(this, resultList, tagList, this);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    if (brightVideoBeanBaseBean.getData().getMaxPage() == mPageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                Toast.makeText(this, brightVideoBeanBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.guanyu12366Url)) {
            // Replies with code 1 build the 12366 pager. Other codes are silently ignored.
            Fragment12366Bean fragment12366Bean = gson.fromJson(response, new TypeToken<Fragment12366Bean>() {
            }.getType());
            if (fragment12366Bean.getCode() == 1) {
                setupFragmentPager(fragment12366Bean);
            }
        } else if (url.equals(AppConfig.homeFaguiUrl)) {
            // Same flow with LawAdapter. Unlike the other tabs, a page below maxPage also clears
            // the no-more-data footer.
            FaGuiBean shouyeFaguiBean = gson.fromJson(response, new TypeToken<FaGuiBean>() {
            }.getType());
            if (shouyeFaguiBean.getCode() == 1) {
                ArrayList<FaGuiBean.DataBean.PageSetBean> resultList = shouyeFaguiBean.getData().getPageSet();
                tagList = shouyeFaguiBean.getData().getTycInfo();
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getTitle();
                            showSearchHistory(titleArray);
                        }
                    }
                } else {
                    if (faguiList == null) {
                        faguiList = new ArrayList<>();
                    }

                    if (isLoadMore) {
                        if (resultList != null) faguiList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyHint();
                        } else {
                            hideEmptyHint();
                        }
                        faguiList = resultList;
                        mAdapter = new LawAdapter(this, resultList, tagList);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    if (shouyeFaguiBean.getData().getMaxPage() == mPageIndex) {
                        setNoMoreData();
                    } else {
                        resetNoMoreData();
                    }
                }
            } else {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.homeZhinanUrl)) {
            // Same flow with GuideAdapter. Paging ends when maxPage equals mPageIndex.
            ZhiNanBean shouyeZhinanBean = gson.fromJson(response, new TypeToken<ZhiNanBean>() {
            }.getType());
            if (shouyeZhinanBean.getCode() == 1) {
                ArrayList<ZhiNanBean.DataBean.PageSetBean> resultList = shouyeZhinanBean.getData().getPageSet();
                tagList = shouyeZhinanBean.getData().getTycInfo();
                if (isShiJianChaXun) {

                    if (resultList == null || resultList.size() == 0) {
                        ll_sousuo.setVisibility(View.GONE);
                    } else {
                        adjustSuggestionHeight(resultList.size());
                        String[] titleArray = new String[resultList.size()];
                        for (int i = 0; i < resultList.size(); i++) {
                            titleArray[i] = resultList.get(i).getTitle();
                            showSearchHistory(titleArray);

                        }
                    }
                } else {
                    if (zhinanList == null) {
                        zhinanList = new ArrayList<>();
                    }

                    if (isLoadMore) {
                        if (resultList != null) zhinanList.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (resultList == null || resultList.size() == 0) {
                            showEmptyHint();
                        } else {
                            hideEmptyHint();
                        }
                        zhinanList = resultList;
                        mAdapter = new GuideAdapter(this, resultList, tagList);
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
                        mRecyclerView.setLayoutManager(mLinearLayoutManager);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    if (shouyeZhinanBean.getData().getMaxPage() == mPageIndex) {
                        setNoMoreData();
                    }
                }
            } else {
                Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(geocodeUrl)) {
            locationResult = gson.fromJson(response, new TypeToken<BaiDuBean>() {
            }.getType());
            String city = LocationUtil.getCityName(locationResult);
            if (StringUtils.isNotEmpty(city)) {

                mDidianTextView.setText(StringUtils.formatCityName(city));
                SharedPreferencesUtil.put("city", StringUtils.formatCityName(city));
                prefs.putPreference("SP_CHENGSHI_12", city);
                prefs.putPreference("SP_HENG_12", city);
                prefs.putPreference("SP_SHENG_12", locationResult.getResult().getAddressComponent().getProvince());
                requester.post(AppConfig.diquUrl, null);
            } else {
                prefs.putPreference("SP_CHENGSHI_12", "北京");
                prefs.putPreference("SP_HENG_12", "北京");
                prefs.putPreference("SP_SHENG_12", locationResult.getResult().getAddressComponent().getProvince());
                prefs.putPreference("SP_BIANMA_12", "11000000");
                prefs.putPreference("SP_DINGWEI_BIANMA_12", "11000000");

            }

        } else if (url.equals(AppConfig.diquUrl)) {
            // Resolves the stored city name to a region code by exact match against each entry's
            // xzqhmc, then falls back to the province name. The first match stores the code under
            // both code keys, reloads the tab from page 1 and returns.
            BaseBean<ArrayList<DiQuBean>> diQuBaseBean = gson.fromJson(response, new TypeToken<BaseBean<ArrayList<DiQuBean>>>() {
            }.getType());
            if (diQuBaseBean.getCode() == 1) {
                ArrayList<DiQuBean> diQuList = diQuBaseBean.getData();

                String savedCity = (String) prefs.getPreference("SP_CHENGSHI_12", "");
                String savedProvince = (String) prefs.getPreference("SP_SHENG_12", "");

                //先找市
                for (int i = 0; i < diQuList.size(); i++) {
                    String name = diQuList.get(i).getXzqhmc();
                    if (name.equals(savedCity)) {
                        prefs.putPreference("SP_BIANMA_12", diQuList.get(i).getXzqhbm());
                        regionCode = diQuList.get(i).getXzqhbm();
                        prefs.putPreference("SP_DINGWEI_BIANMA_12", regionCode);
                        mPageIndex = 1;
                        isLoadMore = false;
                        loadTabData(false);
                        return;
                    }
                }

                //再找省

                for (int i = 0; i < diQuList.size(); i++) {
                    String name = diQuList.get(i).getXzqhmc();
                    if (name.equals(savedProvince)) {
                        prefs.putPreference("SP_BIANMA_12", diQuList.get(i).getXzqhbm());
                        regionCode = diQuList.get(i).getXzqhbm();
                        prefs.putPreference("SP_DINGWEI_BIANMA_12", regionCode);
                        mPageIndex = 1;
                        isLoadMore = false;
                        loadTabData(false);
                        return;
                    }
                }
                // Neither name matched, so the default code is used. It is not written to
                // SP_DINGWEI_BIANMA_12, and no reload follows.
                prefs.putPreference("SP_BIANMA_12", "11000000");
                regionCode = "11000000";


            }
        } else if (url.equals(AppConfig.homeLoginUrl)) {
            // vipInfo 0, 1 and 2 pick head_02 to head_04 as the round avatar, and any other value
            // keeps head_01. A pointState of 0 hides the red dot, and any other value shows it.
            BaseBean<HomeTouXiangBean> homeTouXiangBeanBaseBean = gson.fromJson(response, new TypeToken<BaseBean<HomeTouXiangBean>>() {
            }.getType());
            if (homeTouXiangBeanBaseBean.getCode() == 1) {
                HomeTouXiangBean homeTouXiangBean = homeTouXiangBeanBaseBean.getData();
                String level = homeTouXiangBean.getVipInfo();
                Bitmap bitmap;
                switch (level) {
                    case "0":
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.head_02);
                        break;
                    case "1":
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.head_03);
                        break;
                    case "2":
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.head_04);
                        break;
                    default:
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.head_01);

                }
                topBarUserAvatar.setImageDrawable(BitmapUtils.toCircleDrawable(this, bitmap));
                if (homeTouXiangBean.getPointState().equals("0")) {
                    img_hongdian.setVisibility(View.GONE);
                } else {
                    img_hongdian.setVisibility(View.VISIBLE);
                }
            }
        } else if (url.equals(AppConfig.qiandaoUrl)) {
            // Records today in the same yyyy-MM-dd form onResume compares with, so no further
            // sign-in is posted until the date changes.
            BaseBean<String> qiandaoBean = gson.fromJson(response, new TypeToken<BaseBean<String>>() {
            }.getType());
            if (qiandaoBean.getCode() == 1) {
                String DateStr = "yyyy-MM-dd";
                SimpleDateFormat df = new SimpleDateFormat(DateStr);
                String date = df.format(System.currentTimeMillis());
                prefs.putPreference("SP_QIANDAO_SHIJIAN_12", date);
            }

        } else if (url.equals(AppConfig.getBanbenNewUrl)) {
            // A reply of code 1 whose bbh is above the installed version code opens the update
            // dialog. A non-numeric bbh is caught and only printed.
            BanBenBean banBenBean = gson.fromJson(response, BanBenBean.class);
            if (banBenBean.getCode() == 1) {
                try {
                    int versionLocal = AppUtils.getVersionCode(this);
                    int versionBase = Integer.valueOf(banBenBean.getData().getBbh());
                    if (versionLocal < versionBase) {
                        showUpdateDialog(banBenBean.getData().getAddress());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (url.equals(AppConfig.tuisongUrl)) {
            // An empty reply is dropped before parsing. With code 1 the tag list replaces the
            // device's push tags.
            if (!StringUtils.isNotEmpty(response)) {
                return;
            }
            TagBean tagBean = gson.fromJson(response, TagBean.class);
            if (tagBean.getCode() == 1) {

                ArrayList<String> tags = tagBean.getData();
                updateJPushTags(tags);

            }
        }
    }

    /**
     * Central entry for every list load. Page size comes from the live-search flag, the search
     * text is re-read and cleaned from the box, and the list view is shown before the tab-specific
     * request. isShowDialog is passed through to postWithDialog.
     */
    void loadTabData(boolean isShowDialog) {
        if (isShiJianChaXun) {
            mPageSize = 5;
        } else {
            mPageSize = 10;
        }
        // Reading the box here means any search value set earlier is replaced by the current text.
        mSearchContent = et_search.getText().toString();
        mSearchContent = StringUtils.cleanText(mSearchContent);
        showNewsList();
        switch (currentTab) {
            case "推荐":
                loadRecommendData(isShowDialog);
                break;
            case "关注":
                loadFollowData(isShowDialog);
                break;
            case "视频":
                loadVideoData(isShowDialog);
                break;
            case "问答":
                loadQaData(isShowDialog);
                break;
            case "12366":
                show12366Panel();
                break;
            case "法规":
                loadLawData(isShowDialog);
                break;
            case "指南":
                loadGuideData(isShowDialog);
                break;
        }
    }

    /**
     * Form keys: pageIndex, listCount, bt for the search text and xzqh for the plain region code.
     */
    void loadLawData(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mPageIndex);
        map.put("listCount", "" + mPageSize);
        map.put("bt", mSearchContent);
        map.put("xzqh", regionCode);
        requester.postWithDialog(AppConfig.homeFaguiUrl, map, isShowDialog);
    }

    /**
     * cjjg prefixes "1" to the region code, so the default value 11000000 is sent as 111000000.
     */
    void loadFollowData(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mPageIndex);
        map.put("listCount", "" + mPageSize);
        map.put("bt", mSearchContent);
        map.put("cjjg", "1" + regionCode);
        requester.postWithDialog(AppConfig.homeGuanzhuUrl, map, isShowDialog);
    }

    /**
     * This tab sends its search text as spztmc rather than bt, and always sends ly as 1.
     */
    void loadVideoData(boolean isShowDialog) {
        Map<String,String> map = new HashMap<>();
        map.put("pageIndex",mPageIndex+"");
        map.put("listCount",mPageSize+"");
        map.put("spztmc",mSearchContent);
        map.put("cjjg","1"+regionCode);
        map.put("ly","1");
        requester.postWithDialog(AppConfig.homeShipingUrl,map,isShowDialog);
    }

    /**
     * Shows the location-failure toast for any denied code, including the microphone request.
     */
    @Override
    public void onPermissionDenied(int requestCode) {
        Toast.makeText(this, "地点获取失败", Toast.LENGTH_SHORT).show();

    }

    /**
     * Code 322 starts location, and each fix builds a new geocodeUrl and posts it, so onSuccess
     * can match that exact URL. Code 18 opens the voice dialog on et_search, which can write
     * results into the box and so trigger the text watcher.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        if (requestCode == 322) {
            LocationUtil.startLocation(this,new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    geocodeUrl = LocationUtil.buildGeocodeUrl("" + bdLocation.getLatitude(), "" + bdLocation.getLongitude());
                    requester.post(geocodeUrl, null);
                }
            });
        } else if (requestCode == 18) {
            VoiceSearchDialog voiceDialog = new VoiceSearchDialog(this, et_search,this);
            voiceDialog.show();
            img_yuyin.setClickable(true);
        }
    }

    /**
     * Same form keys as loadLawData, aimed at homeWendaUrl.
     */
    void loadQaData(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mPageIndex);
        map.put("listCount", "" + mPageSize);
        map.put("bt", mSearchContent);
        map.put("xzqh", regionCode);
        requester.postWithDialog(AppConfig.homeWendaUrl, map, isShowDialog);
    }

    /**
     * Same form keys as loadLawData, aimed at homeZhinanUrl.
     */
    void loadGuideData(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mPageIndex);
        map.put("listCount", "" + mPageSize);
        map.put("bt", mSearchContent);
        map.put("xzqh", regionCode);
        requester.postWithDialog(AppConfig.homeZhinanUrl, map, isShowDialog);
    }

    /**
     * Sends the region as unitCode with a leading "1", the same form cjjg uses.
     */
    void loadNoticeData(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mPageIndex);
        map.put("listCount", "" + mPageSize);
        map.put("bt", mSearchContent);
        map.put("unitCode", "1" + regionCode);
        requester.postWithDialog(AppConfig.homeTongzhiUrl, map, isShowDialog);
    }

    /**
     * Same keys as loadFollowData, aimed at homeTuijianUrl.
     */
    void loadRecommendData(boolean isShowDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + mPageIndex);
        map.put("listCount", "" + mPageSize);
        map.put("bt", mSearchContent);
        map.put("cjjg", "1" + regionCode);
        requester.postWithDialog(AppConfig.homeTuijianUrl, map, isShowDialog);
    }

    /**
     * Binds the titles to lv_search. Picking one writes it into the box, which fires the watcher,
     * then runs a full search from page 1 and hides the dropdown.
     */
    void showSearchHistory(final String[] titles) {
        historyAdapter = new ArrayAdapter<>(this, R.layout.item_lishisousuo, R.id.tv, titles);
        lv_search.setAdapter(historyAdapter);
        lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                et_search.setText(titles[position]);
                isLoadMore = false;
                mPageIndex = 1;
                performSearch();
                ll_sousuo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows at most once per activity, since a non-null updateDialog returns early. The button
     * listeners are set after show so they replace the default dismiss. Confirm opens the download
     * address and leaves the dialog up; cancel ends the app; back and outside taps are ignored.
     */
    private void showUpdateDialog(final String address) {
        if (updateDialog != null) {
            return;
        }
        updateDialog = new androidx.appcompat.app.AlertDialog.Builder(HomeActivity.this)
                .setTitle("温馨提示")
                .setMessage("发现新版本，是否下载新版本？")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        updateDialog.show();
        updateDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(address);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                System.exit(0);

            }
        });
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCancelable(false);
    }

    private androidx.appcompat.app.AlertDialog updateDialog;

    /**
     * Sizes the dropdown to match the search bar's width and to be 44 dp per row tall, using
     * DensityUtil.dpToPx. For example, three results give three times the pixel value returned for
     * 44. Empty search text hides it instead, and a zero count leaves its visibility unchanged.
     */
    void adjustSuggestionHeight(int listSize) {
        if (!StringUtils.isNotEmpty(et_search.getText().toString())) {
            ll_sousuo.setVisibility(View.GONE);
            return;
        }
        if (listSize != 0) {
            ll_sousuo.setVisibility(View.VISIBLE);
        }
        RelativeLayout.LayoutParams ll_params = new RelativeLayout.LayoutParams(ll_search.getWidth(), listSize * (int) DensityUtil.dpToPx(44, this));
        ll_params.setMargins(ll_search.getLeft(), -ll_search.getTop(), 0, 0);
        ll_params.addRule(RelativeLayout.BELOW, R.id.a);
        ll_sousuo.setLayoutParams(ll_params);
    }

    ConsultMenuDialog menuDialog;

    /**
     * The set drops duplicate tags. Push is resumed, then the old tags are cleared before the new
     * ones are added, both with sequence 1, so the device ends up with only the server's list.
     */
    void updateJPushTags(ArrayList<String> tagsList) {
        Set<String> tempTags = new HashSet<>(tagsList);
        JPushInterface.resumePush(HomeActivity.this);

        JPushInterface.cleanTags(HomeActivity.this, 1);
        JPushInterface.addTags(HomeActivity.this, 1, tempTags);
    }

    /**
     * 高斯模糊背景
     */
    void blurDialogBackground(Dialog dialog) {
        // Captures the activity's current screen from the decor view's drawing cache and blurs it
        // into the dialog window's background. Destroying the cache first forces a fresh capture.
        // The raw capture is recycled right away, and the blurred copy when the dialog is
        // dismissed. With no dialog window, nothing is captured and the dismiss listener does
        // nothing.
        Window window = dialog.getWindow();
        Bitmap fuzzyBitmap = null;
        if (window != null) {
            View decorView = getWindow().getDecorView();
            decorView.setDrawingCacheEnabled(true);
            decorView.destroyDrawingCache();
            decorView.buildDrawingCache();
            Bitmap currentBitmap = decorView.getDrawingCache();
            fuzzyBitmap = BitmapUtils.blurBitmap(this, currentBitmap);
            window.setBackgroundDrawable(new BitmapDrawable(getResources(), fuzzyBitmap));
            currentBitmap.recycle();
        }
        final Bitmap realFuzzyBitmap = fuzzyBitmap;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (realFuzzyBitmap != null && !realFuzzyBitmap.isRecycled()) {
                    realFuzzyBitmap.recycle();
                }
            }
        });
    }

    /**
     * Time of the last first back press. Zero makes the first press always show the toast.
     */
    long exitTime = 0;

    /**
     * Session end reported by the requester is passed to the base class's logout with the server
     * message.
     */
    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    /**
     * A failed request only stops the pull spinners. Lists, paging state and empty hints stay
     * unchanged.
     */
    @Override
    public void onFailure(String url, VolleyError error) {
        if (currentRefreshLayout != null) {
            currentRefreshLayout.finishRefresh();
            currentRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Orders the pages by their PXH value by looking for "1", then "2", up to the item count. For
     * example, items with PXH 2, 1 and 3 become fragments in order 1, 2, 3. An item whose PXH
     * falls outside that range gets no page, and a repeated PXH gives two pages.
     */
    public ArrayList<Fragment> buildFragments(Fragment12366Bean fragment12366Bean) {
        ArrayList<Fragment> frag_list = new ArrayList<>();
        for (int i = 1; i < fragment12366Bean.getData().getAll().size() + 1; i++) {
            for (int j = 0; j < fragment12366Bean.getData().getAll().size(); j++) {
                if (fragment12366Bean.getData().getAll().get(j).getPXH().equals(i + "")) {
                    NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
                    newsDetailFragment.setData(fragment12366Bean.getData().getAll().get(j), imageLoader);
                    frag_list.add(newsDetailFragment);
                }
            }
        }
        return frag_list;
    }

}
