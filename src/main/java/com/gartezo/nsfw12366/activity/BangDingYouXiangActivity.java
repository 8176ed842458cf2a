/*
 * Binds an email address to the saved user through two posts: requestCode sends the address to get
 * an email code, and submitBind sends the address with the typed code. onSuccess routes replies by
 * URL. A successful code reply starts a one-second countdown that relabels the get-code view. A
 * successful bind writes the sent address into the user read in initView and saves it back under
 * the same key before closing. The get-code view is disabled on tap and enabled again only when
 * the countdown finishes, the server rejects the code request, or that request fails.
 */
package com.gartezo.nsfw12366.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class BangDingYouXiangActivity extends BaseActivity implements WebCallback, View.OnClickListener {
    /**
     * Built in initData; the activity is the callback for every post, so submitBind and
     * requestCode need initData to have run first.
     */
    private NetworkRequester requester;
    private PrefsHelper prefs;
    /**
     * Read in initView from "SP_USER_12"; only its uservo email is changed before it is saved
     * again.
     */
    private User user;

    private EditText emailInput, codeInput;
    private TextView getCodeView, loginView;

    /**
     * Built at field init on the creating thread, so countdownTask runs where it can change the
     * view.
     */
    private Handler handler = new Handler();
    /**
     * Example: from 60, tick one shows 59 and tick sixty reaches 0 and restores the label, so the
     * view stays disabled for about 60 seconds.
     */
    private long countdown = 60;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            getCodeView.setText("重新发送" + countdown + "秒");
            // The test is != 0, so starting at 0 or below would never stop. onSuccess resets
            // countdown to 60 before each run.
            if (countdown != 0) {
                handler.postDelayed(this, 1000);
            } else {
                getCodeView.setText("获取验证码");
                getCodeView.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending tick so the runnable cannot touch views after destruction.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bangdingyouxiang;
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        emailInput = findViewById(R.id.et_youxiang);
        codeInput = findViewById(R.id.et_yanzhengma);
        getCodeView = findViewById(R.id.tv_getcode);
        getCodeView.setOnClickListener(this);
        loginView = findViewById(R.id.tv_denglu);
        loginView.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prefs = new PrefsHelper(this);
        user = (User) prefs.getObject("SP_USER_12");
    }

    @Override
    protected void initData() {
        requester = new NetworkRequester(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_getcode:
                // Disabled before the post so a second tap cannot send another request while the
                // first is in flight.
                getCodeView.setClickable(false);
                requestCode();
                break;
            case R.id.tv_denglu:
                submitBind();
                break;
        }
    }

    /** The address that the bind request sent. */
    private String boundEmail;

    void submitBind() {
        // Stored because the reply carries only URL and body; the saved address is the one sent,
        // not whatever the field holds when the reply arrives.
        boundEmail = emailInput.getText().toString();
        Map<String, String> getData = new HashMap<>();
        getData.put("email", boundEmail);
        getData.put("emailCode", codeInput.getText().toString());
        requester.post(AppConfig.youxiangBangdingUrl, getData);
    }

    void requestCode() {
        Map<String, String> getData = new HashMap<>();
        getData.put("email", emailInput.getText().toString());
        requester.post(AppConfig.youxiangCodeUrl, getData);
    }

    @Override
    public void onSuccess(String url, String response) {
        // Logs the whole body before any parsing, for every URL.
        Logger.logLong("****", response);
        Gson gson = new Gson();
        // The posted URL identifies the reply; a reply for any other URL is dropped.
        if (url.equals(AppConfig.youxiangBangdingUrl)) {
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            // Code 1 is success; other codes show the server's message and keep the screen open.
            if (bean.getCode() == 1) {
                Toast.makeText(this, "绑定邮箱成功", Toast.LENGTH_SHORT).show();
                // This saves the address that the bind request sent. The user is
                // written back under the same key it was loaded from.
                User.UservoBean vo = user.getUservo();
                vo.setYhyx(boundEmail);
                user.setUservo(vo);
                prefs.putObject(user, "SP_USER_12");
                finish();
            } else Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (url.equals(AppConfig.youxiangCodeUrl)) {
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            if (bean.getCode() == 1) {
                countdown = 60;
                // The first tick comes one second after this reply, and the view stays disabled
                // until countdown reaches 0.
                handler.postDelayed(countdownTask, 1000);
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
            } else {
                getCodeView.setClickable(true);
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onLogout(String url, String message) {
        // Delegated to BaseActivity.logout.
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Only the code request enables the view again; a failed bind is silent.
        if (url.equals(AppConfig.youxiangCodeUrl)) {
            getCodeView.setClickable(true);
        }
    }
}
