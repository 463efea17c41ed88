/*
 * Ends the guide flow: each time its view is created it fills the bound views with localized text,
 * hides the toolbar's cancel icon and right title, underlines the enter link and writes two
 * completion markers to ACache. ButterKnife binds the views in onCreateView, routes clicks to
 * onViewClicked and is released in onDestroyView. The enter link replaces the whole task with one
 * of two activities chosen by MyApp's flagA. The invite link opens the organization structure
 * screen on top of this one, tagged with type "guide".
 */
package com.mellevel.bipolite.fragment.guide;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideCompleteActivity;
import com.mellevel.bipolite.activity.organization.OrganizationStructureActivity;
import com.mellevel.bipolite.activity.setting.MainActivity;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.kotlin.MainBottomBarActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.cache.ACache;

public class GuideCompleteFragment extends BaseChildFragment {


    /**
     * Bound fields stay package-visible because GuideCompleteFragment_ViewBinding assigns them
     * directly. Toolbar ids come from the online R class and guide ids from this module's R, and
     * each must match the id used in that binding class.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guide_tv_invite)
    TextView guideTvInvite;
    @BindView(R.id.guide_tv_into)
    TextView guideTvInto;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.guide_complete_tv_tip)
    TextView guideCompleteTvTip;
    Unbinder unbinder;
    @BindView(R.id.guide_tv_title)
    TextView guideTvTitle;
    @BindView(R.id.guide_tv_workbench)
    TextView guideTvWorkbench;
    @BindView(R.id.guide_tv_organization)
    TextView guideTvOrganization;
    @BindView(R.id.guide_tv_invite_title)
    TextView guideTvInviteTitle;
    /**
     * Set only when the host is a BaseActivity, and then cast to GuideCompleteActivity. The click
     * handlers start activities through it, so the host is expected to be that activity.
     */
    private GuideCompleteActivity mContext;



    /**
     * The arguments bundle is empty because the screen takes no input.
     */
    public static GuideCompleteFragment newInstance() {

        Bundle args = new Bundle();

        GuideCompleteFragment fragment = new GuideCompleteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() instanceof BaseActivity) {
            mContext = (GuideCompleteActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_complete, container, false);
        // Binding must happen before initToolbar, which writes to the bound views; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        initToolbar();
        return view;
    }

    private void initToolbar() {
        guideTvTitle.setText(SAKIUtils.getLocalLanguage("77OHNY"));

        guideTvWorkbench.setText(SAKIUtils.getLocalLanguage("OHI91A"));
        guideTvOrganization.setText(SAKIUtils.getLocalLanguage("6L37GP"));
        guideTvInviteTitle.setText(SAKIUtils.getLocalLanguage("06XIDD"));
        guideTvInvite.setText(SAKIUtils.getLocalLanguage("H78UB0"));

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        toolbarIvCancel.setVisibility(View.INVISIBLE);
        guideTvInto.setText(SAKIUtils.getLocalLanguage("WYUD20"));
        guideCompleteTvTip.setText(SAKIUtils.getLocalLanguage("9KIXW7")+" \n"+ SAKIUtils.getLocalLanguage("M9RX7Y"));
        // The underline flag is added to the paint's existing flags.
        guideTvInto.getPaint().setFlags(guideTvInto.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Both markers are rewritten on every view creation, so reaching this screen is enough to
        // store them.
        ACache.get(MyApp.getApp()).put("guide_main_complete","main");
        ACache.get(MyApp.getApp()).put("guide_organization_complete","organization");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; calling unbind a second time on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {

    }


    /**
     * The cancel icon is hidden in initToolbar and has no case below, so a click on it passes
     * through the switch without effect.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_invite, R.id.guide_tv_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_tv_into:
                Intent intent=new Intent();
                if(MyApp.getApp().flagA) {
                    intent.setClass(mContext,MainActivity.class);
                }else{
                    intent.setClass(mContext, MainBottomBarActivity.class);
                }
                // NEW_TASK with CLEAR_TASK finishes every activity in the task before the chosen
                // screen starts, so Back cannot return to the guide.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
                break;
            case R.id.guide_tv_invite:
                Intent inviteIntent = new Intent();
                // No flags are set here, so the guide screen stays beneath and Back returns to it;
                // the "type" extra carries "guide" to the opened screen.
                inviteIntent.setClass(mContext,OrganizationStructureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","guide");
                inviteIntent.putExtras(bundle);
                mContext.startActivity(inviteIntent);
                break;
        }
    }

}
