/*
 * setTabs rebuilds the bar from the labels and stores the callback. Each tap, or a direct call to
 * setCurrentItem, recolours every label and reports the index.
 */
package com.gartezo.nsfw12366.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.callback.IndexCallback;

/**
 * The bottom tab bar of the large-font home: one label per tab, the current one in blue; a tap
 * selects its tab and reports the index.
 */
public class CustomTabView extends LinearLayout {
    private IndexCallback listener;

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(IndexCallback listener, String... labels) {
        this.listener = listener;
        removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(labels[i]);
            tab.setTextSize(20);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setCurrentItem(index));
            // A zero width with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * setTabs must run first, because the listener is called unconditionally and every child is
     * cast to TextView; the callback also fires when the index is already current.
     */
    public void setCurrentItem(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.wxz));
        }
        listener.onIndex(index);
    }
}
