package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.bean.VipBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.List;

public class MeInfoActivity extends BaseActivity implements WebCallback, View.OnClickListener {
    ImageView backView;
    RelativeLayout titleLayout;
    TextView wslyView;
    TextView tsView;
    TextView jbView;
    TextView yjjyView;
    TextView zxdcView;
    TextView dingzhiView;
    TextView qitaView;
    private NetworkRequester requester;
    private User user;

    private PrefsHelper prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_info;
    }

    @Override
    protected void initData() {
        prefs = new PrefsHelper(this);
        user = (User) prefs.getObject("SP_USER_12");
        requester = new NetworkRequester(this, this);

    }

    @Override
    protected void initView() {
        backView = (ImageView) findViewById(R.id.img_back);
        titleLayout = (RelativeLayout) findViewById(R.id.t);
        wslyView = (TextView) findViewById(R.id.tv_wsly);
        tsView = (TextView) findViewById(R.id.tv_ts);
        jbView = (TextView) findViewById(R.id.tv_jb);
        yjjyView = (TextView) findViewById(R.id.tv_yjjy);
        zxdcView = (TextView) findViewById(R.id.tv_zxdc);
        dingzhiView = (TextView) findViewById(R.id.tv_dingzhi);
        qitaView = (TextView) findViewById(R.id.tv_qita);
        backView.setOnClickListener(this);
        wslyView.setOnClickListener(this);
        tsView.setOnClickListener(this);
        jbView.setOnClickListener(this);
        yjjyView.setOnClickListener(this);
        zxdcView.setOnClickListener(this);
        dingzhiView.setOnClickListener(this);
        qitaView.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        requester.post(AppConfig.renzhengUrl, null);
    }

    private void openWebPage(String title, String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.renzhengUrl)) {
            BaseBean<VipBean> vipBase = gson.fromJson(response, new TypeToken<BaseBean<VipBean>>() {
            }.getType());
            if (vipBase.getCode() == 1) {
                List<VipBean.MessageBean> list = vipBase.getData().getMessage();
                for (VipBean.MessageBean messageBean : list) {
                    String lmbn = messageBean.getLmbm();
                    if (StringUtils.isNotEmpty(messageBean.getUnread()) && !messageBean.getUnread().equals("0")) {
//                        有未读消息
                        switch (lmbn) {
                            case "wsly":
                                Drawable drawable = getResources().getDrawable(R.mipmap.personal_icon_wsly_red);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                wslyView.setCompoundDrawables(drawable, null, null, null);
                                break;
                            case "nsfwtscl":
                                Drawable drawable1 = getResources().getDrawable(R.mipmap.personal_icon_ts_red);
                                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                tsView.setCompoundDrawables(drawable1, null, null, null);
                                break;
                            case "sswfjb":
                                Drawable drawable2 = getResources().getDrawable(R.mipmap.personal_icon_jb_red);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                jbView.setCompoundDrawables(drawable2, null, null, null);
                                break;
                            case "yjjy":
                                Drawable drawable3 = getResources().getDrawable(R.mipmap.personal_icon_yjjy_red);
                                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                yjjyView.setCompoundDrawables(drawable3, null, null, null);
                                break;
                            case "zxdc":
                                Drawable drawable4 = getResources().getDrawable(R.mipmap.personal_icon_zxdc_red);
                                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                                zxdcView.setCompoundDrawables(drawable4, null, null, null);
                                break;
                            case "dzfw":
                                Drawable drawable5 = getResources().getDrawable(R.mipmap.personal_icon_dz_red);
                                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                                dingzhiView.setCompoundDrawables(drawable5, null, null, null);
                                break;
                            case "qtxx":
                                Drawable drawable6 = getResources().getDrawable(R.mipmap.personal_icon_qt_red);
                                drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                                qitaView.setCompoundDrawables(drawable6, null, null, null);
                                break;
                        }
                    } else {
                        switch (lmbn) {
                            case "wsly":
                                Drawable drawable = getResources().getDrawable(R.mipmap.personal_icon_wsly);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                wslyView.setCompoundDrawables(drawable, null, null, null);
                                break;
                            case "nsfwtscl":
                                Drawable drawable1 = getResources().getDrawable(R.mipmap.personal_icon_ts);
                                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                                tsView.setCompoundDrawables(drawable1, null, null, null);
                                break;
                            case "sswfjb":
                                Drawable drawable2 = getResources().getDrawable(R.mipmap.personal_icon_jb);
                                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                                jbView.setCompoundDrawables(drawable2, null, null, null);
                                break;
                            case "yjjy":
                                Drawable drawable3 = getResources().getDrawable(R.mipmap.personal_icon_yjjy);
                                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                                yjjyView.setCompoundDrawables(drawable3, null, null, null);
                                break;
                            case "zxdc":
                                Drawable drawable4 = getResources().getDrawable(R.mipmap.personal_icon_zxdc);
                                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                                zxdcView.setCompoundDrawables(drawable4, null, null, null);
                                break;
                            case "dzfw":
                                Drawable drawable5 = getResources().getDrawable(R.mipmap.personal_icon_dz);
                                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                                dingzhiView.setCompoundDrawables(drawable5, null, null, null);
                                break;
                            case "qtxx":
                                Drawable drawable6 = getResources().getDrawable(R.mipmap.personal_icon_qt);
                                drawable6.setBounds(0, 0, drawable6.getMinimumWidth(), drawable6.getMinimumHeight());
                                qitaView.setCompoundDrawables(drawable6, null, null, null);
                                break;
                        }

                    }
                }
            }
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
            case R.id.tv_wsly:
                openWebPage("网上留言", AppConfig.webMyWangshangliuyanUrl);
                break;
            case R.id.tv_ts:
                openWebPage("投诉", AppConfig.webMyTousuUrl);
                break;
            case R.id.tv_jb:
                openWebPage("举报", AppConfig.webMyJubaoUrl);
                break;
            case R.id.tv_yjjy:
                openWebPage("意见建议", AppConfig.webMyYijianjianyiUrl);
                break;
            case R.id.tv_zxdc:
                openWebPage("在线调查", AppConfig.webMyZaixiandiaochaUrl);
                break;
            case R.id.tv_dingzhi:
                openWebPage("定制服务", AppConfig.webMyDingzhifuwuUrl);
                break;
            case R.id.tv_qita:
                openWebPage("其他", AppConfig.webMyQitaUrl);
                break;
        }
    }
}
