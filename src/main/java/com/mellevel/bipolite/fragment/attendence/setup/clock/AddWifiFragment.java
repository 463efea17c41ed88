/*
 * Lets the user register the Wi-Fi network the device is connected to as a clock-in point for a
 * group, or rename or delete an existing one, depending on the mode passed in the arguments.
 * onCreate reads the mode, pin id and group id. onCreateView binds the views, reads the SSID and
 * MAC (in add mode, after a permission check) and starts the requests: the group's existing Wi-Fi
 * list, plus the entry itself in edit mode. The shared fields ssid, macAddress, mWifiList and flag
 * link the permission callback, the list response and submit: a device MAC that matches any listed
 * entry sets flag to 1, and submit then shows a prompt instead of posting. Each successful post,
 * put or delete finishes the activity and broadcasts a WifiEvent carrying the action and the pin
 * id.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.Manifest;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.clock.AddWifiActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.event.WifiEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.WifiUtils;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendanceClockWifiEntity;
import com.mellevel.data.entity.attendence.AttendancePinWifiEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AddWifiFragment extends BasicFragment {

    /**
     * Keys for the arguments bundle; newInstance writes them and onCreate reads them back.
     */
    public static final String GROUP_TYPE = "group_type";
    public static final String PIN_ID = "pin_id";
    public static final String GROUP_ID = "group_id";
    public static final String MAC_ADDRESS = "mac_address";

    private AddWifiActivity mContext;
    Unbinder unbinder;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.attendance_shift_tv_title)
    TextView attendanceShiftTvTitle;
    @BindView(R.id.attendance_shift_tv_type)
    TextView attendanceShiftTvType;
    @BindView(R.id.add_wifi_tv_name_title)
    TextView addWifiTvNameTitle;
    @BindView(R.id.add_wifi_tv_name)
    SuperEditTexit addWifiTvName;
    @BindView(R.id.add_wifi_tv_ssid_title)
    TextView addWifiTvSsidTitle;
    @BindView(R.id.add_wifi_tv_ssid)
    TextView addWifiTvSsid;
    @BindView(R.id.add_wifi_tv_mac_title)
    TextView addWifiTvMacTitle;
    @BindView(R.id.add_wifi_tv_mac)
    TextView addWifiTvMac;
    @BindView(R.id.add_wifi_tv_delete)
    TextView addWifiTvDelete;

    /**
     * ssid and macAddress are read from the device only in add mode. In that mode both must be
     * non-empty before submit is enabled.
     */
    private String ssid;
    private String macAddress;
    private String groupType;
    private String pinWifiId;
    private String groupId;

    /**
     * Created in initHttpRequest and wrapped in a new ProgressSubscriber for each request that
     * uses them.
     */
    private PageDataSubscriberOnNext<List<AttendanceClockWifiEntity>> wifiListSubscriber;
    private PageDataSubscriberOnNext<AttendancePinWifiEntity> getSubscriber;
    private PageDataSubscriberOnNext<AttendancePinWifiEntity> postSubscriber;
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext putSubscriber;

    /**
     * Baseline for the unsaved-change check on cancel. It stays "" until the edit entry loads, so
     * in add mode any typed name triggers the prompt.
     */
    private String name = "";

    private AttendancePinWifiEntity data;
    private DialogPlus dialogPlus;

    private List<AttendanceClockWifiEntity> mWifiList;
    /**
     * Becomes 1 when the device MAC equals the mac of any entry in mWifiList. Nothing in this
     * class sets it back to 0.
     */
    private int flag = 0; // 1重复
    InputMethodManager imm;

    public AddWifiFragment() {
        // Required empty public constructor
    }

    /**
     * Later code compares groupType with "add" and "edit". For any other value the header texts
     * and delete visibility are left as laid out, and submit sends nothing.
     */
    public static AddWifiFragment newInstance(String groupType, String pinWifiId, String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_TYPE, groupType);
        args.putString(PIN_ID, pinWifiId);
        args.putString(GROUP_ID, groupId);
        AddWifiFragment fragment = new AddWifiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // mContext is assigned only when the host is a BaseActivity, and the cast requires it to
        // be an AddWifiActivity. Every later use of mContext depends on this.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AddWifiActivity) getActivity();
        }
        if (bundle != null) {
            groupType = bundle.getString(GROUP_TYPE);
            pinWifiId = bundle.getString(PIN_ID);
            groupId = bundle.getString(GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Needs mContext from onCreate. The keyboard is hidden through it before each click
        // action.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        WifiUtils wifiUtils = new WifiUtils(mContext);
        if ("add".equals(groupType)) {
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("A88TIK"));
            attendanceShiftTvType.setText(SAKIUtils.getLocalLanguage("P9GBX2"));
            // If all three permissions are already held, the SSID and MAC are read at once.
            // Otherwise they are read in the grant callback. On denial, initCheck runs with ssid
            // and macAddress still null, so submit stays disabled.
            if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ssid = wifiUtils.getWIFISSID(mContext);
                macAddress = wifiUtils.getWifiMacAddressB();
                initCheck();
            } else {
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .onGranted(permissions -> {
                            ssid = wifiUtils.getWIFISSID(mContext);
                            macAddress = wifiUtils.getWifiMacAddressB();
                            initCheck();
                        })
                        .onDenied(permissions -> initCheck())
                        .start();
            }
            // The delete action appears only in edit mode.
            addWifiTvDelete.setVisibility(View.GONE);
        } else if ("edit".equals(groupType)) {
            addWifiTvDelete.setVisibility(View.VISIBLE);
            attendanceShiftTvTitle.setText(SAKIUtils.getLocalLanguage("2SXDFK"));
            attendanceShiftTvType.setText(SAKIUtils.getLocalLanguage("OCP38Q"));
        }

        // The list request is started after the branch above, so the list may arrive before or
        // after the MAC is read. Both initCheck and the list subscriber compare MACs, so whichever
        // runs second sets flag.
        initHttpRequest();
        return view;
    }

    /**
     * Shows the SSID and MAC and enables submit only when both are non-empty. For example, with
     * macAddress "aa:bb" and a listed entry whose mac is "aa:bb", flag becomes 1. Submit is still
     * enabled then, but it leads to the duplicate prompt.
     */
    private void initCheck() {
        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(macAddress)) {
            addWifiTvSsid.setText(ssid);
            addWifiTvMac.setText(macAddress);
            if (mWifiList != null) {
                for (int i = 0; i < mWifiList.size(); i++) {
                    if (macAddress.equals(mWifiList.get(i).getMac())) {
                        flag = 1;
                    }
                }
            }
            // Submit can be enabled here while the name is still empty. In that case initSubmit
            // falls back to the SSID as the name.
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
            toolbarRightTitle.setEnabled(true);
        } else {
            toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
            toolbarRightTitle.setEnabled(false);
        }
    }

    private void initHttpRequest() {
        wifiListSubscriber = new PageDataSubscriberOnNext<List<AttendanceClockWifiEntity>>() {
            @Override
            public void onNext(List<AttendanceClockWifiEntity> data) {
                // Kept so that initCheck can repeat the comparison if the MAC is read later.
                mWifiList = data;
                // The comparison uses the MAC read in add mode. If the permission callback has
                // not yet read it, initCheck repeats the comparison once it has.
                for (int i = 0; i < mWifiList.size(); i++) {
                    if (macAddress != null && macAddress.equals(mWifiList.get(i).getMac())) {
                        flag = 1;
                    }
                }
            }
        };

        // Used only in edit mode. It fills SSID and MAC from the server, and the stored name
        // becomes both the field text and the baseline for the unsaved-change check. A missing
        // name becomes "".
        getSubscriber = new PageDataSubscriberOnNext<AttendancePinWifiEntity>() {
            @Override
            public void onNext(AttendancePinWifiEntity data) {
                AddWifiFragment.this.data = data;
                if (AddWifiFragment.this.data != null) {
                    addWifiTvSsid.setText(AddWifiFragment.this.data.getSsid());
                    addWifiTvMac.setText(AddWifiFragment.this.data.getMac());
                    if (TextUtils.isEmpty(AddWifiFragment.this.data.getName())) {
                        name = "";
                    } else {
                        name = AddWifiFragment.this.data.getName();
                    }
                    addWifiTvName.setText(name);
                    // Puts the cursor after the loaded name.
                    addWifiTvName.setSelection(addWifiTvName.length());
                }
            }
        };

        // On a successful add, the activity is finished and an "add" WifiEvent is posted.
        postSubscriber = new PageDataSubscriberOnNext<AttendancePinWifiEntity>() {
            @Override
            public void onNext(AttendancePinWifiEntity data) {
                // 发送消息
                mContext.finish();
                EventBus.getDefault().post(new WifiEvent("add",pinWifiId));
            }
        };

        // deleteSubscriber and putSubscriber do the same with "delete" and "update".
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                // 发送消息
                mContext.finish();
                EventBus.getDefault().post(new WifiEvent("delete",pinWifiId));
            }
        };

        putSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                // 发送消息
                mContext.finish();
                EventBus.getDefault().post(new WifiEvent("update",pinWifiId));
            }
        };

        // Read from ACache under the same key that initSubmit uses.
        String company_id = ACache.get(MyApp.getApp()).getAsString("company_id");
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockPinWifiList(new ProgressSubscriber<>(wifiListSubscriber, mContext), company_id, groupId);
        if ("edit".equals(groupType)) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockPinWifi(new ProgressSubscriber<>(getSubscriber, mContext), pinWifiId);
        }

    }

    private void initView() {
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        addWifiTvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(addWifiTvName.getText().toString())
                        || ("add".equals(groupType) && (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(macAddress)))) {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
                    toolbarRightTitle.setEnabled(false);
                } else {
                    toolbarRightTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_login_blue));
                    toolbarRightTitle.setEnabled(true);
                }
            }
        });
        addWifiTvNameTitle.setText(SAKIUtils.getLocalLanguage("R6GHCT"));
        addWifiTvName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        addWifiTvSsidTitle.setText("SSID");
        addWifiTvMacTitle.setText(SAKIUtils.getLocalLanguage("WK4EK7"));
        addWifiTvDelete.setText(SAKIUtils.getLocalLanguage("H2R806"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Every action first hides the soft keyboard. Cancel compares the typed name with the name
     * baseline: if they differ it shows the unsaved-change dialog, otherwise it finishes at once.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.add_wifi_tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(addWifiTvName.getWindowToken(), 0);
                if (!name.equals(addWifiTvName.getText().toString())) {
                    initTipDialog();
                } else {
                    mContext.finish();
                }
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(addWifiTvName.getWindowToken(), 0);
                initSubmit();
                break;
            case R.id.add_wifi_tv_delete:
                imm.hideSoftInputFromWindow(addWifiTvName.getWindowToken(), 0);
                initDeleteDialog();
                break;
        }
    }

    /**
     * In add mode, a MAC already in the list (flag 1) shows the duplicate prompt and sends
     * nothing. Otherwise an empty name is replaced by the shown SSID, and company_id, ssid, mac
     * and name are posted. In edit mode the body omits company_id and is sent as a put against
     * pinWifiId.
     */
    private void initSubmit() {
        String company_id = ACache.get(MyApp.getApp()).getAsString("company_id");
        if ("add".equals(groupType)) {
            if (1 == flag) {
                initDialog(); // 提示框
            } else {
                if (TextUtils.isEmpty(addWifiTvName.getText().toString())) {
                    // Writing the SSID into the field also runs the text watcher, which re-enables
                    // submit.
                    addWifiTvName.setText(addWifiTvSsid.getText().toString());
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("company_id", company_id);
                    jsonObject.put("ssid", addWifiTvSsid.getText().toString());
                    jsonObject.put("mac", addWifiTvMac.getText().toString());
                    jsonObject.put("name", addWifiTvName.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is sent with an application/json content type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postClockPinWifi(new ProgressSubscriber<>(postSubscriber, mContext), body);
            }

        } else if ("edit".equals(groupType)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ssid", addWifiTvSsid.getText().toString());
                jsonObject.put("mac", addWifiTvMac.getText().toString());
                jsonObject.put("name", addWifiTvName.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putClockPinWifi(new ProgressSubscriber<>(putSubscriber, mContext), pinWifiId, body);
        }
    }

    /**
     * Duplicate-MAC prompt. Confirm leaves the screen without saving, and cancel only dismisses.
     * The second tip line is hidden.
     */
    private void initDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        // dialogPlus holds only the most recently built dialog. Each button handler dismisses
        // whatever is stored there at click time.
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView dialog_tv_tips_one = (TextView) view.findViewById(R.id.dialog_tv_tips_one);
        dialog_tv_tips_one.setText(SAKIUtils.getLocalLanguage("O88Q77"));
        TextView dialog_tv_tips_two = (TextView) view.findViewById(R.id.dialog_tv_tips_two);
        dialog_tv_tips_two.setVisibility(View.GONE);
        TextView dialog_edit_unsave_confirm = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView dialog_edit_unsave_cancel = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        dialog_edit_unsave_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_edit_unsave_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_edit_unsave_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        dialog_edit_unsave_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * Unsaved-change prompt built on the same layout as initDialog. Confirm finishes and drops the
     * edits.
     */
    private void initTipDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView dialog_edit_unsave_confirm = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView dialog_edit_unsave_cancel = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        TextView dialog_tv_tips_one = (TextView) view.findViewById(R.id.dialog_tv_tips_one);
        dialog_edit_unsave_confirm.setText(SAKIUtils.getLocalLanguage("D691JW"));
        dialog_edit_unsave_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_tv_tips_one.setText(SAKIUtils.getLocalLanguage("ZTT1MY"));
        dialog_edit_unsave_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                mContext.finish();
            }
        });
        dialog_edit_unsave_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialogPlus.show();
    }

    /**
     * The view with id dialog_delete_group_cancel, whose text uses the same key as the delete
     * label, dismisses the dialog and sends the delete request for pinWifiId in groupId. The view
     * with id dialog_delete_group_confirm only dismisses.
     */
    private void initDeleteDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_attendence_group, null, false);
        dialogPlus = DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border)
                .setMargin(70, 0, 70, 0)
                .create();
        TextView dialog_delete_group_confirm = (TextView) view.findViewById(R.id.dialog_delete_group_confirm);
        TextView dialog_delete_group_cancel = (TextView) view.findViewById(R.id.dialog_delete_group_cancel);
        TextView dialog_tv_tips = (TextView) view.findViewById(R.id.dialog_tv_tips);
        dialog_tv_tips.setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        dialog_delete_group_cancel.setText(SAKIUtils.getLocalLanguage("H2R806"));
        dialog_delete_group_confirm.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_delete_group_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        dialog_delete_group_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).deleteClockPinWifi(new ProgressSubscriber<>(deleteSubscriber, mContext), pinWifiId, groupId);
            }
        });
        dialogPlus.show();
    }
}
