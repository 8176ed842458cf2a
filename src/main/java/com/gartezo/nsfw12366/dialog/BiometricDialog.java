/*
 * Centred dialog that asks whether to use biometric login, with a checkbox and confirm and cancel
 * buttons. The constructor inflates the layout, looks up its views and registers this class as
 * click listener for both buttons. onClick maps the confirm button to 0 and the cancel button to
 * 1. handleResult saves the checkbox state under "IS_SHOW_BIOMETRIC" and then calls onStart or
 * onStop on the callback. Closing the dialog is left to the callback.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.callback.StartStopListener;
import com.gartezo.nsfw12366.util.PrefsHelper;
import com.gartezo.nsfw12366.util.SharedPreferencesUtil;

/**
 * 生物识别设置对话框。
 *
 */
public class BiometricDialog extends Dialog implements View.OnClickListener{
    private Context context; // 上下文对应于活动

    private PrefsHelper prefs;

    private TextView titleView; // 标题文本
    private TextView checkTextView; // 复选框标签文本
    private CheckBox checkBox; // 标识是否选中的复选框
    private TextView cancelButton; // 取消按钮
    private TextView sureButton; // 确认按钮
    private LinearLayout checkLayout; // 复选框容器

    private StartStopListener callback; // 按钮点击回调


    /**
     * 保存复选框状态，并按用户的选择通知回调。
     *
     * @param selection 用户选择的选项（0为确认，1为取消）
     */
    private void handleResult(int selection) {

        // With no callback, the checkbox state is not saved either.
        if(callback != null) {
            // 保存复选框的选中状态
            SharedPreferencesUtil.putBoolean("IS_SHOW_BIOMETRIC", checkBox.isChecked());

            switch (selection) {
                // Values other than 0 and 1 save the checkbox state but call neither callback
                // method.
                case 0:  // Sure

                    callback.onStart();
                    break;
                case 1: // Cancel
                    callback.onStop();
                    break;
            }
        }

    }

    public BiometricDialog(Context context, StartStopListener listener) {
        super(context, R.style.MyDialogStyle); // 显示样式
        this.context = context;
        this.callback = listener;

        prefs = new PrefsHelper(context);

        // 设置布局和获取参考
        this.setContentView(R.layout.dialog_biometric_setting);
        titleView = (TextView) this.findViewById(R.id.title_tv);
        checkTextView = (TextView) this.findViewById(R.id.check_txt);
        cancelButton = (TextView) this.findViewById(R.id.cancel_btn);
        sureButton = (TextView) this.findViewById(R.id.sure_btn);
        checkLayout = (LinearLayout) this.findViewById(R.id.check_linear);
        checkBox = (CheckBox) this.findViewById(R.id.checkBox);


        // 设置按钮的点击侦听器
        cancelButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);

        // 将对话框居中显示
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Centres the dialog in the window, overriding where the style would place it.
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }



    /**
     * 处理确认和取消按钮的点击。
     */
    @Override
    public void onClick(View v) {
        // Clicks from any view other than the two buttons are ignored.
        switch (v.getId()) {
            case (R.id.sure_btn):
                handleResult(0);
                break;

            case (R.id.cancel_btn):
                handleResult(1);
                break;

            default:
                break;
        }

    }


}
