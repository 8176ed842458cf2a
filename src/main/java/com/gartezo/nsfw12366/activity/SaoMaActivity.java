package com.gartezo.nsfw12366.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.google.zxing.client.android.CaptureActivity;
import com.gartezo.nsfw12366.MyApplication;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.util.Logger;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.StringUtils;

public class SaoMaActivity extends BaseActivity {

    private PrefsHelper prefs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_saoma;
    }

    @Override
    protected void initData() {

    }

    public boolean hasNonSystemHandler(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String name = info.activityInfo.packageName;
        return !"android".equals(name);
    }

    @Override
    protected void initView() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 12);
        prefs = new PrefsHelper(this);

    }


    @Override
    public void onPermissionGranted(int requestCode) {
        Intent intent2 = new Intent(SaoMaActivity.this, CaptureActivity.class);
        intent2.setAction("com.google.zxing.client.android.SCAN");
        intent2.putExtra("SCAN_FORMATS", "QR_CODE");
        intent2.putExtra("gaodu", ((MyApplication) getApplication()).getHeight());
        startActivityForResult(intent2, 123);
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            if (StringUtils.isNotEmpty(data.getStringExtra("type"))) {
                if (data.getStringExtra("type").equals("ls")) {
                    startActivity(new Intent(SaoMaActivity.this, ErweimaListActivity.class));
                    finish();
                }
            } else {
                if (data.getStringExtra("barCode").contains("http")) {
                    String xhListString = (String) prefs.getPreference("SP_ERWEIMA_LIST_12", "");
                    if (StringUtils.isNotEmpty(xhListString)) {
                        xhListString += ("," + data.getStringExtra("barCode"));
                    } else {
                        xhListString = data.getStringExtra("barCode");
                    }
                    prefs.putPreference("SP_ERWEIMA_LIST_12", xhListString);
                    try {
                        {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri contentUrl = Uri.parse(data.getStringExtra("barCode"));
                            intent.setData(contentUrl);
                            // When the system's chooser answers, the stock browser opens the link if it is
                            // installed; otherwise the chooser shows.
                            Intent stock = new Intent(intent).setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                            if (!hasNonSystemHandler(SaoMaActivity.this, intent) && getPackageManager().resolveActivity(stock, 0) != null) {
                                intent = stock;
                            }
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    Intent intent2 = new Intent(SaoMaActivity.this, TianJiaHaoYouActivity.class);
                    Logger.logLong("******", data.getStringExtra("barCode"));
                    intent2.putExtra("num", data.getStringExtra("barCode"));
                    startActivity(intent2);
                    finish();
                }
            }
        } else {
            finish();
        }
    }
}
