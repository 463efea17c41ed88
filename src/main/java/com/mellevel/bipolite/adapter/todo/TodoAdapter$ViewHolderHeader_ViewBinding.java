package com.mellevel.bipolite.adapter.todo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

public class TodoAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private TodoAdapter.ViewHolderHeader target;

  /**
   * Every view is required. A missing id or a view of the wrong class makes the lookup fail with a
   * message naming the quoted field.
   */
  @UiThread
  public TodoAdapter$ViewHolderHeader_ViewBinding(TodoAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.todoHeadTvFold = Utils.findRequiredViewAsType(source, R.id.todo_head_tv_fold,
        "field 'todoHeadTvFold'", DefinedTextView.class);
    target.todoHeadRlFold = Utils.findRequiredViewAsType(source, R.id.todo_head_rl_fold,
        "field 'todoHeadRlFold'", RelativeLayout.class);
    target.todoHeadTvPass = Utils.findRequiredViewAsType(source, R.id.todo_head_tv_pass,
        "field 'todoHeadTvPass'", TextView.class);
    target.todoHeadRlPass = Utils.findRequiredViewAsType(source, R.id.todo_head_rl_pass,
        "field 'todoHeadRlPass'", RelativeLayout.class);
    target.todoHeadRl = Utils.findRequiredViewAsType(source, R.id.todo_head_rl, "field 'todoHeadRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoAdapter.ViewHolderHeader target = this.target;
    // A repeated unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todoHeadTvFold = null;
    target.todoHeadRlFold = null;
    target.todoHeadTvPass = null;
    target.todoHeadRlPass = null;
    target.todoHeadRl = null;
  }
}
