/*
 * Finds the pager and the indicator row in a view tree, stores them in the activity's fields, and
 * unbind clears them again; each binding object allows a single unbind.
 */
package com.mellevel.bipolite.activity.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.ViewPagerFixed;

/**
 * Binds PictureViewActivity's pager and page-indicator row; unbind releases them.
 */
public class PictureViewActivity_ViewBinding implements Unbinder {
  private PictureViewActivity target;

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, so both ids must
    // exist under source with these classes.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.llLayout = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.online.R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above instead of
    // touching the activity again.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mViewPager = null;
    target.llLayout = null;
  }
}
