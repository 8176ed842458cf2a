/*
 * Binds a phone number to the saved user through two posts: requestCode sends the entered number
 * to get an SMS code, and submitBind sends the number with the typed code. Both replies return
 * through onSuccess, which tells them apart by URL. A successful code reply starts a one-second
 * countdown on the get-code view. A successful bind copies the sent number into the user loaded in
 * initView and saves it under the same prefs key. The get-code view is disabled on tap and enabled
 * again only when the countdown ends, the server rejects the code request, or that request fails.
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
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class BangDingShouJiActivity extends BaseActivity implements WebCallback, View.OnClickListener {
    /**
     * Created in initData, so requestCode and submitBind assume initData has run; every reply
     * comes back to this activity's WebCallback methods.
     */
    private NetworkRequester requester;
    private PrefsHelper prefs;
    /**
     * Loaded once in initView from the "SP_USER_12" key; on bind success its uservo is changed and
     * the whole object is written back.
     */
    private User user;

    private EditText phoneInput, codeInput;
    private TextView getCodeView, loginView;

    /**
     * Created during field init, so it posts to the thread that builds the activity; countdownTask
     * runs there and can update the view.
     */
    private Handler handler = new Handler();
    /**
     * Example with a start of 60: the first tick shows 59, and tick 60 brings it to 0, briefly
     * shows 0 and then restores the label, so the view stays disabled for about 60 seconds.
     */
    private long countdown = 60;
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            getCodeView.setText("重新发送" + countdown + "秒");
            // The test is != 0, so a start value of 0 or below would keep counting down and
            // reposting. This is why onSuccess resets countdown before each run.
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
        // Drops any pending tick so countdownTask cannot run after the activity is destroyed.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bangdingshouji;
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        phoneInput = findViewById(R.id.et_shoujihao);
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
                // Disabled before posting so repeated taps cannot fire several code requests while
                // one is pending.
                getCodeView.setClickable(false);
                requestCode();
                break;
            case R.id.tv_denglu:
                submitBind();
                break;
        }
    }

    /** The number that the bind request sent. */
    private String boundPhone;

    void submitBind() {
        // Kept in a field because onSuccess gets only the URL and the body; saving this value
        // stores the number actually sent, even if the field is edited while waiting.
        boundPhone = phoneInput.getText().toString();
        Map<String, String> getData = new HashMap<>();
        getData.put("phone", boundPhone);
        getData.put("smsCode", codeInput.getText().toString());
        requester.post(AppConfig.shoujiBangdingUrl, getData);
    }

    void requestCode() {
        Map<String, String> getData = new HashMap<>();
        getData.put("phone", phoneInput.getText().toString());
        requester.post(AppConfig.shoujiCodeUrl, getData);
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        // Replies are matched by the URL they were posted to; a reply for any other URL is
        // ignored.
        if (url.equals(AppConfig.shoujiBangdingUrl)) {
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            // Only code 1 counts as success; any other code shows the server's message and leaves
            // the screen open.
            if (bean.getCode() == 1) {
                Toast.makeText(this, "绑定手机成功", Toast.LENGTH_SHORT).show();
                // This stores the number that the bind request sent. The user is
                // then written back under the key it was read from, so later reads of that key get
                // the new number.
                User.UservoBean vo = user.getUservo();
                vo.setYhsjhm(boundPhone);
                user.setUservo(vo);
                prefs.putObject(user, "SP_USER_12");
                finish();
            } else Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        } else if (url.equals(AppConfig.shoujiCodeUrl)) {
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            if (bean.getCode() == 1) {
                countdown = 60;
                // The first tick runs one second after the reply, and the view stays disabled
                // until the last tick.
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
        // Handled by BaseActivity.logout with the message it receives.
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Only the code request restores the view; a failed bind changes nothing on screen.
        if (url.equals(AppConfig.shoujiCodeUrl)) {
            getCodeView.setClickable(true);
        }
    }
}
