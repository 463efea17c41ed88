/*
 * Binds the views of an already inflated dismission form layout into the fields of a
 * DimissionApplicationFragment, and routes clicks on seven of them to that fragment's single
 * onViewClicked method. The constructor does all lookups and listener wiring at once. unbind
 * reverses that work and must be called at most once per binding. Between the two calls the
 * fragment's view fields refer to views inside source, and this binding holds its own references
 * to the seven clickable views so it can later detach their listeners.
 */
package com.mellevel.bipolite.fragment.quick_in.dimission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class DimissionApplicationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private DimissionApplicationFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still reach
   * them after it has nulled those fields.
   */
  private View toolbarIvCancelView;
  private View dimissionLlApartmentView;
  private View dimissionLlStartView;
  private View dimissionLlEndView;
  private View dimissionLlReasonView;
  private View dimissionLlAccessoryView;
  private View dimissionTvSubmitView;

  /**
   * Must run on the UI thread, and source must already contain every id below; any missing id or
   * wrong view type throws during construction, leaving the fragment only partly bound.
   */
  @UiThread
  public DimissionApplicationFragment_ViewBinding(final DimissionApplicationFragment target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view, because it is needed both for the cast into the
    // fragment field and for attaching the listener.
    View view;
    // The description string only feeds the exception message thrown when the id is absent from
    // source, so a broken layout names the field and method involved.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given description if
    // the layout declares a different type under this id.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive before it re-enables,
    // so quick double taps do not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so one handler serves all seven views; for
        // example, a tap on the start row reaches onViewClicked with a view whose getId() equals
        // dimission_ll_start.
        target.onViewClicked(clickedView);
      }
    });
    // The toolbar ids here resolve through the online module's R class, while the form ids from
    // the next lookups onward resolve through com.mellevel.bipolite.R; both must exist in the
    // inflated layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dimissionTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_title, "field 'dimissionTvTitle'", TextView.class);
    target.dimissionTvApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_apartment_title, "field 'dimissionTvApartmentTitle'", TextView.class);
    target.dimissionTvApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_apartment, "field 'dimissionTvApartment'", TextView.class);
    // Each row container below follows the same steps as the cancel icon: find, cast to
    // LinearLayout, remember, then attach a forwarding listener.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dimission_ll_apartment, "field 'dimissionLlApartment' and method 'onViewClicked'");
    target.dimissionLlApartment = Utils.castView(view, com.mellevel.bipolite.R.id.dimission_ll_apartment, "field 'dimissionLlApartment'", LinearLayout.class);
    dimissionLlApartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dimissionTvStartTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_start_title, "field 'dimissionTvStartTitle'", TextView.class);
    target.dimissionTvStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_start, "field 'dimissionTvStart'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dimission_ll_start, "field 'dimissionLlStart' and method 'onViewClicked'");
    target.dimissionLlStart = Utils.castView(view, com.mellevel.bipolite.R.id.dimission_ll_start, "field 'dimissionLlStart'", LinearLayout.class);
    dimissionLlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dimissionTvEndTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_end_title, "field 'dimissionTvEndTitle'", TextView.class);
    target.dimissionTvEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_end, "field 'dimissionTvEnd'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dimission_ll_end, "field 'dimissionLlEnd' and method 'onViewClicked'");
    target.dimissionLlEnd = Utils.castView(view, com.mellevel.bipolite.R.id.dimission_ll_end, "field 'dimissionLlEnd'", LinearLayout.class);
    dimissionLlEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dimissionTvReasonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_reason_title, "field 'dimissionTvReasonTitle'", TextView.class);
    target.dimissionTvReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_reason, "field 'dimissionTvReason'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dimission_ll_reason, "field 'dimissionLlReason' and method 'onViewClicked'");
    target.dimissionLlReason = Utils.castView(view, com.mellevel.bipolite.R.id.dimission_ll_reason, "field 'dimissionLlReason'", LinearLayout.class);
    dimissionLlReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.dimissionIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_iv_accessory, "field 'dimissionIvAccessory'", ImageView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dimission_ll_accessory, "field 'dimissionLlAccessory' and method 'onViewClicked'");
    target.dimissionLlAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.dimission_ll_accessory, "field 'dimissionLlAccessory'", LinearLayout.class);
    dimissionLlAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycle_view_accessory, "field 'recycleViewAccessory'", RecyclerView.class);
    // The web view is bound by type only and gets no click listener here; any bridge setup is left
    // to the fragment.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_webview, "field 'bridgeWebView'", BridgeWebView.class);
    // The submit button is the last clickable view; with it, seven views now forward clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.dimission_tv_submit, "field 'dimissionTvSubmit' and method 'onViewClicked'");
    target.dimissionTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.dimission_tv_submit, "field 'dimissionTvSubmit'", TextView.class);
    dimissionTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining lookups bind plain fields without listeners; they include the scroll
    // container, the four red dot markers for the apartment, start, end and reason rows, and the
    // accessory label.
    target.leaveLl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.leave_ll, "field 'leaveLl'", NestedScrollView.class);
    target.dimissionTvRedDotApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_apartment, "field 'dimissionTvRedDotApartment'", TextView.class);
    target.dimissionTvRedDotStart = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_start, "field 'dimissionTvRedDotStart'", TextView.class);
    target.dimissionTvRedDotEnd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_end, "field 'dimissionTvRedDotEnd'", TextView.class);
    target.dimissionTvRedDotReason = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.dimission_tv_red_dot_reason, "field 'dimissionTvRedDotReason'", TextView.class);
    // ll_layout resolves through the online module's R class, like the toolbar ids.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_accessory, "field 'tvAccessory'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners here are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DimissionApplicationFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fragment's fields, so the binding no
    // longer keeps the fragment reachable and any later unbind call is rejected.
    this.target = null;

    // Nulling every bound field lets the fragment drop its view tree while the fragment object
    // itself stays alive.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.dimissionTvTitle = null;
    target.dimissionTvApartmentTitle = null;
    target.dimissionTvApartment = null;
    target.dimissionLlApartment = null;
    target.dimissionTvStartTitle = null;
    target.dimissionTvStart = null;
    target.dimissionLlStart = null;
    target.dimissionTvEndTitle = null;
    target.dimissionTvEnd = null;
    target.dimissionLlEnd = null;
    target.dimissionTvReasonTitle = null;
    target.dimissionTvReason = null;
    target.dimissionLlReason = null;
    target.dimissionIvAccessory = null;
    target.dimissionLlAccessory = null;
    target.recycleViewAccessory = null;
    target.bridgeWebView = null;
    target.dimissionTvSubmit = null;
    target.leaveLl = null;
    target.dimissionTvRedDotApartment = null;
    target.dimissionTvRedDotStart = null;
    target.dimissionTvRedDotEnd = null;
    target.dimissionTvRedDotReason = null;
    target.llLayout = null;
    target.tvAccessory = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable; the local view fields are then cleared as well.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    dimissionLlApartmentView.setOnClickListener(null);
    dimissionLlApartmentView = null;
    dimissionLlStartView.setOnClickListener(null);
    dimissionLlStartView = null;
    dimissionLlEndView.setOnClickListener(null);
    dimissionLlEndView = null;
    dimissionLlReasonView.setOnClickListener(null);
    dimissionLlReasonView = null;
    dimissionLlAccessoryView.setOnClickListener(null);
    dimissionLlAccessoryView = null;
    // Submit is handled last, matching the order in which its listener was attached in the
    // constructor.
    dimissionTvSubmitView.setOnClickListener(null);
    dimissionTvSubmitView = null;
  }
}
