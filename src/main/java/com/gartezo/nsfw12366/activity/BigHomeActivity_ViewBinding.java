/*
 * Binds the activity's required CustomTabView from the source hierarchy into its customTabView
 * field, and unbind() later clears that field so the activity no longer holds a reference to the
 * view.
 */
package com.gartezo.nsfw12366.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartezo.nsfw12366.R;
import com.gartezo.nsfw12366.view.CustomTabView;

public class BigHomeActivity_ViewBinding<T extends BigHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BigHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.customTabView = Utils.findRequiredViewAsType(source, R.id.CustomTabView, "field 'customTabView'", CustomTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails here, because the first call nulls this.target as its last
    // step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.customTabView = null;

    this.target = null;
  }
}
