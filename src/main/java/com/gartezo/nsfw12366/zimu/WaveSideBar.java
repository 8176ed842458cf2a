/*
 * Splits its height into 27 equal cells, draws one label per cell, and maps a touch's y position
 * to the cell under it.
 */
package com.gartezo.nsfw12366.zimu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index beside the friends list: touching or sliding over a letter reports it.
 */
public class WaveSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF0066EC);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        // The text is 80% of a cell high and its baseline sits 80% of the way down the cell, so
        // each label stays inside its own slot.
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Example: with a height of 540 and y at 100, 100/540*27 gives 5, so F is reported.
            // The cast truncates toward zero, so a touch just above the top still gives A, while a
            // y past the bottom gives 27 and is dropped.
            int i = (int) (event.getY() / getHeight() * LETTERS.length);
            if (listener != null && i >= 0 && i < LETTERS.length) {
                listener.onSelectIndexItem(LETTERS[i]);
            }
        }
        // Consuming every event, including ACTION_DOWN, keeps the following MOVE events coming to
        // this view; each move reports again even when the letter has not changed.
        return true;
    }
}
