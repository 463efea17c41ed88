/*
 * Binds WelcomeActivity's logo ImageView and company TextView by id, and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup fails with an exception
 * naming the field if the id is absent or the view has another type. unbind may run only once: it
 * drops the stored target first, and a second call throws IllegalStateException.
 */
package com.mellevel.bipolite.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.loginIvLogo = Utils.findRequiredViewAsType(source, R.id.login_iv_logo, "field 'loginIvLogo'", ImageView.class);
    target.welcomeTvCompany = Utils.findRequiredViewAsType(source, R.id.welcome_tv_company, "field 'welcomeTvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIvLogo = null;
    target.welcomeTvCompany = null;
  }
}
