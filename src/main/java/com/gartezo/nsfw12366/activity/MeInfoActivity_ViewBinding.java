/*
 * Wires MeInfoActivity's views to its fields and sends eight of its clicks to the activity's
 * single onViewClicked(View) method. The constructor looks up each view in the source hierarchy.
 * It stores it on the target, and for clickable views it also keeps its own reference so unbind()
 * can detach the listener later. unbind() must run at most once, after binding. It clears both the
 * target's fields and the listeners.
 */
package com.gartezo.nsfw12366.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartezo.nsfw12366.R;

public class MeInfoActivity_ViewBinding<T extends MeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these eight private references mirrors one clickable target field and exists only so
   * unbind() can reach the same view to remove its listener, independently of whether the activity
   * has since reassigned its own field.
   */
  private View imgBackView;

  private View tvWslyView;

  private View tvTsView;

  private View tvJbView;

  private View tvYjjyView;

  private View tvZxdcView;

  private View tvDingzhiView;

  private View tvQitaView;

  /**
   * The constructor must run on the UI thread, with a source hierarchy that contains every id
   * listed here; any lookup failure aborts binding part-way, leaving earlier fields already set on
   * the target.
   */
  @UiThread
  public MeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent. castView then throws if the found view is not an ImageView. So a layout change
    // surfaces immediately instead of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // All eight listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view's id. The debouncing base class drops a further click that
    // arrives before the main thread has re-enabled click handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound with no listener, so unbind() only nulls the field and has no listener to clear.
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wsly, "field 'tvWsly' and method 'onViewClicked'");
    target.tvWsly = Utils.castView(view, R.id.tv_wsly, "field 'tvWsly'", TextView.class);
    tvWslyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ts, "field 'tvTs' and method 'onViewClicked'");
    target.tvTs = Utils.castView(view, R.id.tv_ts, "field 'tvTs'", TextView.class);
    tvTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jb, "field 'tvJb' and method 'onViewClicked'");
    target.tvJb = Utils.castView(view, R.id.tv_jb, "field 'tvJb'", TextView.class);
    tvJbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjjy, "field 'tvYjjy' and method 'onViewClicked'");
    target.tvYjjy = Utils.castView(view, R.id.tv_yjjy, "field 'tvYjjy'", TextView.class);
    tvYjjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zxdc, "field 'tvZxdc' and method 'onViewClicked'");
    target.tvZxdc = Utils.castView(view, R.id.tv_zxdc, "field 'tvZxdc'", TextView.class);
    tvZxdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingzhi, "field 'tvDingzhi' and method 'onViewClicked'");
    target.tvDingzhi = Utils.castView(view, R.id.tv_dingzhi, "field 'tvDingzhi'", TextView.class);
    tvDingzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qita, "field 'tvQita' and method 'onViewClicked'");
    target.tvQita = Utils.castView(view, R.id.tv_qita, "field 'tvQita'", TextView.class);
    tvQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy captures the target before the state check; the listeners still hold the
    // constructor's final target, not this field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.t = null;
    target.tvWsly = null;
    target.tvTs = null;
    target.tvJb = null;
    target.tvYjjy = null;
    target.tvZxdc = null;
    target.tvDingzhi = null;
    target.tvQita = null;

    // Clearing each listener matters because every anonymous listener captured the target. A view
    // that outlives the activity would otherwise keep it reachable and could still invoke
    // onViewClicked after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvWslyView.setOnClickListener(null);
    tvWslyView = null;
    tvTsView.setOnClickListener(null);
    tvTsView = null;
    tvJbView.setOnClickListener(null);
    tvJbView = null;
    tvYjjyView.setOnClickListener(null);
    tvYjjyView = null;
    tvZxdcView.setOnClickListener(null);
    tvZxdcView = null;
    tvDingzhiView.setOnClickListener(null);
    tvDingzhiView = null;
    tvQitaView.setOnClickListener(null);
    tvQitaView = null;

    // Nulling the target last marks this binding as spent and makes any further unbind() throw at
    // the check above.
    this.target = null;
  }
}
