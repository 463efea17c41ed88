/*
 * Connects ClaimRuleFragment's annotated fields and click methods to the views of an inflated
 * layout, and undoes this again. The constructor looks up each required view by id, stores it in
 * the fragment's field, and wires the back icon to click(View) and the add-WeChat text to
 * onViewClicked(). unbind() must run once, after the constructor. It clears the fragment's fields
 * and both listeners. Toolbar ids come from the imported online R class and the remaining ids from
 * the com.mellevel.bipolite R class, matching the fragment's annotations.
 */
package com.mellevel.bipolite.fragment.claim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class ClaimRuleFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ClaimRuleFragment target;

    /**
     * Both clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View              toolbarIvCancelView;
    private View              addWechatView;

    @UiThread
    public ClaimRuleFragment_ViewBinding(final ClaimRuleFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and uses the description
        // string in the error. castView also fails if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'",
                ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing the tapped view on
        // to the fragment's click method.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.click(p0);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",
                TextView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title,
                "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.campanyName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.campany_name, "field 'campanyName'",
                TextView.class);
        target.dutyParagraph = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.duty_paragraph, "field 'dutyParagraph'",
                TextView.class);
        target.companyAddress = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_address, "field 'companyAddress'",
                TextView.class);
        // onViewClicked takes no arguments, so the tapped view is not passed on here.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.add_wechat, "field 'addWechat' and method 'onViewClicked'");
        target.addWechat = Utils.castView(view, com.mellevel.bipolite.R.id.add_wechat, "field 'addWechat'", TextView.class);
        addWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.recycleviewRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview_rule, "field 'recycleviewRule'",
                RecyclerView.class);
        target.emptyData = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.empty_data, "field 'emptyData'", TextView.class);
        target.ruleTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rule_tv_title, "field 'ruleTvTitle'",
                TextView.class);
        target.ruleTvCompanyInfo = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rule_tv_company_info,
                "field 'ruleTvCompanyInfo'", TextView.class);
        target.ruleTvRule = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rule_tv_rule, "field 'ruleTvRule'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ClaimRuleFragment target = this.target;
        // Bindings can be cleared only once; a repeated call throws rather than silently doing
        // nothing.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.campanyName = null;
        target.dutyParagraph = null;
        target.companyAddress = null;
        target.addWechat = null;
        target.recycleviewRule = null;
        target.emptyData = null;
        target.ruleTvTitle = null;
        target.ruleTvCompanyInfo = null;
        target.ruleTvRule = null;

        // Removing the listeners keeps the views from calling into the fragment after its fields
        // are cleared.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        addWechatView.setOnClickListener(null);
        addWechatView = null;
    }
}
