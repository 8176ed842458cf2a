/*
 * Lists tax hotline units and opens the dialer for the chosen one. initView creates requester and
 * prefs, and initData then posts for the list. onSuccess fills the RecyclerView with
 * TaxHotlineAdapter, handing it this activity as the EntryListener. A pick passed to onEntry, or a
 * tap on the location image, stores phoneNumber and unitCode and then asks for call permission
 * through setPhoneNumber. onAllPermissionsReady and onPermissionsRefused both report the unit to
 * callPhoneUrl and open the dialer.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.TaxHotlineAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.Home12366bean;
import com.gartezo.nsfw12366.listener.EntryListener;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YiJian12366Activity extends BaseActivity implements WebCallback,EntryListener {

    private RecyclerView recyclerView;
    private ImageView backImage;
    private TaxHotlineAdapter hotlineAdapter;
    private NetworkRequester requester;
    private TextView titleView;
    private ImageView locationImage;
    private PrefsHelper prefs;
    /**
     * phoneNumber and unitCode are shared between the two selection paths and the permission
     * callbacks, so both must be set before checkCallPhonePermission runs.
     */
    String phoneNumber;
    String unitCode;
    @Override
    protected int getLayoutId() {
        return R.layout.act_yujian12366;
    }

    void requestHotlines() {
        // The request sends a null parameter map. The cast fixes which post overload receives the
        // null.
        requester.post(AppConfig.home12366Url, (Map<String, String>) null);
    }

    @Override
    public void onSuccess(String url, String response) {
        Gson gson = new Gson();
        if (url.equals(AppConfig.home12366Url)) {
            BaseBean<ArrayList<Home12366bean>> resultBean = gson.fromJson(response, new TypeToken<BaseBean<ArrayList<Home12366bean>>>() {
            }.getType());
            if (resultBean.getCode() == 1) {
                ArrayList<Home12366bean> list = resultBean.getData();
                hotlineAdapter = new TaxHotlineAdapter(this, list,this);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(hotlineAdapter);
                // The saved location code gets a "1" prefix before it is compared with UNITCODE.
                // For example, a saved "35" matches only a unit whose UNITCODE is "135", and the
                // empty default matches UNITCODE "1". The loop stops at the first match. If
                // nothing matches, the title and the location image keep their previous state.
                String dingweiCode = (String) prefs.getPreference("SP_DINGWEI_BIANMA_12", "");
                for (Home12366bean hotline : list) {
                    if (hotline.getUNITCODE().equals("1" + dingweiCode)) {
                        titleView.setText("当前位置：国家税务总局" + hotline.getUNITNAME());
                        locationImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener captures this matched hotline. A tap dials its
                                // DICT_FULLNAME with "-12366" appended, so a value X becomes
                                // "X-12366".
                                unitCode = hotline.getUNITCODE();
                                setPhoneNumber(hotline.getDICT_FULLNAME()+"-12366");
                            }
                        });
                        break;
                    }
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

    @Override
    public void onEntry(String content, String unitCode) {
        // The adapter holds this activity as its EntryListener. A selected row arrives here with
        // its number and unit code, and setPhoneNumber then starts the permission check.
        phoneNumber=content;
        this.unitCode = unitCode;
        setPhoneNumber(phoneNumber);
    }


    @Override
    protected void onAllPermissionsReady() {
        super.onAllPermissionsReady();
        Map<String, String> params = new HashMap<>();
        // The unit is reported under "jg" before the dialer opens. Its reply reaches onSuccess,
        // which ignores every url other than home12366Url. ACTION_DIAL only shows the number in
        // the dialer and does not place the call.
        params.put("jg", unitCode);
        requester.post(AppConfig.callPhoneUrl, params);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.putExtra("num", phoneNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        requestHotlines();
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YiJian12366Activity.this.finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        titleView = (TextView) findViewById(R.id.tv_title);
        locationImage = (ImageView) findViewById(R.id.img);
        requester = new NetworkRequester(this, this);
        prefs = new PrefsHelper(this);
    }

    private void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.checkCallPhonePermission();
    }

    @Override
    protected void onPermissionsRefused() {
        // This matches onAllPermissionsReady step for step, so a refusal still reports the unit
        // and opens the dialer. ACTION_DIAL does not need the call permission. Change both methods
        // together.
        super.onPermissionsRefused();
        Map<String, String> params = new HashMap<>();
        params.put("jg", unitCode);
        requester.post(AppConfig.callPhoneUrl, params);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.putExtra("num", phoneNumber);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
