/*
 * Lets the user edit the company name in a multi-line text box and send it to the server. The
 * fragment is built through newInstance with the company id and current name, and onCreate reads
 * both back from the arguments. onCreateView binds the views, fills the labels, prefills the box
 * and creates the success subscriber before any click can use it. Saving posts a JSON body with
 * the edited name to editCompanyInfo. On success the host activity is finished and a
 * ModifyCompanyEvent is posted on the default EventBus. Leaving with changed text asks for
 * confirmation first.
 */
package com.mellevel.bipolite.fragment.company_setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.company_setting.ModifyCompanyNameActivity;
import com.mellevel.bipolite.event.ModifyCompanyEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc：修改公司名字
 */

public class ModifyCompanyNameFragment extends BasicFragment {

    /**
     * View fields are filled by ButterKnife.bind in onCreateView and set back to null by unbind in
     * onDestroyView, so they are usable only between those two calls; the toolbar ids come from
     * the online R class, the content ids from the app's own R class.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.modify_et_content)
    EditText modifyEtContent;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.modify_tv_title)
    TextView modifyTvTitle;
    /**
     * Set only when the host activity is a BaseActivity; it is used for finishing the screen,
     * resolving colors and building the request subscriber.
     */
    private ModifyCompanyNameActivity mContext;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the bindings through it.
     */
    Unbinder unbinder;

    /**
     * Created once in initHttpRequest and reused by every save click.
     */
    private PageDataSubscriberOnNext subscriber;
    /**
     * The name the screen opened with; the cancel button compares the current text against it to
     * decide whether to ask before leaving.
     */
    private String companyName;
    private String companyId;

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    public static final String COMPANY_ID = "company_id";
    public static final String COMPANY_NAME = "company_name";

    /**
     * The values travel in the arguments Bundle rather than in constructor parameters, so onCreate
     * can read them back when the system recreates the fragment.
     */
    public static ModifyCompanyNameFragment newInstance(String companyId, String companyName) {
        Bundle bundle = new Bundle();
        bundle.putString(COMPANY_ID, companyId);
        bundle.putString(COMPANY_NAME, companyName);
        ModifyCompanyNameFragment fragment = new ModifyCompanyNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments, both fields stay null.
        if (bundle != null) {
            companyId = bundle.getString(COMPANY_ID);
            companyName = bundle.getString(COMPANY_NAME);
        }

        if (getActivity() instanceof BaseActivity) {
            mContext = (ModifyCompanyNameActivity) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_company_name, container, false);
        // Binding must come first because the three init calls touch bound views. initHttpRequest
        // must run before the save button can be tapped, since the save branch passes the
        // subscriber it creates.
        unbinder = ButterKnife.bind(this, view);
        initToolbar();
        initView();
        initHttpRequest();
        return view;
    }

    private void initView() {
        modifyEtContent.setText(companyName);
        modifyEtContent.setFocusable(true);
        modifyEtContent.setFocusableInTouchMode(true);
        modifyEtContent.setInputType(EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
        modifyEtContent.setGravity(Gravity.TOP);
        modifyEtContent.setSingleLine(false);
        modifyEtContent.setHorizontallyScrolling(false);
        // Puts the cursor after the prefilled text; for example, "Acme" leaves the cursor at index
        // 4.
        modifyEtContent.setSelection(modifyEtContent.length());

        // The watcher is added after setText, so the prefill does not trigger it; the save button
        // keeps its layout state until the first edit.
        modifyEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a zero-length text disables save and greys it out. A text of spaces still
                // counts as non-empty and enables it in the blue color.
                if (TextUtils.isEmpty(modifyEtContent.getText().toString())) {
                    toolbarRightTitle.setEnabled(false);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                } else {
                    toolbarRightTitle.setEnabled(true);
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                }
            }

        });
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                // A successful save closes the host activity and then announces the change with
                // the literal "modify".
                mContext.finish();
                EventBus.getDefault().post(new ModifyCompanyEvent("modify"));
            }
        };
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // Toolbar action, title and hint texts are looked up by key through
        // SAKIUtils.getLocalLanguage.
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        modifyTvTitle.setText(SAKIUtils.getLocalLanguage("NRF97S"));
        modifyEtContent.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the fields must not be used after this
        // point.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // Unchanged text closes the screen at once. Any difference, including only
                // trailing whitespace, opens the discard dialog instead.
                if (!companyName.equals(modifyEtContent.getText().toString()))
                    initReturnDialog();
                else
                    mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:

                // Builds the body {"company_name": "<current text>"}; if put throws, the error is
                // only logged and an empty object is sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("company_name", modifyEtContent.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                // The company id goes as a separate argument next to the JSON body, and the shared
                // subscriber is wrapped together with the host activity.
                OrganizationDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).editCompanyInfo(new ServiceProgressSubscriber(subscriber, mContext), companyId,
                        body);
                break;
        }
    }


    private void initReturnDialog() {
        // Discard dialog: confirm dismisses it and finishes the activity, while cancel only
        // dismisses it and keeps the edits. Tapping outside cannot close it.
        final CustomDialog dialog = new CustomDialog(_mActivity, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Views are looked up inside the dialog only after show(); tips, cancel and confirm labels
        // then get localized text.
        TextView tips = dialog.findViewById(R.id.dialog_tv_tips);

        TextView cancel = dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = dialog.findViewById(R.id.dialog_delete_group_confirm);

        tips.setText(SAKIUtils.getLocalLanguage("3A94SZ"));

        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContext.finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
