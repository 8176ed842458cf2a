package com.gartezo.nsfw12366.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.FriendRequestAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.bean.HaoYouShenQingListBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.listener.KeyValueListener;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class HaoYouShenQingActivity extends BaseActivity implements WebCallback, KeyValueListener {

    private NetworkRequester presenter;
    private ListView listView;
    private FriendRequestAdapter adapter;
    private String userId;
    private PrefsHelper spHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.act_haoyoushenqing;
    }

    @Override
    protected void initData() {
        presenter.post(AppConfig.getHaoyouShenqingUrl, null);
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.lv);
        spHelper = new PrefsHelper(this);
        User user = (User) spHelper.getObject("SP_USER_12");
        userId = user.getUservo().getYhid();
        presenter = new NetworkRequester(this, this);
    }

    @Override
    public void onSet(String info, String bh) {
        submitAudit(info, bh, "1");
    }

    @Override
    public void onRemove(String info, String bh) {
        submitAudit(info, bh, "2");
    }

    @Override
    public void onPageSet(String url, String res) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.getHaoyouShenqingUrl)) {
            TypeToken<BaseBean<HaoYouShenQingListBean>> typeToken = new TypeToken<BaseBean<HaoYouShenQingListBean>>() {
            };
            BaseBean<HaoYouShenQingListBean> baseBean = gson.fromJson(res, typeToken.getType());
            if (baseBean.getCode() == 1) {
                adapter = new FriendRequestAdapter(HaoYouShenQingActivity.this, baseBean.getData(), userId, this);
                listView.setAdapter(adapter);
            } else {
                Toast.makeText(HaoYouShenQingActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.friendApplyTyUrl)) {
            BaseStringBean baseBean = gson.fromJson(res, BaseStringBean.class);
            if (baseBean.getCode() == 1) {
                initData();
            } else {
                Toast.makeText(HaoYouShenQingActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPageRemove(String method, String msg) {
        logout(msg);
    }

    @Override
    public void onPageAction(String method, VolleyError e) {

    }

    void submitAudit(String info, String bh, String shzt) {
        Map<String, String> map = new HashMap<>();
        map.put("bh", bh);
        map.put("shzt", shzt);
        map.put("info", info);
        presenter.post(AppConfig.friendApplyTyUrl, map);
    }
}
