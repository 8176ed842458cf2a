/*
 * Drives the account login screen: it validates the three inputs, sends the account, an
 * RSA-encrypted password and the captcha code to the login endpoint, and handles the reply in
 * onSuccess. A successful reply stores the user and token, requests push tags, and then either
 * offers to set up fingerprint login or moves on. Fingerprint results arrive later through onIndex
 * as numeric codes. Every finishing path goes through navigateAfterLogin, which reads the "type"
 * extra to choose between returning a result to the caller and opening a home screen.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.TagBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.dialog.BiometricDialog;
import com.gartezo.nsfw12366.keyboard.SafeKeyboard;
import com.gartezo.nsfw12366.callback.IndexCallback;
import com.gartezo.nsfw12366.callback.StartStopListener;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BiometricAuthHelper;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.RsaUtils;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Serves as its own click, network and index callback, so both requester and fingerprintHelper
 * report back into this instance.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, WebCallback, IndexCallback {

    private NetworkRequester requester;
    private ImageView captchaImage;
    private EditText accountInput;
    private EditText passwordInput;
    private EditText codeInput;
    private TextView loginButton;
    private TextView registerButton;
    /**
     * Read from the "loginType" extra; when it equals "error301" the automatic fingerprint check
     * in initView is skipped.
     */
    private String loginType;
    private PrefsHelper prefs;
    private BiometricDialog fingerprintDialog;
    private BiometricAuthHelper fingerprintHelper;
    /**
     * Copy of BIOMETRIC_STATE taken once in initView. When true, fingerprint results log in with
     * the saved user; when false, they finish enabling fingerprint login after a password login.
     * Later writes to BIOMETRIC_STATE do not change this copy.
     */
    private boolean biometricEnabled;
    private SafeKeyboard safeKeyboard;//安全键盘

    /**
     * Always finishes this screen; the home class follows viewVersion, which defaults to "normal".
     */
    private void navigateAfterLogin() {
        String viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
        Intent nextIntent = null;
        // With type "web" the caller's url is handed back as the result instead of opening
        // anything.
        if (StringUtils.isNotEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("web")) {
            nextIntent = new Intent(this, WebActivity.class);
            nextIntent.putExtra("url", getIntent().getStringExtra("url"));
            setResult(RESULT_OK, nextIntent);
        } else {
            // With "tologin" the home intent is returned as the result for the caller to act on;
            // any other type starts the home screen directly.
            if (StringUtils.isNotEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("tologin")) {
                if ("normal".equals(viewVersion)) {
                    nextIntent = new Intent(this, HomeActivity.class);
                } else if ("big".equals(viewVersion)) {
                    nextIntent = new Intent(this, BigHomeActivity.class);
                }
                setResult(RESULT_OK, nextIntent);
            } else {
                if ("normal".equals(viewVersion)) {
                    nextIntent = new Intent(this, HomeActivity.class);
                } else if ("big".equals(viewVersion)) {
                    nextIntent = new Intent(this, BigHomeActivity.class);
                }
                startActivity(nextIntent);
            }
        }
        finish();
    }


    /**
     * 初始化安全键盘
     */
    private void initSafeKeyboard() {
        //初始化安全键盘
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The keyboard is attached under keyboardViewPlace and bound only to the password field;
        // the inflated container is used here just to look up the safeKeyboardLetter id.
        LinearLayout mParent = (LinearLayout) findViewById(R.id.keyboardViewPlace);
        View view = LayoutInflater.from(this).inflate(R.layout.aaa_layout_keyboard_containor, null);//安全键盘的容器
        safeKeyboard = new SafeKeyboard(getApplicationContext(), mParent, passwordInput, R.layout.aaa_layout_keyboard_containor, view.findViewById(R.id.safeKeyboardLetter).getId());
        //设置删除键图片
        safeKeyboard.setDeleteIcon(getResources().getDrawable(R.drawable.icon_del));
        //设置大小写切换键图盘
        safeKeyboard.setCapitalDefaultIcon(getResources().getDrawable(R.drawable.icon_capital_default));
        safeKeyboard.setCapitalSelectedIcon(getResources().getDrawable(R.drawable.icon_capital_selected));
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        // Login and push-tag replies both arrive here and are told apart by the request url;
        // replies for other urls are ignored.
        if (url.equals(AppConfig.loginUrl)) {
            BaseBean bean = gson.fromJson(response, new TypeToken<BaseBean<User>>() {
            }.getType());
            // Code 1 means success; any other code fetches a fresh captcha image and shows the
            // server's message.
            if (bean.getCode() == 1) {
                User u = (User) bean.getData();
                // The user is stored twice: in PrefsHelper under the _12 keys that mark the
                // session, and in SharedPreferencesUtil under "user", which fingerprint login in
                // onIndex later reads back.
                prefs.putObject(u, "SP_USER_12");
                prefs.putPreference("SP_APP_TOKEN_12", u.getApp_token());
                prefs.putPreference("IS_LOGIN_12", true);//标记为已登录
                // Requests this user's push tags; the reply comes back into onSuccess under
                // tuisongUrl.
                requester.post(AppConfig.tuisongUrl, (Map<String, String>) null);
                SharedPreferencesUtil.put("user", u);//添加到字段当中
                // The setup dialog is offered only when fingerprint login is not already on and
                // IS_SHOW_BIOMETRIC is not set.
                if (!SharedPreferencesUtil.getBoolean("IS_SHOW_BIOMETRIC", false) && !biometricEnabled) {
                    // Starting closes the dialog and runs checkAuth, whose outcome arrives in
                    // onIndex; stopping records fingerprint login as off and navigates on.
                    fingerprintDialog = new BiometricDialog(this, new StartStopListener() {
                        @Override
                        public void onStart() {
                            if (fingerprintDialog != null) {
                                fingerprintDialog.cancel();
                            }
                            fingerprintHelper.checkAuth();
                        }

                        @Override
                        public void onStop() {
                            if (fingerprintDialog != null) {
                                fingerprintDialog.cancel();
                            }
                            SharedPreferencesUtil.putBoolean("BIOMETRIC_STATE", false);
                            navigateAfterLogin();
                        }
                    });
                    fingerprintDialog.show();
                    // Touches outside the dialog do not dismiss it.
                    fingerprintDialog.setCanceledOnTouchOutside(false);
                } else {
                    navigateAfterLogin();
                }
            } else {
                requester.loadImage(AppConfig.imgCodeUrl, captchaImage);
                Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (url.equals(AppConfig.tuisongUrl)) {
            TagBean bean = gson.fromJson(response, TagBean.class);
            if (bean.getCode() == 1) {
                setPushTags(bean.getData());
            }
        }
    }

    /**
     * Replaces the device's push tags with the server's list: push is resumed, existing tags are
     * cleared, then the set is added, so duplicates in the list collapse. Both calls use sequence
     * 1.
     */
    void setPushTags(ArrayList<String> mTags) {
        Set<String> tagSet = new HashSet<String>(mTags);
        JPushInterface.resumePush(this);
        JPushInterface.cleanTags(this, 1);
        JPushInterface.addTags(this, 1, tagSet);
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

    @Override
    public void onLogout(String url, String message) {
        // Session-expiry replies from the requester go to the inherited logout together with the
        // server message.
        logout(message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yszc:
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("title", "用户协议与隐私政策");
                intent.putExtra("url", AppConfig.protectionPolicyUrl);
                startActivity(intent);
                //继续执行下方的刷新验证码
            case R.id.img_yanzhengma:
                requester.loadImage(AppConfig.imgCodeUrl, captchaImage);
                break;
            case R.id.tv_denglu:
                // Fields are checked in the order account, password, captcha; only the first empty
                // one is reported, and nothing is sent until all three are filled.
                if (!StringUtils.isNotEmpty(accountInput.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(passwordInput.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(codeInput.getText().toString())) {
                    Toast.makeText(LoginActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Map params = new HashMap<>();
                    params.put("account", accountInput.getText().toString());
                    // A fixed suffix is appended to the password, and the result is encrypted with
                    // the RSA public key built from AppConfig.encryptKey; only this ciphertext is
                    // sent.
                    params.put("password", RsaUtils.encryptWithPublicKey((passwordInput.getText() + "aaaa").getBytes(), RsaUtils.loadPublicKey(AppConfig.encryptKey)));
                    params.put("code", codeInput.getText().toString());
                    // The reply is handled in onSuccess under loginUrl.
                    requester.postWithDialog(AppConfig.loginUrl, params, true);
                }
                break;
            case R.id.tv_wangji:
                startActivity(new Intent(LoginActivity.this, WangJiActivity.class));
                break;
            case R.id.tv_zhuce:
                startActivity(new Intent(LoginActivity.this, ZhuCeActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控返回键
            // When opened from a web page, back gets the default handling; otherwise the home
            // screen for the current viewVersion is started and this screen stays open. In both
            // cases the key is consumed.
            if (StringUtils.isNotEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("web")) {
                super.onKeyDown(keyCode, event);
            } else {
                String viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
                Intent intent = null;
                if ("normal".equals(viewVersion)) {
                    intent = new Intent(this, HomeActivity.class);
                } else if ("big".equals(viewVersion)) {
                    intent = new Intent(this, BigHomeActivity.class);
                }
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new captcha is fetched every time the screen becomes visible, including on return from
        // the pages opened in onClick.
        requester.loadImage(AppConfig.imgCodeUrl, captchaImage);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        loginButton = (TextView) findViewById(R.id.tv_denglu);
        registerButton = (TextView) findViewById(R.id.tv_zhuce);
        TextView forgetPasswordView = (TextView) findViewById(R.id.tv_wangji);
        captchaImage = (ImageView) findViewById(R.id.img_yanzhengma);
        accountInput = (EditText) findViewById(R.id.et_name);
        passwordInput = (EditText) findViewById(R.id.et_mima);
        codeInput = (EditText) findViewById(R.id.et_yanzhengma);
        loginType = getIntent().getStringExtra("loginType");
        //返回上一页
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back key, this arrow always finishes the screen; in the web case the
                // original url is returned as the result.
                String type = getIntent().getStringExtra("type");
                if (StringUtils.isNotEmpty(type) && type.equals("web")) {
                    Intent nextIntent = new Intent(LoginActivity.this, WebActivity.class);
                    nextIntent.putExtra("url", getIntent().getStringExtra("url"));
                    setResult(RESULT_OK, nextIntent);
                    finish();
                } else {
                    String viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
                    if ("normal".equals(viewVersion)) {
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    } else if ("big".equals(viewVersion)) {
                        startActivity(new Intent(LoginActivity.this, BigHomeActivity.class));
                    }
                    finish();
                }
            }
        });
        captchaImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        findViewById(R.id.tv_yszc).setOnClickListener(this);
        // requester, prefs and fingerprintHelper are created here, so onStart, onClick and
        // onSuccess rely on initView having run first.
        requester = new NetworkRequester(this, this);
        prefs = new PrefsHelper(this);
        fingerprintHelper = new BiometricAuthHelper(this, this);
        /**
         * 如果是打开了指纹登陆需要将指纹登陆验证打开
         */
        biometricEnabled = SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", false);
        if (biometricEnabled) {
            // With fingerprint login on, verification starts immediately unless the caller passed
            // loginType "error301".
            if (!"error301".equals(loginType))
                fingerprintHelper.checkAuth();
        }
        initSafeKeyboard();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    /**
     * Codes: 0 starts sensor authentication; 1 to 3 mean no enrolled fingerprint, unavailable, or
     * unsupported; 100 is success, 101 one mismatch, 102 cancel, 103 too many failures. During
     * setup after a password login the user is already logged in, so every final outcome except
     * 101 still navigates on. In fingerprint-login mode only 100 navigates.
     */
    @Override
    public void onIndex(int type) {
        switch (type) {
            case 0:
                if (biometricEnabled) {
                    fingerprintHelper.authenticate();
                } else {
                    fingerprintHelper.authenticate();
                }
                break;
            case 1:
                if (biometricEnabled) {
                    showToast("请前往系统设置录入指纹");
                } else {
                    showToast("请前往系统设置录入指纹");
                    navigateAfterLogin();
                }
                break;
            case 2://该功能当前不可用
                if (biometricEnabled) {
                    showToast("该功能当前不可用");
                } else {
                    showToast("该功能当前不可用");
                    navigateAfterLogin();
                }
                break;
            case 3://设备不支持指纹功能
                if (biometricEnabled) {
                    showToast("设备不支持该功能");
                } else {
                    showToast("设备不支持该功能");
                    navigateAfterLogin();
                }
                break;
            case 100: //指纹登陆或者设置成功
                if (biometricEnabled) {
                    // Restores the session from the user saved at the last password login, falling
                    // back to a new User.
                    User u = (User) SharedPreferencesUtil.get("user", new User());
                    prefs.putObject(u, "SP_USER_12");
                    prefs.putPreference("SP_APP_TOKEN_12", u.getApp_token());
                    prefs.putPreference("IS_LOGIN_12", true);
                    navigateAfterLogin();
                } else {
                    showToast("指纹登陆设置成功");
                    // Setting this flag is what makes later launches of this screen start with
                    // fingerprint verification.
                    SharedPreferencesUtil.putBoolean("BIOMETRIC_STATE", true);
                    navigateAfterLogin();
                }
                break;
            case 101://指纹不正确
                if (biometricEnabled) {
                    showToast("指纹识别失败请重试");
                } else {
                    showToast("指纹认证失败请重试");
                }
                break;
            case 102://取消了指纹登陆
                if (!biometricEnabled) {
                    showToast("取消了认证");
                    navigateAfterLogin();
                }
                break;
            case 103://指纹多次不正确后的信息提示
                if (biometricEnabled) {
                    showToast("指纹登陆识别失败，请稍候再试");
                } else {
                    showToast("指纹登陆认证失败，请稍候再试");
                    navigateAfterLogin();
                }
                break;
        }
    }
}
