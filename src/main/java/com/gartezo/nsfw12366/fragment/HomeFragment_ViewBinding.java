/*
 * Connects HomeFragment's layout views to its fields and routes eight of its clicks to the
 * fragment's shared onViewClicked(View) handler. The constructor resolves thirty-one required
 * views from the source hierarchy, each checked against the type of its field. For clickable ones
 * it also keeps a private reference and attaches a debouncing listener. unbind() reverses this in
 * two passes: it nulls every fragment field, then detaches and forgets each stored listener view.
 * It may be called only once per binding and must not run before the constructor has completed.
 */
package com.gartezo.nsfw12366.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartezo.nsfw12366.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * These eight references exist so unbind() can remove listeners from exactly the views that
   * received them, even if the fragment has since replaced its own fields.
   */
  private View tvDidianView;

  private View imgGaojisousuoView;

  private View imgQingkongView;

  private View tvSaomaView;

  private View imgGuanliView;

  private View imgTouxiangView;

  private View tvFxView;

  private View rlDaView;

  /**
   * Lookups run in a fixed order against one source view, so a missing or wrongly typed id stops
   * binding at that point with an IllegalStateException. Fields bound before it stay set, and no
   * later listener is attached.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and type check for views that need no click handling;
    // the description string is only used in the exception message.
    target.tvGjswzj = Utils.findRequiredViewAsType(source, R.id.tv_gjswzj, "field 'tvGjswzj'", TextView.class);
    target.rlTouxiang = Utils.findRequiredViewAsType(source, R.id.rl_touxiang, "field 'rlTouxiang'", RelativeLayout.class);
    // For clickable views the lookup and cast are split so the same View instance can be stored
    // for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_didian, "field 'tvDidian' and method 'onViewClicked'");
    target.tvDidian = Utils.castView(view, R.id.tv_didian, "field 'tvDidian'", TextView.class);
    tvDidianView = view;
    // Every listener forwards to the fragment's one onViewClicked with the clicked view. The
    // fragment must therefore dispatch on the view id. Rapid repeat clicks across these listeners
    // are collapsed by the debouncing base class until the main thread re-enables handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_gaojisousuo, "field 'imgGaojisousuo' and method 'onViewClicked'");
    // Despite the image-style name, this field is bound as a TextView. castView throws if the
    // layout's view at img_gaojisousuo is not one.
    target.imgGaojisousuo = Utils.castView(view, R.id.img_gaojisousuo, "field 'imgGaojisousuo'", TextView.class);
    imgGaojisousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qingkong, "field 'imgQingkong' and method 'onViewClicked'");
    target.imgQingkong = Utils.castView(view, R.id.img_qingkong, "field 'imgQingkong'", ImageView.class);
    imgQingkongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_saoma, "field 'tvSaoma' and method 'onViewClicked'");
    target.tvSaoma = Utils.castView(view, R.id.tv_saoma, "field 'tvSaoma'", TextView.class);
    tvSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so unbind() only nulls it.
    target.a = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", LinearLayout.class);
    target.llHeng = Utils.findRequiredViewAsType(source, R.id.ll_heng, "field 'llHeng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_guanli, "field 'imgGuanli' and method 'onViewClicked'");
    target.imgGuanli = Utils.castView(view, R.id.img_guanli, "field 'imgGuanli'", ImageView.class);
    imgGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aaa = Utils.findRequiredViewAsType(source, R.id.aaa, "field 'aaa'", LinearLayout.class);
    target.bbb = Utils.findRequiredViewAsType(source, R.id.bbb, "field 'bbb'", TextView.class);
    // This run of non-clickable views needs only field assignment; the ViewPager, RecyclerView and
    // SmartRefreshLayout are bound as-is and configured elsewhere by the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvFrag = Utils.findRequiredViewAsType(source, R.id.tv_frag, "field 'tvFrag'", TextView.class);
    target.tvFragNum = Utils.findRequiredViewAsType(source, R.id.tv_frag_num, "field 'tvFragNum'", TextView.class);
    target.show12366 = Utils.findRequiredViewAsType(source, R.id.show_12366, "field 'show12366'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.showRv = Utils.findRequiredViewAsType(source, R.id.show_rv, "field 'showRv'", LinearLayout.class);
    target.q = Utils.findRequiredViewAsType(source, R.id.q, "field 'q'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.rlKong = Utils.findRequiredViewAsType(source, R.id.rl_kong, "field 'rlKong'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_touxiang, "field 'imgTouxiang' and method 'onViewClicked'");
    target.imgTouxiang = Utils.castView(view, R.id.img_touxiang, "field 'imgTouxiang'", ImageView.class);
    imgTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", ListView.class);
    target.llSousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'llSousuo'", LinearLayout.class);
    // NetworkImageView comes from Volley's toolbox, so the layout must declare that class at
    // img_da for the type check to pass.
    target.imgDa = Utils.findRequiredViewAsType(source, R.id.img_da, "field 'imgDa'", NetworkImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_fx, "field 'tvFx' and method 'onViewClicked'");
    target.tvFx = Utils.castView(view, R.id.tv_fx, "field 'tvFx'", TextView.class);
    tvFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDa = Utils.findRequiredViewAsType(source, R.id.ll_da, "field 'llDa'", LinearLayout.class);
    // The container rl_da is itself clickable and goes to the same handler as the other seven
    // views, while the llDa inside is bound plainly just before it.
    view = Utils.findRequiredView(source, R.id.rl_da, "field 'rlDa' and method 'onViewClicked'");
    target.rlDa = Utils.castView(view, R.id.rl_da, "field 'rlDa'", RelativeLayout.class);
    rlDaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WebView is the last lookup, so any failure earlier leaves it unbound.
    target.webviewJs = Utils.findRequiredViewAsType(source, R.id.webview_js, "field 'webviewJs'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The snapshot and null check make a second unbind() fail fast instead of silently nulling
    // fields on a fragment whose views may have been rebound.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all thirty-one fields lets the old view hierarchy be collected while the fragment
    // instance itself lives on, and any later access to a field shows up as a
    // NullPointerException.
    target.tvGjswzj = null;
    target.rlTouxiang = null;
    target.tvDidian = null;
    target.etSearch = null;
    target.imgGaojisousuo = null;
    target.imgQingkong = null;
    target.llSearch = null;
    target.tvSaoma = null;
    target.a = null;
    target.llHeng = null;
    target.imgGuanli = null;
    target.aaa = null;
    target.bbb = null;
    target.viewPager = null;
    target.tvFrag = null;
    target.tvFragNum = null;
    target.show12366 = null;
    target.rv = null;
    target.refreshLayout = null;
    target.showRv = null;
    target.q = null;
    target.tvQq = null;
    target.rlKong = null;
    target.imgTouxiang = null;
    target.lvSearch = null;
    target.llSousuo = null;
    target.imgDa = null;
    target.tvFx = null;
    target.llDa = null;
    target.rlDa = null;
    target.webviewJs = null;

    // Removing each listener breaks the reference from view to anonymous listener to fragment. The
    // views that held the listeners can then be released, and they can no longer call into a
    // fragment that has been unbound.
    tvDidianView.setOnClickListener(null);
    tvDidianView = null;
    imgGaojisousuoView.setOnClickListener(null);
    imgGaojisousuoView = null;
    imgQingkongView.setOnClickListener(null);
    imgQingkongView = null;
    tvSaomaView.setOnClickListener(null);
    tvSaomaView = null;
    imgGuanliView.setOnClickListener(null);
    imgGuanliView = null;
    imgTouxiangView.setOnClickListener(null);
    imgTouxiangView = null;
    tvFxView.setOnClickListener(null);
    tvFxView = null;
    rlDaView.setOnClickListener(null);
    rlDaView = null;

    // Clearing the target last is what the state check relies on to detect a repeated unbind().
    this.target = null;
  }
}
