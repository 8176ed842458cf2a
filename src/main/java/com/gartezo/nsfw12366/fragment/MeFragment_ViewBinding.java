/*
 * Binds a MeFragment's views from an inflated layout and routes their clicks to the fragment, then
 * releases them on request. The constructor looks up each view by resource id and fills in 15
 * fragment fields. It gives 12 views a click listener that calls the fragment's single
 * onViewClicked(View), and keeps those 12 views here so they can be found later. unbind() must be
 * called once, after the constructor, to null the fragment fields, detach the listeners and drop
 * the fragment reference.
 */
package com.gartezo.nsfw12366.fragment;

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

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null; that null marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Each of the 12 View fields keeps a clicked view so unbind() can remove its listener without
   * another lookup.
   */
  private View outBtnView;

  private View imgTxView;

  private View imgSettingView;

  private View tvWdhyView;

  private View tvWddzView;

  private View tvWdscView;

  private View tvWdzxView;

  private View tvWslyView;

  private View tvYjjyView;

  private View tvZxdcView;

  private View tvDingzhiView;

  private View moreBtnView;

  /**
   * The source view must already contain every id used below, and this constructor must run on the
   * UI thread.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The view variable is reused for each clickable view: it is looked up, cast into the fragment
    // field, saved in a binding field and then given a listener.
    View view;
    // findRequiredView throws IllegalStateException, using the quoted description, if the id is
    // absent from source, so a layout missing any of these views fails here.
    view = Utils.findRequiredView(source, R.id.out_btn, "field 'outBtn' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so layout and field types must agree.
    target.outBtn = Utils.castView(view, R.id.out_btn, "field 'outBtn'", TextView.class);
    outBtnView = view;
    // The debouncing listener drops rapid repeat clicks. All 12 listeners call the same
    // onViewClicked(v), so the fragment has to tell the views apart by v, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view and tvName, imgYsm and imgWsm are bound with findRequiredViewAsType and get no
    // listener and no binding field.
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_tx, "field 'imgTx' and method 'onViewClicked'");
    target.imgTx = Utils.castView(view, R.id.img_tx, "field 'imgTx'", ImageView.class);
    imgTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view found by id tv_shezhi is cast to ImageView and stored in imgSetting.
    view = Utils.findRequiredView(source, R.id.tv_shezhi, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.tv_shezhi, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgYsm = Utils.findRequiredViewAsType(source, R.id.img_ysm, "field 'imgYsm'", ImageView.class);
    target.imgWsm = Utils.findRequiredViewAsType(source, R.id.img_wsm, "field 'imgWsm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wdhy, "field 'tvWdhy' and method 'onViewClicked'");
    target.tvWdhy = Utils.castView(view, R.id.tv_wdhy, "field 'tvWdhy'", TextView.class);
    tvWdhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wddz, "field 'tvWddz' and method 'onViewClicked'");
    target.tvWddz = Utils.castView(view, R.id.tv_wddz, "field 'tvWddz'", TextView.class);
    tvWddzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdsc, "field 'tvWdsc' and method 'onViewClicked'");
    target.tvWdsc = Utils.castView(view, R.id.tv_wdsc, "field 'tvWdsc'", TextView.class);
    tvWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wdzx, "field 'tvWdzx' and method 'onViewClicked'");
    target.tvWdzx = Utils.castView(view, R.id.tv_wdzx, "field 'tvWdzx'", TextView.class);
    tvWdzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wsly, "field 'tvWsly' and method 'onViewClicked'");
    target.tvWsly = Utils.castView(view, R.id.tv_wsly, "field 'tvWsly'", TextView.class);
    tvWslyView = view;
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
    // more_btn is looked up only for its click listener; no fragment field receives it, and
    // moreBtnView is its only reference.
    view = Utils.findRequiredView(source, R.id.more_btn, "method 'onViewClicked'");
    moreBtnView = view;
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
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all 15 fragment fields leaves any later use of them in the fragment, after
    // unbinding, to see null.
    target.outBtn = null;
    target.t = null;
    target.imgTx = null;
    target.imgSetting = null;
    target.tvName = null;
    target.imgYsm = null;
    target.imgWsm = null;
    target.tvWdhy = null;
    target.tvWddz = null;
    target.tvWdsc = null;
    target.tvWdzx = null;
    target.tvWsly = null;
    target.tvYjjy = null;
    target.tvZxdc = null;
    target.tvDingzhi = null;

    // Removing each of the 12 listeners stops clicks from reaching the fragment after unbinding,
    // and nulling each field lets the views be freed.
    outBtnView.setOnClickListener(null);
    outBtnView = null;
    imgTxView.setOnClickListener(null);
    imgTxView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvWdhyView.setOnClickListener(null);
    tvWdhyView = null;
    tvWddzView.setOnClickListener(null);
    tvWddzView = null;
    tvWdscView.setOnClickListener(null);
    tvWdscView = null;
    tvWdzxView.setOnClickListener(null);
    tvWdzxView = null;
    tvWslyView.setOnClickListener(null);
    tvWslyView = null;
    tvYjjyView.setOnClickListener(null);
    tvYjjyView = null;
    tvZxdcView.setOnClickListener(null);
    tvZxdcView = null;
    tvDingzhiView.setOnClickListener(null);
    tvDingzhiView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;

    // Cleared last, so a failure in the steps above leaves the binding marked as still bound.
    this.target = null;
  }
}
