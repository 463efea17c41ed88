/*
 * Wires the fragment's annotated fields to views in its inflated layout. The constructor, run
 * through ButterKnife.bind in onCreateView, finds each view by id, checks its type, assigns it,
 * and hooks the back icon and the move button to onViewClicked. unbind, called from onDestroyView,
 * undoes all of this.
 */
package com.mellevel.bipolite.fragment.organization.batchchoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class BatchChoosePersonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BatchChoosePersonFragment target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View toolbarIvCancelView;

  private View chooseMoveView;

  @UiThread
  public BatchChoosePersonFragment_ViewBinding(final BatchChoosePersonFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its message, if the id is absent from the layout or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.department_iv_return, "field 'toolbarIvCancel' and method 'onViewClicked'");
    target.toolbarIvCancel = Utils.castView(view, R.id.department_iv_return, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener ignores rapid repeat clicks before it forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.departmentTvTitle = Utils.findRequiredViewAsType(source, R.id.department_tv_title, "field 'departmentTvTitle'", TextView.class);
    // These ids come from a different R class than the others; they must match the ids in the
    // fragment's annotations.
    target.departmentRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.department_recyclerview, "field 'departmentRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.choose_move, "field 'chooseMove' and method 'onViewClicked'");
    target.chooseMove = Utils.castView(view, com.mellevel.bipolite.R.id.choose_move, "field 'chooseMove'", TextView.class);
    chooseMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_header, "field 'llHeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchChoosePersonFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is destroyed.
    target.toolbar = null;
    target.toolbarIvCancel = null;
    target.departmentTvTitle = null;
    target.departmentRecyclerview = null;
    target.chooseMove = null;
    target.tvSubtitle = null;
    target.llHeader = null;

    // Removing the listeners drops the views' references to the fragment.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    chooseMoveView.setOnClickListener(null);
    chooseMoveView = null;
  }
}
