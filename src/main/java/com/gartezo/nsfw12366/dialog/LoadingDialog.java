/*
 * Loading dialog that, once created, installs the loading layout and shrinks its window to wrap
 * that content.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.gartezo.nsfw12366.R;

/**
 * 自定义loading
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void setDialog() {
        setCancelable(true); // 能否取消
        // Back can still cancel it, but a touch outside the window cannot.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT; // 设置窗口宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置窗口高度
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialog();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Uses the given theme instead of CustomDialog.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
