/*
 * Shows the announcement toolbar over an empty page, with the same title key as the detail screen
 * and a back button that finishes the host activity. It loads no data and reads no arguments.
 */
package com.mellevel.bipolite.fragment.quick_in.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.SAKIUtils;

/**
 * Shown instead of an announcement that has been withdrawn: the toolbar and an empty page.
 */
public class NoticeNotExistFragment extends BasicFragment {

    public static NoticeNotExistFragment newInstance() {
        NoticeNotExistFragment fragment = new NoticeNotExistFragment();
        // An empty Bundle is set so getArguments is non-null, as in the other factories.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_not_exist, container, false);
        ImageView back = view.findViewById(R.id.toolbar_iv_cancel);
        back.setImageResource(R.drawable.back_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(SAKIUtils.getLocalLanguage("M0SZRD"));
        // The right toolbar action is hidden because this page offers nothing to act on.
        view.findViewById(R.id.toolbar_right_title).setVisibility(View.GONE);
        return view;
    }
}
