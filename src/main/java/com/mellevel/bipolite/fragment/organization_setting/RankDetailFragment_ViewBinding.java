/*
 * Connects RankDetailFragment to its layout. The constructor looks up each required view by id,
 * casts it to its field's type and assigns it. The back icon, the right title and the delete
 * button also get debounced click listeners that forward to onViewClicked. unbind nulls every
 * bound field and detaches those listeners, and is meant to be called once from the fragment's
 * onDestroyView.
 */
package com.mellevel.bipolite.fragment.organization_setting;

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

public class RankDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private RankDetailFragment target;

    /**
     * Kept so unbind can detach these listeners later.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View organizationSettingBtnDeleteView;

    @UiThread
    public RankDetailFragment_ViewBinding(final RankDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description text appears in the error Butter Knife raises if this id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // DebouncingOnClickListener ignores clicks in rapid succession, so a double tap does not
        // run onViewClicked twice, for example sending two save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
        target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        toolbarRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_title, "field 'tvAllTitle'", TextView.class);
        target.organizationTvNameTitle = Utils.findRequiredViewAsType(source, R.id.organization_tv_name_title, "field 'organizationTvNameTitle'", TextView.class);
        target.organizationTvName = Utils.findRequiredViewAsType(source, R.id.organization_tv_name, "field 'organizationTvName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.organization_setting_btn_delete, "field 'organizationSettingBtnDelete' and method 'onViewClicked'");
        target.organizationSettingBtnDelete = Utils.castView(view, R.id.organization_setting_btn_delete, "field 'organizationSettingBtnDelete'", TextView.class);
        organizationSettingBtnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankDetailFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the check above.
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarTitle = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.tvAllTitle = null;
        target.organizationTvNameTitle = null;
        target.organizationTvName = null;
        target.organizationSettingBtnDelete = null;
        target.tvCodeTitle = null;
        target.etCode = null;

        // Removing the listeners drops the anonymous classes' hold on target along with the views.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        organizationSettingBtnDeleteView.setOnClickListener(null);
        organizationSettingBtnDeleteView = null;
    }
}
