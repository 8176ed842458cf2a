/*
 * Fetches the region list with a dialog-backed POST, parses the reply envelope into DiQuBean items
 * and shows them in a three-column grid. RegionAdapter calls onRegionSelected, which writes the
 * pick to preferences before returning. NetworkRequester reports back through WebCallback:
 * success, expired login or failure.
 */
package com.gartezo.nsfw12366.activity;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.adapter.RegionAdapter;
import com.gartezo.nsfw12366.bean.BaseBean;
import com.gartezo.nsfw12366.bean.DiQuBean;
import com.gartezo.nsfw12366.listener.RegionListener;
import com.gartezo.nsfw12366.listener.WebCallback;
import com.gartezo.nsfw12366.util.AppConfig;
import com.gartezo.nsfw12366.util.NetworkRequester;
import com.gartezo.nsfw12366.util.PrefsHelper;

import java.util.ArrayList;

/**
 * Region picker: the regions from diquUrl; a pick stores its code and name and returns RESULT_OK.
 */
public class DiQuActivity extends BaseActivity implements WebCallback, RegionListener {

    private RecyclerView recyclerView;
    private NetworkRequester requester;
    private PrefsHelper prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_diqu;
    }

    @Override
    protected void initView() {
        lightStatusBar = true;
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        prefs = new PrefsHelper(this);
        requester = new NetworkRequester(this, this);
        // The null map means no parameters are posted.
        requester.postWithDialog(AppConfig.diquUrl, null, true);
    }

    @Override
    public void onRegionSelected(DiQuBean diquBean) {
        // Both values are written before setResult. A caller that reacts to RESULT_OK therefore
        // reads the new region.
        prefs.putPreference("SP_BIANMA_12", diquBean.getXzqhbm());
        prefs.putPreference("SP_CHENGSHI_12", diquBean.getXzqhmc());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(String url, String response) {
        // The TypeToken keeps the nested generic type, so Gson builds DiQuBean objects inside the
        // list rather than generic maps.
        BaseBean<ArrayList<DiQuBean>> bean = new Gson().fromJson(response, new TypeToken<BaseBean<ArrayList<DiQuBean>>>() {
        }.getType());
        // Only code 1 fills the grid. Any other code shows the server's message and leaves the
        // grid without an adapter.
        if (bean.getCode() == 1) {
            recyclerView.setAdapter(new RegionAdapter(this, bean.getData(), this));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLogout(String url, String message) {
        // An expired login goes through the shared logout, and this screen is left open beneath
        // LoginActivity.
        logout(message);
    }

    /**
     * A failed request shows nothing and is not retried.
     */
    @Override
    public void onFailure(String url, VolleyError error) {
    }
}
