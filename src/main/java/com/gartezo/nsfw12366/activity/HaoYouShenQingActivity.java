/*
 * Lists pending friend requests for the logged-in user and lets each be accepted or ignored.
 * initView reads the stored user to get its yhid and creates a requester that reports back to this
 * activity, and then initData posts the list request. onSuccess tells the responses apart by URL.
 * The list fills a FriendRequestAdapter, whose rows call onAgree and onIgnore, and each accepted
 * audit triggers a fresh list request.
 */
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
import com.gartezo.nsfw12366.listener.FriendRequestListener;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class HaoYouShenQingActivity extends BaseActivity implements WebCallback, FriendRequestListener {

    private NetworkRequester requester;
    private ListView listView;
    private FriendRequestAdapter adapter;
    private String userId;
    private PrefsHelper prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_haoyoushenqing;
    }

    @Override
    protected void initData() {
        // Posted with no parameters; onSuccess calls this again after every accepted audit to
        // reload the list.
        requester.post(AppConfig.getHaoyouShenqingUrl, null);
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
        prefs = new PrefsHelper(this);
        // User saved in preferences under "SP_USER_12"; its yhid is passed to each new adapter.
        User user = (User) prefs.getObject("SP_USER_12");
        userId = user.getUservo().getYhid();
        requester = new NetworkRequester(this, this);
    }

    @Override
    public void onAgree(String yhid, String bh) {
        submitAudit(yhid, bh, "1");
    }

    @Override
    public void onIgnore(String yhid, String bh) {
        submitAudit(yhid, bh, "2");
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.getHaoyouShenqingUrl)) {
            TypeToken<BaseBean<HaoYouShenQingListBean>> typeToken = new TypeToken<BaseBean<HaoYouShenQingListBean>>() {
            };
            BaseBean<HaoYouShenQingListBean> baseBean = gson.fromJson(response, typeToken.getType());
            // Code 1 means success; any other code shows the server's msg and leaves the current
            // list in place.
            if (baseBean.getCode() == 1) {
                adapter = new FriendRequestAdapter(HaoYouShenQingActivity.this, baseBean.getData(), userId, this);
                listView.setAdapter(adapter);
            } else {
                Toast.makeText(HaoYouShenQingActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.friendApplyTyUrl)) {
            BaseStringBean baseBean = gson.fromJson(response, BaseStringBean.class);
            if (baseBean.getCode() == 1) {
                // Reloads the whole list from the server instead of editing the adapter in place.
                initData();
            } else {
                Toast.makeText(HaoYouShenQingActivity.this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

    /**
     * Sends one audit decision. bh identifies the request, shzt is "1" from onAgree and "2" from
     * onIgnore, and the yhid received from the adapter is sent as "info".
     */
    void submitAudit(String yhid, String bh, String shzt) {
        Map<String, String> map = new HashMap<>();
        map.put("bh", bh);
        map.put("shzt", shzt);
        map.put("info", yhid);
        requester.post(AppConfig.friendApplyTyUrl, map);
    }
}
