/*
 * Binds SelectAreaCodeFragment's toolbar, list, index bar and title views to its fields, and sends
 * cancel-icon clicks to the fragment's click method through a debouncing listener. The constructor
 * must run on the UI thread with the inflated root view. unbind clears every bound field and the
 * listener, and it can run only once, throwing on a second call. After unbind, fragment code that
 * reaches these fields sees null, which is why the fragment's response handler checks indexBar
 * before using it.
 */
package com.mellevel.bipolite.fragment.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.adapter.addressbook.PinnedHeaderRecyclerView;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.indexbar.IndexBarAreaCode;

public class SelectAreaCodeFragment_ViewBinding implements Unbinder {
  private SelectAreaCodeFragment target;

  /**
   * Kept separately so the listener can still be detached after the target's toolbarIvCancel field
   * has been cleared.
   */
  private View toolbarIvCancelView;

  @UiThread
  public SelectAreaCodeFragment_ViewBinding(final SelectAreaCodeFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming both the field and the click method if the layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Collapses rapid repeated taps on the cancel icon into one call to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Ids come from two different R classes. Each lookup throws with its quoted description if the
    // view is missing or is not of the given class.
    target.mLinearRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.linear_recycle_view, "field 'mLinearRecyclerView'", PinnedHeaderRecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.indexBar, "field 'indexBar'", IndexBarAreaCode.class);
    target.tvSideBarHint = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tvSideBarHint, "field 'tvSideBarHint'", TextView.class);
    target.aToZCount = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.a_to_z_count, "field 'aToZCount'", TextView.class);
    target.rlLinear = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_linear, "field 'rlLinear'", RelativeLayout.class);
    target.areaCodeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.area_code_title, "field 'areaCodeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAreaCodeFragment target = this.target;
    // Copying target to a local and nulling the field before clearing anything makes a second call
    // throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.mLinearRecyclerView = null;
    target.indexBar = null;
    target.tvSideBarHint = null;
    target.aToZCount = null;
    target.rlLinear = null;
    target.areaCodeTitle = null;

    // Detaching the listener removes the view's last reference to the fragment through this
    // binding.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
  }
}
