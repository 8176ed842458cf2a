/*
 * Resets a forgotten password by phone or email in two server steps: first a verification code is
 * requested, then the new password is posted with that code. initView wires the views and creates
 * the NetworkRequester, initData loads the captcha image, and onClick validates input before
 * either step. All replies come back through the WebCallback methods, which tell the two steps
 * apart by request URL. A successful code request starts countdownTask, which shares
 * countdownSeconds and the handler with onSuccess and onDestroy and keeps the get-code button
 * disabled until it ends.
 */
package com.gartezo.nsfw12366.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.RsaUtils;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class WangJiActivity extends BaseActivity implements View.OnClickListener, WebCallback {

    /**
     * Created in initView and used by every request here, including the captcha load in initData,
     * so initView has to run before initData.
     */
    private NetworkRequester requester;

    private ImageView backImage, captchaImage;
    private TextView getCodeView, loginView, wangJiView;
    private EditText phoneOrEmailField, passwordField, codeField, captchaField;


    @Override
    protected int getLayoutId() {
        return R.layout.act_wangji;
    }

    /**
     * Called from the reset click once its checks pass. It checks the account text again to pick
     * the phone or email reset URL and type value; phone is tested first, so text matching both
     * goes the phone way.
     */
    void submitReset() {
        if (StringUtils.isPhoneNumber(phoneOrEmailField.getText().toString())) {
            Map param = new HashMap<>();
            // The password text with the suffix "aaaa" appended is turned into bytes with the
            // platform default charset. Those bytes are encrypted with the public key loaded from
            // AppConfig.encryptKey, and the ciphertext is what goes out as password.
            byte[] data = (passwordField.getText() + "aaaa").getBytes();
            param.put("password", RsaUtils.encryptWithPublicKey(data, RsaUtils.loadPublicKey(AppConfig.encryptKey)));

            param.put("key", phoneOrEmailField.getText().toString());
            param.put("code", codeField.getText().toString());
            param.put("type", "phone");
            param.put("yzm", captchaField.getText().toString());
            // The reply arrives in onSuccess under resetPasswordUrl, where code 1 closes the
            // screen.
            requester.post(AppConfig.resetPasswordUrl, param);

        } else if (StringUtils.isEmail(phoneOrEmailField.getText().toString())) {
            Map param = new HashMap<>();
            byte[] data = (passwordField.getText() + "aaaa").getBytes();
            param.put("password", RsaUtils.encryptWithPublicKey(data, RsaUtils.loadPublicKey(AppConfig.encryptKey)));

            param.put("key", phoneOrEmailField.getText().toString());
            param.put("code", codeField.getText().toString());
            param.put("type", "email");
            param.put("yzm", captchaField.getText().toString());
            requester.post(AppConfig.resetPasswordEmailUrl, param);
        } else {
            // Reached when the text is neither a phone number nor an email; nothing is posted.
            Toast.makeText(this, "请填入正确的手机号和邮箱", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            // The back arrow and the login link both just close the screen.
            case R.id.tv_denglu:
                finish();
                break;
            case R.id.tv_getcode:
                // The checks run in order and stop at the first failure: empty account, then empty
                // captcha, then account format, so one tap shows at most one toast.
                if (!StringUtils.isNotEmpty(phoneOrEmailField.getText().toString())) {
                    Toast.makeText(this, "手机号或邮箱不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(captchaField.getText().toString())) {
                    Toast.makeText(this, "图片验证码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    if (StringUtils.isPhoneNumber(phoneOrEmailField.getText().toString())) {
                        // The button is disabled before posting so repeated taps cannot send
                        // duplicate code requests. It is enabled again by onFailure, by a reply
                        // with a code other than 1, or when the countdown reaches 0.
                        getCodeView.setClickable(false);
                        Map<String, String> param = new HashMap<>();
                        param.put("phone", phoneOrEmailField.getText().toString());
                        param.put("yzm", captchaField.getText().toString());

                        requester.post(AppConfig.loginCodeUrl, param);

                    } else if (StringUtils.isEmail(phoneOrEmailField.getText().toString())) {
                        // Same disabling as the phone branch; the email request sends the captcha
                        // under yzm and the address under email instead of phone.
                        getCodeView.setClickable(false);
                        Map<String, String> param = new HashMap<>();
                        param.put("yzm", captchaField.getText().toString());
                        param.put("email", phoneOrEmailField.getText().toString());

                        requester.post(AppConfig.loginCodeEmailUrl, param);

                    } else {
                        Toast.makeText(this, "请填入正确的手机号和邮箱", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_wangji:

                // Reset checks, each stopping at its own toast: account, password and code not
                // empty, account is a phone or email, password length 6 to 20 inclusive, then the
                // character rules below.
                if (!StringUtils.isNotEmpty(phoneOrEmailField.getText().toString())) {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(passwordField.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(codeField.getText().toString())) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isPhoneOrEmail(phoneOrEmailField.getText().toString())) {
                    Toast.makeText(this, "请填入正确的手机号和邮箱", Toast.LENGTH_SHORT).show();
                } else if (passwordField.getText().toString().length() < 6) {
                    Toast.makeText(this, "密码不得小于6位！", Toast.LENGTH_SHORT).show();
                } else if (passwordField.getText().toString().length() > 20) {
                    Toast.makeText(this, "密码不得大于20位！", Toast.LENGTH_SHORT).show();
                } else {
                    String passWord = passwordField.getText().toString();
                    // Together the three patterns need at least one uppercase letter, one digit
                    // and one lowercase letter anywhere in the text. For example, "abc123" fails
                    // the first, while "Abc123" passes all three and reaches submitReset.
                    if (passWord.matches("^.*[A-Z]+.*$")) {
                        if (passWord.matches("^.*[0-9]+.*$")) {
                            if (passWord.matches("^.*[a-z]+.*$")) {
                                submitReset();

                            } else {
                                Toast.makeText(this, "密码必须包含大小写字母、数字", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "密码必须包含大小写字母、数字", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "密码必须包含大小写字母、数字", Toast.LENGTH_SHORT).show();
                    }


                }

                break;
        }
    }

    @Override
    protected void initData() {
        // Also called after a refused code or reset reply and when the image is tapped, so each of
        // those shows a fresh captcha.
        requester.loadImage(AppConfig.imgRegisterCodeUrl, captchaImage);
    }

    @Override
    protected void initView() {
        phoneOrEmailField = findViewById(R.id.et_name);
        passwordField = findViewById(R.id.et_mima);
        codeField = findViewById(R.id.et_yanzhengma);
        backImage = findViewById(R.id.img_back);
        getCodeView = findViewById(R.id.tv_getcode);
        captchaImage = findViewById(R.id.img_yanzhengma);
        captchaField = findViewById(R.id.et_tupianyanzhengma);

        loginView = findViewById(R.id.tv_denglu);
        loginView.setOnClickListener(this);

        wangJiView = findViewById(R.id.tv_wangji);
        wangJiView.setOnClickListener(this);

        backImage.setOnClickListener(this);
        getCodeView.setOnClickListener(this);

        requester = new NetworkRequester(this, this);

        captchaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    public void onFailure(String url, VolleyError error) {
        // Only code requests turn the button back on; a failed reset request leaves the screen
        // unchanged with no message.
        if (url.equals(AppConfig.loginCodeUrl) || url.equals(AppConfig.loginCodeEmailUrl)) {
            getCodeView.setClickable(true);
        }
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();

        if (url.equals(AppConfig.loginCodeUrl) || url.equals(AppConfig.loginCodeEmailUrl)) {

            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            // Code 1 starts the countdown while the button stays disabled; the first tick runs a
            // second later and shows 59.
            if (bean.getCode() == 1) {
                countdownSeconds = 60;
                handler.postDelayed(countdownTask, 1000);
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            } else {
                // A refused code request loads a new captcha and re-enables the button, so the
                // user retries with a fresh image.
                initData();
                getCodeView.setClickable(true);
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.resetPasswordUrl) || url.equals(AppConfig.resetPasswordEmailUrl)) {
            Logger.logLong("*****", response);
            BaseStringBean bean = gson.fromJson(response, BaseStringBean.class);
            // On success the screen closes; otherwise a new captcha is loaded and the server
            // message shown, with the typed fields left as they are.
            if (bean.getCode() == 1) {
                Toast.makeText(this, "新密码设置成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                initData();
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }


    /**
     * Created while the activity is constructed on the main thread, so its runnables run there and
     * may update views.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left on the get-code button; onSuccess sets it to 60 before each countdown.
     */
    private long countdownSeconds = 60;
    /**
     * Each run lowers the count and relabels the button, then reposts itself one second later
     * until the count reaches 0. Starting from 60 that is 60 runs, about a minute, after which the
     * label resets and the button is clickable again.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            getCodeView.setText("重新发送" + countdownSeconds + "秒");
            if (countdownSeconds == 0) {
                // 倒计时为0秒，取消定时器
                getCodeView.setText("获取验证码");
                getCodeView.setClickable(true);
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown stops touching views once the activity is
        // destroyed.
        handler.removeCallbacks(countdownTask);
    }

}
