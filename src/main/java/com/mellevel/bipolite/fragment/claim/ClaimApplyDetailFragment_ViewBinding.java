/*
 * Wires a claim detail fragment's layout to that fragment: the constructor looks up views under a
 * root view, stores each in a field on the fragment, and sends clicks on ten of them to the
 * fragment's click method. unbind reverses this by nulling those fields and detaching the
 * listeners. A lookup that finds no view throws, and so does a cast to the wrong widget type, so
 * the layout and this class must change together. The only state shared with the fragment is the
 * fields written into it. Call unbind once after construction; a second call throws.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance is live from the constructor until its single unbind call. The Unbinder interface
 * lets the caller release every binding through one method without knowing the fields involved.
 */
public class ClaimApplyDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private ClaimApplyDetailFragment target;

  /**
   * These ten View fields keep a second reference to each clickable view. unbind clears the
   * fragment's typed fields first, so it needs these references to remove the listeners
   * afterwards.
   */
  private View toolbarIvCancelView;

  private View toolbarRightTitleView;

  private View tvApproveLogView;

  private View applySubmitTvAgreeView;

  private View applySubmitTvRefuseView;

  private View applySubmitTvOperationView;

  private View applySubmitTvUpdateView;

  private View applySubmitTvRejectUpdateView;

  private View applySubmitTvRecallView;

  private View applySubmitTvUpdateApplyView;

  /**
   * Runs on the main thread. Every id listed below must exist under source with the stated widget
   * type, or construction stops with an exception. The description string in that exception names
   * the fragment field, and the click method where there is one.
   */
  @UiThread
  public ClaimApplyDetailFragment_ViewBinding(final ClaimApplyDetailFragment target,
      View source) {
    this.target = target;

    // This local is reused for each clickable view. It carries the found view so the same object
    // can be cast into the fragment field, kept in a binding field, and given a listener.
    View view;
    // An untyped lookup is used here instead of findRequiredViewAsType because the plain View is
    // also needed for the listener and for unbind. The description names both the field and the
    // click method, so a missing id shows up in the message for either.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // The debouncing listener handles one click and then blocks further clicks until a re-enable
    // posted to the main thread runs. Its flag is shared by every such listener, so a quick double
    // tap on one button, or taps on two buttons in the same frame, call click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same target.click and pass the tapped view. The fragment
        // therefore has to tell the buttons apart from that view, for example by its id.
        target.click(clicked);
      }
    });
    // Display-only views are found and cast in a single step. No binding field is kept for them,
    // because they have no listener to remove.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'click'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here most ids come from com.mellevel.bipolite.R, while the toolbar ids and ll_layout
    // come from the imported R. Swapping one class for the other changes which id is looked up.
    target.applySubmitTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_title, "field 'applySubmitTvTitle'", TextView.class);
    target.applySubmitTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_subtitle, "field 'applySubmitTvSubtitle'", TextView.class);
    target.tvClaimId = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_id, "field 'tvClaimId'", TextView.class);
    // resonLine is kept as a plain View with no type check, so any widget type under this id is
    // accepted.
    target.resonLine = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.reson_line, "field 'resonLine'");
    target.llClaimId = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_claim_id, "field 'llClaimId'", LinearLayout.class);
    target.tvClaimApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_apartment, "field 'tvClaimApartment'", TextView.class);
    target.llClaimApartment = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_claim_apartment, "field 'llClaimApartment'", LinearLayout.class);
    target.tvClaimType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_type, "field 'tvClaimType'", TextView.class);
    target.llClaimType = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_claim_type, "field 'llClaimType'", LinearLayout.class);
    target.recycleviewInvoice = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview_invoice, "field 'recycleviewInvoice'", RecyclerView.class);
    target.tvClaimMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_money, "field 'tvClaimMoney'", TextView.class);
    target.llClaimMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_claim_money, "field 'llClaimMoney'", LinearLayout.class);
    target.approvalLevel = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_level, "field 'approvalLevel'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_open, "field 'tvOpen'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.tv_approve_log, "field 'tvApproveLog' and method 'click'");
    target.tvApproveLog = Utils.castView(view, com.mellevel.bipolite.R.id.tv_approve_log, "field 'tvApproveLog'", TextView.class);
    tvApproveLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.recycleviewApproval = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview_approval, "field 'recycleviewApproval'", RecyclerView.class);
    target.recycleviewCopy = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview_copy, "field 'recycleviewCopy'", RecyclerView.class);
    target.llClose = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.llApproval = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_approval, "field 'llApproval'", LinearLayout.class);
    // Unlike its neighbours, ll_layout is resolved through the imported R. The layout must hold
    // this id from that class, or the lookup throws.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvClaimReson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_reson, "field 'tvClaimReson'", TextView.class);
    target.llClaimReson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_claim_reson, "field 'llClaimReson'", LinearLayout.class);
    // The avatar must be declared in the layout as a CircleImageView. A plain ImageView under this
    // id fails the cast and throws.
    target.applySubmitIvAvatar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_iv_avatar, "field 'applySubmitIvAvatar'", CircleImageView.class);
    target.applySubmitTvName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_name, "field 'applySubmitTvName'", TextView.class);
    target.applySubmitTvStatusTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status_title, "field 'applySubmitTvStatusTitle'", TextView.class);
    target.applySubmitTvStatus = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_submit_tv_status, "field 'applySubmitTvStatus'", TextView.class);
    target.rlApplyResultHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_apply_result_header, "field 'rlApplyResultHeader'", RelativeLayout.class);
    target.llApplyHeader = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_apply_header, "field 'llApplyHeader'", LinearLayout.class);
    target.tvReson = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_reson, "field 'tvReson'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.llCopyRecycle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_copy_recycle, "field 'llCopyRecycle'", LinearLayout.class);
    // Seven action buttons follow: agree, refuse, operation, update, reject-update, recall and
    // update-apply. Each uses the same find, cast, store and listen sequence as the toolbar
    // buttons.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree' and method 'click'");
    target.applySubmitTvAgree = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_agree, "field 'applySubmitTvAgree'", TextView.class);
    applySubmitTvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse' and method 'click'");
    target.applySubmitTvRefuse = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_refuse, "field 'applySubmitTvRefuse'", TextView.class);
    applySubmitTvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_operation, "field 'applySubmitTvOperation' and method 'click'");
    target.applySubmitTvOperation = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_operation, "field 'applySubmitTvOperation'", TextView.class);
    applySubmitTvOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_update, "field 'applySubmitTvUpdate' and method 'click'");
    target.applySubmitTvUpdate = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_update, "field 'applySubmitTvUpdate'", TextView.class);
    applySubmitTvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_reject_update, "field 'applySubmitTvRejectUpdate' and method 'click'");
    target.applySubmitTvRejectUpdate = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_reject_update, "field 'applySubmitTvRejectUpdate'", TextView.class);
    applySubmitTvRejectUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_recall, "field 'applySubmitTvRecall' and method 'click'");
    target.applySubmitTvRecall = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_recall, "field 'applySubmitTvRecall'", TextView.class);
    applySubmitTvRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.apply_submit_tv_update_apply, "field 'applySubmitTvUpdateApply' and method 'click'");
    target.applySubmitTvUpdateApply = Utils.castView(view, com.mellevel.bipolite.R.id.apply_submit_tv_update_apply, "field 'applySubmitTvUpdateApply'", TextView.class);
    applySubmitTvUpdateApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // The remaining views are display-only titles and counters, with no listeners.
    target.invoiceDelNum = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_del_num, "field 'invoiceDelNum'", TextView.class);
    target.claimMoneyUpdate = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_money_update, "field 'claimMoneyUpdate'", TextView.class);
    target.tvClaimIdTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_id_title, "field 'tvClaimIdTitle'", TextView.class);
    target.tvClaimApartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_apartment_title, "field 'tvClaimApartmentTitle'", TextView.class);
    target.tvClaimTypeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_type_title, "field 'tvClaimTypeTitle'", TextView.class);
    target.tvClaimMoneyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_claim_money_title, "field 'tvClaimMoneyTitle'", TextView.class);
    target.approvalTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_title, "field 'approvalTvTitle'", TextView.class);
    target.approvalTvCopy = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_copy, "field 'approvalTvCopy'", TextView.class);
    target.approvalTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_tip, "field 'approvalTvTip'", TextView.class);
    target.approvalTvFold = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.approval_tv_fold, "field 'approvalTvFold'", TextView.class);
  }

  /**
   * Subclasses that override this method must call it, so the fragment fields and listeners
   * handled here are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The fragment reference is copied into a local before the field is cleared. The rest of the
    // method works through this local.
    ClaimApplyDetailFragment target = this.target;
    // A second call finds target already null and throws. Releasing the bindings is therefore a
    // one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a call that arrives while this one is running
    // also sees null and throws.
    this.target = null;

    // Nulling each fragment field drops the fragment's hold on the view tree, so the views can be
    // freed while the fragment object lives on. Fragment code that reads these fields after unbind
    // gets null.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.applySubmitTvTitle = null;
    target.applySubmitTvSubtitle = null;
    target.tvClaimId = null;
    target.resonLine = null;
    target.llClaimId = null;
    target.tvClaimApartment = null;
    target.llClaimApartment = null;
    target.tvClaimType = null;
    target.llClaimType = null;
    target.recycleviewInvoice = null;
    target.tvClaimMoney = null;
    target.llClaimMoney = null;
    target.approvalLevel = null;
    target.tvOpen = null;
    target.tvApproveLog = null;
    target.recycleviewApproval = null;
    target.recycleviewCopy = null;
    target.llClose = null;
    target.llApproval = null;
    target.llLayout = null;
    target.tvClaimReson = null;
    target.llClaimReson = null;
    target.applySubmitIvAvatar = null;
    target.applySubmitTvName = null;
    target.applySubmitTvStatusTitle = null;
    target.applySubmitTvStatus = null;
    target.rlApplyResultHeader = null;
    target.llApplyHeader = null;
    target.tvReson = null;
    target.llSubmit = null;
    target.llCopyRecycle = null;
    target.applySubmitTvAgree = null;
    target.applySubmitTvRefuse = null;
    target.applySubmitTvOperation = null;
    target.applySubmitTvUpdate = null;
    target.applySubmitTvRejectUpdate = null;
    target.applySubmitTvRecall = null;
    target.applySubmitTvUpdateApply = null;
    target.invoiceDelNum = null;
    target.claimMoneyUpdate = null;
    target.tvClaimIdTitle = null;
    target.tvClaimApartmentTitle = null;
    target.tvClaimTypeTitle = null;
    target.tvClaimMoneyTitle = null;
    target.approvalTvTitle = null;
    target.approvalTvCopy = null;
    target.approvalTvTip = null;
    target.approvalTvFold = null;

    // The listeners are removed through the stored references because the fragment fields are
    // already null at this point. Each anonymous listener captures target, so it would keep the
    // fragment reachable from the view if left in place. Each reference is nulled right after its
    // listener is removed.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    tvApproveLogView.setOnClickListener(null);
    tvApproveLogView = null;
    applySubmitTvAgreeView.setOnClickListener(null);
    applySubmitTvAgreeView = null;
    applySubmitTvRefuseView.setOnClickListener(null);
    applySubmitTvRefuseView = null;
    applySubmitTvOperationView.setOnClickListener(null);
    applySubmitTvOperationView = null;
    applySubmitTvUpdateView.setOnClickListener(null);
    applySubmitTvUpdateView = null;
    applySubmitTvRejectUpdateView.setOnClickListener(null);
    applySubmitTvRejectUpdateView = null;
    applySubmitTvRecallView.setOnClickListener(null);
    applySubmitTvRecallView = null;
    // The last of the ten clickable views. Together with the nulled target, this leaves the
    // binding holding no views or fragment.
    applySubmitTvUpdateApplyView.setOnClickListener(null);
    applySubmitTvUpdateApplyView = null;
  }
}
