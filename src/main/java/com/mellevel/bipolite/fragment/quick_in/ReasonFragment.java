/*
 * Collects a free-text reason of up to 100 characters and submits it as a workflow action on a
 * form, choosing the request from two arguments: status (refuse, reject_update, cancel or
 * rollback) picks the action, and type (leave, overtime, amend, out, dimission or claim) picks the
 * body format and endpoint. newInstance packs the arguments, onCreate copies them into fields, and
 * onCreateView binds the views, sets labels by status and builds the one subscriber that every
 * request shares. Tapping the right toolbar title hides the keyboard and calls initSubmit; a
 * successful request posts three events and finishes the host activity.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.entity.claim.workflowDto;
import com.mellevel.bipolite.event.AmendSubmitEvent;
import com.mellevel.bipolite.event.CalendarEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.http.service.ClaimHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReasonFragment extends BasicFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate, so a value stored under one
     * key must be read under the same key.
     */
    public static final String TYPE = "type";
    public static final String STATUS = "status";
    public static final String EMPLOYEE_ID = "employee_id";
    public static final String FORM_ID = "form_id";
    public static final String PROCESS_INSTANCE_ID = "process_instance_id";
    public static final String FORM_WORK_FLOW_ID = "form_work_flow_id";

    @BindView(R.id.overtime_reason_et_content)
    EditText overtimeReasonEtContent;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    //Fragment持有的Activity对象
    public ReasonActivity mContext;
    /**
     * Copied from the arguments in onCreate and null if the bundle or the key is missing; a null
     * status or type matches no branch in initToolbar or initSubmit, so nothing is labelled or
     * sent.
     */
    private String type;
    private String status;
    private String employeeId;
    private String formId;
    private String processInstanceId;
    private String formWorkFlowId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;
    @BindView(R.id.reason_tv_dot)
    TextView reasonTvDot;
    @BindView(R.id.tv_all_title)
    TextView tvAllTitle;

    /**
     * Built once in initHttpRequest and wrapped in a new ProgressSubscriber for each request, so
     * every endpoint shares the same success handling.
     */
    private PageDataSubscriberOnNext subscriber;
    /**
     * Taken from the host activity in onCreateView and used only to hide the keyboard before a
     * submit.
     */
    private InputMethodManager imm;

    /**
     * Puts all six values into the arguments bundle, where they survive when the system recreates
     * the fragment; any of them may be null.
     */
    public static ReasonFragment newInstance(String type, String status, String employeeId, String formId, String processInstanceId, String formWorkFlowId) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(STATUS, status);
        bundle.putString(EMPLOYEE_ID, employeeId);
        bundle.putString(FORM_ID, formId);
        bundle.putString(PROCESS_INSTANCE_ID, processInstanceId);
        bundle.putString(FORM_WORK_FLOW_ID, formWorkFlowId);
        ReasonFragment reasonFragment = new ReasonFragment();
        reasonFragment.setArguments(bundle);
        return reasonFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned only when the host is a BaseActivity, and the cast then requires
        // that host to be a ReasonActivity; onCreateView and every handler use mContext.
        if (getActivity() instanceof BaseActivity)
            mContext = (ReasonActivity) getActivity();
        Bundle arguments = getArguments();
        if (null != arguments) {
            type = arguments.getString(TYPE);
            status = arguments.getString(STATUS);
            employeeId = arguments.getString(EMPLOYEE_ID);
            formId = arguments.getString(FORM_ID);
            processInstanceId = arguments.getString(PROCESS_INSTANCE_ID);
            formWorkFlowId = arguments.getString(FORM_WORK_FLOW_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_reason, container, false);
        // Binding must come first, because initToolbar writes to the bound views; the @OnClick
        // handler is attached in this call too.
        unbinder = ButterKnife.bind(this, view);
        // Relies on mContext having been set in onCreate.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        Log.e("eee", String.valueOf(processInstanceId));
        initToolbar();
        // Must run before any click, because initSubmit hands this subscriber to each request.
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext() {
            // Runs on a successful response from any endpoint; the response object itself is not
            // read.
            @Override
            public void onNext(Object o) {
                // The same three events are posted whatever the type or status was, and then the
                // host activity is closed.
                EventBus.getDefault().post(new TypeReasonEvent());
                EventBus.getDefault().post(new CalendarEvent());
                EventBus.getDefault().post(new AmendSubmitEvent());
                mContext.finish();
            }
        };
    }

    private void initToolbar() {
        toolbarIvCancel.setImageResource(com.mellevel.bipolite.R.drawable.back_return);
        // Status sets the heading key and the dot. The dot is hidden for refuse and reject_update,
        // where the reason is optional, and shown for cancel and rollback, where initSubmit
        // rejects an empty reason; any other status leaves both as the layout has them.
        if ("refuse".equals(status)) {
            reasonTvDot.setVisibility(View.GONE);
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("ACGP6V"));
        } else if ("reject_update".equals(status)) {
            reasonTvDot.setVisibility(View.GONE);
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("1MAT38"));
        } else if ("cancel".equals(status)) {
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("5O821Y"));
            reasonTvDot.setVisibility(View.VISIBLE);
        } else if ("rollback".equals(status)) {
            reasonTvDot.setVisibility(View.VISIBLE);
            tvAllTitle.setText(SAKIUtils.getLocalLanguage("LBM532"));
        }
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("RAN7WN"));
        // The counter starts at zero and is rewritten by the watcher after every edit.
        tvWordNumber.setText("(0/100)");
        overtimeReasonEtContent.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        overtimeReasonEtContent.addTextChangedListener(new TextWatcher() {
            // Holds edit state between callbacks: onTextChanged stores the current text so
            // afterTextChanged can check its length.
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is written before any trimming, so the 101st character briefly shows
                // (101/100); the delete below runs this watcher again and rewrites the counter as
                // (100/100).
                tvWordNumber.setText("(" + s.length() + "/100)");
                // Read after the edit; for one typed character with no selection, both ends sit
                // just past that character.
                selectionStart = overtimeReasonEtContent.getSelectionStart();
                selectionEnd = overtimeReasonEtContent.getSelectionEnd();
                // Over the 100-character limit: drop the character just typed
                if (wordNum.length() > 100) {
                    // Example: typing at the end of 100 characters gives length 101 and
                    // selectionStart 101, so delete(100, 101) removes the new character and the
                    // cursor target becomes 100.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // Writing the text back resets the cursor, so the saved position is restored
                    // and clamped to the current length, which keeps setSelection in range.
                    overtimeReasonEtContent.setText(s);
                    overtimeReasonEtContent.setSelection(Math.min(tempSelection, overtimeReasonEtContent.length()));
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until onCreateView binds again.
        unbinder.unbind();
    }

    @OnClick({R.id.toolbar_iv_cancel, R.id.toolbar_right_title})
    public void onViewClicked(View view) {
        // Both toolbar items reach this method through the @OnClick binding.
        switch (view.getId()) {
            case R.id.toolbar_iv_cancel:
                // Cancel closes the host activity without sending anything.
                mContext.finish();
                break;
            case R.id.toolbar_right_title:
                // Hides the keyboard using the reason field's window token before the request
                // starts.
                imm.hideSoftInputFromWindow(overtimeReasonEtContent.getWindowToken(), 0);
                initSubmit();
                break;
        }
    }

    private void initSubmit() {
        // The text is used as typed, without trimming, so a reason made only of spaces counts as
        // non-empty in the checks below.
        String content = overtimeReasonEtContent.getText().toString();
        JSONObject jsonObject;
        // Refuse: every type sends result REFUSED along with the form's ids, and the reason is
        // optional.
        if ("refuse".equals(status)) {
            jsonObject = new JSONObject();

            // Leave and out use camelCase keys and AmendDataHttpRequest; overtime, amend and
            // dimission use snake_case keys and AttendenceDataHttpRequest. Only the formType value
            // differs within each group.
            if ("leave".equals(type)) {
                try {
                    jsonObject.put("processInstanceId", processInstanceId);
                    jsonObject.put("employeeId", employeeId);
                    jsonObject.put("result", "REFUSED");
                    jsonObject.put("formId", formId);
                    jsonObject.put("formType", "LEAVE");
                    jsonObject.put("formWorkflowId", formWorkFlowId);
                    // cancelReason is added only when text was entered, so an empty reason leaves
                    // the key out instead of sending an empty string.
                    if (!TextUtils.isEmpty(content))
                        jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    // A put failure is only printed; the request below is still sent with whatever
                    // keys were added before the failure.
                    e.printStackTrace();
                }
                // Every branch builds its body this way: the JSON text is sent as
                // application/json.
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber<>(subscriber, mContext), submitRequestBody);
            } else if ("overtime".equals(type)) {
                try {
                    jsonObject.put("process_instance_id", processInstanceId);
                    jsonObject.put("employee_id", employeeId);
                    jsonObject.put("result", "REFUSED");
                    jsonObject.put("form_id", formId);
                    jsonObject.put("form_type", "OVERTIME");
                    jsonObject.put("form_workflow_id", formWorkFlowId);
                    if (!TextUtils.isEmpty(content))
                        jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber<>(subscriber, mContext), submitRequestBody);
            } else if ("amend".equals(type)) {
                try {
                    jsonObject.put("process_instance_id", processInstanceId);
                    jsonObject.put("employee_id", employeeId);
                    jsonObject.put("result", "REFUSED");
                    jsonObject.put("form_id", formId);
                    jsonObject.put("form_type", "AMEND_ATTENDANCE");
                    jsonObject.put("form_workflow_id", formWorkFlowId);
                    if (!TextUtils.isEmpty(content))
                        jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber<>(subscriber, mContext), submitRequestBody);
            } else if ("out".equals(type)) {
                try {
                    jsonObject.put("processInstanceId", processInstanceId);
                    jsonObject.put("employeeId", employeeId);
                    jsonObject.put("result", "REFUSED");
                    jsonObject.put("formId", formId);
                    jsonObject.put("formType", "OUTGOING");
                    jsonObject.put("formWorkflowId", formWorkFlowId);
                    if (!TextUtils.isEmpty(content))
                        jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber<>(subscriber, mContext), submitRequestBody);
            } else if ("dimission".equals(type)) {
                try {
                    jsonObject.put("process_instance_id", processInstanceId);
                    jsonObject.put("employee_id", employeeId);
                    jsonObject.put("result", "REFUSED");
                    jsonObject.put("form_id", formId);
                    jsonObject.put("form_type", "DIMISSION");
                    jsonObject.put("form_workflow_id", formWorkFlowId);
                    if (!TextUtils.isEmpty(content))
                        jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putTaskComplete(new ProgressSubscriber<>(subscriber, mContext), submitRequestBody);
            } else if ("claim".equals(type)) {
                // Claim builds a workflowDto that Gson serializes, instead of a JSONObject, and
                // sends it through ClaimHttpRequest.
                workflowDto workflowDto = new workflowDto();
                workflowDto.setResult("REFUSED");
                workflowDto.setFormId(formId);
                workflowDto.setFormType("CLAIM");
                workflowDto.setEmployeeId(employeeId);
                // For a claim refusal the workflow and process ids are sent as empty strings, not
                // as the fragment's values.
                workflowDto.setFormWorkflowId("");
                // With an empty reason the field is not set, and Gson's default settings leave
                // null fields out of the JSON.
                if (!TextUtils.isEmpty(content))
                    workflowDto.setCancelReason(content);
                workflowDto.setProcessInstanceId("");
                Log.d("拒绝", workflowDto.toString());
                Gson gson = new Gson();
                String jsonString = gson.toJson(workflowDto);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
                ClaimHttpRequest.getInstance(MyApp.getApp()).putClaimComplete(new ProgressSubscriber<>(subscriber, mContext), requestBody);
            }
        } else if ("reject_update".equals(status)) {
            if ("claim".equals(type)) {
                workflowDto workflowDto = new workflowDto();
                workflowDto.setResult("UPDATE");
                workflowDto.setFormId(formId);
                workflowDto.setFormType("CLAIM");
                workflowDto.setEmployeeId(employeeId);
                workflowDto.setFormWorkflowId("");
                workflowDto.setProcessInstanceId("");
                if (!TextUtils.isEmpty(content))
                    workflowDto.setCancelReason(content);
                Log.d("驳回修改", workflowDto.toString());
                Gson gson = new Gson();
                String jsonString = gson.toJson(workflowDto);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
                ClaimHttpRequest.getInstance(MyApp.getApp()).putRevise(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            }
        } else if ("cancel".equals(status)) {
            // Cancel requires a reason: empty text shows a toast and returns before any body is
            // built or request is sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("NH5OGT"));
                return;
            }
            // One body holding only cancelReason serves every type, and each call identifies the
            // form by its separate formId argument.
            jsonObject = new JSONObject();
            try {
                jsonObject.put("cancelReason", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            // Type picks the cancel endpoint. A type outside these five, claim included, sends
            // nothing after the body is built.
            if ("leave".equals(type)) {
                //传formId
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putLeaveCanceled(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            } else if ("overtime".equals(type)) {
                //加班
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putOvertimeCancel(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            } else if ("amend".equals(type)) {                //补卡
                //传formId
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putAmendAttendanceCanceled(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            } else if ("out".equals(type)) {
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putOutCanceled(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            } else if ("dimission".equals(type)) {            //离职
                //传formId
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putDimissionCanceled(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            }
        } else if ("rollback".equals(status)) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("NH5OGT"));
                return;
            }
            // Key style follows the same split as in refuse: camelCase processInstanceId for leave
            // and out, snake_case for overtime, amend and dimission. Here every non-claim type
            // except overtime goes through AmendDataHttpRequest.
            if ("leave".equals(type)) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("processInstanceId", processInstanceId);
                    jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putLeaveRollBack(new ProgressSubscriber<>(subscriber, mContext), formId, submitRequestBody);
            } else if ("overtime".equals(type)) {
                //传formId
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("process_instance_id", processInstanceId);
                    jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putOvertimeRollback(new ProgressSubscriber<>(subscriber, mContext), formId, submitRequestBody);
            } else if ("amend".equals(type)) {
                //传formId
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("process_instance_id", processInstanceId);
                    jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putAmendAttendanceRollBack(new ProgressSubscriber<>(subscriber, mContext), formId, submitRequestBody);
            } else if ("out".equals(type)) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("processInstanceId", processInstanceId);
                    jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putOutRollBack(new ProgressSubscriber<>(subscriber, mContext), formId, submitRequestBody);
            } else if ("dimission".equals(type)) {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put("process_instance_id", processInstanceId);
                    jsonObject.put("cancelReason", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody submitRequestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AmendDataHttpRequest.getInstance(MyApp.getApp()).putDimissionRollBack(new ProgressSubscriber<>(subscriber, mContext), formId, submitRequestBody);
            } else if ("claim".equals(type)) {
                // The claim rollback DTO carries the reason, the employee and process instance
                // ids, and formId in the workflow-id field; result and form type are not set.
                // formId is also passed on its own to putClaimRollback.
                workflowDto workflowDto = new workflowDto();
                workflowDto.setCancelReason(content);
                workflowDto.setEmployeeId(employeeId);
                workflowDto.setFormWorkflowId(formId);
                workflowDto.setProcessInstanceId(processInstanceId);
                Log.d("撤回申请", workflowDto.toString());
                Gson gson = new Gson();
                String jsonString = gson.toJson(workflowDto);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
                ClaimHttpRequest.getInstance(MyApp.getApp()).putClaimRollback(new ProgressSubscriber<>(subscriber, mContext), formId, requestBody);
            }
        }
    }
}
