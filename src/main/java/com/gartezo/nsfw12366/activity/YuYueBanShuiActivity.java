/*
 * Shows a grid of regions fetched from the server and works out the user's current region for
 * appointment booking. initData posts the region request, and its reply fills the grid.
 * applySavedCity then matches the city and province kept in preferences against that list and
 * falls back to a default entry. When no city is stored it asks for coarse location, and the
 * geocode reply stores city and province before the match runs again. Tapping a region posts a
 * booking request whose reply carries a link opened with ACTION_VIEW, and all three replies meet
 * in the one onSuccess, told apart by request URL.
 */
package com.gartezo.nsfw12366.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.RegionAdapter;
import com.gartezo.nsfw12366.bean.BaiDuBean;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.DiQuBean;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.LocationUtil;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.StringUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class YuYueBanShuiActivity extends BaseActivity implements View.OnClickListener, WebCallback {

    private TextView mTvDangqian;
    private RecyclerView mRvSheng;
    private NetworkRequester requester;
    RegionAdapter cityAdapter;
    private PrefsHelper prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_yuyuebanshui;
    }

    @Override
    protected void initData() {
        // The region list comes back through onSuccess, and only after it arrives is the saved
        // city applied.
        requester.post(AppConfig.diquUrl,null);
    }
    /**
     * Filled only by the region reply. applySavedCity reads it, and the location flow that also
     * reaches applySavedCity is itself started only from there, so the list is already set by
     * then.
     */
    private ArrayList<DiQuBean> diQuBeans;
    @Override
    public void onSuccess(String url, String response) {
        Gson gson=new Gson();
        if(url.equals(AppConfig.diquUrl)){
            BaseBean<ArrayList<DiQuBean>> resultBean=gson.fromJson(response,new TypeToken<BaseBean<ArrayList<DiQuBean>>>(){}.getType());
            if(resultBean.getCode()==1){
                //用解析到的数据填充界面
                diQuBeans=resultBean.getData();
                setupCityGrid();
                applySavedCity();
            }
        }else if(url.equals(locationUrl)){
            BaiDuBean resultBean=gson.fromJson(response,new TypeToken<BaiDuBean>(){}.getType());
            String currentCity = LocationUtil.getCityName(resultBean);
            prefs.putPreference("SP_CHENGSHI_12",currentCity);
            prefs.putPreference("SP_SHENG_12",resultBean.getResult().getAddressComponent().getProvince());
            applySavedCity();
        }else{
            BaseBean resultBean=gson.fromJson(response,new TypeToken<BaseBean<String>>(){}.getType());
            if(resultBean.getCode()==1){

                Uri uri = Uri.parse((String) resultBean.getData());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else{
                Toast.makeText(YuYueBanShuiActivity.this,resultBean.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    private ImageView img_back;
    @Override
    protected void initView() {
        lightStatusBar=true;
        img_back=(ImageView)findViewById(R.id.img_back);
        mTvDangqian=(TextView)findViewById(R.id.tv_dangqian);
        mRvSheng=(RecyclerView)findViewById(R.id.rv_sheng);
        img_back.setOnClickListener(this);
        requester=new NetworkRequester(this,this);
        prefs=new PrefsHelper(this);
    }

    /** 把所有地区填充到 RecyclerView 网格。 */
    private void setupCityGrid() {
        // Each tap posts to the booking URL with the tapped region's code appended to the query.
        // The adapter is rebuilt on every region reply and laid out three columns wide.
        cityAdapter = new RegionAdapter(this, diQuBeans, bean -> {
            requester.post(AppConfig.yuyueBansuiUrl +"?ssswjgid=1" + bean.getXzqhbm(), null);
        });
        mRvSheng.setLayoutManager(new GridLayoutManager(this, 3));
        mRvSheng.setAdapter(cityAdapter);
    }

    /**
     * Decides which region is current and stores its code under SP_BIANMA_12. The stored city is
     * tried first and then the stored province, each by exact match on getXzqhmc. For example, a
     * city absent from the list but a province present shows the province. An empty city skips
     * matching and asks for coarse location under request code 15 instead.
     */
    private void applySavedCity() {
        String city = (String) prefs.getPreference("SP_CHENGSHI_12", "");
        String province = (String) prefs.getPreference("SP_SHENG_12", "");
        if (!StringUtils.isNotEmpty(city)) {
            requestPermission(15, Manifest.permission.ACCESS_COARSE_LOCATION);
            return;
        }
        for (int i = 0; i < diQuBeans.size(); i++) {
            if (diQuBeans.get(i).getXzqhmc().equals(city)) {
                mTvDangqian.setText(city);
                prefs.putPreference("SP_BIANMA_12", diQuBeans.get(i).getXzqhbm());
                return;
            }
        }
        for (int i = 0; i < diQuBeans.size(); i++) {
            if (diQuBeans.get(i).getXzqhmc().equals(province)) {
                mTvDangqian.setText(province);
                prefs.putPreference("SP_BIANMA_12", diQuBeans.get(i).getXzqhbm());
                return;
            }
        }
        // With no match, the label falls back to 北京市 with the fixed code 11000000, while both name
        // keys receive the stored city string.
        mTvDangqian.setText("北京市");
        prefs.putPreference("SP_CHENGSHI_12", city);
        prefs.putPreference("SP_SHENG_12", city);
        prefs.putPreference("SP_BIANMA_12", "11000000");
    }
    String locationUrl="";
    @Override
    public void onLogout(String url, String message) {
        logout(message);
    }

    @Override
    public void onFailure(String url, VolleyError error) {

    }

    @Override
    public void onPermissionGranted(int requestCode) {

        // requestCode is not checked, so any granted request starts a location fix.
        LocationUtil.startLocation(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The URL is kept in the field so onSuccess can recognise the geocode reply by
                // equality.
                locationUrl = LocationUtil.buildGeocodeUrl(location.getLatitude() + "", location.getLongitude() + "");
                requester.post(locationUrl, null);
            }
        });
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        Toast.makeText(this,"当前地点获取失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
