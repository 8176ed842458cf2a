/*
 * Shows a paged list of online messages for the area stored in preferences, with pull-to-refresh
 * and load-more. onStart reads the area code and city name and loads page 1 when the city has
 * changed. The refresh listeners set pageIndex and loadingMore before calling loadData, and
 * onSuccess uses loadingMore to either append to pageSet or rebuild the adapter. currentRefresh
 * holds the layout that started the last pull or load-more, so both reply handlers can stop its
 * indicator.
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
import com.gartezo.nsfw12366.adapter.OnlineMessageAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.WangshangliuyanBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WangShangLiuYanActivity extends BaseActivity implements WebCallback {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private ImageView woYaoLiuYanImage;
    private TextView areaView;

    private NetworkRequester requester;
    private PrefsHelper prefs;

    /**
     * Null until the first pull or load-more; loads started from onStart do not set it.
     */
    RefreshLayout currentRefresh;
    ArrayList<WangshangliuyanBean.PageSetBean> pageSet;

    OnlineMessageAdapter adapter;

    String areaCode = "";
    String cityName = "";

    /**
     * pageIndex counts from 1; pageSize is sent to the server as listCount.
     */
    int pageIndex = 1, pageSize = 10;
    /**
     * True when the last request was a load-more. It decides between append and replace, and
     * whether a failed reply undoes the page increment.
     */
    boolean loadingMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_wangshangliuyan;
    }

    void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + pageIndex);
        params.put("listCount", "" + pageSize);
        if (StringUtils.isNotEmpty(areaCode)) {
            // The area code gets a "1" in front, so the default 11000000 is sent as zxjg
            // 111000000; an empty code sends no zxjg at all.
            params.put("zxjg", "1" + areaCode);
        }

        requester.post(AppConfig.wangshangliuyanUrl, params);
    }

    void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    private void setupRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                currentRefresh = refreshLayout1;
                // A refresh always goes back to page 1 and replaces the list instead of appending.
                pageIndex = 1;
                loadingMore = false;
                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                currentRefresh = refreshLayout1;
                // The page number is advanced before the request, and loadingMore tells onSuccess
                // to append instead of replace.
                pageIndex++;
                loadingMore = true;
                loadData();
            }
        });
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Both end calls run here and in onSuccess, so the refresh and load-more indicators stop
        // on any reply.
        if (currentRefresh != null) {
            currentRefresh.finishRefresh();
            currentRefresh.finishLoadMore();
        }
        // a failed load-more asks for the same page next time
        if (loadingMore) pageIndex--;
    }

    @Override
    public void onSuccess(String url, String response) {

        if (currentRefresh != null) {
            currentRefresh.finishRefresh();
            currentRefresh.finishLoadMore();
        }

        Gson gson = new Gson();
        BaseBean<WangshangliuyanBean> bean = gson.fromJson(response, new TypeToken<BaseBean<WangshangliuyanBean>>() {
        }.getType());

        // Any code other than 1 goes to the else branch below.
        if (bean.getCode() == 1) {

            WangshangliuyanBean data = bean.getData();
            ArrayList<WangshangliuyanBean.PageSetBean> pageSet1 = data.getPageSet();

            if (this.pageSet == null) {
                this.pageSet = new ArrayList<>();
            }

            // Appending relies on this.pageSet being the same list the adapter was built with, so
            // addAll plus adapter.notifyDataSetChanged() shows the new rows. A refresh replaces both the list and the
            // adapter.
            if (loadingMore && adapter != null) {
                this.pageSet.addAll(pageSet1);
                adapter.notifyDataSetChanged();
            } else {
                this.pageSet = pageSet1;
                adapter = new OnlineMessageAdapter(this, pageSet1);
                // A new layout manager is attached along with each new adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
            }

            // Load-more is switched off when the page just loaded is maxPage, or past an empty
            // area's maxPage 0.
            if (data.getMaxPage() <= pageIndex) {
                // With maxPage 3, for example, loading page 3 turns load-more off, while page 2
                // leaves it on. resetNoMoreData also turns it back on after a refresh when it had
                // been switched off.
                setNoMoreData();
            } else {
                resetNoMoreData();
            }

        } else {
            // As in onFailure, a refused load-more steps pageIndex back so the same page is asked
            // for next time; the shown list is untouched.
            if (loadingMore) pageIndex--;
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on every start so area values stored while this screen was hidden are picked up;
        // the defaults apply when nothing is stored.
        areaCode = (String) prefs.getPreference("SP_BIANMA_12", "11000000");
        String cn = (String) prefs.getPreference("SP_CHENGSHI_12", "北京市");
        // Only a changed city name triggers a reload, and changing the area code alone does not.
        // cityName starts empty, so the first start loads page 1 unless the stored name is empty.
        if (!cityName.equals(cn)) {
            cityName = cn;
            areaView.setText(cn);
            pageIndex = 1;
            loadingMore = false;

            loadData();
        }
    }

    @Override
    protected void initData() {
        // Only the listeners are set here; the first load comes from onStart.
        setupRefresh();
    }

    @Override
    protected void initView() {
        super.lightStatusBar = true;
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refreshLayout);

        woYaoLiuYanImage = findViewById(R.id.img_woyaoliuyan);
        woYaoLiuYanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WangShangLiuYanActivity.this, WebActivity.class);
                intent.putExtra("url", AppConfig.webWoyaoliuyanUrl);
                intent.putExtra("title", "我要留言");
                startActivity(intent);
            }
        });

        areaView = findViewById(R.id.tv_didian);
        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this screen comes back, onStart runs again and reloads if the stored city
                // name differs.
                startActivity(new Intent(WangShangLiuYanActivity.this, DiQuActivity.class));
            }
        });


        // onStart reads prefs, so both objects must exist before the first onStart.
        requester = new NetworkRequester(this, this);
        prefs = new PrefsHelper(this);
    }
}
