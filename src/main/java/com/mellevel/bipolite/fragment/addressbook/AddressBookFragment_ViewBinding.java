/*
 * Finds the address-book list screen's views in a root view and stores them in the fragment's
 * fields with their declared types. Clicks from four views (the cancel icon, the right title, the
 * search row and the close icon) all go to the fragment's single click method. The constructor
 * binds everything in one pass. unbind nulls the same fields and removes the four listeners, and
 * the binder cannot be reused after that. Ids are split between two R classes, so the layout
 * passed in must contain views for both sets.
 */
package com.mellevel.bipolite.fragment.addressbook;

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
import com.mellevel.bipolite.widget.indexbar.IndexBar;

public class AddressBookFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private AddressBookFragment target;

    /**
     * One reference per clickable view, held apart from the fragment's fields so unbind can still
     * reach them to detach the listeners after those fields are cleared.
     */
    private View toolbarIvCancelView;
    private View toolbarRightTitleView;
    private View mLLSearchView;
    private View toolbarIvCloseView;

    /**
     * Runs on the UI thread. Views are looked up in the order written, and the first missing id or
     * wrong type throws, leaving only the earlier fields set.
     */
    @UiThread
    public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'click'");
        target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        toolbarIvCancelView = view;
        // Every clickable view on this screen shares target.click, so the handler must branch on
        // the view it is passed. The debouncing listener filters rapid repeated clicks before
        // forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The right title is both kept as a field and made clickable, so the fragment can change
        // its text while taps on it still reach click.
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
        // These ids come from com.mellevel.bipolite.R; the toolbar ids and tv_address_book come
        // from the online R. A missing or mistyped view throws and aborts the rest of the binding.
        target.mIndexBar = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mLLOrgnization = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_orgnization, "field 'mLLOrgnization'", LinearLayout.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.company_name, "field 'mCompanyName'", TextView.class);
        target.mLinearRecyclerView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.linear_recycle_view, "field 'mLinearRecyclerView'", RecyclerView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvAddressBook = Utils.findRequiredViewAsType(source, R.id.tv_address_book, "field 'tvAddressBook'", TextView.class);
        target.mORgnizationRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.organization_recycleview, "field 'mORgnizationRecycleView'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.mCurrentTabRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.current_tab_recycleview, "field 'mCurrentTabRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.ll_search, "field 'mLLSearch' and method 'click'");
        target.mLLSearch = Utils.castView(view, com.mellevel.bipolite.R.id.ll_search, "field 'mLLSearch'", LinearLayout.class);
        mLLSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.mRlLinear = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.rl_linear, "field 'mRlLinear'", RelativeLayout.class);
        target.mAToZCount = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.a_to_z_count, "field 'mAToZCount'", TextView.class);
        // toolbar_iv_close resolves through the bipolite R while toolbar_iv_cancel uses the online
        // R, so the layout must supply each id from its own set.
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.toolbar_iv_close, "field 'toolbarIvClose' and method 'click'");
        target.toolbarIvClose = Utils.castView(view, com.mellevel.bipolite.R.id.toolbar_iv_close, "field 'toolbarIvClose'", ImageView.class);
        toolbarIvCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mLLOrgnization = null;
        target.mCompanyName = null;
        target.mLinearRecyclerView = null;
        target.toolbarTitle = null;
        target.tvAddressBook = null;
        target.mORgnizationRecycleView = null;
        target.tvSearch = null;
        target.mCurrentTabRecycleView = null;
        target.mLLSearch = null;
        target.mRlLinear = null;
        target.mAToZCount = null;
        target.toolbarIvClose = null;

        // Detaching each listener drops the captured fragment reference from views that may
        // outlive it. The stored view fields are then cleared so that the binder holds no views
        // either.
        toolbarIvCancelView.setOnClickListener(null);
        toolbarIvCancelView = null;
        toolbarRightTitleView.setOnClickListener(null);
        toolbarRightTitleView = null;
        mLLSearchView.setOnClickListener(null);
        mLLSearchView = null;
        toolbarIvCloseView.setOnClickListener(null);
        toolbarIvCloseView = null;
    }
}
