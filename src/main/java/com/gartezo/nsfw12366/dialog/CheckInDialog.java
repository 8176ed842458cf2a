/*
 * Displays a check-in dialog: the constructor applies the dialog style and keeps the context, and
 * onCreate inflates dialog_qiandao and then calls initViews, which sets no click listeners on any
 * view.
 */
package com.gartezo.nsfw12366.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartezo.nsfw12366.R;

public class CheckInDialog extends Dialog implements View.OnClickListener {
    private Context context;

    public CheckInDialog( @NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    private void initViews() {
        initPlaceholder();
    }

    private void initPlaceholder() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before initViews so that any findViewById lookup it makes
        // can resolve.
        this.setContentView(R.layout.dialog_qiandao);
        initViews();

    }
}
