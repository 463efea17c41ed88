/*
 * Shows the claim rules for one claim group and lets the user share a company-title link through
 * WeChat. Creating the view binds the widgets, registers a WeChat API instance, fills in fixed
 * labels and starts the rule request, which uses the group id from the arguments and the employee
 * id from ACache. When the rule arrives, its company details and category rules are shown. If it
 * has a company name, a second request posts that title data and stores the returned link in mUrl.
 * The add-WeChat click shares mUrl to a chat if it is set, and otherwise shows a one-button tip
 * dialog.
 */
package com.mellevel.bipolite.fragment.claim;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.mellevel.bipolite.activity.quick_in.claim.ClaimRuleActivity;
import com.mellevel.bipolite.adapter.claim.ClaimRuleAdapter;
import com.mellevel.bipolite.entity.claim.ClaimRule;
import com.mellevel.bipolite.entity.invoice.InvoiceRuleRequestBody;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.ClaimDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.widget.dialogfragment.BottomDialog;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.picker.wheel.address.encodeutil.TextUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ClaimRuleFragment extends BasicFragment
{
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView           toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView            toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView            toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar             toolbar;
    @BindView(R.id.campany_name)
    TextView            campanyName;
    @BindView(R.id.duty_paragraph)
    TextView            dutyParagraph;
    @BindView(R.id.company_address)
    TextView            companyAddress;
    @BindView(R.id.add_wechat)
    TextView            addWechat;
    @BindView(R.id.recycleview_rule)
    RecyclerView        recycleviewRule;
    @BindView(R.id.empty_data)
    TextView            emptyData;
    BottomDialog        dialog;
    Unbinder            unbinder;
    @BindView(R.id.rule_tv_title)
    TextView            ruleTvTitle;
    @BindView(R.id.rule_tv_company_info)
    TextView            ruleTvCompanyInfo;
    @BindView(R.id.rule_tv_rule)
    TextView            ruleTvRule;

    /**
     * Stays null unless the host activity is a BaseActivity. It is the context passed to the
     * WeChat API, to both request subscribers and to the tip dialog.
     */
    private ClaimRuleActivity                  mContext;
    private ClaimRuleAdapter                   claimRuleAdapter;
    /**
     * Read from the arguments in onCreate. request() replaces a null or empty value with "" before
     * sending it.
     */
    private String                             claimGroupId;
    /**
     * Holds the most recent rule response and is null until the first one arrives. init() reads it
     * to fill the views.
     */
    private ClaimRule                          claimRule;
    private PageDataSubscriberOnNext<String>   shareToWechatSubscriber;
    private ServiceProgressSubscriber          claimRuleSubscriber;
    private IWXAPI                             iwxapi;
    /**
     * Share link from the second request. It stays unset when that request is never made, because
     * the rule had no company name, or has not yet answered, and onViewClicked then shows the tip
     * instead of sharing.
     */
    private String                             mUrl;

    /**
     * The bundle key must match the key onCreate reads back, or claimGroupId stays null and the
     * request falls back to "".
     */
    public static ClaimRuleFragment newInstance(String claimGroupId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("claimGroupId", claimGroupId);
        ClaimRuleFragment mClaimRuleFragment = new ClaimRuleFragment();
        mClaimRuleFragment.setArguments(bundle);
        return mClaimRuleFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity)
        {
            mContext = (ClaimRuleActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            claimGroupId = bundle.getString("claimGroupId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_claim_rule, container, false);
        // Binding must happen before initToolbar, which writes to the bound views. The returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        // wechatShare sends through this instance, so it must exist before the add-WeChat button
        // can be used. The same id is given to both createWXAPI and registerApp.
        iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initToolbar();
        return view;
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar()
    {
        // These labels are placeholders until the response arrives. init() later overwrites the
        // three company rows with their values, and ruleTvTitle and ruleTvRule get the same
        // localized key.
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);
        ruleTvTitle.setText(SAKIUtils.getLocalLanguage("O07H0V"));
        ruleTvCompanyInfo.setText(SAKIUtils.getLocalLanguage("RRPVGI"));
        campanyName.setText(SAKIUtils.getLocalLanguage("7B8FFD"));
        dutyParagraph.setText(SAKIUtils.getLocalLanguage("NX6D8D"));
        companyAddress.setText(SAKIUtils.getLocalLanguage("14ISO7"));
        ruleTvRule.setText(SAKIUtils.getLocalLanguage("O07H0V"));
        // Each time the view is created, the claim rule is requested again.
        request();
    }

    /**
     * Builds the share-link subscriber first so the rule handler can pass it on. The rule request
     * is the only call started here, and the share request is chained inside its handler.
     */
    private void request()
    {
        // Only records the link. No view changes, because onViewClicked reads mUrl at click time.
        shareToWechatSubscriber = new PageDataSubscriberOnNext<String>()
        {
            @Override
            public void onNext(String s)
            {
                mUrl = s;
            }
        };
        claimRuleSubscriber = new ServiceProgressSubscriber<>(
                new PageDataSubscriberOnNext<ClaimRule>()
                {
                    @Override
                    public void onNext(ClaimRule claimRule)
                    {
                        LogUtil.d(claimRule.toString());
                        ClaimRuleFragment.this.claimRule = claimRule;
                        // The views are filled before the share request is made, so the screen
                        // does not wait on the second call.
                        init();
                        // The company name is required for the share request. With a null rule or
                        // an empty name, mUrl is never set and every add-WeChat click shows the
                        // tip dialog.
                        if (ClaimRuleFragment.this.claimRule != null && !TextUtils.isEmpty(ClaimRuleFragment.this.claimRule.getCoOrgName()))
                        {
                            InvoiceRuleRequestBody invoiceRuleRequestBody = new InvoiceRuleRequestBody();
                            invoiceRuleRequestBody.setTitle(ClaimRuleFragment.this.claimRule.getCoOrgName());
                            // Tax number and address are optional. When empty they are simply not
                            // set on the body.
                            if (!TextUtils.isEmpty(ClaimRuleFragment.this.claimRule.getDutyParagraph()))
                            {
                                invoiceRuleRequestBody.setTax_no(ClaimRuleFragment.this.claimRule.getDutyParagraph());
                            }
                            if (!TextUtils.isEmpty(ClaimRuleFragment.this.claimRule.getCompanyAddress()))
                            {
                                invoiceRuleRequestBody.setAddr(ClaimRuleFragment.this.claimRule.getCompanyAddress());
                            }
                            String params = new Gson().toJson(invoiceRuleRequestBody);
                            RequestBody body = RequestBody.create(MediaType.parse("application/json"), params);
                            ClaimDataHttpRequest.getInstance(MyApp.getApp()).postWechatUserTitleUrl(
                                    new ServiceProgressSubscriber<String>(shareToWechatSubscriber, mContext), body);

                        }
                    }
                }, mContext);
        // getAsString gives null if nothing is cached under "employee_id"; that value is passed to
        // getClaimRule unchanged.
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        if (StringUtils.isEmpty(claimGroupId))
        {
            claimGroupId = "";
        }
        ClaimHttpRequest.getInstance(MyApp.getApp()).getClaimRule(claimRuleSubscriber, claimGroupId, employeeId);
    }

    /**
     * Builds a tip dialog that keeps only its right-hand button, which dismisses it. The left
     * button's text is set and then hidden.
     */
    private void initDialogTip()
    {
        CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        // Touching outside does not close it, so the confirm button is the only way the code shown
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.dialog_tv_tips)).setText(SAKIUtils.getLocalLanguage("QPO0VY"));
        TextView leftTV = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView rightTV = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        leftTV.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        rightTV.setText(SAKIUtils.getLocalLanguage("D691JW"));
        if (leftTV != null)
        {
            leftTV.setVisibility(View.GONE);
        }
        rightTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });

    }

    /**
     * Wraps the link in a webpage message with a localized title, a description and the app icon
     * as thumbnail, then sends it through the registered iwxapi.
     */
    private void wechatShare(String mUrl)
    {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = SAKIUtils.getLocalLanguage("KER5C9");
        msg.description = SAKIUtils.getLocalLanguage("RZVSH8");
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon_online);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags the request, so two shares in the same millisecond
        // would get the same transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneSession sends the page to a chat conversation rather than to Moments or
        // favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);

    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    void click(View v)
    {
        getActivity().finish();
    }

    /**
     * Does nothing while claimRule is null. Each company row shows "label:value", or "label: -"
     * when the value is empty. For example, a company name "Acme" gives the localized label, then
     * ":Acme".
     */
    private void init()
    {
        if (claimRule != null)
        {
            if (!StringUtils.isEmpty(claimRule.getCoOrgName()))
            {
                campanyName.setText(SAKIUtils.getLocalLanguage("L6XTL4") + ":" + claimRule.getCoOrgName());
            }
            else
            {
                campanyName.setText(SAKIUtils.getLocalLanguage("L6XTL4") + ": -");
            }
            if (!StringUtils.isEmpty(claimRule.getDutyParagraph()))
            {
                dutyParagraph.setText(SAKIUtils.getLocalLanguage("NX6D8D") + ":" + claimRule.getDutyParagraph());
            }
            else
            {
                dutyParagraph.setText(SAKIUtils.getLocalLanguage("NX6D8D") + ": -");
            }
            if (!StringUtils.isEmpty(claimRule.getCompanyAddress()))
            {
                companyAddress.setText(SAKIUtils.getLocalLanguage("14ISO7") + ":" + claimRule.getCompanyAddress());
            }
            else
            {
                companyAddress.setText(SAKIUtils.getLocalLanguage("14ISO7") + ": -");
            }
            // Only a null rule list shows the empty-data text. A non-null empty list still hides
            // it and shows an empty RecyclerView.
            if (claimRule.getClaimCategoryRules() == null)
            {
                emptyData.setVisibility(View.VISIBLE);
                recycleviewRule.setVisibility(View.GONE);
            }
            else
            {
                emptyData.setVisibility(View.GONE);
                recycleviewRule.setVisibility(View.VISIBLE);
                // A new adapter is created for each response, holding the category rules and the
                // rule's currency.
                claimRuleAdapter = new ClaimRuleAdapter(getActivity(), claimRule.getClaimCategoryRules(),claimRule.getCurreny());
                recycleviewRule.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Turning nested scrolling off leaves the scrolling to the list's parent
                // container.
                recycleviewRule.setNestedScrollingEnabled(false);
                recycleviewRule.setAdapter(claimRuleAdapter);
            }
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the fields bound in onCreateView. Calling unbind a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Shares only when mUrl is non-empty, and falls back to the tip dialog otherwise.
     */
    @OnClick(R.id.add_wechat)
    public void onViewClicked()
    {
        if (!TextUtils.isEmpty(mUrl))
        {
            wechatShare(mUrl);
        }
        else
        {
            initDialogTip();
        }
    }
}
