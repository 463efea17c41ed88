/*
 * Binds the address-book search screen. It finds the views in the given root, assigns them to the
 * fragment's fields, and sends clicks on the cancel text and the search-close icon to the
 * fragment's onViewClicked. unbind clears those fields and removes the two listeners, and it
 * throws if called a second time.
 */
package com.mellevel.bipolite.fragment.addressbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;

public class AddressBookSearchFragment_ViewBinding implements Unbinder {
    private AddressBookSearchFragment target;

    /**
     * Only the two views that have listeners are kept, because unbind needs them to remove the
     * listeners after the fragment's fields are nulled.
     */
    private View cancleView;
    private View searchCloseView;

    @UiThread
    public AddressBookSearchFragment_ViewBinding(final AddressBookSearchFragment target, View source) {
        this.target = target;

        View view;
        // Unlike the other address-book screens, the toolbar cancel icon gets no listener here; it
        // is only stored in the field.
        target.toolbarIvCancel = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
        target.toolbarRightTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llSearch = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.cancle, "field 'cancle' and method 'onViewClicked'");
        target.cancle = Utils.castView(view, com.mellevel.bipolite.R.id.cancle, "field 'cancle'", TextView.class);
        cancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // edit_content and search_close come from the online R, the others from
        // com.mellevel.bipolite.R; all must be present in the layout or binding throws.
        target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
        target.searchRecycleView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.search_recycle_view, "field 'searchRecycleView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        // Shares onViewClicked with the cancel text, so the handler tells the two apart by the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.search_close, "field 'searchClose' and method 'onViewClicked'");
        target.searchClose = Utils.castView(view, R.id.search_close, "field 'searchClose'", ImageView.class);
        searchCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressBookSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarIvCancel = null;
        target.toolbarRightTitle = null;
        target.toolbar = null;
        target.llSearch = null;
        target.cancle = null;
        target.editContent = null;
        target.searchRecycleView = null;
        target.tvEmpty = null;
        target.searchClose = null;

        // Removing the listeners breaks the link from each view back to the fragment captured in
        // its anonymous listener.
        cancleView.setOnClickListener(null);
        cancleView = null;
        searchCloseView.setOnClickListener(null);
        searchCloseView = null;
    }
}
