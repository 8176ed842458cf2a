package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.AreaAdapter;
import com.gartezo.nsfw12366.bean.AreaBean;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.NaShuiRenBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.AreaLoader;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NaShuiRenAcitivity extends BaseActivity implements View.OnClickListener, WebCallback {

    private TextView currentAreaView;
    private TextView titleView;
    private String title;
    private String city;
    private List<NaShuiRenBean> items;
    private NetworkRequester requester;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_nashuiren;
    }

    @Override
    protected void initData() {
        requester = new NetworkRequester(this, this);
        city = SharedPreferencesUtil.getString("city", "");
        title = getIntent().getStringExtra("title");
        titleView.setText(title);
        currentAreaView.setText(city);
        switch (title) {
            case "纳税人学堂":
                requester.post(AppConfig.nashuirenXtUrl, (Map<String, String>) null);
                break;
            case "纳税人信息查询":
                requester.post(AppConfig.nashuirenUrl, (Map<String, String>) null);
                break;
        }
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        ImageView backView = (ImageView) findViewById(R.id.img_back);
        currentAreaView = (TextView) findViewById(R.id.tv_dangqian);
        titleView = (TextView) findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        backView.setOnClickListener(this);
    }

    private String findUrlByCode(String code) {
        for (NaShuiRenBean naShuiRenBean : items) {
            if (code.equals(naShuiRenBean.getXzqhbm())) {
                return naShuiRenBean.getUrl();
            }
        }
        return "";
    }

    @Override
    public void onSuccess(String url, String response) {
        items = new ArrayList<>();
        Gson gson = new Gson();
        BaseBean<ArrayList<NaShuiRenBean>> listBase = gson.fromJson(response, new TypeToken<BaseBean<ArrayList<NaShuiRenBean>>>() {
        }.getType());
        if (listBase.getCode() == 1) {
            items = listBase.getData();
            List<AreaBean> list = AreaLoader.loadAreas();
            AreaAdapter areaAdapter = new AreaAdapter(this, list);
            areaAdapter.setSelectListener(new AreaAdapter.AreaSelectListener() {
                @Override
                public void onRegionSelected(String regionCode) {
                    String selectedUrl = findUrlByCode(regionCode);
                    if (!TextUtils.isEmpty(selectedUrl)) {
                        Uri uri = Uri.parse(selectedUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        Toast.makeText(NaShuiRenAcitivity.this, "该地区暂未开放", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(areaAdapter);

        } else {
            Toast.makeText(this, listBase.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
