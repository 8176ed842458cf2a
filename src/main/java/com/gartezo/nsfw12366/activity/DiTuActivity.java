/*
 * Shows one tax office's details from a BanSuiDituBean passed in the "data" extra. Its name,
 * address, duties and phone fill the text views, and a Baidu map is centred at zoom 18 on the
 * office with a marker. A WebView loads the page named by the "url_js" extra, with JavaScript on
 * and this activity exposed to the page as "android". Tapping the phone label either offers a
 * choice of numbers or dials the single one. Tapping the route label tries the Baidu Map app and
 * falls back to a web marker page, and map lifecycle calls are forwarded to the MapView.
 */
package com.gartezo.nsfw12366.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.bean.BanSuiDituBean;
import com.gartezo.nsfw12366.dialog.ActionSheetDialog;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.NetworkRequester;

import com.android.volley.VolleyError;

public class DiTuActivity extends BaseActivity implements View.OnClickListener {

    private MapView mapView;
    private TextView tvTitle, tvAddress, tvPhone, tvRoute, tvPhoneNumber, tvDirector, tvViewDetail;
    private NetworkRequester requester;
    WebView webView;
    /**
     * Office record from the launching intent; showLocationOnMap and onClick read it directly, so
     * they rely on initData having set it.
     */
    BanSuiDituBean ditu;


    @Override
    protected void initData() {
        // The caller must put a BanSuiDituBean under "data"; the text views used below are the
        // ones found in initView.
        ditu = (BanSuiDituBean) getIntent().getSerializableExtra("data");
        tvTitle.setText(ditu.getSwjgmc());
        tvAddress.setText(ditu.getSwjgdz());
        tvDirector.setText("主要职责：" + ditu.getSwjgjj());
        tvPhoneNumber.setText("电话：" + ditu.getSwjglxdh());
        // Runs after the record is stored because the map position is parsed from its X and Y
        // strings.
        showLocationOnMap();
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        mapView = findViewById(R.id.map);
        tvTitle = findViewById(R.id.tv_title);
        tvAddress = findViewById(R.id.tv_dizhi);
        tvPhone = findViewById(R.id.tv_dianhua);
        tvRoute = findViewById(R.id.tv_luxian);
        tvPhoneNumber = findViewById(R.id.tv_dianhuahaoma);
        tvDirector = findViewById(R.id.tv_zhizhe);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvPhone.setOnClickListener(this);
        tvRoute.setOnClickListener(this);
        tvViewDetail = findViewById(R.id.tv_chakan);
        // Toggles the duties and phone lines as a pair, deciding from tvDirector's current
        // visibility alone.
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvDirector.getVisibility() == View.VISIBLE) {
                    tvDirector.setVisibility(View.GONE);
                    tvPhoneNumber.setVisibility(View.GONE);
                } else {
                    tvDirector.setVisibility(View.VISIBLE);
                    tvPhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the logout callback acts, ending the session through BaseActivity.logout; success
        // and failure responses are ignored.
        requester = new NetworkRequester(DiTuActivity.this, new WebCallback() {
            @Override
            public void onSuccess(String url, String response) {

            }

            @Override
            public void onLogout(String url, String message) {
                logout(message);
            }

            @Override
            public void onFailure(String url, VolleyError error) {

            }
        });
        initWebView();
    }

    private void showLocationOnMap() {
        BitmapDescriptor locationIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_geo);
        BaiduMap baiduMap = mapView.getMap();
        // LatLng takes latitude first, so Y supplies latitude and X longitude; e.g. X "106.7" and
        // Y "26.6" give LatLng(26.6, 106.7), and a non-numeric string makes Double.valueOf throw
        // NumberFormatException.
        LatLng location = new LatLng(Double.valueOf(ditu.getY()), Double.valueOf(ditu.getX()));
        // Zoom 18 frames the office closely, and setMapStatus applies the view immediately rather
        // than animating to it.
        MapStatus mapStatus = new MapStatus.Builder()
                .target(location)
                .zoom(18)
                .build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // Built from the same two coordinates, so the marker sits exactly at the camera centre.
        LatLng location2 = new LatLng(Double.valueOf(ditu.getY()), Double.valueOf(ditu.getX()));
        OverlayOptions markerOptions = new MarkerOptions().position(location2).icon(locationIcon);
        baiduMap.addOverlay(markerOptions);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView = findViewById(R.id.webview_js);
        WebSettings settings = webView.getSettings();
        // The later setDomStorageEnabled(true) calls replace this false, so DOM storage is on when
        // the page loads.
        settings.setDomStorageEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不本地换存
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // The flag applies to the whole window, not only the WebView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, plain HTTP subresources are blocked on an HTTPS page.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setGeolocationEnabled(true); // 设置可以支持定位
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView.getSettings().setGeolocationEnabled(true); // 设置可以支持定位
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); // 提高渲染的优先级
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true


        webView.getSettings().setDatabaseEnabled(true);
        // getDir returns an app-private directory, and the WebView keeps its geolocation data
        // there.
        String dir = this.getApplicationContext().getDir("12366app", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);//对应javascript的localStorage属性
        // Page scripts see this activity as window.android; on API 17 and later they can call only
        // methods annotated with @JavascriptInterface.
        webView.addJavascriptInterface(this, "android");
        String cacheDirPath = this.getFilesDir().getAbsolutePath() + "12366";
        // Passing true also removes disk cache files, and together with LOAD_NO_CACHE every
        // resource is fetched from the network.
        webView.clearCache(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//加载资源:不本地换存
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        // The page address comes from the launching intent's "url_js" extra.
        String url = getIntent().getStringExtra("url_js");
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dianhua) {
            // The contact string may hold several numbers separated by ASCII or full-width
            // semicolons or commas. All four separators become ";", so one split yields every
            // number; e.g. "111，222;333" becomes ["111","222","333"].
            if (ditu.getSwjglxdh().contains("；") || ditu.getSwjglxdh().contains(";") || ditu.getSwjglxdh().contains(",") || ditu.getSwjglxdh().contains("，")) {
                String phone = ditu.getSwjglxdh().replaceAll("；", ";");
                phone = phone.replaceAll("，", ";");
                phone = phone.replaceAll(",", ";");
                if (phone.contains(";")) {
                    String[] numbers = phone.split(";");
                    showPhoneChooser(numbers);
                }
            } else {
                // A single number skips the chooser and goes straight to the dial step.
                setPhoneNumber(ditu.getSwjglxdh());
            }
        } else if (id == R.id.tv_luxian) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?destination=" + "name:" + ditu.getSwjgmc() + "|latlng:" + ditu.getY() + "," + ditu.getX() + "&mode=driving&sy=0&src=com.example.app12366"));
                startActivity(intent); //启动调用
            } catch (Exception e) {
                // Fallback shows the same point on the Baidu web marker page inside
                // MapWebAcitivity, with the office name as title and the address as content.
                Intent intent = new Intent(DiTuActivity.this, MapWebAcitivity.class);
                String url = "http://api.map.baidu.com/marker?location=" + ditu.getY() + "," + ditu.getX() + "&title=" + ditu.getSwjgmc() + "&content=" + ditu.getSwjgdz() + "&output=html&src=com.example.app12366";
                intent.putExtra("url", url);
                startActivity(intent);

            }
        }
    }

    ActionSheetDialog chooserDialog;

    void showPhoneChooser(final String[] numbers) {
        ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(DiTuActivity.this);
        builder.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.cancel();
            }
        });
        // One sheet item per split segment, in the order the numbers appear in the contact string.
        for (int i = 0; i < numbers.length; i++) {
            // keep only the part before the extension marker
            if (numbers[i].contains("转")) {
                selectedPhone = numbers[i].substring(0, numbers[i].indexOf("转"));
            } else {
                selectedPhone = numbers[i];
            }
            // Copied into a final local because selectedPhone is overwritten on every pass; each
            // item's listener must dial its own number.
            final String number = selectedPhone;
            builder.addItem(selectedPhone, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPhoneNumber(number);
                }
            });
        }
        // Assigned after the loop; the cancel listener above reads this field only when clicked,
        // so it cancels this dialog.
        chooserDialog = builder.build();
    }

    /**
     * Scratch value for the current loop pass in showPhoneChooser; nothing else in this class
     * reads it.
     */
    String selectedPhone;
    /**
     * Number waiting to be dialled; set by setPhoneNumber and read by both permission callbacks
     * below.
     */
    String phoneNumber;

    private void setPhoneNumber(String number) {
        phoneNumber = number;
        // The number is stored before the check because the permission callbacks read it from the
        // field rather than from a parameter.
        checkCallPhonePermission();
    }

    /**
     * MapView needs the activity's lifecycle events; this and the next two overrides forward
     * destroy, pause and resume to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_ditu;
    }

    @Override
    protected void onPermissionsRefused() {
        super.onPermissionsRefused();

        // Refusal still opens the dialer, because ACTION_DIAL only fills in the number and needs
        // no call permission. Both outcomes show the same screen.
        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        dialIntent.putExtra("num", phoneNumber);
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    @Override
    protected void onAllPermissionsReady() {
        super.onAllPermissionsReady();

        Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber));
        dialIntent.putExtra("num", phoneNumber);
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }
}
