/*
 * Connects an InvoiceExamineActivity to its views. The constructor looks up each required view
 * under a root view, casts it into the activity's field, and routes clicks on the expand text view
 * to onViewClicked. unbind reverses this by nulling every field and detaching the listener, and it
 * may run only once. The layout must already be set when binding happens, or the lookups fail.
 */
package com.mellevel.bipolite.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.ViewPagerFixed;

public class InvoiceExamineActivity_ViewBinding implements Unbinder {
  private InvoiceExamineActivity target;

  private View examineTvExpandView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public InvoiceExamineActivity_ViewBinding(InvoiceExamineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceExamineActivity_ViewBinding(final InvoiceExamineActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.llLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.examineTvResult = Utils.findRequiredViewAsType(source, R.id.examine_tv_result, "field 'examineTvResult'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.examine_tv_expand, "field 'examineTvExpand' and method 'onViewClicked'");
    target.examineTvExpand = Utils.castView(view, R.id.examine_tv_expand, "field 'examineTvExpand'", TextView.class);
    // Kept only so unbind can still reach the view after the activity's field has been cleared.
    examineTvExpandView = view;
    // Quick repeat clicks are filtered before they reach onViewClicked, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.examineLlDetail = Utils.findRequiredViewAsType(source, R.id.examine_ll_detail, "field 'examineLlDetail'", LinearLayout.class);
    target.examineLlResult = Utils.findRequiredViewAsType(source, R.id.examine_ll_result, "field 'examineLlResult'", LinearLayout.class);
    target.invoiceTvNumber = Utils.findRequiredViewAsType(source, R.id.invoice_tv_number, "field 'invoiceTvNumber'", TextView.class);
    target.invoiceTvResult = Utils.findRequiredViewAsType(source, R.id.invoice_tv_result, "field 'invoiceTvResult'", TextView.class);
    target.examineLlBottom = Utils.findRequiredViewAsType(source, R.id.examine_ll_bottom, "field 'examineLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceExamineActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.llLayout = null;
    target.examineTvResult = null;
    target.examineTvExpand = null;
    target.recyclerview = null;
    target.examineLlDetail = null;
    target.examineLlResult = null;
    target.invoiceTvNumber = null;
    target.invoiceTvResult = null;
    target.examineLlBottom = null;

    // Removing the listener drops its reference to the activity, which would otherwise stay
    // reachable from the view.
    examineTvExpandView.setOnClickListener(null);
    examineTvExpandView = null;
  }
}
