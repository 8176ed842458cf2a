/*
 * Hosts three tab fragments in one container. They are all added at once and afterwards only shown
 * or hidden, so each keeps its state while another is visible. CustomTabView reports taps through
 * onIndex. After setup the screen asks for coarse location. Once that is granted, a Baidu location
 * fix is turned into a reverse-geocoding URL and passed to whichever fragment registered as
 * homeCallback.
 */
package com.gartezo.nsfw12366.activity;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.callback.IndexCallback;
import com.gartezo.nsfw12366.callback.WebLifecycleListener;
import com.gartezo.nsfw12366.fragment.HomeBigFragment;
import com.gartezo.nsfw12366.fragment.MeFragment;
import com.gartezo.nsfw12366.fragment.ToolFragment;
import com.gartezo.nsfw12366.util.LocationUtil;
import com.gartezo.nsfw12366.view.CustomTabView;

import butterknife.ButterKnife;

/**
 * The large-font home: the home, tools and me tabs under one bottom bar. The home tab registers
 * itself through setHomeCallback and is told of the location fix, a new region (request 33) and a
 * login (request 22). A large-font logout in settings (request 44) answers 441 after opening a new
 * home, so this one closes.
 */
public class BigHomeActivity extends BaseActivity implements IndexCallback {

    CustomTabView customTabView;
    /**
     * Null until the home fragment calls setHomeCallback. The location and result handlers call it
     * without a check, so the fragment must register before either fires.
     */
    private WebLifecycleListener homeCallback;
    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.act_big_home;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        customTabView.setTabs(this, "首页", "工具", "我的");
    }

    @Override
    protected void initData() {
        // The array order fixes the indexes: 0 is home, 1 tools and 2 me. This matches the tab
        // labels and the index that onIndex receives.
        fragments = new Fragment[]{new HomeBigFragment(), new ToolFragment(), new MeFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow attaches the fragments synchronously, so they exist before setCurrentItem(0)
        // and any later show or hide transaction.
        transaction.commitNow();
        customTabView.setCurrentItem(0);
        // 322 is not the call-phone code, so the grant returns through onPermissionGranted.
        requestPermission(322, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void setHomeCallback(WebLifecycleListener homeCallback) {
        this.homeCallback = homeCallback;
    }

    @Override
    public void onIndex(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment is touched on each switch. For example, index 2 shows me and hides home
        // and tools, and an index outside 0..2 hides all three.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        LocationUtil.startLocation(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The coordinates become text by concatenation with "", using Java's default
                // double formatting.
                homeCallback.onUrl(LocationUtil.buildGeocodeUrl("" + bdLocation.getLatitude(), "" + bdLocation.getLongitude()));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs both the request code and its expected result code. A screen that
        // returns any other result code leaves this one unchanged.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            homeCallback.onRegionChanged();
        } else if (requestCode == 22 && resultCode == RESULT_OK) {
            homeCallback.onReload();
        } else if (requestCode == 44 && resultCode == 441) {
            finish();
        }
    }
}
