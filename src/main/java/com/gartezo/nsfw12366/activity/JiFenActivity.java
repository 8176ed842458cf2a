/*
 * Shows the user's points total and a paged history of point entries, with pull-to-refresh and
 * load-more. initView sends two requests, one for the total and one for page 1, and onSuccess
 * tells the two answers apart by URL. pageIndex, loadingMore and currentRefreshLayout are shared
 * between the refresh listeners and the callbacks. A listener sets them before posting, and the
 * callbacks use them to append or replace rows, stop the spinner and step back the page after a
 * failed load. A rules link opens a WebActivity.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.view.View;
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
import com.gartezo.nsfw12366.adapter.JiFenAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.bean.JiFenBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiFenActivity extends BaseActivity implements WebCallback {


    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    private TextView tvScore;
    private NetworkRequester requester;
    /**
     * 1-based page to request; advanced before a load-more request and stepped back if that page
     * does not arrive.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * True when the last list request was a load-more. It decides between appending and replacing
     * rows and whether a failure rolls back pageIndex, and it stays true until the next
     * pull-to-refresh.
     */
    private boolean loadingMore = false;
    private JiFenAdapter adapter;
    /**
     * Layout passed to the last refresh or load-more callback; null until the user first pulls, so
     * the initial responses skip finishing animations.
     */
    private RefreshLayout currentRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.act_jifen;
    }

    /**
     * Nothing to do here; initView starts all loading.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvScore = findViewById(R.id.tv_jifen);
        recyclerView = findViewById(R.id.rv);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_jifenguize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiFenActivity.this, WebActivity.class);
                intent.putExtra("url", AppConfig.webJifenGuizeUrl);
                intent.putExtra("title", "积分规则");
                startActivity(intent);
            }
        });
        requester = new NetworkRequester(this, this);
        setRefreshListeners();
        requestScoreRule();
        requestScoreList();
    }

    private void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentRefreshLayout = refreshLayout;
                // Refresh restarts from page 1 and clears the no-more-data state, so load-more
                // works again after the list had ended.
                pageIndex = 1;
                loadingMore = false;
                resetNoMoreData();
                requestScoreList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentRefreshLayout = refreshLayout;
                // Incremented before the request; onSuccess and onFailure undo this if the page is
                // rejected or fails.
                pageIndex++;
                loadingMore = true;
                requestScoreList();
            }
        });
    }

    void requestScoreList() {
        Map<String, String> map = new HashMap<>();
        // E.g. pageIndex 3 is sent as pageIndex "3" with listCount "10".
        map.put("pageIndex", "" + pageIndex);
        map.put("listCount", "" + pageSize);
        requester.post(AppConfig.jifenUrl, map);
    }

    void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    void requestScoreRule() {
        Map<String, String> map = new HashMap<>();
        // Sent with an empty map; the response's data string is the total shown in tvScore.
        requester.post(AppConfig.jifenZongfenUrl, map);
    }


    /**
     * Holds the same list object that was handed to the adapter's constructor when rows were last
     * replaced; load-more appends into it.
     */
    ArrayList<JiFenBean.PageSetBean> pageSetList = new ArrayList<>();

    @Override
    public void onSuccess(String url, String response) {
        // Any response, including the total request, stops both spinners.
        if (currentRefreshLayout != null) {
            currentRefreshLayout.finishRefresh();
            currentRefreshLayout.finishLoadMore();
        }
        Gson gson = new Gson();
        if (url.equals(AppConfig.jifenZongfenUrl)) {
            BaseStringBean baseBean = gson.fromJson(response, BaseStringBean.class);
            if (baseBean.getCode() == 1) {
                tvScore.setText(baseBean.getData());
            } else {
                Toast.makeText(JiFenActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.jifenUrl)) {
            TypeToken<BaseBean<JiFenBean>> typeToken = new TypeToken<BaseBean<JiFenBean>>() {
            };
            BaseBean<JiFenBean> baseBean = gson.fromJson(response, typeToken.getType());
            if (baseBean.getCode() == 1) {
                ArrayList<JiFenBean.PageSetBean> list = baseBean.getData().getPageSet();
                // A missing pageSet counts as an empty page.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Appends only when continuing and an adapter exists. A refresh, the first load,
                // or a load-more before any page has loaded replaces the rows with a new adapter.
                if (loadingMore && adapter != null) {
                    pageSetList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    pageSetList = list;
                    adapter = new JiFenAdapter(this, list);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(JiFenActivity.this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }


                // E.g. with maxPage 3, page 3 arriving gives 3 <= 3 and stops further load-more; a
                // maxPage of 0 stops it on page 1.
                if (baseBean.getData().getMaxPage() <= pageIndex) {
                    setNoMoreData();
                }


            } else {
                // A rejected load-more page is requested again on the next pull-up.
                if (loadingMore) pageIndex--;
                Toast.makeText(JiFenActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Stops the spinners so a failed request does not leave the layout in its loading state.
        if (currentRefreshLayout != null) {
            currentRefreshLayout.finishRefresh();
            currentRefreshLayout.finishLoadMore();
        }
        // a failed load-more asks for the same page next time
        if (loadingMore && url.equals(AppConfig.jifenUrl)) pageIndex--;
    }
}
