/*
 * Draws a pill-shaped track and a white knob from the one checked flag; setChecked stores the flag
 * and asks for a redraw.
 */
package com.gartezo.nsfw12366.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch that only shows its state: a click goes to the owner's listener, which decides
 * and calls setChecked. On is a blue track with the knob right, off a grey track with it left.
 */
public class ChangeSwitch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public ChangeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(checked ? 0xFF0C6BCD : 0xFFBDBDBD);
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob's centre sits one radius in from the chosen end, and its radius is 3 px less
        // than the track's: at 80x40 it is a 17 px circle at x 20 when off or 60 when on.
        canvas.drawCircle(checked ? w - r : r, r, r - 3, paint);
    }
}
