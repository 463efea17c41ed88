/*
 * Connects ClaimUpdateFragment's view fields to an inflated layout and sends clicks from three
 * views into one handler. The constructor finds each required view by id and stores it on the
 * fragment. It attaches debounced listeners to toolbarIvCancel, llClaimAdd and claimTvSubmit, and
 * each of them calls click(View) with the tapped view. unbind() must follow the constructor
 * exactly once. It nulls every bound field and detaches the three listeners. Toolbar ids come from
 * the imported online R class, and the others from the com.mellevel.bipolite R class.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ClaimUpdateFragment_ViewBinding implements Unbinder
{
    /**
     * Cleared by unbind. A null value here means the bindings are already gone, and unbind throws.
     */
    private ClaimUpdateFragment target;

    /**
     * Kept only so unbind can remove the three click listeners.
     */
    private View                toolbarIvCancelView;
    private View                llClaimAddView;
    private View                claimTvSubmitView;

    @UiThread
    public ClaimUpdateFragment_ViewBinding(final ClaimUpdateFragment target, View source)
    {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type stops binding with an exception whose message
        // includes the description string.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'",
                ImageView.class);
        toolbarIvCancelView = view;
        // All three listeners call the same click(View) and pass the tapped view, so that method
        // has to use the view to tell the back icon, the add row and the submit text apart.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",TextView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title,"field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The field recycleviewInvoice is bound to the recyclerview_claim id; the field name and
        // the id name do not match.
        target.recycleviewInvoice = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recyclerview_claim,"field 'recycleviewInvoice'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_claim_add, "field 'llClaimAdd' and method 'click'");
        target.llClaimAdd = Utils.castView(view, com.mellevel.bipolite.R.id.ll_claim_add, "field 'llClaimAdd'",LinearLayout.class);
        llClaimAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });
        target.claimMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_money, "field 'claimMoney'",TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.claim_tv_submit, "field 'claimTvSubmit' and method 'click'");
        target.claimTvSubmit = Utils.castView(view, com.mellevel.bipolite.R.id.claim_tv_submit, "field 'claimTvSubmit'", TextView.class);
        claimTvSubmitView = view;
        // The submit text goes through the same debounced path, so rapid double taps are filtered
        // before click is reached.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });
        // The rest are display-only views and get no listeners.
        target.flContent = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.claimTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_title, "field 'claimTvTitle'", TextView.class);
        target.claimTvTip = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_tip, "field 'claimTvTip'", TextView.class);
        target.claimTvAdd = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_add, "field 'claimTvAdd'", TextView.class);
        target.claimTvTotal = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_tv_total, "field 'claimTvTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ClaimUpdateFragment target = this.target;
        if (target == null)
        {
            // Prevents a second unbind from clearing fields on a fragment that may since have been
            // bound again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.recycleviewInvoice = null;
        target.llClaimAdd = null;
        target.claimMoney = null;
        target.claimTvSubmit = null;
        target.flContent = null;
        target.claimTvTitle = null;
        target.claimTvTip = null;
        target.claimTvAdd = null;
        target.claimTvTotal = null;

        // Listeners are detached after the fields are cleared, and the stored views are then
        // dropped so the binding holds no references to the layout.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        llClaimAddView.setOnClickListener(null);
        llClaimAddView = null;
        claimTvSubmitView.setOnClickListener(null);
        claimTvSubmitView = null;
    }
}
