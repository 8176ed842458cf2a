/*
 * Drives a registration screen where the account name is either a phone number or an email
 * address. A tap on the get-code button posts a code request to one of two endpoints, and a reply
 * with code 1 starts a 60-second countdown on a shared Handler that keeps the button disabled
 * until it ends. A tap on the register button runs a chain of field checks, RSA-encrypts the
 * password and posts to the phone or the email register endpoint. Replies come back through the
 * WebCallback methods, which pick their handling by comparing the URL against the same AppConfig
 * constants used to post, and a refused reply reloads the picture code.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.User;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.RsaUtils;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves both as the click listener for the views wired in initView and as the WebCallback that
 * its own NetworkRequester is built with.
 */
public class ZhuCeActivity extends BaseActivity implements View.OnClickListener, WebCallback {

	private ImageView imgBack, imgYanZhengMa;
	private TextView tvGetCode, tvZhuce;
	private EditText etName, etMiMa, etMiMa1, etYanZhengMa, etNiCheng, etYaoQingMa, etTuPianYanZhengMa;
	private PrefsHelper prefs;
	private CheckBox checkBox;
	private NetworkRequester requester;


	@Override
	protected int getLayoutId() {
		return R.layout.act_zhuce;
	}

	@Override
	protected void initData() {
		// Reloads the picture code into imgYanZhengMa. It relies on requester, which initView
		// assigns, and it runs again on an image tap and after each failed send or register
		// response.
		requester.loadImage(AppConfig.imgRegisterCodeUrl, imgYanZhengMa);
	}

	@Override
	protected void initView() {
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvGetCode = (TextView) findViewById(R.id.tv_getcode);
		tvGetCode.setOnClickListener(this);
		tvZhuce = (TextView) findViewById(R.id.tv_zhuce);
		tvZhuce.setOnClickListener(this);
		findViewById(R.id.tk_tv).setOnClickListener(this);
		imgYanZhengMa = (ImageView) findViewById(R.id.img_yanzhengma);
		checkBox = (CheckBox) findViewById(R.id.checkBox);
		etName = (EditText) findViewById(R.id.et_name);
		etMiMa = (EditText) findViewById(R.id.et_mima);
		etYanZhengMa = (EditText) findViewById(R.id.et_yanzhengma);
		etNiCheng = (EditText) findViewById(R.id.et_nicheng);
		etMiMa1 = (EditText) findViewById(R.id.et_mima1);
		etYaoQingMa = (EditText) findViewById(R.id.et_yaoqingma);
		etTuPianYanZhengMa = (EditText) findViewById(R.id.et_tupianyanzhengma);
		requester = new NetworkRequester(this, this);
		prefs = new PrefsHelper(this);
		// Each small clear icon empties exactly one input field and touches nothing else.
		findViewById(R.id.img_name).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
			  etName.setText("");
			 }
		});
		findViewById(R.id.img_mima).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
			  etMiMa.setText("");
			 }
		});
		findViewById(R.id.img_nicheng).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
			  etNiCheng.setText("");
			 }
		});
		findViewById(R.id.img_mima1).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
			  etMiMa1.setText("");
			 }
		});
		findViewById(R.id.img_yaoqingma).setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
			  etYaoQingMa.setText("");
			 }
		});
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		findViewById(R.id.tv_denglu).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ZhuCeActivity.this, LoginActivity.class);
				intent.putExtra("loginType", "normal");
				finish();
			}
		});
		imgYanZhengMa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});
	}

	@Override
	public void onClick(View v) {

		// A new map is built on every click, so keys left from an earlier phone or email request
		// never leak into the next one.
		Map<String, String> requestParams = new HashMap<>();
		switch (v.getId()) {
			case R.id.img_back:
				finish();
				break;
			case R.id.tv_getcode:
				// Phone format is tested before email, and the picture code is sent in both cases;
				// the button is made unclickable before posting, so repeated taps cannot send a
				// second request while one is pending or the countdown runs.
				if (StringUtils.isPhoneNumber(etName.getText().toString())) {
					tvGetCode.setClickable(false);
					requestParams.put("phone", etName.getText().toString());
					requestParams.put("yzm", etTuPianYanZhengMa.getText().toString());
					requester.post(AppConfig.registerCodeUrl, requestParams);
				} else {
					if (StringUtils.isEmail(etName.getText().toString())) {
						tvGetCode.setClickable(false);
						requestParams.put("email", etName.getText().toString());
						requestParams.put("yzm", etTuPianYanZhengMa.getText().toString());
						requester.post(AppConfig.registerCodeEmailUrl, requestParams);
					} else {
						Toast.makeText(this, "请填入正确的手机号或邮箱", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case R.id.tv_zhuce:
				// The checks run in this order and only the first failing one shows a toast; for
				// example, an empty confirm field is reported before a mismatch, and a 5-character
				// password is reported only after both fields match and the name is a valid phone
				// or email.
				if (!StringUtils.isNotEmpty(etName.getText().toString())) {
					Toast.makeText(this, "手机号或邮箱不能为空", Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isNotEmpty(etMiMa.getText().toString())) {
					Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isNotEmpty(etMiMa1.getText().toString())) {
					Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isNotEmpty(etYanZhengMa.getText().toString())) {
					Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
				}  else if (!etMiMa.getText().toString().equals(etMiMa1.getText().toString())) {
					Toast.makeText(this, "两次密码不同", Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isPhoneOrEmail(etName.getText().toString())) {
					Toast.makeText(this, "请填入正确的手机号和邮箱", Toast.LENGTH_SHORT).show();
				} else if (etMiMa.getText().toString().length() < 6) {
					Toast.makeText(this, "密码不得小于6位！", Toast.LENGTH_SHORT).show();
				} else if (etMiMa.getText().toString().length() > 20) {
					Toast.makeText(this, "密码不得大于20位！", Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isNotEmpty(etNiCheng.getText().toString())) {
					Toast.makeText(this, "昵称不能为空！", Toast.LENGTH_SHORT).show();
				} else if (!StringUtils.isNotEmpty(etTuPianYanZhengMa.getText().toString())) {
					Toast.makeText(this, "图片验证码不能为空！", Toast.LENGTH_SHORT).show();
				} else if (!checkBox.isChecked()) {
					Toast.makeText(this, "请勾选条款！", Toast.LENGTH_SHORT).show();
				} else {

					String pass = etMiMa.getText().toString();
					// Each pattern needs at least one char of its class anywhere in the string, so
					// all three classes are required; "abcdef12" passes the length checks but
					// fails the uppercase test and returns without any request.
					if (!pass.matches("^.*[A-Z]+.*$")||!pass.matches("^.*[0-9]+.*$")||!pass.matches("^.*[a-z]+.*$")) {
						Toast.makeText(this, "密码必须包含大小写字母、数字", Toast.LENGTH_SHORT).show();
						return;
					}
					// the password is padded and encrypted with the configured public key before sending
					String result = RsaUtils.encryptWithPublicKey((etMiMa.getText() + "aaaa").getBytes(), RsaUtils.loadPublicKey(AppConfig.encryptKey));
					// isPhoneOrEmail already passed above, so this split only picks the key set
					// and the endpoint: the phone path sends yhsjhm and smsCode, the email path
					// sends yhyx and emailCode, and the other keys are shared.
					if (StringUtils.isPhoneNumber(etName.getText().toString())) {
						requestParams.put("yhsjhm", etName.getText().toString());
						requestParams.put("yhmm", result);
						requestParams.put("yhnc", etNiCheng.getText().toString());
						requestParams.put("code", etTuPianYanZhengMa.getText().toString());
						requestParams.put("inviteCode", etYaoQingMa.getText().toString());
						requestParams.put("smsCode", etYanZhengMa.getText().toString());
						requester.post(AppConfig.registerUrl, requestParams);
					} else {
						if (StringUtils.isEmail(etName.getText().toString())) {
							requestParams.put("yhyx", etName.getText().toString());
							requestParams.put("yhmm", result);
							requestParams.put("yhnc", etNiCheng.getText().toString());
							requestParams.put("code", etTuPianYanZhengMa.getText().toString());
							requestParams.put("inviteCode", etYaoQingMa.getText().toString());
							requestParams.put("emailCode", etYanZhengMa.getText().toString());
							requester.post(AppConfig.registerEmailUrl, requestParams);
						} else {
							Toast.makeText(this, "请填入正确的手机号和邮箱", Toast.LENGTH_SHORT).show();
						}
					}
				}
				break;
			case R.id.tk_tv:
				// Opens the terms page in WebActivity, handing over the title and the policy URL
				// as extras.
				Intent intent = new Intent(this, WebActivity.class);
				intent.putExtra("title", "用户协议与隐私政策");
				intent.putExtra("url", AppConfig.protectionPolicyUrl);
				startActivity(intent);
				break;
			default:
				break;
		}
	}


	/**
	 * Created without a Looper argument while the activity is built, so ticks run on that thread
	 * and may update tvGetCode directly.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Seconds left in the countdown; the runnable subtracts one before drawing, so the first tick,
	 * one second after posting, shows 59, and the tick that reaches 0 restores the label and makes
	 * the button clickable instead of rescheduling.
	 */
	private long recLen = 60;
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			recLen--;
			tvGetCode.setText("重新发送" + recLen + "秒");
			if (recLen != 0)
				mHandler.postDelayed(this, 1000);
			else {
				tvGetCode.setText("获取验证码");
				tvGetCode.setClickable(true);
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending tick so the countdown stops touching tvGetCode once this screen is
		// destroyed.
		mHandler.removeCallbacks(runnable);
	}

	@Override
	public void onFailure(String url, VolleyError error) {
		// Only the code requests re-enable the button here; a failed register request leaves the
		// screen unchanged.
		if (url.equals(AppConfig.registerCodeUrl) || url.equals(AppConfig.registerCodeEmailUrl)) {
			tvGetCode.setClickable(true);

		}

	}

	@Override
	public void onSuccess(String url, String jsonResult) {
		Gson gson = new Gson();
		if (url.equals(AppConfig.registerCodeUrl) || url.equals(AppConfig.registerCodeEmailUrl)) {
			BaseBean<Object> response = gson.fromJson(jsonResult, new TypeToken<BaseBean<Object>>() {
			}.getType());
			// Code 1 counts as accepted; recLen is reset to 60 before the first tick is posted, so
			// every new countdown starts from the full value.
			if (response.getCode() == 1) {
				recLen = 60;
				mHandler.postDelayed(runnable, 1000);
				Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
			} else {
				// A refused send reloads the picture code and makes the button clickable again so
				// the user can retry against the new image.
				initData();
				tvGetCode.setClickable(true);
				Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		} else if (url.equals(AppConfig.registerUrl)||url.equals(AppConfig.registerEmailUrl)){
			BaseBean<User> response = gson.fromJson(jsonResult, new TypeToken<BaseBean<User>>() {
			}.getType());
			// On success the screen closes; otherwise the picture code is reloaded and the server
			// message is shown, with the typed fields left as they are.
			if (response.getCode() == 1){
				Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
				finish();
			}else {
				initData();
				Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onLogout(String url, String message) {
		logout(message);
	}

}
