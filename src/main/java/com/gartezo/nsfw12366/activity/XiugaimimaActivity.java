/*
 * Lets the user change their password. A tap on the submit view runs the input checks in order,
 * and only when all of them pass does submitPasswordChange encrypt both passwords and post them.
 * The reply comes back through onSuccess: code 1 shows a success toast and closes the screen, and
 * any other code shows the server message. requester is created in initData and the inputs in
 * initView, so both must exist before the first tap on submit.
 */
package com.gartezo.nsfw12366.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseStringBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.RsaUtils;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

public class XiugaimimaActivity extends BaseActivity implements WebCallback {

    private NetworkRequester requester;
    private EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;

    @Override
    protected int getLayoutId() {
        return R.layout.act_xiugaimima;
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        // The url is not checked here, but the password change is the only post this class makes,
        // so every reply is parsed as a BaseStringBean.
        BaseStringBean resultBean = gson.fromJson(response, BaseStringBean.class);
        if (resultBean.getCode() == 1) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, resultBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

    @Override
    protected void initData() {
        requester = new NetworkRequester(this, this);
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        oldPasswordInput = (EditText) findViewById(R.id.et_mm1);
        newPasswordInput = (EditText) findViewById(R.id.et_mm2);
        confirmPasswordInput = (EditText) findViewById(R.id.et_mm3);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_denglu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure, so at most one toast
                // shows. Old, new and confirm must each be non-empty, new must equal confirm, and
                // then new must be 6 to 20 characters long, both ends included. For example,
                // "Abc12" passes the empty and equality checks but fails the length check, since 5
                // < 6.
                if (!StringUtils.isNotEmpty(oldPasswordInput.getText().toString())) {
                    Toast.makeText(XiugaimimaActivity.this, "旧密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(newPasswordInput.getText().toString())) {
                    Toast.makeText(XiugaimimaActivity.this, "新密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(XiugaimimaActivity.this, "确认新密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
                    Toast.makeText(XiugaimimaActivity.this, "密码不同", Toast.LENGTH_SHORT).show();
                } else if (newPasswordInput.getText().toString().length() < 6) {
                    Toast.makeText(XiugaimimaActivity.this, "密码不得小于6位！", Toast.LENGTH_SHORT).show();
                } else if (newPasswordInput.getText().toString().length() > 20) {
                    Toast.makeText(XiugaimimaActivity.this, "密码不得大于20位！", Toast.LENGTH_SHORT).show();
                } else {
                    String newPw = newPasswordInput.getText().toString();
                    // Each pattern needs at least one character of its class somewhere in the
                    // password, and all three must match. For example, "abcdef12" has no
                    // upper-case letter and shows the toast, while "Abcdef12" passes on to
                    // submitPasswordChange.
                    if (!newPw.matches("^.*[A-Z]+.*$") || !newPw.matches("^.*[0-9]+.*$") || !newPw.matches("^.*[a-z]+.*$")) {
                        Toast.makeText(XiugaimimaActivity.this, "密码必须包含大小写字母、数字", Toast.LENGTH_SHORT).show();
                    } else {
                        submitPasswordChange();
                    }
                }
            }
        });
    }

    void submitPasswordChange() {
        Map<String, String> params = new HashMap<>();
        // The fixed suffix "aaaa" is appended to each raw input. Its bytes, taken with
        // String.getBytes() and so the platform default charset, are then encrypted with the
        // public key loaded from AppConfig.encryptKey. Only the encrypted strings are sent, as
        // oldPassword and newPassword.
        String oldPw = oldPasswordInput.getText() + "aaaa";
        String newPw = newPasswordInput.getText() + "aaaa";
        oldPw = RsaUtils.encryptWithPublicKey(oldPw.getBytes(), RsaUtils.loadPublicKey(AppConfig.encryptKey));
        newPw = RsaUtils.encryptWithPublicKey(newPw.getBytes(), RsaUtils.loadPublicKey(AppConfig.encryptKey));
        params.put("oldPassword", oldPw);
        params.put("newPassword", newPw);

        // The reply arrives in onSuccess; code 1 finishes the screen, anything else shows the
        // message.
        requester.post(AppConfig.xiugaiMimaUrl, params);
    }


}
