/*
 * Builds and recolors rows of tab labels. Each label becomes a centered TextView inside a given
 * horizontal LinearLayout; the label equal to the current selection gets R.color.blue and the
 * others get R.color.wxz. A click on a tab first recolors the whole row through resetTabColors and
 * then hands the tab and its text to the TextBinder, so the callback sees the row already updated.
 * Every method that walks the layout casts each child to TextView, so the layout must hold only
 * TextViews.
 */
package com.gartezo.nsfw12366.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.listener.TextBinder;

import java.util.ArrayList;

public class TabViews {
    /**
     * Replaces the layout's children with one tab per label and returns the same layout. Each tab
     * is 80 times scale wide, truncated to int, so scale 2.75 gives 220 pixels. Labels are matched
     * with equals: a null selectStr highlights none, duplicate labels all turn blue, and a null
     * label throws NullPointerException.
     */
    public static LinearLayout createTabRow(
            final Context context,
            final LinearLayout layout,
            ArrayList<String> labels,
            float scale,
            TextBinder binder,
            String selectStr
    ) {
        // One params object is shared by every tab, so all tabs get the same width.
        LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pm.width = (int)(80F * scale);
        // Clearing first keeps a repeated call from appending a second set of tabs.
        layout.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(labels.get(i));
            textView.setLayoutParams(pm);
            if (labels.get(i).equals(selectStr)) {
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.wxz));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    // Recoloring comes before the callback, so the binder runs with the clicked
                    // tab already blue.
                    resetTabColors(context, layout, textView.getText().toString());
                    binder.bindText(textView, textView.getText().toString());
                }
            });
            layout.addView(textView);
        }
        return layout;
    }

    /**
     * Works like createTabRow except that size sets the look. Exactly "big" gives a width of 72
     * times scale with 20sp bold text. Any other value, including null, gives 60 times scale with
     * 16sp normal text, so at scale 2.0 the widths are 144 and 120 pixels.
     */
    public static LinearLayout createSizedTabRow(
            final Context context,
            String size,
            final LinearLayout layout,
            ArrayList<String> labels,
            float scale,
            TextBinder textBinder,
            String select
    ) {
        LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if ("big".equals(size)) {
            pm.width = (int)(72F * scale);
        } else {
            pm.width = (int)(60F * scale);
        }
        layout.removeAllViews();
        for(int i = 0; i < labels.size(); i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(labels.get(i));
            textView.setLayoutParams(pm);
            if ("big".equals(size)) {
                textView.setTextSize(20);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            if (labels.get(i).equals(select)) {
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.wxz));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView textView = (TextView) view;
                    resetTabColors(context, layout, textView.getText().toString());
                    textBinder.bindText(textView, textView.getText().toString());
                }
            });
            layout.addView(textView);
        }
        return layout;
    }

    /**
     * Sets every child to R.color.wxz, then sets the child whose text equals selectStr to
     * R.color.blue. It returns the layout it was given and throws ClassCastException if any child
     * is not a TextView.
     */
    public static LinearLayout resetTabColors(
            Context context,
            LinearLayout layout,
            String selectStr
    ) {
        for(int i = 0; i < layout.getChildCount(); i++) {
            TextView textView = (TextView)layout.getChildAt(i);
            textView.setTextColor(context.getResources().getColor(R.color.wxz));
            if (textView.getText().toString().equals(selectStr)) {
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            }
        }
        return layout;
    }

    /**
     * Produces the same colors as resetTabColors but does not return the layout; the child count
     * is read once before the loop.
     */
    public static void setSelectedTabColor(
            Context context,
            LinearLayout layout,
            String selected
    ) {
        int childCount = layout.getChildCount();
        for(int i = 0; i < childCount; i++) {
            TextView textView = (TextView)layout.getChildAt(i);
            if (textView.getText().toString().equals(selected)) {
                textView.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.wxz));
            }
        }
    }
}
