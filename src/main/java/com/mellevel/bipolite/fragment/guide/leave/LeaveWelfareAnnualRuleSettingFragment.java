/*
 * Shows a sample tiered leave rule: a tip text and two rows, each pairing a years threshold with
 * an amount, chosen by a type string passed in the arguments. newInstance stores the type, and
 * onCreate reads it back and captures the host activity. onCreateView inflates and binds the
 * views, then fills them through initToolbar, and onDestroyView unbinds them. All labels come from
 * SAKIUtils.getLocalLanguage keys, while the numbers are fixed literals. Tapping the back icon
 * finishes the host activity.
 */
package com.mellevel.bipolite.fragment.guide.leave;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.mellevel.bipolite.activity.guide.leave.LeaveWelfareAnnualRuleSettingActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.SAKIUtils;

public class LeaveWelfareAnnualRuleSettingFragment extends BasicFragment {
    /**
     * Toolbar ids come from the online package's R and the content ids from the app R. Every id
     * must exist in the layout inflated in onCreateView.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; null before the view
     * exists.
     */
    Unbinder unbinder;
    /**
     * Assigned only when the host is a BaseActivity, and then cast to the concrete settings
     * activity.
     */
    private LeaveWelfareAnnualRuleSettingActivity mContext;
    private static final String COMPANY_ID = "company_id";
    /**
     * Bundle key for the type string that selects which rule sample initToolbar renders.
     */
    private static final String GUIDE_ENTITY = "entity";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.guide_tv_time_title_one)
    TextView guideTvTimeTitleOne;
    @BindView(R.id.guide_tv_time_num_one)
    TextView guideTvTimeNumOne;
    @BindView(R.id.guide_tv_share_title_one)
    TextView guideTvShareTitleOne;
    @BindView(R.id.guide_tv_share_num_one)
    TextView guideTvShareNumOne;
    @BindView(R.id.item_iv_delete)
    ImageView itemIvDelete;
    @BindView(R.id.guide_tv_time_title_two)
    TextView guideTvTimeTitleTwo;
    @BindView(R.id.guide_tv_time_num_two)
    TextView guideTvTimeNumTwo;
    @BindView(R.id.guide_tv_share_title_two)
    TextView guideTvShareTitleTwo;
    @BindView(R.id.guide_tv_share_num_two)
    TextView guideTvShareNumTwo;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.guide_tv_tip)
    TextView guideTvTip;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;

    /**
     * Read from the arguments in onCreate. initToolbar matches it against six guide_* strings. Any
     * other value, including null, leaves every bound text as the layout set it.
     */
    private String type;


    /**
     * Pass for example "guide_percentage_work". The value survives fragment recreation because it
     * travels in the arguments rather than in a field.
     */
    public static LeaveWelfareAnnualRuleSettingFragment newInstance(String entity) {
        Bundle args = new Bundle();
        args.putString(GUIDE_ENTITY, entity);
        LeaveWelfareAnnualRuleSettingFragment fragment = new LeaveWelfareAnnualRuleSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveWelfareAnnualRuleSettingActivity) getActivity();
        }
        // Arguments are null if the fragment was built without newInstance; type then stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(GUIDE_ENTITY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_leave_welfare_annual_rule_setting, container, false);
        // Binding must come before initToolbar, which writes into the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        return view;
    }

    /**
     * Sets the back icon and hides the right title, then fills the tip and both sample rows for
     * the selected type.
     */
    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);

        // The four annual and sick branches differ only in their tip key and their years-title key
        // (join uses one key, work another). All four show 5 and 10 years paired with 2 and 5.
        if ("guide_annual_join".equals(type)) {
            guideTvTip.setText(SAKIUtils.getLocalLanguage("HU9XRY") + "\n\n" + SAKIUtils.getLocalLanguage("ROYZ2N"));
            // The literal placeholder {（years）} uses full-width parentheses. Only an exact match
            // is swapped for a grey font tag, which Html.fromHtml then turns into styled text.
            guideTvTimeTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("H676O3")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("H676O3")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            // Fixed sample values: row one reads 5 years to 2, and row two reads 10 years to 5.
            guideTvTimeNumOne.setText("5");
            guideTvTimeNumTwo.setText("10");
            guideTvShareTitleOne.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareTitleTwo.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareNumOne.setText("2");
            guideTvShareNumTwo.setText("5");
        } else if ("guide_annual_work".equals(type)) {
            guideTvTip.setText(SAKIUtils.getLocalLanguage("HU9XRY") + "\n\n" + SAKIUtils.getLocalLanguage("JUECYQ"));
            guideTvTimeTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("OLL1BV")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("OLL1BV")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeNumOne.setText("5");
            guideTvTimeNumTwo.setText("10");
            guideTvShareTitleOne.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareTitleTwo.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareNumOne.setText("2");
            guideTvShareNumTwo.setText("5");
        } else if ("guide_sick_join".equals(type)) {
            guideTvTip.setText(SAKIUtils.getLocalLanguage("HU9XRY") + "\n\n" + SAKIUtils.getLocalLanguage("OEJ54L"));
            guideTvTimeTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("H676O3")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("H676O3")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeNumOne.setText("5");
            guideTvTimeNumTwo.setText("10");
            guideTvShareTitleOne.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareTitleTwo.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareNumOne.setText("2");
            guideTvShareNumTwo.setText("5");
        } else if ("guide_sick_work".equals(type)) {
            guideTvTip.setText(SAKIUtils.getLocalLanguage("HU9XRY") + "\n\n" + SAKIUtils.getLocalLanguage("ILB2Z6"));
            guideTvTimeTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("OLL1BV")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("OLL1BV")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeNumOne.setText("5");
            guideTvTimeNumTwo.setText("10");
            guideTvShareTitleOne.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareTitleTwo.setText(Html.fromHtml(SAKIUtils.getLocalLanguage("1HGYO0")));
            guideTvShareNumOne.setText("2");
            guideTvShareNumTwo.setText("5");
        } else if ("guide_percentage_join".equals(type)) {
            // The percentage branches use a different first tip key and show shares in percent: 5
            // years to 60 and 10 years to 80.
            guideTvTip.setText(SAKIUtils.getLocalLanguage("12KA57") + "\n\n" + SAKIUtils.getLocalLanguage("FDDHQR"));
            guideTvTimeTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("H676O3")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("H676O3")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeNumOne.setText("5");
            guideTvTimeNumTwo.setText("10");
            // Swaps the full-width {（%）} placeholder for a grey "(%)" before HTML parsing.
            guideTvShareTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("8485YU")
                            .replace("{（%）}", "<font color='#A2A09A' size='14'>(%)</font>")));
            guideTvShareTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("8485YU")
                            .replace("{（%）}", "<font color='#A2A09A' size='14'>(%)</font>")));
            guideTvShareNumOne.setText("60");
            guideTvShareNumTwo.setText("80");
        } else if ("guide_percentage_work".equals(type)) {
            guideTvTip.setText(SAKIUtils.getLocalLanguage("12KA57") + "\n\n" + SAKIUtils.getLocalLanguage("H7ZDE6"));
            SAKIUtils.getLocalLanguage("OLL1BV").replace("{（years）}", SAKIUtils.getLocalLanguage("Y3R7AG"));
            guideTvTimeTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("OLL1BV")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("OLL1BV")
                            .replace("{（years）}", "<font color='#A2A09A' size='14'>" + SAKIUtils.getLocalLanguage("Y3R7AG") + "</font>")));
            guideTvTimeNumOne.setText("5");
            guideTvTimeNumTwo.setText("10");
            // Same label as in the percentage join branch; building the tag by concatenation gives
            // an identical string.
            guideTvShareTitleOne.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("8485YU")
                            .replace("{（%）}", "<font color='#A2A09A' size='14'>" + "(%)" + "</font>")));
            guideTvShareTitleTwo.setText(
                    Html.fromHtml(SAKIUtils.getLocalLanguage("8485YU")
                            .replace("{（%）}", "<font color='#A2A09A' size='14'>" + "(%)" + "</font>")));
            guideTvShareNumOne.setText("60");
            guideTvShareNumTwo.setText("80");
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound field and detaches the back listener, so no code may touch
        // these views after this point.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The back icon is wired to this no-argument handler by the binding class.
     */
    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // Relies on mContext having been set in onCreate.
        mContext.finish();
    }

}
