package com.gartezo.nsfw12366.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.gartezo.nsfw12366.adapter.ShouCangAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.ShouCangBean;
import com.gartezo.nsfw12366.listener.TextBinder;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.TabViews;

import com.android.volley.VolleyError;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Paged list of the user's saved items, filtered by a category tab. Pages are fetched by POST and
 * answered through onSuccess or onFailure.
 */
public class WoDeShouChangActivity extends BaseActivity implements WebCallback {

    /**
     * This is the 1-based page number sent as pageIndex. Pull-to-refresh and tab changes reset it
     * to 1; load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * onSuccess reads this to decide whether a response is appended to pageSets or replaces the
     * list.
     */
    private boolean loadingMore = false;
    ArrayList<ShouCangBean.PageSetBean> pageSets = new ArrayList<>();
    String selectedTab;
    private RecyclerView recyclerView;
    ArrayList<String> tabNames;
    private LinearLayout tabLayout;
    private RefreshLayout refreshLayout;
    private RefreshLayout refreshHeader;
    ShouCangAdapter adapter;

    private NetworkRequester requester;

    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Kept so the response handlers can make their two calls on the layout that
                // triggered the request.
                refreshHeader = refreshLayout;
                pageIndex = 1;
                loadingMore = false;
                // Called on refresh and on a tab change, before page 1 is requested again;
                // load-more never calls it.
                resetNoMoreData();
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshHeader = refreshLayout;
                // For example, after pages 1 and 2 have loaded, load-more requests page 3 and its
                // rows are appended.
                pageIndex += 1;
                loadingMore = true;
                requestData();
            }
        });
    }

    private void initTabs() {
        // Tab names are built once from the keys of AppConfig.categoryCodes, in that map's
        // iteration order. A list that is already set is reused.
        if (tabNames == null) {
            tabNames = new ArrayList<>();
            for (String key : AppConfig.categoryCodes.keySet()) {
                tabNames.add(key);
            }
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        tabLayout = TabViews.createTabRow(this, tabLayout, tabNames, dm.density, new TextBinder() {
            @Override
            public void bindText(TextView textView, String tabName) {
                // A tab change always restarts at page 1 and replaces the list.
                selectedTab = tabName;
                pageIndex = 1;
                loadingMore = false;
                resetNoMoreData();
                requestData();
            }
        }, selectedTab);
    }

    /**
     * selectedTab is mapped to its category code. A name missing from categoryCodes gives a null
     * lmbh value, which HashMap accepts.
     */
    void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("listCount", pageSize + "");
        params.put("lmbh", AppConfig.categoryCodes.get(selectedTab));
        requester.post(AppConfig.wodeShoucangUrl, params);
    }

    void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected int getLayoutId() {
        return com.gartezo.nsfw12366.R.layout.act_wodeshoucang;
    }

    @Override
    public void onSuccess(String url, String response) {
        // This runs before the path check, and onFailure does the same, so it happens whether
        // the request succeeds or fails.
        if (refreshHeader != null) {
            refreshHeader.finishRefresh();
            refreshHeader.finishLoadMore();
        }
        Gson gson = new Gson();
        if (url.equals(AppConfig.wodeShoucangUrl)) {
            BaseBean<ShouCangBean> resultBean = gson.fromJson(response, new TypeToken<BaseBean<ShouCangBean>>() {
            }.getType());
            if (resultBean.getCode() == 1) {
                ArrayList<ShouCangBean.PageSetBean> pageSet = resultBean.getData().getPageSet();
                // A missing page set is treated as an empty page.
                if (pageSet == null) {
                    pageSet = new ArrayList<>();
                }
                if (loadingMore && adapter != null) {
                    // pageSets is the same list object handed to the adapter on the last replace,
                    // so new rows go into that list before adapter.notifyDataSetChanged().
                    pageSets.addAll(pageSet);
                    adapter.notifyDataSetChanged();
                } else {
                    // pageSets and the new adapter share one list object; the append branch
                    // depends on this.
                    pageSets = pageSet;
                    adapter = new ShouCangAdapter(this, pageSet);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setAdapter(adapter);
                }
                // When the page just shown is the last one (e.g. maxPage 3 and pageIndex 3),
                // setNoMoreData is called.
                if (resultBean.getData().getMaxPage() <= pageIndex) {
                    setNoMoreData();
                }
            } else {
                // Any code other than 1 shows the server message and leaves the list unchanged;
                // a failed load-more asks for the same page next time.
                if (loadingMore) pageIndex--;
                Toast.makeText(this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        if (refreshHeader != null) {
            refreshHeader.finishRefresh();
            refreshHeader.finishLoadMore();
        }
        if (loadingMore) pageIndex--;
    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    protected void initData() {
        // requester must exist before initTabs and the first request. selectedTab is set before
        // initTabs so that it is passed to createTabRow and its code is used by the first request.
        requester = new NetworkRequester(this, this);
        selectedTab = "全部";
        initTabs();
        setRefreshListeners();
        requestData();
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        tabLayout = (LinearLayout) findViewById(com.gartezo.nsfw12366.R.id.ll_heng);
        recyclerView = (RecyclerView) findViewById(com.gartezo.nsfw12366.R.id.rv);
        refreshLayout = (RefreshLayout) findViewById(com.gartezo.nsfw12366.R.id.refreshLayout);
        findViewById(com.gartezo.nsfw12366.R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
