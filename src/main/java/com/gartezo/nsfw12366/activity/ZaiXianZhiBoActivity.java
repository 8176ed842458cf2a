/*
 * Lists live and past broadcasts page by page, with tabs for live versus replay and two sortable
 * columns. The fields liveType, sortType, sortId and pageIndex make up the request built by
 * requestList. Each tab tap, sort tap, pull-to-refresh or load-more changes some of them and then
 * calls it. onSuccess either replaces the list or, while loadingMore, appends to it, and ends the
 * spinner held in pendingRefresh. The no-more-data flag is set once the page reaches maxPage and
 * cleared whenever paging restarts.
 */
package com.gartezo.nsfw12366.activity;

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
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.ZaiXianZhiBoBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ZaiXianZhiBoActivity extends BaseActivity implements WebCallback,View.OnClickListener{

    @Override
    protected int getLayoutId() {
        return R.layout.act_zaixianzhibo;
    }

    @Override
    protected void initData() {
        // Order matters here: the requester must exist before requestList runs, and selectLive and
        // toggleTimeSort overwrite the field defaults. Traced from the initial sortType 1,
        // toggleTimeSort takes its else branch and highlights the time column. The first request
        // therefore asks for liveType 1, sorted by time with sortId 0.
        requester=new NetworkRequester(this, this);
        selectLive();
        toggleTimeSort();
        setupRefresh();
        requestList();
    }

    private TextView mTvZaixian, mTvZaixianLine, mTvWangqi, mTvWangqiLine,
            mTvShijian, mTvDianji;
    private ImageView mImgShijian, mImgDianji;
    private RecyclerView listView;
    private RefreshLayout refreshLayout;
    /**
     * These strings are sent as request parameters. sortType 0 means the time column is active and
     * 1 the click column. clickSortState holds the time column's direction and timeSortState the
     * click column's, where 0 matches the down arrow and 1 the up arrow.
     */
    private String clickSortState="0",timeSortState="0",sortType="1",liveType="2";
    /**
     * Stays true from a load-more until the next refresh or tap, and decides whether a reply is
     * appended and whether a failure rolls pageIndex back.
     */
    private boolean loadingMore=false;
    private int pageIndex=1,pageSize=10;

    @Override
    protected void initView() {
        lightStatusBar=true;
        mTvZaixian=(TextView)findViewById(R.id.tv_zaixian);
        mTvZaixianLine=(TextView)findViewById(R.id.tv_xian_zaixian);
        mTvWangqi=(TextView)findViewById(R.id.tv_wangqi);
        mTvWangqiLine=(TextView)findViewById(R.id.tv_xian_wangqi);
        mTvShijian=(TextView)findViewById(R.id.tv_shijian);
        mTvDianji=(TextView)findViewById(R.id.tv_dianji);
        mImgShijian=(ImageView)findViewById(R.id.img_shijian);
        mImgDianji=(ImageView)findViewById(R.id.img_dianji);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView=(RecyclerView)findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.refreshLayout);
        mTvZaixian.setOnClickListener(this);
        mTvWangqi.setOnClickListener(this);
        mTvShijian.setOnClickListener(this);
        mTvDianji.setOnClickListener(this);
    }
    /**
     * Holds the layout that started the latest refresh or load-more so the reply can end its
     * animation. It is still null for requests started by initData or by taps.
     */
    RefreshLayout pendingRefresh;
    LiveAdapter listAdapter;
    private NetworkRequester requester;
    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Restarts from page 1 with the no-more flag cleared, so the reply replaces the
                // list instead of appending.
                pendingRefresh = layout;
                pageIndex=1;
                loadingMore=false;
                resetNoMoreData();
                requestList();
            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pendingRefresh = layout;
                // The page is advanced before the request. If it fails, the failure paths step it
                // back so the next load-more asks for the same page.
                pageIndex++;
                loadingMore=true;
                requestList();
            }
        });
    }
    private String sortId;
    void requestList(){
        Map<String, String> map = new HashMap<>();
        // sortid carries the direction of whichever column sortType selects.
        map.put("sortid", sortId);
        map.put("sort", sortType);//是否是点击排序
        map.put("zblx", liveType);//直播类型
        map.put("pageIndex", pageIndex + "");
        map.put("listCount", pageSize + "");
        requester.post(AppConfig.zaixianZhiboUrl, map);
    }
    void resetNoMoreData() {
        refreshLayout.resetNoMoreData();
    }

    void setNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Both finish calls are made because one field serves both refresh and load-more.
        if (pendingRefresh != null) {
            pendingRefresh.finishRefresh();
            pendingRefresh.finishLoadMore();
        }
        if (loadingMore) pageIndex--;
    }

    @Override
    public void onSuccess(String url, String response) {
        if (pendingRefresh != null) {
            pendingRefresh.finishRefresh();
            pendingRefresh.finishLoadMore();
        }
        Gson gson=new Gson();
        if(url.equals(AppConfig.zaixianZhiboUrl)){
            BaseBean<ZaiXianZhiBoBean> resultBean=gson.fromJson(response,new TypeToken<BaseBean<ZaiXianZhiBoBean>>(){}.getType());
            if(resultBean.getCode()==1){
                //用解析到的数据填充界面
                ArrayList<ZaiXianZhiBoBean.PageSetBean> pageSets = resultBean.getData().getPageSet();
                // A null page set becomes an empty list so neither the append path nor the adapter
                // path gets null.
                if(pageSets==null){
                    pageSets=new ArrayList<>();
                }
                // Appends only when paging forward and an adapter exists. this.pageSets is the
                // same list object given to the adapter, and new rows are added to it before
                // notifying. Otherwise a new adapter and layout manager replace the old ones.
                if (loadingMore && listAdapter != null) {
                    this.pageSets.addAll(pageSets);
                    listAdapter.notifyDataSetChanged();
                } else {
                    this.pageSets = pageSets;
                    listAdapter=new LiveAdapter(this,pageSets);
                    listView.setLayoutManager(new LinearLayoutManager(this));
                    listView.setAdapter(listAdapter);
                }
                // With maxPage 3, it fires when pageIndex is 3; an empty list has maxPage 0.
                if (pageIndex >= resultBean.getData().getMaxPage()) {
                    setNoMoreData();
                }

            }else{
                // A server error during load-more undoes the page increment, as onFailure does.
                if (loadingMore) pageIndex--;
                Toast.makeText(ZaiXianZhiBoActivity.this,resultBean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }
    ArrayList<ZaiXianZhiBoBean.PageSetBean> pageSets=new ArrayList<>();

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }
    /**
     * Activates the click column. If it was already active (sortType 1), the tap flips
     * timeSortState and its arrow, so state 0 becomes 1 with an up arrow. Coming from the time
     * column instead, that column is greyed with a default-style arrow for its kept direction, and
     * the click column is highlighted with its stored direction unchanged.
     */
    void toggleClickSort(){
        if(sortType.equals("1")){
            if(timeSortState.equals("0")){
                mImgDianji.setImageResource(R.mipmap.arrow_up);
                timeSortState="1";
            }else{
                mImgDianji.setImageResource(R.mipmap.arrow_down);
                timeSortState="0";
            }
        }else{//上次是按照时间来点击排序 现在要改为点击排序
            mTvShijian.setTextColor(0xff333333);
            if(clickSortState.equals("0")){
                mImgShijian.setImageResource(R.mipmap.arrow_down_default);
            }else{
                mImgShijian.setImageResource(R.mipmap.arrow_up_default);
            }
            mTvDianji.setTextColor(0xff0c6bcd);
            if(timeSortState.equals("0")){
                mImgDianji.setImageResource(R.mipmap.arrow_down);
                timeSortState="0";
            }else{
                mImgDianji.setImageResource(R.mipmap.arrow_up);
                timeSortState="1";
            }
        }
        sortType="1";
        sortId=timeSortState;
    }
    /**
     * Mirrors toggleClickSort for the time column: only a repeat tap flips clickSortState, which
     * is then sent as sortId.
     */
    void toggleTimeSort(){
        if(sortType.equals("0")){
            if(clickSortState.equals("0")){
                mImgShijian.setImageResource(R.mipmap.arrow_up);
                clickSortState="1";
            }else{
                mImgShijian.setImageResource(R.mipmap.arrow_down);
                clickSortState="0";
            }
        }else {//上次是按照点击来点击排序 现在要改为时间排序
            mTvDianji.setTextColor(0xff333333);
            if(timeSortState.equals("0")){
                mImgDianji.setImageResource(R.mipmap.arrow_down_default);
            }else{
                mImgDianji.setImageResource(R.mipmap.arrow_up_default);
            }
            mTvShijian.setTextColor(0xff0c6bcd);
            if(clickSortState.equals("0")){
                mImgShijian.setImageResource(R.mipmap.arrow_down);
                clickSortState="0";
            }else{
                mImgShijian.setImageResource(R.mipmap.arrow_up);
                clickSortState="1";
            }
        }
        sortType="0";
        sortId=clickSortState;
    }
    /**
     * Sets only the tab styling and liveType, 2 here and 1 in selectLive; callers issue the
     * request.
     */
    void selectReplay(){
        mTvZaixian.setTextColor(0xff333333);
        mTvZaixianLine.setVisibility(View.GONE);
        mTvWangqi.setTextColor(0xff0c6bcd);
        mTvWangqiLine.setVisibility(View.VISIBLE);
        liveType="2";
    }
    void selectLive(){
        mTvZaixian.setTextColor(0xff0c6bcd);
        mTvZaixianLine.setVisibility(View.VISIBLE);
        mTvWangqi.setTextColor(0xff333333);
        mTvWangqiLine.setVisibility(View.GONE);
        liveType="1";
    }
    @Override
    public void onClick(View v) {
        // a new tab or sort starts again at the first page
        pageIndex = 1;
        loadingMore = false;
        resetNoMoreData();
        // Each case updates its state and then calls requestList. A tap on any other view resets
        // paging without sending a request, and pendingRefresh is not touched.
        switch (v.getId()){
            case R.id.tv_zaixian:
                selectLive();
                requestList();
                break;
            case R.id.tv_wangqi:
                selectReplay();
                requestList();
                break;
            case R.id.tv_shijian:
                toggleTimeSort();
                requestList();
                break;
            case R.id.tv_dianji:
                toggleClickSort();
                requestList();
                break;
        }
    }
}
