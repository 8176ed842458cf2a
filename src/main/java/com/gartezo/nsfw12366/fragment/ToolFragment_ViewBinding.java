/*
 * Fills the fragment's RecyclerView field from the inflated layout when constructed, and clears it
 * on unbind; construction must come first, and unbind works only once.
 */
package com.gartezo.nsfw12366.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartezo.nsfw12366.R;

public class ToolFragment_ViewBinding<T extends ToolFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ToolFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view isn't a RecyclerView, so a bad layout
        // fails at bind time.
        target.toolList = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Target is nulled below, so a second unbind call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolList = null;

        this.target = null;
    }
}
