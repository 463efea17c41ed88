package com.mellevel.bipolite.adapter.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

public class TodoAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private TodoAdapter.ViewHolderFooter target;

  /**
   * Runs when the holder is created. Each lookup is required: Utils.findRequiredViewAsType fails
   * when the id is missing or the view is not of the given class, and its error message names the
   * quoted field.
   */
  @UiThread
  public TodoAdapter$ViewHolderFooter_ViewBinding(TodoAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.todoFooterLoadMore = Utils.findRequiredViewAsType(source, R.id.todo_footer_load_more,
        "field 'todoFooterLoadMore'", DefinedTextView.class);
    target.todoFooterRlLoadMore = Utils.findRequiredViewAsType(source, R.id.todo_footer_rl_load_more,
        "field 'todoFooterRlLoadMore'", RelativeLayout.class);
    target.todoFooterTvFold = Utils.findRequiredViewAsType(source, R.id.todo_footer_tv_fold,
        "field 'todoFooterTvFold'", DefinedTextView.class);
    target.todoFooterRlFold = Utils.findRequiredViewAsType(source, R.id.todo_footer_rl_fold,
        "field 'todoFooterRlFold'", RelativeLayout.class);
    target.todoFooterTvPass = Utils.findRequiredViewAsType(source, R.id.todo_footer_tv_pass,
        "field 'todoFooterTvPass'", TextView.class);
    target.todoFooterRlPass = Utils.findRequiredViewAsType(source, R.id.todo_footer_rl_pass,
        "field 'todoFooterRlPass'", RelativeLayout.class);
    target.todoFooterLl = Utils.findRequiredViewAsType(source, R.id.todo_footer_ll, "field 'todoFooterLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoAdapter.ViewHolderFooter target = this.target;
    // Bindings can be cleared only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer points at
    // the holder.
    this.target = null;

    target.todoFooterLoadMore = null;
    target.todoFooterRlLoadMore = null;
    target.todoFooterTvFold = null;
    target.todoFooterRlFold = null;
    target.todoFooterTvPass = null;
    target.todoFooterRlPass = null;
    target.todoFooterLl = null;
  }
}
