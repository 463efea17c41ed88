/*
 * Looks up each required child view of the fragment's root view, casts it to the declared widget
 * type and stores it in a field of AddCoordinateFragment. Clicks on five of those views are routed
 * to the fragment's single onViewClicked(View) method. The constructor does all of the binding at
 * once, and unbind() reverses it by clearing the fragment's fields and detaching the listeners.
 * unbind may run only once per instance; a second call throws.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

public class AddCoordinateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It is set to null in unbind, which is how a repeated unbind is
   * detected.
   */
  private AddCoordinateFragment target;

  /**
   * This and the next four fields keep the clickable views apart from the fragment's own fields,
   * because unbind nulls those fields before it removes the listeners.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View addCoordinateTvAddressView;

  private View addCoordinateTvDistanceView;

  private View clockCoordinateTvDeleteView;

  /**
   * Must run on the UI thread, with source being the inflated root that contains every id below. A
   * missing id makes the lookup throw, so the layout and these bindings must stay in step.
   */
  @UiThread
  public AddCoordinateFragment_ViewBinding(final AddCoordinateFragment target, View source) {
    this.target = target;

    View view;
    // The descriptive string is used only in the exception message when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
    // These ids come from com.mellevel.bipolite.R, while the toolbar ids come from the imported
    // com.mellevel.bipolite.online.R. Moving a view between layouts may mean switching which class
    // is used.
    target.addCoordinateTvAddressNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address_name_title, "field 'addCoordinateTvAddressNameTitle'", TextView.class);
    target.addCoordinateTvAddressName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address_name, "field 'addCoordinateTvAddressName'", SuperEditTexit.class);
    target.addCoordinateTvAddressTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address_title, "field 'addCoordinateTvAddressTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address, "field 'addCoordinateTvAddress' and method 'onViewClicked'");
    target.addCoordinateTvAddress = Utils.castView(view, com.mellevel.bipolite.R.id.add_coordinate_tv_address, "field 'addCoordinateTvAddress'", DefinedTextView.class);
    addCoordinateTvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCoordinateTvDistanceTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_distance_title, "field 'addCoordinateTvDistanceTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.add_coordinate_tv_distance, "field 'addCoordinateTvDistance' and method 'onViewClicked'");
    target.addCoordinateTvDistance = Utils.castView(view, com.mellevel.bipolite.R.id.add_coordinate_tv_distance, "field 'addCoordinateTvDistance'", TextView.class);
    addCoordinateTvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.clock_coordinate_tv_delete, "field 'clockCoordinateTvDelete' and method 'onViewClicked'");
    target.clockCoordinateTvDelete = Utils.castView(view, com.mellevel.bipolite.R.id.clock_coordinate_tv_delete, "field 'clockCoordinateTvDelete'", TextView.class);
    clockCoordinateTvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTvCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_cancel, "field 'toolbarTvCancel'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Bound as a plain View, so any widget type with this id is accepted.
    target.toolbarLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.toolbar_line, "field 'toolbarLine'");
    target.tvNumber = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.addCoordinateTvAddressShortNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address_short_name_title, "field 'addCoordinateTvAddressShortNameTitle'", TextView.class);
    target.addCoordinateTvAddressShortName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address_short_name, "field 'addCoordinateTvAddressShortName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCoordinateFragment target = this.target;
    // The target field doubles as a bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step fails, a second unbind is
    // still rejected.
    this.target = null;

    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.tvAllTitle = null;
    target.addCoordinateTvAddressNameTitle = null;
    target.addCoordinateTvAddressName = null;
    target.addCoordinateTvAddressTitle = null;
    target.addCoordinateTvAddress = null;
    target.addCoordinateTvDistanceTitle = null;
    target.addCoordinateTvDistance = null;
    target.clockCoordinateTvDelete = null;
    target.toolbarTvCancel = null;
    target.toolbarTitle = null;
    target.toolbarLine = null;
    target.tvNumber = null;
    target.addCoordinateTvAddressShortNameTitle = null;
    target.addCoordinateTvAddressShortName = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // the fragment reachable after unbinding.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    addCoordinateTvAddressView.setOnClickListener(null);
    addCoordinateTvAddressView = null;
    addCoordinateTvDistanceView.setOnClickListener(null);
    addCoordinateTvDistanceView = null;
    clockCoordinateTvDeleteView.setOnClickListener(null);
    clockCoordinateTvDeleteView = null;
  }
}
