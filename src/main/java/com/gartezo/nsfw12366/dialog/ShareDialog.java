/*
 * Dialog anchored to the top of the screen, offset by a caller-given pixel amount, with close,
 * suggestion and scan entries. onCreate inflates the layout, positions the window through
 * setupWindow and routes all three entries to onClick. Close dismisses the dialog; suggestion
 * calls the EntryListener with two empty strings and then dismisses; scan starts SaoMaActivity and
 * leaves the dialog open. The class also defines a UMShareListener that logs the platform on
 * start, shows a toast on success and logs errors and cancellations.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.activity.SaoMaActivity;
import com.gartezo.nsfw12366.listener.EntryListener;
import com.gartezo.nsfw12366.util.Logger;

/**
 * 从屏幕顶部弹出的对话框，提供关闭、建议和扫码入口。
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Assigned in onCreate, so they stay null until the dialog is first shown.
     */
    private TextView closeView,  suggestionView, homeView;

    private Context context;

    private EntryListener callback; // 建议按钮的回调

    /**
     * Pixel distance from the top edge, applied as the window's y in setupWindow.
     */
    private int offsetY; // 对话框在屏幕上的位置

    /**
     * Decoded from the app icon resource each time setupWindow runs.
     */
    Bitmap logoBitmap;//应用程序图标

    /**
     * 对话框的公共构造函数
     * @param context 活动上下文-调用者
     */
    public ShareDialog(@NonNull Context context, int offsetY, EntryListener listener) {
        super(context, R.style.dialog);  // 对话框样式
        this.offsetY = offsetY; // 对话框距屏幕顶部的偏移
        this.context = context;
        this.callback = listener;
    }

    /**
     * 处理关闭、建议和扫码按钮的点击事件。
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.left_null:
                this.dismiss();
                break;
            case R.id.tv_jianyi:
                // The callback is called without a null check, so the listener given to the
                // constructor must be non-null for this entry.
                callback.onEntry("", "");
                this.dismiss();
                break;
            case R.id.tv_shouye:
                // Unlike the other two entries, this one does not dismiss, so the dialog remains
                // behind the started activity.
                context.startActivity(new Intent(context,SaoMaActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.dialog_text_fenxiang);

        // 设置对话框的屏幕位置
        this.setupWindow();

        // 获取视图并设置onClick侦听器
        this.suggestionView = (TextView) this.findViewById(R.id.tv_jianyi);
        this.homeView = (TextView) this.findViewById(R.id.tv_shouye);
        this.closeView = (TextView) this.findViewById(R.id.left_null);

        closeView.setOnClickListener(this);
        suggestionView.setOnClickListener(this);
        homeView.setOnClickListener(this);
    }


    /**
     * 将窗口置于顶部并设置偏移，同时加载应用图标
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP; // 将重力对齐到顶部
        // With TOP gravity, y is measured down from the top edge.
        params.y =offsetY; // 屏幕顶部对话框的空间位置

        window.setAttributes(params);

        logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.tubiao);
    }



    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Only these three platforms are logged; any other platform passes through the switch
            // without output.
            switch (platform) {
                case WEIXIN:
                    Logger.logLong("***", "WEIXIN");
                    break;
                case SINA:
                    Logger.logLong("***", "SINA");
                    break;
                case QQ:
                    Logger.logLong("***", "QQ");
                    break;
            }
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Uses the context the dialog was built with for the toast.
            Toast.makeText(context, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.logLong("**share**", "失败了    " + t);
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.logLong("**share**", "取消了");
        }
    };
}
