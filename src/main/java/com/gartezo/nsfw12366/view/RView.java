/*
 * A RecyclerView subclass that adds nothing beyond the constructor used for XML inflation.
 */
package com.gartezo.nsfw12366.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The friends list's RecyclerView.
 */
public class RView extends RecyclerView {

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
