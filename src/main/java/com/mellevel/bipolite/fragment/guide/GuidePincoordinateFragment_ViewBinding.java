/*
 * Binds views from an inflated layout onto the fields of GuidePincoordinateFragment, wires their
 * clicks, and undoes all of it on unbind. The constructor looks up each view by id in source and
 * casts it to the field's type. Each of the five clickable views gets a debouncing listener that
 * forwards to the fragment's onViewClicked. Those five views are also kept here, so unbind can
 * detach their listeners after it has cleared the fragment's fields and its own target reference.
 */
package com.mellevel.bipolite.fragment.guide;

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
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

public class GuidePincoordinateFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private GuidePincoordinateFragment target;

  /**
   * Views that carry a click listener, kept only so unbind can remove it; the fragment's matching
   * fields are cleared separately.
   */
  private View toolbarIvCancelView;
  private View addCoordinateTvAddressView;
  private View addCoordinateTvDistanceView;
  private View guideTvWifiView;
  private View guideTvNextView;

  /**
   * Each lookup throws if the id is missing from source or the view is not the expected class, and
   * the quoted text names the field in the message. A layout mismatch therefore fails here instead
   * of showing up later as a null field.
   */
  @UiThread
  public GuidePincoordinateFragment_ViewBinding(final GuidePincoordinateFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so that one lookup is cast into the field, stored for unbind
    // and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // Every clickable view forwards to the same onViewClicked, which has to tell them apart by
    // view id; the debouncing listener collapses a rapid double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and cast in one step and are not stored here. Toolbar
    // ids come from the imported R and the other ids from com.mellevel.bipolite.R.
    target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addCoordinateTvAddressName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address_name, "field 'addCoordinateTvAddressName'", EditText.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.add_coordinate_tv_address, "field 'addCoordinateTvAddress' and method 'onViewClicked'");
    target.addCoordinateTvAddress = Utils.castView(view, com.mellevel.bipolite.R.id.add_coordinate_tv_address, "field 'addCoordinateTvAddress'", DefinedTextView.class);
    addCoordinateTvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.add_coordinate_tv_distance, "field 'addCoordinateTvDistance' and method 'onViewClicked'");
    target.addCoordinateTvDistance = Utils.castView(view, com.mellevel.bipolite.R.id.add_coordinate_tv_distance, "field 'addCoordinateTvDistance'", TextView.class);
    addCoordinateTvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_wifi, "field 'guideTvWifi' and method 'onViewClicked'");
    target.guideTvWifi = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_wifi, "field 'guideTvWifi'", TextView.class);
    guideTvWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext' and method 'onViewClicked'");
    target.guideTvNext = Utils.castView(view, com.mellevel.bipolite.R.id.guide_tv_next, "field 'guideTvNext'", TextView.class);
    guideTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.guideTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_title, "field 'guideTvTitle'", TextView.class);
    target.guideTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_subtitle, "field 'guideTvSubtitle'", TextView.class);
    target.guideTvAddressTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_address_title, "field 'guideTvAddressTitle'", TextView.class);
    target.guideTvAddressDetail = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_address_detail, "field 'guideTvAddressDetail'", TextView.class);
    target.guideTvDistance = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.guide_tv_distance, "field 'guideTvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePincoordinateFragment target = this.target;
    // A repeated call fails at once instead of touching fields the fragment may have rebound
    // since.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the old view hierarchy be released while the fragment instance lives on;
    // any use after unbind sees null.
    target.toolbarIvCancel = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.addCoordinateTvAddressName = null;
    target.addCoordinateTvAddress = null;
    target.addCoordinateTvDistance = null;
    target.guideTvWifi = null;
    target.guideTvNext = null;
    target.toolbarTitle = null;
    target.guideTvTitle = null;
    target.guideTvSubtitle = null;
    target.guideTvAddressTitle = null;
    target.guideTvAddressDetail = null;
    target.guideTvDistance = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // anonymous listener.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    addCoordinateTvAddressView.setOnClickListener(null);
    addCoordinateTvAddressView = null;
    addCoordinateTvDistanceView.setOnClickListener(null);
    addCoordinateTvDistanceView = null;
    guideTvWifiView.setOnClickListener(null);
    guideTvWifiView = null;
    guideTvNextView.setOnClickListener(null);
    guideTvNextView = null;
  }
}
