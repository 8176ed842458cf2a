/*
 * Shows a full-screen popup over an activity with a title, a message and two buttons, and forwards
 * each button press, with the caller's position, to a PositionListener. At most one popup is held:
 * show closes the previous one before opening a new one, and dismiss closes it. Neither button
 * closes the popup itself, so the listener or caller must call dismiss.
 */
package com.gartezo.nsfw12366.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;

public class PermissionPopup {

    private Activity activity;
    private PopupWindow popupWindow;
    private PositionListener listener;

    public PermissionPopup(Activity act) {
        activity = act;
    }

    public void setListener(PositionListener l) {
        listener = l;
    }

    /**
     * content is a string resource id, not text, and position is only passed back to the listener.
     */
    public void show(String title, int content, final int position) {

        final View parent = activity.getWindow().getDecorView();
        final View popupView = LayoutInflater.from(activity).inflate(R.layout.popup_premission, null);
        TextView titleTv = popupView.findViewById(R.id.title_tv);
        TextView contentTv = popupView.findViewById(R.id.content_tv);
        Button cancelBtn = popupView.findViewById(R.id.cancel_btn);
        Button sureBtn = popupView.findViewById(R.id.sure_btn);
        titleTv.setText(title);
        contentTv.setText(content);
        // Makes links inside the message tappable.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setListener may also be called after
                // show; with no listener set, taps do nothing.
                if (listener != null) {
                    listener.onPositionChanged(position);
                }
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositionSelected(position);
                }
            }
        });

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //点击弹出的popWindow外部，不会dismiss
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        //设置背景,要在show之前设置，否则没效果
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            // Does nothing when no popup is open.
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

}
