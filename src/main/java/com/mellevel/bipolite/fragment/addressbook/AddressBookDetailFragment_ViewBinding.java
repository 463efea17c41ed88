/*
 * Looks up every view the address-book detail screen needs in the given root view, casts each one
 * to its declared type and stores it in the matching field of the fragment, then wires three of
 * them to click handlers. The constructor does all of this in one pass, and unbind reverses it by
 * clearing the fragment's view fields and detaching the listeners. The binder keeps its own
 * references to the three clickable views so it can still reach them after the fragment's fields
 * are nulled. Construction must come first, and unbind may run only once per binding.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;

public class AddressBookDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind clears it, and unbind uses its
     * null state to detect a second call.
     */
    private AddressBookDetailFragment target;

    /**
     * The clickable views are kept here rather than read back from the fragment, because unbind
     * nulls the fragment's fields before it removes these listeners.
     */
    private View toolbarIvCancelView;
    private View mRlMobileView;
    private View mRlEmailView;

    /**
     * Must run on the main thread, since it touches views and sets listeners. Each lookup throws
     * IllegalStateException naming the field when the id is absent from source, and a wrong view
     * class fails at the cast. A layout missing any one of these views therefore leaves the
     * fragment partly bound, with the later fields still null.
     */
    @UiThread
    public AddressBookDetailFragment_ViewBinding(final AddressBookDetailFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only to build the exception message when the lookup or
        // cast fails.
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind sets the listener back to null. DebouncingOnClickListener filters rapid repeated
        // clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // From here most ids come from com.mellevel.bipolite.R, not the imported online R;
        // views for both sets of ids must exist in the same layout.
        target.employeeCode = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.employee_code, "field 'employeeCode'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.name, "field 'mName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.icon, "field 'mIcon'", ImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.nick_name, "field 'mNickName'", TextView.class);
        target.mSex = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.sex, "field 'mSex'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.position, "field 'mTvPosition'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.recycleview, "field 'mRecycleView'", MyRecyclerview.class);
        target.mMobile = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.mobile, "field 'mMobile'", TextView.class);
        // The mobile row and the email row both route to the same click method, so target.click
        // receives the clicked view and must use it to tell the two rows apart.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.rl_mobile, "field 'mRlMobile' and method 'click'");
        target.mRlMobile = Utils.castView(view, com.mellevel.bipolite.R.id.rl_mobile, "field 'mRlMobile'", RelativeLayout.class);
        mRlMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.mEmail = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.email, "field 'mEmail'", TextView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.rl_email, "field 'mRlEmail' and method 'click'");
        target.mRlEmail = Utils.castView(view, com.mellevel.bipolite.R.id.rl_email, "field 'mRlEmail'", RelativeLayout.class);
        mRlEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.companyTelephone = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_telephone, "field 'companyTelephone'", TextView.class);
        target.rlTelephone = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_telephone, "field 'rlTelephone'", RelativeLayout.class);
        target.tvNickNameTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_nick_name_title, "field 'tvNickNameTitle'", TextView.class);
        target.tvSexTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_sex_title, "field 'tvSexTitle'", TextView.class);
        target.tvEmployeeCodeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_employee_code_title, "field 'tvEmployeeCodeTitle'", TextView.class);
        target.tvPositionTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_position_title, "field 'tvPositionTitle'", TextView.class);
        target.tvDepartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_department_title, "field 'tvDepartmentTitle'", TextView.class);
        target.tvCompanyTelephoneTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_company_telephone_title, "field 'tvCompanyTelephoneTitle'", TextView.class);
        target.tvMobileTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_mobile_title, "field 'tvMobileTitle'", TextView.class);
        target.tvEmailTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_email_title, "field 'tvEmailTitle'", TextView.class);
        target.tvCommissionDepartmentTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_commission_department_title, "field 'tvCommissionDepartmentTitle'", TextView.class);
        target.commissionRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.commission_recyclerview, "field 'commissionRecyclerview'", MyRecyclerview.class);
        target.addressDetailLlCommission = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.address_detail_ll_commission, "field 'addressDetailLlCommission'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the fragment outlive its view without holding on to the
        // old view hierarchy. Code that reads these fields after unbind will see null.
        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.toolbarTitle = null;
        target.employeeCode = null;
        target.mName = null;
        target.mIcon = null;
        target.mNickName = null;
        target.mSex = null;
        target.mTvPosition = null;
        target.mRecycleView = null;
        target.mMobile = null;
        target.mRlMobile = null;
        target.mEmail = null;
        target.mRlEmail = null;
        target.companyTelephone = null;
        target.rlTelephone = null;
        target.tvNickNameTitle = null;
        target.tvSexTitle = null;
        target.tvEmployeeCodeTitle = null;
        target.tvPositionTitle = null;
        target.tvDepartmentTitle = null;
        target.tvCompanyTelephoneTitle = null;
        target.tvMobileTitle = null;
        target.tvEmailTitle = null;
        target.tvCommissionDepartmentTitle = null;
        target.commissionRecyclerview = null;
        target.addressDetailLlCommission = null;

        // The listeners are removed from the views themselves, because the views may outlive the
        // fragment and would otherwise keep it reachable through the captured target.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        mRlMobileView.setOnClickListener(null);
        mRlMobileView = null;
        mRlEmailView.setOnClickListener(null);
        mRlEmailView = null;
    }
}
