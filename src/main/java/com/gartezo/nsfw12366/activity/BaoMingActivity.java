/*
 * Shows a paged list under two tabs: the live tab posts to baomingListUrl and fills a
 * TrainingAdapter, and the online tab posts to zaixianZhiboUrl and fills a LiveAdapter. Every list
 * request goes through loadList, which reads the shared fields listType, sortType, sortId and
 * pageIndex. Tab and sort taps, pull-to-refresh, and successful sign-up or cancel replies go back
 * to page 1. Load-more raises pageIndex and sets loadingMore, so onSuccess appends rather than
 * building a new adapter. Sign-up and cancel taps arrive from the adapter through SignUpListener,
 * post the lesson id, and reload the list on success.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.LiveAdapter;
import com.gartezo.nsfw12366.adapter.TrainingAdapter;
import com.gartezo.nsfw12366.bean.BaoMingBean;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.ZaiXianZhiBoBean;
import com.gartezo.nsfw12366.listener.SignUpListener;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SignUpListener is passed to TrainingAdapter as its third argument, so its onCancel and onSignUp
 * taps come back here.
 */
public class BaoMingActivity extends BaseActivity implements View.OnClickListener, WebCallback, SignUpListener {
    //网络请求
    private NetworkRequester requester;
    private PrefsHelper prefs;

    //顶部选项
    private TextView liveTab, liveIndicator, onlineTab, onlineIndicator, timeSortView, clickSortView;
    private ImageView timeSortArrow, clickSortArrow;

    //区域选择栏
    private TextView areaView;

    //列表
    private RecyclerView recyclerView;

    //下拉刷新
    private RefreshLayout refreshLayout;

    /**
     * Each listener saves the layout that fired so the reply handlers can stop its animation.
     * Refresh also clears the no-more-data state; load-more raises pageIndex before it posts.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresher = refreshLayout;
                pageIndex = 1;
                loadingMore = false;
                resetNoMoreData();
                loadList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresher = refreshLayout;
                pageIndex++;
                loadingMore = true;
                loadList();
            }
        });
    }

    /**
     * This stays null until a pull gesture has fired, so replies that arrive before then skip the
     * finishRefresh()/finishLoadMore() calls.
     */
    RefreshLayout refresher;
    /**
     * Holds whichever adapter was built last; appends work by adding to pageSets or signUpList,
     * the same list objects given to the adapter's constructor, and then calling
     * notifyDataSetChanged.
     */
    RecyclerView.Adapter adapter;

    /**
     * Example: on page 3 it sends pageIndex "3" and listCount "10". listType "1" posts to
     * baomingListUrl; any other value posts to zaixianZhiboUrl with an extra zblx of "1".
     */
    void loadList() {
        Map<String, String> getData = new HashMap<>();
        getData.put("sortid", sortId);
        getData.put("sort", sortType);
        getData.put("pageIndex", "" + pageIndex);
        getData.put("listCount", "" + pageSize);
        if (listType.equals("1"))
            requester.post(AppConfig.baomingListUrl, getData);
        else {
            getData.put("zblx","1");
            requester.post(AppConfig.zaixianZhiboUrl, getData);
        }
    }

    void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * As the toggle methods use them, clickSortState holds the time column's direction and
     * timeSortState the click column's ("0" is a down arrow, "1" an up arrow). sortType "0" means
     * the time column is active and "1" the click column, and sortId copies the active column's
     * direction.
     */
    private String sortId = "0", clickSortState = "0", timeSortState = "0", sortType = "0";

    /**
     * A second tap on the active click column flips its direction. A tap while time is active
     * greys the time column, gives its arrow the default icon for its kept direction, and
     * highlights the click column with its stored direction unchanged. Example: time active and
     * timeSortState "1" gives sortType "1", sortId "1" and an up arrow.
     */
    void toggleClickSort() {
        //点击量排序点击
        if (sortType.equals("1")) {
            if (timeSortState.equals("0")) {
                clickSortArrow.setImageResource(R.mipmap.arrow_up);
                timeSortState = "1";
            } else {
                clickSortArrow.setImageResource(R.mipmap.arrow_down);
                timeSortState = "0";
            }
        } else {
            timeSortView.setTextColor(0xFF333333);
            if (clickSortState.equals("0"))
                timeSortArrow.setImageResource(R.mipmap.arrow_down_default);
            else timeSortArrow.setImageResource(R.mipmap.arrow_up_default);
            clickSortView.setTextColor(0xFF0C6BCD);
            if (timeSortState.equals("0")) {
                clickSortArrow.setImageResource(R.mipmap.arrow_down);
                timeSortState = "0";
            } else {
                clickSortArrow.setImageResource(R.mipmap.arrow_up);
                timeSortState = "1";
            }
        }
        sortType = "1";
        sortId = timeSortState;
    }

    /**
     * Mirrors toggleClickSort for the time column: a second tap flips clickSortState, and a tap
     * from the click column keeps the stored direction and only moves the highlight.
     */
    void toggleTimeSort() {
        //时间排序点击
        if (sortType.equals("0")) {
            if (clickSortState.equals("0")) {
                timeSortArrow.setImageResource(R.mipmap.arrow_up);
                clickSortState = "1";
            } else {
                timeSortArrow.setImageResource(R.mipmap.arrow_down);
                clickSortState = "0";
            }

        } else {
            clickSortView.setTextColor(0xFF333333);

            if (timeSortState.equals("0"))
                clickSortArrow.setImageResource(R.mipmap.arrow_down_default);
            else clickSortArrow.setImageResource(R.mipmap.arrow_up_default);
            timeSortView.setTextColor(0xFF0C6BCD);
            if (clickSortState.equals("0")) {
                timeSortArrow.setImageResource(R.mipmap.arrow_down);
                clickSortState = "0";
            } else {
                timeSortArrow.setImageResource(R.mipmap.arrow_up);
                clickSortState = "1";
            }
        }
        sortType = "0";
        sortId = clickSortState;
    }

    //当前标签
    private String listType = "2";

    void selectLive() {
        //现场报名
        liveTab.setTextColor(0xFF0C6BCD);
        liveIndicator.setVisibility(View.VISIBLE);
        onlineTab.setTextColor(0xFF333333);
        onlineIndicator.setVisibility(View.GONE);
        listType = "1";
    }

    void selectOnline() {
        //在线报名
        liveTab.setTextColor(0xFF333333);
        liveIndicator.setVisibility(View.GONE);
        onlineTab.setTextColor(0xFF0C6BCD);
        onlineIndicator.setVisibility(View.VISIBLE);
        listType = "2";
    }

    //分页
    private boolean loadingMore = false;
    private int pageIndex = 1;
    /**
     * Sent as listCount on every list request.
     */
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.act_baoming;
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        liveTab = findViewById(R.id.tv_xianchang);
        liveIndicator = findViewById(R.id.tv_xian_xianchang);
        onlineTab = findViewById(R.id.tv_zaixian);
        onlineIndicator = findViewById(R.id.tv_xian_zaixian);
        timeSortView = findViewById(R.id.tv_shijian);
        clickSortView = findViewById(R.id.tv_dianji);
        timeSortArrow = findViewById(R.id.img_shijian);
        clickSortArrow = findViewById(R.id.img_dianji);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refreshLayout);

        liveTab.setOnClickListener(this);
        onlineTab.setOnClickListener(this);
        timeSortView.setOnClickListener(this);
        clickSortView.setOnClickListener(this);

        areaView = findViewById(R.id.tv_didian);
        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaoMingActivity.this, DiQuActivity.class));
            }
        });
        prefs = new PrefsHelper(this);
    }

    String cityCode = "", cityName = "";

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        // Order matters: requester must exist before loadList, and the tab and sort must be set
        // before the first request. Example: sortType starts "0" and clickSortState starts "0", so
        // toggleTimeSort flips it. The first request then sends sort=0 and sortid=1, with the up
        // arrow shown.
        requester = new NetworkRequester(this, this);
        selectLive();
        toggleTimeSort();
        initRefresh();
        loadList();
    }

    ArrayList<ZaiXianZhiBoBean.PageSetBean> pageSets = new ArrayList<>();
    ArrayList<BaoMingBean> signUpList = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // a new tab or sort starts again at the first page
        pageIndex = 1;
        loadingMore = false;
        // Clears an earlier no-more-data mark so load-more works again after switching tabs or
        // sort.
        resetNoMoreData();
        switch (v.getId()) {
            case R.id.tv_zaixian:
                selectOnline();
                loadList();
                break;
            case R.id.tv_xianchang:
                selectLive();
                loadList();
                break;
            case R.id.tv_shijian:
                toggleTimeSort();
                loadList();
                break;
            case R.id.tv_dianji:
                toggleClickSort();
                loadList();
                break;
        }
    }

    @Override
    public void onSuccess(String url, String response) {
        // Both calls are made because either gesture may have started the request.
        if (refresher != null) {
            refresher.finishRefresh();
            refresher.finishLoadMore();
        }
        Gson gson = new Gson();
        if (url.equals(AppConfig.zaixianZhiboUrl)) {
            BaseBean<ZaiXianZhiBoBean> bean = gson.fromJson(response, new TypeToken<BaseBean<ZaiXianZhiBoBean>>() {
            }.getType());
            if (bean.getCode() == 1) {
                ArrayList<ZaiXianZhiBoBean.PageSetBean> list = bean.getData().getPageSet();
                // A null pageSet is treated as an empty page, so a fresh load shows an empty list
                // instead of failing.
                if (list == null) list = new ArrayList<>();
                // If a load-more reply arrives before any adapter exists, the list is built fresh
                // instead.
                if (loadingMore && adapter != null) {
                    pageSets.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // The field is replaced with the new list object so later appends go into the
                    // list the new adapter was given.
                    pageSets = list;
                    adapter = new LiveAdapter(this, list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);
                }
                // The last page, or an empty result with maxPage 0.
                if (pageIndex >= bean.getData().getMaxPage()) {
                    setNoMoreData();
                }
            } else Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (url.equals(AppConfig.baomingListUrl)) {
            BaseBean<ArrayList<BaoMingBean>> bean = gson.fromJson(response, new TypeToken<BaseBean<ArrayList<BaoMingBean>>>() {
            }.getType());
            if (bean.getCode() == 1) {
                //更新数据
                ArrayList<BaoMingBean> list = bean.getData();
                if (list == null) list = new ArrayList<>();
                if (loadingMore && adapter != null) {
                    signUpList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    signUpList = list;
                    adapter = new TrainingAdapter(this, signUpList, this);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);
                }
            }
        } else if (url.equals(AppConfig.quxiaoBaomingUrl)) {
            // Parsed as a raw BaseBean because only code and msg are read.
            BaseBean bean = gson.fromJson(response, BaseBean.class);
            // Success reloads from the first page. The server message is shown whether or
            // not the call succeeded.
            if (bean.getCode() == 1) {
                pageIndex = 1;
                // Clearing loadingMore makes the reload build a new adapter instead of appending
                // page 1 to the old rows.
                loadingMore = false;
                loadList();
            }
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (url.equals(AppConfig.woyaoBaomingUrl)) {
            // Handled the same way as cancel: success reloads page 1, and the message is always
            // shown.
            BaseBean bean = gson.fromJson(response, BaseBean.class);
            if (bean.getCode() == 1) {
                pageIndex = 1;
                loadingMore = false;
                loadList();
            }
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogout(String url, String message) {
        // Handled by BaseActivity.logout.
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Any failed request makes the same refresher calls as a successful reply; a failed
        // load-more asks for the same page next time.
        if (refresher != null) {
            refresher.finishRefresh();
            refresher.finishLoadMore();
        }
        // Example: a load-more from page 2 sets pageIndex to 3; if that request fails, it goes
        // back to 2. A failed sign-up or cancel leaves pageIndex unchanged.
        if (loadingMore && (url.equals(AppConfig.baomingListUrl) || url.equals(AppConfig.zaixianZhiboUrl))) pageIndex--;
    }

    @Override
    public void onCancel(BaoMingBean bean) {
        Map<String, String> getData = new HashMap<>();
        // Sends the tapped item's id as lessonId; the reply is handled in onSuccess under
        // quxiaoBaomingUrl.
        getData.put("lessonId", bean.getId());
        requester.post(AppConfig.quxiaoBaomingUrl, getData);
    }

    @Override
    public void onSignUp(BaoMingBean bean) {
        Map<String, String> getData = new HashMap<>();
        getData.put("lessonId", bean.getId());
        // Same request shape as onCancel, but posted to woyaoBaomingUrl.
        requester.post(AppConfig.woyaoBaomingUrl, getData);
    }
}
