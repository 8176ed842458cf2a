/*
 * Two-button confirmation dialog built entirely in its constructor: it inflates dialog_tip, sets
 * the title and both button labels from the arguments, and sizes the window to full width and
 * content height, centered. Tapping the cancel button dismisses the dialog and then calls
 * listener.onStop(), and the confirm button dismisses it and then calls listener.onStart(); a null
 * listener only dismisses.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.callback.StartStopListener;
import com.gartezo.nsfw12366.util.PrefsHelper;

/**
 * Description: 提示弹框
 */
public class TipDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView titleTv,cancelBtn,sureBtn;
    private PrefsHelper prefs;
    private StartStopListener listener;

    public TipDialog(Context context, String title, String cancelMsg, String sureMsg,StartStopListener listener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.listener=listener;
        prefs = new PrefsHelper(context);
        // The layout is set in the constructor rather than in onCreate, so the findViewById calls
        // below work right away and the text is in place before show().
        setContentView(R.layout.dialog_tip);

        titleTv =   findViewById(R.id.title_tv);
        cancelBtn = findViewById(R.id.cancel_btn);
        sureBtn =   findViewById(R.id.sure_btn);

        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);

        titleTv.setText(title);
        cancelBtn.setText(cancelMsg);
        sureBtn.setText(sureMsg);

        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // FILL_PARENT is the older name for MATCH_PARENT, so the dialog spans the screen width
        // while its height follows the content.
        params.width=params.FILL_PARENT;
        params.height=params.WRAP_CONTENT;
        params.gravity=Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_btn:
                // dismiss() runs before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (listener != null){
                    listener.onStop();
                }
                break;
            case R.id.sure_btn:
                dismiss();
                if (listener != null){
                    listener.onStart();
                }
                break;
        }
    }
}
