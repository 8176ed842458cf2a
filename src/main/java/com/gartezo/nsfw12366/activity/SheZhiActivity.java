/*
 * Runs the settings screen: it picks a normal or big layout, shows the cached user's VIP entries,
 * the version name and a biometric-login switch, and routes taps to web pages, password change,
 * update check, real-name verification and logout. Every server call goes through
 * NetworkRequester, and its reply returns to onSuccess, onLogout or onFailure, where the branch is
 * picked by comparing the request URL. Real-name verification runs as a chain: row tap, camera
 * permission, onPermissionGranted, token request, startRealNameAuth with the RPSDK, then a status
 * check whose reply picks one of the four onAuth handlers. initData uses views bound in initView,
 * so initView must run first. The biometric switch's state is kept in three places:
 * biometricEnabled, the switch and the BIOMETRIC_STATE preference.
 */
package com.gartezo.nsfw12366.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.security.rp.RPSDK;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BanBenBean;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.HomeTouXiangBean;
import com.gartezo.nsfw12366.bean.RenLianTokenBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.bean.VipBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.dialog.TipDialog;
import com.gartezo.nsfw12366.callback.IndexCallback;
import com.gartezo.nsfw12366.callback.StartStopListener;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.AppUtils;
import com.gartezo.nsfw12366.util.BiometricAuthHelper;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;
import com.gartezo.nsfw12366.view.ChangeSwitch;

import java.lang.reflect.Type;

public class SheZhiActivity extends BaseActivity implements View.OnClickListener, WebCallback, IndexCallback {

    private LinearLayout realNameLayout;
    private ImageView backImage;
    private TextView tuichuText, yonghuziliaoText, xiugaimimaText, wodebiaoqianText, zhuanjiaText, vipText;
    private TextView ysxyText;
    private TextView banbenText;
    private TextView wsmText, ysmText;
    private ImageView ysmImage;
    private PrefsHelper prefs;
    private NetworkRequester requester;
    private User user;
    private TipDialog tipDialog;
    private ChangeSwitch biometricSwitch;
    private BiometricAuthHelper fingerprintHelper;

    private LinearLayout banbenLayout;

    private boolean biometricEnabled;

    /**
     * Unknown viewVersion values fall back to the normal layout. The same key also picks the home
     * screen in logoutLocally and onLogout.
     */
    @Override
    protected int getLayoutId() {

        String viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
        if ("normal".equals(viewVersion)) {
            return R.layout.act_shezhi;
        } else if ("big".equals(viewVersion)) {
            return R.layout.act_shezhi_big;
        }
        return R.layout.act_shezhi;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both replies land in onSuccess. They refresh the real-name label and the VIP/expert
        // entries every time the screen returns, for example after the real-name or VIP pages
        // close.
        requester.post(AppConfig.renzhengUrl, null);

        requester.post(AppConfig.homeLoginUrl, null);


    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Loads the cached User, shows the app's version name, and sets the first visibility of
     * zhuanjiaText and vipText from the avatar image path. The homeLoginUrl reply in onSuccess
     * later overwrites that visibility with the server's value.
     */
    @Override
    protected void initData() {
        prefs = new PrefsHelper(this);
        requester = new NetworkRequester(this, this);

        // Login stores the user under SP_USER_12. logoutLocally and onLogout remove the same key.
        user = (User) prefs.getObject("SP_USER_12");

        banbenText.setText(AppUtils.getVersionName(this));


        // Maps the image path to the entries. The vip path shows only zhuanjiaText, the professor
        // path hides both, and any other or empty path shows only vipText. This matches vipInfo
        // "1", "2" and "0" in the homeLoginUrl branch of onSuccess.
        if (StringUtils.isNotEmpty(user.getUservo().getImgsrc()) && user.getUservo().getImgsrc().equals("/core-plugins/12366/css/qaimg/vip.png")) {

            zhuanjiaText.setVisibility(View.VISIBLE);
            vipText.setVisibility(View.GONE);

        } else if (StringUtils.isNotEmpty(user.getUservo().getImgsrc()) && user.getUservo().getImgsrc().equals("/core-plugins/12366/css/qaimg/professor.png")) {

            zhuanjiaText.setVisibility(View.GONE);
            vipText.setVisibility(View.GONE);
        } else {

            zhuanjiaText.setVisibility(View.GONE);
            vipText.setVisibility(View.VISIBLE);

        }


        // The stored flag sets both biometricEnabled and the switch, so the click listener below
        // starts from the saved state.
        boolean state = SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", false);

        if (state) {

            biometricEnabled = true;
            biometricSwitch.setChecked(true);
        } else {
            biometricEnabled = false;
            biometricSwitch.setChecked(false);
        }

        // The branch depends on biometricEnabled, not on the switch's own checked state. Turning
        // the feature off needs confirmation in a TipDialog. Turning it on starts a fingerprint
        // check whose outcome arrives in onIndex.
        biometricSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (biometricEnabled) {
                    // onStart clears the flag, the stored preference and the switch together.
                    // onStop only closes the dialog, so the feature stays on.
                    tipDialog = new TipDialog(SheZhiActivity.this, "是否关闭", "取消", "确定", new StartStopListener() {
                        @Override
                        public void onStart() {
                            if (tipDialog != null) {
                                tipDialog.cancel();
                            }

                            biometricEnabled = false;


                            SharedPreferencesUtil.putBoolean("BIOMETRIC_STATE", false);
                            biometricSwitch.setChecked(false);
                        }

                        @Override
                        public void onStop() {
                            if (tipDialog != null) {
                                tipDialog.cancel();
                            }
                            Log.d("*TipDialog", "cancel");
                        }
                    });

                    tipDialog.show();
                    tipDialog.setCanceledOnTouchOutside(false);
                } else {
                    // checkAuth reports its result through onIndex. Only index 100 there turns the
                    // feature on and saves it.
                    fingerprintHelper.checkAuth();

                }


            }
        });


    }

    /**
     * Binds the views and registers this activity as the click handler. The version row is
     * clickable through banbenLayout, not through the banbenText label inside it.
     */
    @Override
    protected void initView() {

        lightStatusBar = true;

        realNameLayout = findViewById(R.id.ll_shirenrengzheng);
        banbenLayout = findViewById(R.id.ll_banbengengxing);
        tuichuText = findViewById(R.id.tv_tuichu);
        yonghuziliaoText = findViewById(R.id.tv_yonghuziliao);
        xiugaimimaText = findViewById(R.id.tv_xiugaimima);
        wodebiaoqianText = findViewById(R.id.tv_wodebiaoqian);
        vipText = findViewById(R.id.tv_vip);
        ysxyText = findViewById(R.id.tv_ysxy);
        zhuanjiaText = findViewById(R.id.tv_zhuanjia);

        wsmText = findViewById(R.id.tv_wsm);
        ysmText = findViewById(R.id.tv_ysm);
        ysmImage = findViewById(R.id.img_ysm);

        // The helper gets this activity as its IndexCallback, so every fingerprint result comes
        // back through onIndex.
        fingerprintHelper = new BiometricAuthHelper(this, this);

        biometricSwitch = (ChangeSwitch) findViewById(R.id.main_switch);

        zhuanjiaText.setOnClickListener(this);
        vipText.setOnClickListener(this);
        ysxyText.setOnClickListener(this);
        wodebiaoqianText.setOnClickListener(this);
        xiugaimimaText.setOnClickListener(this);
        yonghuziliaoText.setOnClickListener(this);
        realNameLayout.setOnClickListener(this);
        tuichuText.setOnClickListener(this);
        banbenText = findViewById(R.id.tv_banbengengxin);
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        banbenLayout.setOnClickListener(this);


    }

    /**
     * Holds the latest token from the renlianUrl reply. It is only written here, and
     * startRealNameAuth receives the token as an argument.
     */
    String authToken;

    /**
     * Finds the endpoint by exact URL equality, parses the reply with Gson into that endpoint's
     * bean type, and acts only when code is 1. A reply whose URL matches no branch is ignored.
     */
    @Override
    public void onSuccess(String url, String response) {

        Gson gson = new Gson();

        if (url.equals(AppConfig.renlianUrl)) {

            RenLianTokenBean tokenBean = gson.fromJson(response, RenLianTokenBean.class);

            // Any code other than 1 shows the server's msg as a toast, and the SDK flow does not
            // start.
            if (tokenBean.getCode() == 1) {

                authToken = tokenBean.getData();

                startRealNameAuth(authToken);
            } else {

                Toast.makeText(this, tokenBean.getMsg(), Toast.LENGTH_SHORT).show();
            }

        } else if (url.equals(AppConfig.renlianCheckUrl)) {

            // Data "-1", "0", "1" and "2" each call one status handler, and any other value calls
            // none. For example, data "1" calls onAuthPassed, which sets realNameVerified and
            // posts renzhengUrl again to refresh the label.
            RenLianTokenBean tokenBean = gson.fromJson(response, RenLianTokenBean.class);

            if (tokenBean != null) {

                if (tokenBean.getCode() == 1) {

                    if (tokenBean.getData().equals("-1")) {
                        onAuthNotSubmitted(tokenBean.getMsg());

                    }
                    if (tokenBean.getData().equals("0")) {
                        onAuthReviewing(tokenBean.getMsg());

                    }
                    if (tokenBean.getData().equals("1")) {
                        onAuthPassed(tokenBean.getMsg());

                    }
                    if (tokenBean.getData().equals("2")) {
                        onAuthRejected(tokenBean.getMsg());

                    }

                } else {
                    Logger.logLong("***renlian***", "系统异常");
                }
            } else {
                Logger.logLong("***renlian***", "系统异常");
            }


        } else

        if (url.equals(AppConfig.renzhengUrl)) {

            // The anonymous TypeToken subclass keeps the generic argument VipBean, which Gson
            // needs to build the nested data object.
            Type type = new TypeToken<BaseBean<VipBean>>() {
            }.getType();
            BaseBean<VipBean> bean = gson.fromJson(response, type);

            // Besides the labels, this sets realNameVerified, which onClick checks before starting
            // verification again. A realName value other than "0" or "1" leaves both unchanged.
            if (bean.getCode() == 1) {
                //未实名 0  已实名 1
                switch (bean.getData().getRealName()) {
                    case "0":

                        realNameVerified = false;

                        wsmText.setVisibility(View.VISIBLE);
                        ysmText.setVisibility(View.GONE);
                        ysmImage.setVisibility(View.GONE);
                        break;
                    case "1":
                        realNameVerified = true;

                        // When the server sends an empty name, ysmText keeps its current text.
                        if (StringUtils.isNotEmpty(bean.getData().getUserInfo().getYhxm())) {
                            ysmText.setText(bean.getData().getUserInfo().getYhxm());
                        }
                        wsmText.setVisibility(View.GONE);
                        ysmText.setVisibility(View.VISIBLE);
                        ysmImage.setVisibility(View.VISIBLE);
                        //已认证
                        break;
                    default:

                        break;
                }
            }

        } else if (url.equals(AppConfig.logoutUrl)) {


            // Only the code is read here. Code 1 clears local login state. Any other code leaves
            // the user logged in, unless onLogout handles the call instead.
            Type type = new TypeToken<BaseBean<String>>() {
            }.getType();
            BaseBean bean = gson.fromJson(response, type);

            if (bean.getCode() == 1) {


                logoutLocally();

            }
        } else if (url.equals(AppConfig.getBanbenNewUrl)) {


            BanBenBean bean = gson.fromJson(response, BanBenBean.class);

            if (bean.getCode() == 1) {

                try {

                    // Compares the installed versionCode with bbh parsed as an integer. For
                    // example, installed 12 and bbh "13" shows the update dialog, while "12" or
                    // "11" shows the up-to-date toast. The catch block does nothing, so a bbh that
                    // is not a number shows nothing at all.
                    if (AppUtils.getVersionCode(this) < Integer.valueOf(bean.getData().getBbh())) {

                        showUpdateDialog(bean.getData().getAddress());

                    } else {
                        Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {

                }


            }

        } else if (url.equals(AppConfig.homeLoginUrl)) {


            // vipInfo "0" shows vipText, "1" shows zhuanjiaText, and "2" hides both. Other values
            // keep what initData set.
            Type type = new TypeToken<BaseBean<HomeTouXiangBean>>() {
            }.getType();

            BaseBean<HomeTouXiangBean> bean = gson.fromJson(response, type);

            if (bean.getCode() == 1) {

                switch (bean.getData().getVipInfo()) {
                    case "0":
                        //还不是vip

                        zhuanjiaText.setVisibility(View.GONE);
                        vipText.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        //是vip
                        zhuanjiaText.setVisibility(View.VISIBLE);
                        vipText.setVisibility(View.GONE);
                        break;
                    case "2":
                        //是专家
                        zhuanjiaText.setVisibility(View.GONE);
                        vipText.setVisibility(View.GONE);
                        break;
                    default:

                        break;

                }
            }

        }

    }

    /**
     * For logoutUrl this clears the same keys and push state as logoutLocally and returns home.
     * Any other URL passes the message to the inherited logout method.
     */
    @Override
    public void onLogout(String url, String message) {

        if (url.equals(AppConfig.logoutUrl)) {

            // Repeats logoutLocally line for line, so a change to one must be copied to the other.
            prefs.removePreference("IS_LOGIN_12");
            prefs.removePreference("SP_USER_12");
            prefs.removePreference("SP_APP_TOKEN_12");
            JPushInterface.cleanTags(this, 1);
            JPushInterface.deleteAlias(this, 1);

            //极光停止服务

            JPushInterface.stopPush(this);
            Intent intent = null;
            String viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
            if ("normal".equals(viewVersion)) {
                intent = new Intent(this, HomeActivity.class);
            } else if ("big".equals(viewVersion)) {
                intent = new Intent(this, BigHomeActivity.class);
                // Result code 441 is set only when going to the big home screen. The normal path
                // finishes without setting a result.
                setResult(441);
            }
            intent.putExtra("type", "loginout");
            startActivity(intent);
            finish();

        } else {

            logout(message);
        }


    }

    /**
     * Network errors are ignored, so the screen keeps its current labels and shows no message.
     */
    @Override
    public void onFailure(String url, VolleyError error) {

    }

    /**
     * The confirm button opens the given address with ACTION_VIEW. Whatever app handles that URI
     * does the download, for example a browser for an http address. The cancel button only closes
     * the dialog.
     */
    private void showUpdateDialog(final String url) {


        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本更新");
        builder.setMessage("是否下载最新版本");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse(url);
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(webIntent);
            }
        });
        builder.create().show();


    }

    /**
     * Dispatches on the view id. Most rows open WebActivity with a title extra and a url extra
     * taken from AppConfig.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.ll_banbengengxing:

                // The reply is handled in the getBanbenNewUrl branch of onSuccess, which shows
                // either an update dialog or a toast.
                requester.post(AppConfig.getBanbenNewUrl, null);

                break;
            case R.id.ll_shirenrengzheng:

                // realNameVerified becomes true only from a renzhengUrl reply with realName "1" or
                // from onAuthPassed. A tap made before that reply arrives still starts the
                // verification flow.
                if (realNameVerified) {

                    Toast.makeText(this, "已实名", Toast.LENGTH_SHORT).show();
                } else {
                    // The result arrives in onPermissionGranted or onPermissionDenied. Neither
                    // handler here checks request code 12.
                    requestPermission(12, Manifest.permission.CAMERA);

                }


                break;
            case R.id.tv_zhuanjia:

                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "专家认证");
                intent.putExtra("url", AppConfig.webZhuanjiaRengzhengUrl);
                startActivity(intent);


                break;
            case R.id.tv_yonghuziliao:

                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("title", "用户资料");
                intent2.putExtra("url", AppConfig.webYonghuziliaoUrl);
                startActivity(intent2);


                break;
            case R.id.tv_wodebiaoqian:

                Intent wodebiaoqianIntent = new Intent(this, WebActivity.class);
                wodebiaoqianIntent.putExtra("title", "我的标签");
                wodebiaoqianIntent.putExtra("url", AppConfig.webWodebiaoqianUrl);
                startActivity(wodebiaoqianIntent);


                break;
            case R.id.tv_vip:

                Intent vipIntent = new Intent(this, WebActivity.class);
                vipIntent.putExtra("title", "vip认证");
                vipIntent.putExtra("url", AppConfig.webVipRengzhengUrl);
                startActivity(vipIntent);


                break;
            case R.id.tv_xiugaimima:


                startActivity(new Intent(this, XiugaimimaActivity.class));

                break;
            case R.id.tv_ysxy:


                Intent ysxyIntent = new Intent(this, WebActivity.class);
                ysxyIntent.putExtra("title", "用户协议与隐私政策");
                ysxyIntent.putExtra("url", AppConfig.protectionPolicyUrl);
                startActivity(ysxyIntent);

                break;
            case R.id.tv_tuichu:

                boolean state = SharedPreferencesUtil.getBoolean("BIOMETRIC_STATE", false);

                // With biometric login on, logout stays local and the server logout request is
                // skipped. Otherwise local state is cleared only from the reply, in onSuccess on
                // code 1 or in onLogout.
                if (state) {

                    logoutLocally();


                } else {
                    requester.post(AppConfig.logoutUrl, null);

                }


                break;
            default:
                break;

        }

    }

    /**
     * Clears the three login keys, removes the JPush tags and alias with sequence number 1, and
     * stops push. It then opens the home screen chosen by viewVersion with type "loginout" and
     * finishes this screen.
     */
    private void logoutLocally() {

        prefs.removePreference("IS_LOGIN_12");
        prefs.removePreference("SP_USER_12");
        prefs.removePreference("SP_APP_TOKEN_12");

        JPushInterface.cleanTags(this, 1);
        JPushInterface.deleteAlias(this, 1);

        //极光停止服务

        JPushInterface.stopPush(this);
        Intent intent = null;
        String viewVersion = SharedPreferencesUtil.getString("viewVersion", "normal");
        if ("normal".equals(viewVersion)) {
            intent = new Intent(this, HomeActivity.class);
        } else if ("big".equals(viewVersion)) {
            intent = new Intent(this, BigHomeActivity.class);
            setResult(441);
        }
        intent.putExtra("type", "loginout");
        startActivity(intent);
        finish();
    }


    // 向服务端请求实人认证Token
    void requestAuthToken() {


        // The reply is handled in onSuccess under renlianUrl, which starts the SDK flow with the
        // returned token.
        requester.post(AppConfig.renlianUrl, null);


    }

    /**
     * Starts false for each new activity instance, so the real-name row starts the flow until a
     * server reply says otherwise.
     */
    boolean realNameVerified = false;


    // 认证通过，表示最近一次提交的认证资料通过审核，当前认证任务完结。
    public void onAuthPassed(String msg) {
        // The flag is set at once, so a tap made before the renzhengUrl refresh returns already
        // shows the verified toast.
        realNameVerified = true;

        Logger.logLong("***renlian***", "认证通过，表示最近一次提交的认证资料通过审核，当前认证任务完结。");


        requester.post(AppConfig.renzhengUrl, null);


        // When the caller launched this screen with type "web", it gets RESULT_OK. The Intent
        // passed here only carries the result back.
        String type = getIntent().getStringExtra("type");
        if (StringUtils.isNotEmpty(type)) {

            if (type.equals("web")) {
                setResult(RESULT_OK, new Intent(this, WebActivity.class));

            }
        }


    }

    // 认证不通过，表示最近一次提交的认证资料未通过审核，当前认证任务还可以继续发起提交。
    public void onAuthRejected(String msg) {

        // Only logs. msg is unused, and realNameVerified stays false, so the user can start the
        // flow again.
        Logger.logLong("***renlian***", "认证不通过，表示最近一次提交的认证资料未通过审核，当前认证任务还可以继续发起提交。");


    }

    // 认证中，表示已提交认证，系统正在审核认证资料。
    public void onAuthReviewing(String msg) {

        Logger.logLong("***renlian***", "认证中，表示已提交认证，系统正在审核认证资料。");

    }

    // 未认证，表示没有提交记录。
    public void onAuthNotSubmitted(String msg) {

        Logger.logLong("***renlian***", "未认证，表示没有提交记录。");

    }

    /**
     * Built on the first denial and reused on later ones, so repeated denials show the same
     * dialog.
     */
    AlertDialog permissionDialog;

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);

        Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();

        if (permissionDialog == null) {


            permissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //引导用户到设置中去进行设置

                            dismissPermissionDialog();

                            // Opens this app's system details page, where the user can grant the
                            // camera permission by hand.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissPermissionDialog();

                        }
                    })
                    .create();


        }
        permissionDialog.show();
    }

    /**
     * Called only from the dialog's buttons, after permissionDialog has been built.
     */
    private void dismissPermissionDialog() {
        permissionDialog.cancel();
    }


    /**
     * Once the camera permission is granted, the flow continues with the token request, and its
     * reply continues in onSuccess.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        requestAuthToken();
    }

    /**
     * Initializes the SDK on every call before starting it with the server token. The completion
     * listener ignores the audit value and both strings and asks the server for the outcome
     * instead. That reply is handled in the renlianCheckUrl branch of onSuccess.
     */
    public void startRealNameAuth(String token) {


        RPSDK.initialize(this);

        RPSDK.start(token, this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                // SDK流程结束后，向服务端查询认证结果
                Logger.logLong("***renlian***", "onAuditResult");

                requester.post(AppConfig.renlianCheckUrl, null);

            }
        });


    }


    /**
     * Index 0 starts authenticate(), and the helper later calls this method again with 100 to 103.
     * Only 100 changes state. The other codes only show a toast, so biometricEnabled and the
     * preference keep their old values.
     */
    @Override
    public void onIndex(int index) {

        switch (index) {

            case 0:
                //添加指纹
                fingerprintHelper.authenticate();
                break;

            case 1:
                //去设置
                showToast("请前往系统设置录入指纹");

                break;
            case 2:
                //不可用

                showToast("该功能当前不可用");


                break;

            case 3:

                //不支持

                showToast("设备不支持该功能");


                break;

            case 100:

                //认证成功


                biometricEnabled = true;
                // The flag, the preference and the switch are updated together, as the disable
                // path in initData does.
                SharedPreferencesUtil.putBoolean("BIOMETRIC_STATE", true);
                biometricSwitch.setChecked(true);
                break;

            case 101:


                showToast("指纹认证失败请重试");


                break;

            case 102:

                //用户取消了

                showToast("取消了认证");


                break;
            case 103:

                showToast("指纹登陆认证失败，请稍候再试");

                break;

            default:
                break;
        }

    }
}
