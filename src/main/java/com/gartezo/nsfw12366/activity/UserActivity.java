package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.bean.VipBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.BitmapMemoryCache;
import com.gartezo.nsfw12366.util.BitmapUtils;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.QrCodeGenerator;
import com.gartezo.nsfw12366.util.RequestQueueHolder;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.Map;

public class UserActivity extends BaseActivity implements View.OnClickListener, WebCallback {

    private ImageView avatarImage;
    private ImageView drawerAvatarImage;
    private TextView pointsText;
    private TextView userNameText;
    private TextView phoneText;
    private TextView drawerUserNameText;
    private ImageView ptIcon;
    private ImageView vipIcon;
    private ImageView vipExpertIcon;
    private ImageView verifiedIcon;
    private ImageView unverifiedIcon;
    private NetworkImageView qrCodeImage;
    private RelativeLayout qrCodeLayout;

    RequestQueue requestQueue;
    ImageLoader imageLoader;
    private PrefsHelper prefs;
    User currentUser;
    Bitmap qrCodeBitmap;
    int vipLevel = 0;
    private NetworkRequester requester;

    @Override
    protected int getLayoutId() {
        return R.layout.act_user;
    }

    @Override
    public void onFailure(String url, VolleyError error) {
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.renzhengUrl)) {
            if ((boolean) prefs.getPreference("IS_LOGIN_12", false)) {
                BaseBean<VipBean> baseBean = gson.fromJson(response, new TypeToken<BaseBean<VipBean>>() {
                }.getType());
                if (baseBean.getCode() == 1) {
                    if (StringUtils.isNotEmpty(baseBean.getData().getJfz())) {
                        if (baseBean.getData().getJfz().length() >= 4) {
                            pointsText.setText("积分 999+");
                        } else {
                            pointsText.setText("积分 " + baseBean.getData().getJfz());
                        }
                        pointsText.setVisibility(View.VISIBLE);
                    }

                    VipBean vipBean = baseBean.getData();


                    findViewById(R.id.img_ewm).setVisibility(View.VISIBLE);
                    // 用户类型
                    switch (vipBean.getVipInfo()) {
                        case "0":// 普通用户
                            vipLevel = 0;
                            ptIcon.setVisibility(View.VISIBLE);
                            vipIcon.setVisibility(View.GONE);
                            vipExpertIcon.setVisibility(View.GONE);
                            Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.head_02);
                            avatarImage.setImageDrawable(BitmapUtils.toCircleDrawable(UserActivity.this, bitmap2));
                            avatarImage.setVisibility(View.VISIBLE);
                            drawerAvatarImage.setImageDrawable(BitmapUtils.toCircleDrawable(UserActivity.this, bitmap2));

                            break;
                        case "1":// VIP
                            vipLevel = 1;
                            ptIcon.setVisibility(View.GONE);
                            vipIcon.setVisibility(View.VISIBLE);
                            vipExpertIcon.setVisibility(View.GONE);
                            Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.head_03);
                            avatarImage.setImageDrawable(BitmapUtils.toCircleDrawable(UserActivity.this, bitmap3));
                            avatarImage.setVisibility(View.VISIBLE);
                            drawerAvatarImage.setImageDrawable(BitmapUtils.toCircleDrawable(UserActivity.this, bitmap3));

                            break;
                        case "2":// 专家用户
                            vipLevel = 2;
                            ptIcon.setVisibility(View.GONE);
                            vipIcon.setVisibility(View.GONE);
                            vipExpertIcon.setVisibility(View.VISIBLE);
                            Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.head_04);
                            avatarImage.setImageDrawable(BitmapUtils.toCircleDrawable(UserActivity.this, bitmap4));
                            avatarImage.setVisibility(View.VISIBLE);
                            drawerAvatarImage.setImageDrawable(BitmapUtils.toCircleDrawable(UserActivity.this, bitmap4));

                            break;
                        default:
                            break;
                    }

                    try {
                        VipBean.UserInfoBean userInfo = vipBean.getUserInfo();
                        User.UservoBean uservo = currentUser.getUservo();
                        User.UservoBean uservoBean = (User.UservoBean) StringUtils.copyProperties(userInfo, uservo, null);
                        currentUser.setUservo(uservoBean);
                        prefs.putObject(currentUser, "SP_USER_12");
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    if (currentUser != null) {
                        if (StringUtils.isNotEmpty(currentUser.getUservo().getYhnc())) {
                            userNameText.setText(currentUser.getUservo().getYhnc());
                            userNameText.setVisibility(View.VISIBLE);

                            // 手机号只显示前三位和后四位
                            if (StringUtils.isNotEmpty(currentUser.getUservo().getYhsjhm())) {
                                phoneText.setText(currentUser.getUservo().getYhsjhm().substring(0, 3) + "****" + currentUser.getUservo().getYhsjhm().substring(currentUser.getUservo().getYhsjhm().length() - 4, currentUser.getUservo().getYhsjhm().length()));
                            } else if (StringUtils.isNotEmpty(currentUser.getUservo().getYhyx())) {
                                phoneText.setText(currentUser.getUservo().getYhyx());
                            }

                            phoneText.setVisibility(View.VISIBLE);
                            userNameText.setVisibility(View.VISIBLE);

                            drawerUserNameText.setText(currentUser.getUservo().getYhnc());

                        }
                    }

                    switch (vipBean.getRealName()) {
                        case "0":
                            unverifiedIcon.setVisibility(View.VISIBLE);
                            verifiedIcon.setVisibility(View.GONE);
                            break;
                        case "1":
                            unverifiedIcon.setVisibility(View.GONE);
                            verifiedIcon.setVisibility(View.VISIBLE);
                            break;
                    }

                    Drawable drawable;
                    for (VipBean.MessageBean messageBean : vipBean.getMessage()) {
                        if (StringUtils.isNotEmpty(messageBean.getUnread()) && !messageBean.getUnread().equals("0")) {
                            switch (messageBean.getLmbm()) {
                                case "hzzx":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_zbhz_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_zbhz)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "wsly":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_wsly_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_wsly)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "nsrxt_px":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_pxjh_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_pxbm)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "xzsp":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_xzfw_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_xzff)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "dzfw":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_dz_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_dingzhi)).setCompoundDrawables(null, drawable, null, null);
                                    break;

                                case "yjjy":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_yjjy_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_yjjy)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "zxdc":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_zxdc_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_zxdc)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "sswfjb":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_jb_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_jb)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "nsfwtscl":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_ts_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_ts)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "qtxx":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_qt_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_qita)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                            }
                        } else {
                            switch (messageBean.getLmbm()) {
                                case "hzzx":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_zbhz);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_zbhz)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "wsly":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_wsly);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_wsly)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "nsrxt_px":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_pxjh);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_pxbm)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "xzsp":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_xzfw);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_xzff)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "dzfw":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_dz);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_dingzhi)).setCompoundDrawables(null, drawable, null, null);
                                    break;

                                case "yjjy":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_yjjy);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_yjjy)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "zxdc":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_zxdc);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_zxdc)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "sswfjb":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_jb);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_jb)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "nsfwtscl":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_ts);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_ts)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                                case "qtxx":
                                    drawable = getResources().getDrawable(R.mipmap.personal_icon_qt);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    ((TextView) findViewById(R.id.tv_qita)).setCompoundDrawables(null, drawable, null, null);
                                    break;
                            }
                        }
                    }

                    // 未读好友
                    try {
                        if (vipBean.getFriendCount() > 0) {
                            drawable = getResources().getDrawable(R.mipmap.personal_btn_friend_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) findViewById(R.id.tv_wdhy)).setCompoundDrawables(null, drawable, null, null);
                        } else {
                            drawable = getResources().getDrawable(R.mipmap.personal_btn_friend);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) findViewById(R.id.tv_wdhy)).setCompoundDrawables(null, drawable, null, null);
                        }
                    } catch (Exception e) {
                        drawable = getResources().getDrawable(R.mipmap.personal_btn_friend);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) findViewById(R.id.tv_wdhy)).setCompoundDrawables(null, drawable, null, null);
                    }

                    // 收藏
                    try {
                        if (vipBean.getCollectionCount() > 0) {
                            drawable = getResources().getDrawable(R.mipmap.personal_btn_like_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) findViewById(R.id.tv_wdsc)).setCompoundDrawables(null, drawable, null, null);
                        } else {
                            drawable = getResources().getDrawable(R.mipmap.personal_btn_like);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            ((TextView) findViewById(R.id.tv_wdsc)).setCompoundDrawables(null, drawable, null, null);
                        }
                    } catch (Exception e) {
                        drawable = getResources().getDrawable(R.mipmap.personal_btn_like);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        ((TextView) findViewById(R.id.tv_wdsc)).setCompoundDrawables(null, drawable, null, null);
                    }

                    drawable = getResources().getDrawable(R.mipmap.personal_btn_design);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) findViewById(R.id.tv_wddz)).setCompoundDrawables(null, drawable, null, null);

                    drawable = getResources().getDrawable(R.mipmap.usericon_zxjl_xxhdpi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ((TextView) findViewById(R.id.tv_wdzx)).setCompoundDrawables(null, drawable, null, null);
                }
            }
        }
    }

    @Override
    public void onLogout(String url, String message) {

        logout(message);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, WebActivity.class);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_ewm:
                qrCodeImage.setImageUrl(AppConfig.erweimaUrl + currentUser.getUservo().getYhid(), imageLoader);
                qrCodeBitmap = QrCodeGenerator.createQrCode(currentUser.getUservo().getYhid(), 600, 600);
                qrCodeImage.setImageBitmap(qrCodeBitmap);
                qrCodeLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_da:
                qrCodeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_jifen:
                startActivity(new Intent(UserActivity.this, JiFenActivity.class));
                break;
            case R.id.tv_shezhi:
                Intent shezhiIntent = new Intent(UserActivity.this, SheZhiActivity.class);
                shezhiIntent.putExtra("vip", vipLevel);
                startActivity(shezhiIntent);
                break;
            case R.id.tv_guanhuai:
                SharedPreferencesUtil.putString("viewVersion", "big");
                startActivity(new Intent(UserActivity.this, BigHomeActivity.class));
                finish();
                break;
            case R.id.tv_wdhy:
                intent.putExtra("title", "我的好友");
                intent.putExtra("url", AppConfig.webMyHaoyouUrl);
                startActivity(intent);
                break;
            case R.id.tv_wddz:
                intent.putExtra("title", "我的定制");
                intent.putExtra("url", AppConfig.webMyDingzhiUrl);
                startActivity(intent);
                break;
            case R.id.tv_wdsc:
                intent.putExtra("title", "我的收藏");
                intent.putExtra("url", AppConfig.webMyShoucangUrl);
                startActivity(intent);
                break;
            case R.id.tv_wdzx:
                intent.putExtra("title", "我的咨询");
                intent.putExtra("url", AppConfig.webMyZixunUrl);
                startActivity(intent);
                break;
            case R.id.tv_zbhz:
                intent.putExtra("title", "众包互助");
                intent.putExtra("url", AppConfig.webMyZongbaohuzuUrl);
                startActivity(intent);
                break;
            case R.id.tv_wsly:
                intent.putExtra("title", "网上留言");
                intent.putExtra("url", AppConfig.webMyWangshangliuyanUrl);
                startActivity(intent);
                break;
            case R.id.tv_pxbm:
                intent.putExtra("title", "培训报名");
                intent.putExtra("url", AppConfig.webMyPeixunBaomingUrl);
                startActivity(intent);
                break;
            case R.id.tv_xzff:
                intent.putExtra("title", "行政审批");
                intent.putExtra("url", AppConfig.webMyXingzhengfuwuUrl);
                startActivity(intent);
                break;
            case R.id.tv_ts:
                intent.putExtra("title", "投诉");
                intent.putExtra("url", AppConfig.webMyTousuUrl);
                startActivity(intent);
                break;
            case R.id.tv_jb:
                intent.putExtra("title", "举报");
                intent.putExtra("url", AppConfig.webMyJubaoUrl);
                startActivity(intent);
                break;
            case R.id.tv_yjjy:
                intent.putExtra("title", "意见建议");
                intent.putExtra("url", AppConfig.webMyYijianjianyiUrl);
                startActivity(intent);
                break;
            case R.id.tv_zxdc:
                intent.putExtra("title", "在线调查");
                intent.putExtra("url", AppConfig.webMyZaixiandiaochaUrl);
                startActivity(intent);
                break;
            case R.id.tv_dingzhi:
                intent.putExtra("title", "定制服务");
                intent.putExtra("url", AppConfig.webMyDingzhifuwuUrl);
                startActivity(intent);
                break;
            case R.id.tv_qita:
                intent.putExtra("title", "其他");
                intent.putExtra("url", AppConfig.webMyQitaUrl);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        requester.post(AppConfig.renzhengUrl, (Map<String, String>) null);
    }

    @Override
    protected void initData() {
        requestQueue = RequestQueueHolder.getRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, new BitmapMemoryCache());
        prefs = new PrefsHelper(this);
        currentUser = (User) this.prefs.getObject("SP_USER_12");
        requester = new NetworkRequester(this, this);
    }

    @Override
    protected void initView() {
        avatarImage = (ImageView) findViewById(R.id.img_tx);
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserActivity.this, WebActivity.class);
                intent.putExtra("title", "用户资料");
                intent.putExtra("url", AppConfig.webYonghuziliaoUrl);
                startActivity(intent);
            }
        });
        drawerAvatarImage = (ImageView) findViewById(R.id.img_da_tx);
        pointsText = (TextView) findViewById(R.id.tv_jifen);
        pointsText.setOnClickListener(this);
        userNameText = (TextView) findViewById(R.id.tv_name);
        phoneText = (TextView) findViewById(R.id.tv_dianhua);
        drawerUserNameText = (TextView) findViewById(R.id.tv_da_name);
        ptIcon = (ImageView) findViewById(R.id.img_pt);
        vipIcon = (ImageView) findViewById(R.id.img_vip);
        vipExpertIcon = (ImageView) findViewById(R.id.img_zj);
        verifiedIcon = (ImageView) findViewById(R.id.img_ysm);
        unverifiedIcon = (ImageView) findViewById(R.id.img_wsm);
        qrCodeImage = (NetworkImageView) findViewById(R.id.img_da);
        qrCodeImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (qrCodeBitmap == null) {
                    Toast.makeText(UserActivity.this, "二维码保存失败", Toast.LENGTH_SHORT).show();
                } else
                    StringUtils.saveBitmap(qrCodeBitmap);
                return false;
            }
        });
        qrCodeLayout = (RelativeLayout) findViewById(R.id.rl_da);
        qrCodeLayout.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.tv_shezhi).setOnClickListener(this);
        findViewById(R.id.tv_guanhuai).setOnClickListener(this);
        findViewById(R.id.img_ewm).setOnClickListener(this);
        findViewById(R.id.tv_wdhy).setOnClickListener(this);
        findViewById(R.id.tv_wddz).setOnClickListener(this);
        findViewById(R.id.tv_wdsc).setOnClickListener(this);
        findViewById(R.id.tv_wdzx).setOnClickListener(this);
        findViewById(R.id.tv_zbhz).setOnClickListener(this);
        findViewById(R.id.tv_wsly).setOnClickListener(this);
        findViewById(R.id.tv_pxbm).setOnClickListener(this);
        findViewById(R.id.tv_xzff).setOnClickListener(this);
        findViewById(R.id.tv_ts).setOnClickListener(this);
        findViewById(R.id.tv_jb).setOnClickListener(this);
        findViewById(R.id.tv_yjjy).setOnClickListener(this);
        findViewById(R.id.tv_zxdc).setOnClickListener(this);
        findViewById(R.id.tv_dingzhi).setOnClickListener(this);
        findViewById(R.id.tv_qita).setOnClickListener(this);
    }
}
