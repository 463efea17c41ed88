/*
 * Shows and edits a leave group's basic information: its name and the number of hours counted as
 * one day. The arguments carry the group id and the original name. onCreateView binds the views,
 * sets the labels, the name watcher and the list of hour choices, then requests the group's
 * current data, which fills the name field and the hour text. Tapping the hour text opens a picker
 * over that list, and the right toolbar title submits the name and hours as JSON; a successful
 * save posts a NotifyLeaveEvent and closes the host activity. The back icon asks for confirmation
 * only when the name differs from the one passed in.
 */
package com.mellevel.bipolite.fragment.leave_setting;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeaveBasicInfoActivity;
import com.mellevel.bipolite.event.NotifyLeaveEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.entity.attendence.LeaveGroupBasicEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaveBasicInfoFragment extends BaseChildFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String GROUP_ID="group_id";
    public static final String GROUP_NAME="group_name";
    /**
     * Chosen hours-per-day, as text. It is empty when the server sent none, and submit is refused
     * while it is empty. A pick from the picker sets it to an entry of leaveDays, for example
     * "7.5".
     */
    private String mHour;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.attendence_tv_name)
    EditText attendenceTvName;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.leave_tv_title)
    TextView leaveTvTitle;
    @BindView(R.id.basic_info_tv_title)
    TextView basicInfoTvTitle;
    @BindView(R.id.basic_info_tv_unit)
    TextView basicInfoTvUnit;
    Unbinder unbinder;

    /**
     * Used to hide the keyboard when the back icon is tapped.
     */
    private InputMethodManager imm;
    /**
     * Handles the save response. It is a raw type because the payload is not read.
     */
    private PageDataSubscriberOnNext subscriber;
    private PageDataSubscriberOnNext<LeaveGroupBasicEntity> getSubscriber;
    /**
     * Host activity, used for dialogs, colours, the progress subscribers and finish().
     */
    private LeaveBasicInfoActivity mContext;
    private String groupId;
    private String groupName;
    /**
     * Hour choices for the picker, filled by initView with "1", "1.5", "2" and so on up to "24".
     */
    List<String> leaveDays = new ArrayList<>();

    /**
     * Puts the group id and name into the fragment's arguments, which the framework keeps when it
     * re-creates the fragment.
     */
    public static LeaveBasicInfoFragment newInstance(String groupId,String groupName){
        Bundle args = new Bundle();
        args.putString(GROUP_ID,groupId);
        args.putString(GROUP_NAME,groupName);
        LeaveBasicInfoFragment fragment = new LeaveBasicInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is set only when the host is a BaseActivity, and the cast then requires the
        // host to be a LeaveBasicInfoActivity. Later methods use mContext directly.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveBasicInfoActivity) getActivity();
        }
        Bundle arguments = getArguments();
        // Without arguments, groupId and groupName stay null. The fetch, the submit and the back
        // handling all read them.
        if(arguments!=null){
            groupId = arguments.getString(GROUP_ID);
            groupName = arguments.getString(GROUP_NAME);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_basic_info, container, false);
        // The Unbinder is kept for onDestroyView. The bound fields are set only after this call,
        // so initView and the request come after it.
        unbinder = ButterKnife.bind(this, view);

        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // initView runs before the request so the name watcher is already attached when the
        // response sets the text. The enabled state of the right title then follows the loaded
        // name.
        initView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // After a successful save, listeners are notified with the "basicInfo" tag and the screen
        // closes. The response body is not read.
        subscriber=new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                EventBus.getDefault().post(new NotifyLeaveEvent("basicInfo"));
                mContext.finish();
            }
        };
        getSubscriber=new PageDataSubscriberOnNext<LeaveGroupBasicEntity>() {
            @Override
            public void onNext(LeaveGroupBasicEntity object) {
                attendenceTvName.setText(object.getName());
                // Places the cursor after the loaded name. The setText call above has already
                // fired the watcher added in initView.
                attendenceTvName.setSelection(object.getName().length());
                // A non-empty value replaces {number} in both localized texts. Otherwise mHour is
                // cleared and the title uses a text without a number, and the unit text stays
                // empty until the user picks a value.
                if(!TextUtils.isEmpty(object.getDayConversionHours())){
                    mHour=object.getDayConversionHours();
                    basicInfoTvUnit.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}",mHour));
                    basicInfoTvTitle.setText(SAKIUtils.getLocalLanguage("Z6FT47").replace("{number}",mHour));
                }else {
                    mHour="";
                    basicInfoTvUnit.setText("");
                    basicInfoTvTitle.setText(SAKIUtils.getLocalLanguage("XKGFPN"));
                }

            }
        };
        // The fetch is wrapped in a ProgressSubscriber tied to the host activity. getSubscriber
        // receives the parsed LeaveGroupBasicEntity.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveGroupBasic(new ProgressSubscriber<>(getSubscriber,mContext),groupId);

    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setText(SAKIUtils.getLocalLanguage("M2LGVB"));
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("27OLPS"));
        leaveTvTitle.setText(SAKIUtils.getLocalLanguage("SA3R5I"));
        // Save is enabled only while the name field holds text. An empty field switches the right
        // title to one colour and disables it; any text restores the other colour and enables it.
        attendenceTvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(attendenceTvName.getText().toString())) {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    toolbarRightTitle.setEnabled(false);

                } else {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                    toolbarRightTitle.setEnabled(true);
                }
            }
        });
        // Builds hour values in half-hour steps from 1 to 24. For even i, (int)(0.5*i) gives a
        // whole number with no ".0", so i=2 gives "1". For odd i the half is kept, so i=3 gives
        // "1.5". i=1 is skipped, so 0.5 is not offered, which leaves 47 entries.
        for(int i = 1; i <= 48; i++){
            if(i%2==0){
                leaveDays.add((int)(0.5 * i)+"");
            }else if(i>1){
                leaveDays.add((0.5 * i)+"");
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and removes their listeners, pairing with the bind call in
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title,R.id.basic_info_tv_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(), 0);
                // Only the name is compared with the one passed in, so a changed hour value alone
                // closes the screen without the dialog.
                if(!groupName.equals(attendenceTvName.getText().toString())){
                    initDialog();
                }else {
                    mContext.finish();
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                initSubmit();
                break;
            case R.id.basic_info_tv_unit:
                initHourDialog();
                break;
        }
    }

    private void initHourDialog() {
        // The selection defaults to index 0. If mHour matches an entry, the last matching index is
        // used; for example "2" selects index 2 in the list "1", "1.5", "2".
        if(leaveDays!=null&&leaveDays.size()!=0){
            int select = 0;
            for(int i = 0; i < leaveDays.size(); i++){
                if(leaveDays.get(i).equals(mHour)){
                    select = i;
                }
            }
            final  OptionPicker picker = new OptionPicker(mContext, leaveDays);
            picker.setCanceledOnTouchOutside(false);
            picker.setDividerRatio(0f);
            picker.setShadowColor(ContextCompat.getColor(mContext,R.color.line_color),40);
            picker.setSelectedIndex(select);
            picker.setCycleDisable(true);
            picker.setTextSize(14);
            picker.setTextColor(Color.BLACK);
            picker.setHeight(-1);
            // A pick stores the chosen entry in mHour and refreshes both texts the same way a
            // loaded value does. Nothing is sent until save.
            picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mHour=leaveDays.get(index);
                    basicInfoTvUnit.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}",mHour));
                    basicInfoTvTitle.setText(SAKIUtils.getLocalLanguage("Z6FT47").replace("{number}",mHour));

                }
            });
            picker.show();
        }
    }

    private void initDialog() {
        // Confirmation for leaving with an edited name. Confirm discards the edits and closes the
        // activity; cancel only dismisses the dialog and stays on the screen.
        final CustomDialog  dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_leave_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = (TextView) dialog.findViewById(R.id.dialog_tv_tips);
        tips.setText(SAKIUtils.getLocalLanguage("LBWDD4"));
        TextView cancel = (TextView) dialog.findViewById(R.id.dialog_delete_group_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.dialog_delete_group_confirm);
        confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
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

    private void initSubmit() {
        // Without an hour value the save is refused with a toast. The name is not checked here;
        // this relies on the text watcher disabling save while the name is empty.
        if(TextUtils.isEmpty(mHour)){
            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("JSMKGD"));
            return;
        }
        JSONObject object=new JSONObject();
        try {
            // Both values are sent as strings, and dayConversionHours is the picker's text form,
            // for example "7.5".
            object.put("name", attendenceTvName.getText().toString());
            object.put("dayConversionHours",mHour);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // Sends the update for groupId. The response goes to subscriber, which notifies listeners
        // and finishes the activity.
        AmendDataHttpRequest.getInstance(MyApp.getApp()).putLeaveGroupBasic(new ProgressSubscriber<>(subscriber,mContext),groupId,body);
    }

}
