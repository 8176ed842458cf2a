/*
 * Base for the app's screens. It records each live activity in ActivityStack from onCreate to
 * onDestroy. It gives one logout path that wipes the stored login and the push registration. It
 * routes runtime permission answers through two flows that share onRequestPermissionsResult.
 * requestPermission asks for one permission and answers through onPermissionGranted or
 * onPermissionDenied with the caller's code. checkCallPhonePermission asks for the
 * PermissionConstants set and answers through onAllPermissionsReady or onPermissionsRefused. Every
 * hook is empty here, so subclasses override only the ones they use.
 */
package com.gartezo.nsfw12366.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.gartezo.nsfw12366.jiguang.ActivityStack;
import com.gartezo.nsfw12366.util.PermissionConstants;
import com.gartezo.nsfw12366.util.PrefsHelper;

/**
 * Subclasses supply the layout, the view lookup and the data setup, called in that order in
 * onCreate. A subclass that sets lightStatusBar in initView gets dark status bar icons.
 */
public abstract class BaseActivity extends AppCompatActivity {
    //拨打电话的权限请求码
    private static final int CALL_PHONE_REQUEST = 1001;

    protected boolean lightStatusBar;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so the activity is in the stack even if a
        // subclass's initView or initData throws.
        ActivityStack.addActivity(this);
        setContentView(getLayoutId());
        initView();
        // Read after initView rather than before, because initView is where a subclass sets the
        // flag. The light status bar flag exists only from API 23 (M), so older devices keep their
        // default icons.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed after super.onDestroy, so the stack never keeps a destroyed activity.
        ActivityStack.removeActivity(this);
    }

    protected void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the login, the push tags and alias, stops push and opens LoginActivity.
     */
    public void logout(String message) {
        // The three login keys are removed one by one, and the push tags and alias are cleared
        // before push is stopped.
        PrefsHelper sp = new PrefsHelper(this);
        sp.removePreference("IS_LOGIN_12");
        sp.removePreference("SP_USER_12");
        sp.removePreference("SP_APP_TOKEN_12");
        JPushInterface.cleanTags(this, 1);
        JPushInterface.deleteAlias(this, 1);
        JPushInterface.stopPush(this);

        showToast(message);
        // This activity is not finished here, so it stays beneath LoginActivity. The loginType
        // extra marks the start as coming from an expired login.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("loginType", "error301");
        startActivity(intent);
    }

    public void requestPermission(int requestCode, String permission) {
        // When the permission is already granted, the hook runs at once with no system dialog.
        // Otherwise the answer arrives later in onRequestPermissionsResult with the same code.
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    public void onPermissionGranted(int requestCode) {
    }

    public void onPermissionDenied(int requestCode) {
    }

    //拨号前申请电话权限，结果交给 onAllPermissionsReady / onPermissionsRefused
    protected void checkCallPhonePermission() {
        // As soon as one permission is missing, the whole set is requested, including ones already
        // granted. The ready hook runs directly only when none is missing.
        for (String permission : PermissionConstants.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PermissionConstants.PERMISSIONS, CALL_PHONE_REQUEST);
                return;
            }
        }
        onAllPermissionsReady();
    }

    protected void onAllPermissionsReady() {
    }

    protected void onPermissionsRefused() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as refused. Otherwise every entry must be granted: for
        // example, {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The call-phone code is checked first, so a requestPermission caller must not use 1001 as
        // its own code. If it did, its answer would go to the call-phone hooks.
        if (requestCode == CALL_PHONE_REQUEST) {
            if (granted) {
                onAllPermissionsReady();
            } else {
                onPermissionsRefused();
            }
        } else if (granted) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }
}
