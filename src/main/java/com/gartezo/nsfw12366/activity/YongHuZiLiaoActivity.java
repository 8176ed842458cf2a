/*
 * Shows and edits the user's stored profile. On each onResume the User is read from prefs under
 * "SP_USER_12", and fillProfile copies its non-empty fields into the views. The confirm view posts
 * every input to userInfoEditUrl through submitProfile. initData also posts to renlianCheckUrl,
 * and a reply with code 1 and data "1" locks the real-name and ID-card inputs. initView creates
 * the views and requester, and initData creates prefs; both must run before the first onResume.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.RenLianTokenBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class YongHuZiLiaoActivity extends BaseActivity implements WebCallback {

    private TextView mobileText, addMobileText, emailText, addEmailText, confirmButton;
    private EditText realNameInput, nicknameInput, idCardInput, addressInput, weiboInput, wechatInput, taxpayerNameInput, creditCodeInput, representativeInput, firmPhoneInput, financeInput, financePhoneInput, taxAuthorityInput, firmAddressInput, manageAddressInput;
    private ImageView backImage;
    private PrefsHelper prefs;

    private NetworkRequester requester;
    /**
     * user is replaced on every onResume, and fillProfile reads all of its values through
     * getUservo().
     */
    User user;

    /**
     * Each of the 15 inputs is sent, empty or not, under the server key on its line. The reply
     * reaches onSuccess, which acts only on renlianCheckUrl, so this post changes nothing on
     * screen and does not write prefs.
     */
    void submitProfile() {
        Map<String, String> params = new HashMap<>();
        params.put("yhxm", realNameInput.getText().toString());
        params.put("yhnc", nicknameInput.getText().toString());
        params.put("yhsfz", idCardInput.getText().toString());
        params.put("yhxxdz", addressInput.getText().toString());
        params.put("weibo", weiboInput.getText().toString());
        params.put("wechat", wechatInput.getText().toString());
        params.put("nsrmc", taxpayerNameInput.getText().toString());
        params.put("tyshxydm", creditCodeInput.getText().toString());
        params.put("representative", representativeInput.getText().toString());
        params.put("firmTel", firmPhoneInput.getText().toString());
        params.put("finance", financeInput.getText().toString());
        params.put("financeTel", financePhoneInput.getText().toString());
        params.put("taxAuthority", taxAuthorityInput.getText().toString());
        params.put("firmAddr", firmAddressInput.getText().toString());
        params.put("manageAddr", manageAddressInput.getText().toString());
        requester.post(AppConfig.userInfoEditUrl, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so values saved under this key while another screen was on top
        // (such as phone or email binding) show on return. This requires prefs, which initData
        // creates.
        user = (User) prefs.getObject("SP_USER_12");
        fillProfile();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_yonghuziliao;
    }

    @Override
    protected void initData() {
        // prefs is created here and used in onResume, so initData must run before the first
        // onResume. requester is created in initView, so initView must run before this request.
        prefs = new PrefsHelper(this);
        // The face-check status is requested with no parameters. Its reply decides in onSuccess
        // whether the identity inputs stay editable.
        requester.post(AppConfig.renlianCheckUrl, (Map<String, String>) null);
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        mobileText = (TextView) findViewById(R.id.tv_shoujihao);
        addMobileText = (TextView) findViewById(R.id.tv_shoujihao_tianjia);
        emailText = (TextView) findViewById(R.id.tv_youxiang);
        addEmailText = (TextView) findViewById(R.id.tv_youxiang_tianjia);
        confirmButton = (TextView) findViewById(R.id.tv_queding);
        realNameInput = (EditText) findViewById(R.id.et_xingming);
        nicknameInput = (EditText) findViewById(R.id.et_nicheng);
        idCardInput = (EditText) findViewById(R.id.et_shengfenzheng);
        addressInput = (EditText) findViewById(R.id.et_dizhi);
        weiboInput = (EditText) findViewById(R.id.et_weibo);
        wechatInput = (EditText) findViewById(R.id.et_weixin);
        taxpayerNameInput = (EditText) findViewById(R.id.et_nashuiren);
        creditCodeInput = (EditText) findViewById(R.id.et_xinyongdaima);
        representativeInput = (EditText) findViewById(R.id.et_farendaibiao);
        firmPhoneInput = (EditText) findViewById(R.id.et_qiyedianhua);
        financeInput = (EditText) findViewById(R.id.et_caiwu);
        financePhoneInput = (EditText) findViewById(R.id.et_caiwudianhua);
        taxAuthorityInput = (EditText) findViewById(R.id.et_shuiwujiguan);
        firmAddressInput = (EditText) findViewById(R.id.et_qiyedizhi);
        manageAddressInput = (EditText) findViewById(R.id.et_shengchandizhi);
        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmButton = (TextView) findViewById(R.id.tv_queding);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitProfile();
            }
        });
        // requester is created at the end of initView, and initData's post depends on it. A reply
        // can only arrive after this point.
        requester = new NetworkRequester(this, this);
    }

    void fillProfile() {
        // For phone and email, a non-empty value is shown and the "add" link is hidden. An empty
        // value leaves the link visible and points it at the matching binding screen. Returning
        // from that screen reruns this through onResume, so a newly stored value hides the link.
        if (StringUtils.isNotEmpty(user.getUservo().getYhsjhm())) {
            mobileText.setText(user.getUservo().getYhsjhm());
            addMobileText.setVisibility(View.GONE);
        } else {
            addMobileText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(YongHuZiLiaoActivity.this, BangDingShouJiActivity.class));
                }
            });
        }
        if (StringUtils.isNotEmpty(user.getUservo().getYhyx())) {
            emailText.setText(user.getUservo().getYhyx());
            addEmailText.setVisibility(View.GONE);
        } else {
            addEmailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(YongHuZiLiaoActivity.this, BangDingYouXiangActivity.class));
                }
            });
        }
        // Each input is set only when the stored value is non-empty, and an empty value keeps the
        // current text. Because onResume calls this again, a non-empty stored value overwrites
        // anything the user typed before leaving for another screen.
        if (StringUtils.isNotEmpty(user.getUservo().getYhxm())) {
            realNameInput.setText(user.getUservo().getYhxm());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getYhnc())) {
            nicknameInput.setText(user.getUservo().getYhnc());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getYhsfz())) {
            idCardInput.setText(user.getUservo().getYhsfz());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getYhxxdz())) {
            addressInput.setText(user.getUservo().getYhxxdz());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getWeibo())) {
            weiboInput.setText(user.getUservo().getWeibo());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getWechat())) {
            wechatInput.setText(user.getUservo().getWechat());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getNsrmc())) {
            taxpayerNameInput.setText(user.getUservo().getNsrmc());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getTyshxydm())) {
            creditCodeInput.setText(user.getUservo().getTyshxydm());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getRepresentative())) {
            representativeInput.setText(user.getUservo().getRepresentative());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getFirmTel())) {
            firmPhoneInput.setText(user.getUservo().getFirmTel());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getFinance())) {
            financeInput.setText(user.getUservo().getFinance());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getFinanceTel())) {
            financePhoneInput.setText(user.getUservo().getFinanceTel());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getTaxAuthority())) {
            taxAuthorityInput.setText(user.getUservo().getTaxAuthority());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getFirmAddr())) {
            firmAddressInput.setText(user.getUservo().getFirmAddr());
        }
        if (StringUtils.isNotEmpty(user.getUservo().getManageAddr())) {
            manageAddressInput.setText(user.getUservo().getManageAddr());
        }
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.renlianCheckUrl)) {
            // The full response is logged under the tag "*****" before it is parsed.
            Logger.logLong("*****", response);
            RenLianTokenBean bean = gson.fromJson(response, RenLianTokenBean.class);
            if (bean.getCode() == 1) {
                // Only code 1 with data exactly "1" locks the fields. setFocusable(false) stops
                // the name input from taking focus at all, and setFocusableInTouchMode(false)
                // stops the ID-card input from taking focus by touch. Any other code or data
                // leaves both editable.
                if (bean.getData().equals("1")) {
                    realNameInput.setFocusable(false);
                    idCardInput.setFocusableInTouchMode(false);
                }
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
