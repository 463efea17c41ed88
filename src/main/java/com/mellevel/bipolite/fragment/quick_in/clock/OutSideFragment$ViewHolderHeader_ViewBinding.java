/*
 * Fills an OutSideFragment header holder's title text view and address DefinedTextView from the
 * given source view, and unbind() clears both fields again.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

public class OutSideFragment$ViewHolderHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which makes any later call throw.
   */
  private OutSideFragment.ViewHolderHeader target;

  @UiThread
  public OutSideFragment$ViewHolderHeader_ViewBinding(OutSideFragment.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.clockTvTitle = Utils.findRequiredViewAsType(source, R.id.clock_tv_title, "field 'clockTvTitle'", TextView.class);
    target.clockDtvAddress = Utils.findRequiredViewAsType(source, R.id.clock_dtv_address, "field 'clockDtvAddress'", DefinedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSideFragment.ViewHolderHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clockTvTitle = null;
    target.clockDtvAddress = null;
  }
}
