/*
 * Runs a two-step exchange through one NetworkRequester. The first step is a search POST by
 * number. The second is an apply POST with the yhid that the search returned. Both answers reach
 * onSuccess, which tells them apart by comparing the URL with the AppConfig constants. The found
 * user's id is kept in foundYhid between the two calls. The add button is shown only while the
 * state says the user is not yet a friend.
 */
package com.gartezo.nsfw12366.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.bean.SouSuoHaoYouBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Add a friend: look a user up by number (extra num from a scan, or typed), then send a friend
 * request. state: "0" not a friend, "1" request waiting, "2" already friends, "3" oneself.
 */
public class TianJiaHaoYouActivity extends BaseActivity implements WebCallback, View.OnClickListener {

    private EditText numInput;
    private LinearLayout userLayout;
    private TextView nameView, numView, stateView, addView;
    private NetworkRequester requester;
    /**
     * Replaced on each successful search and sent unchanged as yhid by the add button.
     */
    private String foundYhid;

    @Override
    protected int getLayoutId() {
        return R.layout.act_tianjiahaoyou;
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        numInput = (EditText) findViewById(R.id.et_num);
        userLayout = (LinearLayout) findViewById(R.id.ll_user);
        nameView = (TextView) findViewById(R.id.tv_name);
        numView = (TextView) findViewById(R.id.tv_num);
        stateView = (TextView) findViewById(R.id.tv_zhuangtai);
        addView = (TextView) findViewById(R.id.tv_tianjia);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_sousuo).setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        requester = new NetworkRequester(this, this);
        String num = getIntent().getStringExtra("num");
        // A number passed in starts the search at once, just as a tap on search would.
        if (StringUtils.isNotEmpty(num)) {
            numInput.setText(num);
            search();
        }
    }

    private void search() {
        // Blank input only shows a toast; no request is sent.
        if (!StringUtils.isNotEmpty(numInput.getText().toString())) {
            Toast.makeText(this, "请输入手机号或邮箱", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The text is sent as typed, without trimming.
        map.put("num", numInput.getText().toString());
        requester.postWithDialog(AppConfig.friendSearchUrl, map, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_sousuo:
                search();
                break;
            case R.id.tv_tianjia:
                Map<String, String> map = new HashMap<>();
                map.put("yhid", foundYhid);
                requester.postWithDialog(AppConfig.friendApplyUrl, map, true);
                break;
        }
    }

    private void showState(String state) {
        // Only state "0" shows the add button; every other value hides it.
        addView.setVisibility("0".equals(state) ? View.VISIBLE : View.GONE);
        switch (state) {
            case "0":
                stateView.setText("");
                break;
            case "1":
                stateView.setText("等待回复");
                break;
            case "2":
                stateView.setText("已是好友");
                break;
            // default covers "3" and any other value not listed above.
            default:
                stateView.setText("这是您自己");
                break;
        }
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        // Both URLs are the same AppConfig constants that were posted to, so equals picks the
        // matching reply type.
        if (url.equals(AppConfig.friendSearchUrl)) {
            SouSuoHaoYouBean bean = gson.fromJson(response, SouSuoHaoYouBean.class);
            if (bean.getCode() == 1) {
                SouSuoHaoYouBean.DataBean.UserVOBean user = bean.getData().getUserVO();
                foundYhid = user.getYhid();
                nameView.setText(user.getYhnc());
                // The phone number is shown when it is non-empty; otherwise the email is shown
                // through String.valueOf, so a null email appears as the text "null".
                numView.setText(StringUtils.isNotEmpty(user.getYhsjhm()) ? user.getYhsjhm() : String.valueOf(user.getYhyx()));
                showState(bean.getData().getState());
                userLayout.setVisibility(View.VISIBLE);
            } else {
                // A failed search hides the earlier result but keeps its foundYhid.
                userLayout.setVisibility(View.GONE);
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.friendApplyUrl)) {
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            if (bean.getCode() == 1) {
                Toast.makeText(this, "申请已发送", Toast.LENGTH_SHORT).show();
                // After a successful apply, the state is set to waiting locally, without searching
                // again.
                showState("1");
            } else {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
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
}
