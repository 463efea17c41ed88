/*
 * Arguments read in onCreate decide the form's mode: "edit" fetches the group's shifts to fill the
 * fields and saves with a PUT on shiftId, while any other mode saves with a POST. A single
 * TextWatcher shared by the three fields re-checks the whole form on every edit, and seconds() is
 * the parser used both there and when saving. save turns the two times into seconds, moves an end
 * at or before the start onto the next day, and builds one JSON body for either request. Only a
 * successful response posts the refresh event and closes the host activity.
 */
package com.mellevel.bipolite.fragment.attendence.setup.shift;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.event.ShiftSettingEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.ShiftPlanMondayEntity;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form of one shift: its name and its work times ("HH:mm"). A new shift ("new") is created
 * for the company; an existing one ("edit") is loaded from the company's shifts and updated. Times
 * go to the server as seconds after midnight; an end not after the start falls on the next day
 * (24 h more). Saving tells the shift lists (ShiftSettingEvent) and closes the form.
 */
public class ShiftSettingFragment extends BasicFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; both sides must use the same
     * constant.
     */
    private static final String SHIFT_TYPE = "shift_plan_name";
    private static final String SHIFT_ID = "shift_id";
    private static final String SHIFT_PLAN_ID = "shift_plan_id";
    private static final String GROUP_ID = "group_id";
    private static final String TYPE = "shift_type";

    /**
     * Only "edit" is ever tested; null or any other value behaves as a new shift.
     */
    private String shiftType;
    /**
     * Matched against the loaded shift ids and used as the target of the PUT.
     */
    private String shiftId;
    private String shiftPlanId;
    /**
     * Scopes the getShift lookup and is sent as attendanceId in the saved body.
     */
    private String groupId;
    private String type;
    private EditText etName;
    private EditText etStart;
    private EditText etEnd;
    private TextView tvSave;

    /**
     * shiftType is "new" or "edit"; type is what the opening screen passes on (a weekday or the
     * group type).
     */
    public static ShiftSettingFragment newInstance(String shiftType, String shiftId, String shiftPlanId, String groupId, String type) {
        Bundle args = new Bundle();
        args.putString(SHIFT_TYPE, shiftType);
        args.putString(SHIFT_ID, shiftId);
        args.putString(SHIFT_PLAN_ID, shiftPlanId);
        args.putString(GROUP_ID, groupId);
        args.putString(TYPE, type);
        ShiftSettingFragment fragment = new ShiftSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field stays null, so the form opens empty in new mode.
        if (args != null) {
            shiftType = args.getString(SHIFT_TYPE);
            shiftId = args.getString(SHIFT_ID);
            shiftPlanId = args.getString(SHIFT_PLAN_ID);
            groupId = args.getString(GROUP_ID);
            type = args.getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shift_setting, container, false);
        ImageView back = view.findViewById(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel);
        back.setImageResource(R.drawable.back_return);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity rather than popping this fragment.
                _mActivity.finish();
            }
        });
        etName = view.findViewById(R.id.shift_setting_et_name);
        etStart = view.findViewById(R.id.shift_setting_et_start);
        etEnd = view.findViewById(R.id.shift_setting_et_end);
        tvSave = view.findViewById(R.id.shift_setting_tv_save);
        // Whether save is enabled depends on all three fields at once, so the same watcher goes on
        // each of them.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No start/end order is checked here because save wraps the end past midnight.
                // Example: "Day", "9:00", "18:30" enables save; an end of "24:00" gives -1 and
                // disables it.
                tvSave.setEnabled(!etName.getText().toString().trim().isEmpty()
                        && seconds(etStart.getText().toString()) >= 0 && seconds(etEnd.getText().toString()) >= 0);
            }
        };
        etName.addTextChangedListener(watcher);
        etStart.addTextChangedListener(watcher);
        etEnd.addTextChangedListener(watcher);
        // Save starts disabled; the setText calls in load fire the watcher, which enables it once
        // the loaded values are valid.
        tvSave.setEnabled(false);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if ("edit".equals(shiftType)) {
            // The request is asynchronous, so the fields fill in after the view has been returned.
            load();
        }
        return view;
    }

    /**
     * Fills the form with the shift being edited, found among the company's shifts.
     */
    private void load() {
        // Read under the same cache key that save sends and that SwitchFragment writes.
        String companyId = ACache.get(MyApp.getApp()).getAsString("company_id");
        PageDataSubscriberOnNext<List<ShiftPlanMondayEntity>> subscriber = new PageDataSubscriberOnNext<List<ShiftPlanMondayEntity>>() {
            @Override
            public void onNext(List<ShiftPlanMondayEntity> list) {
                // The loop has no break, so if ids repeat the last match fills the form; when
                // nothing matches the form stays empty and save stays disabled.
                for (ShiftPlanMondayEntity shift : list) {
                    if (shift.getId() != null && shift.getId().equals(shiftId)) {
                        etName.setText(shift.getName());
                        if (shift.getTo_work_time() != null && !shift.getTo_work_time().isEmpty()) {
                            // Times are stored as decimal strings of seconds, which
                            // DateUtil.getTime turns back into text; a non-numeric value throws
                            // NumberFormatException inside onNext.
                            etStart.setText(DateUtil.getTime(Integer.parseInt(shift.getTo_work_time())));
                        }
                        if (shift.getOff_work_time() != null && !shift.getOff_work_time().isEmpty()) {
                            etEnd.setText(DateUtil.getTime(Integer.parseInt(shift.getOff_work_time())));
                        }
                    }
                }
            }
        };
        // onNext receives the company's shift list for groupId.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getShift(new ProgressSubscriber<>(subscriber, _mActivity), companyId, groupId);
    }

    /**
     * Seconds after midnight of an "HH:mm" text, or -1 when it is not a time of day.
     */
    static int seconds(String hhmm) {
        // "9:5" splits into two parts and gives 32700; "09:00:00" has three parts and "9:" has one
        // (split drops the trailing empty part), so both return -1.
        String[] parts = hhmm.trim().split(":");
        if (parts.length != 2) {
            return -1;
        }
        try {
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);
            // The bounds reject "24:00" and "12:60", so the largest result is 23:59, which is
            // 86340.
            if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
                return -1;
            }
            // Example: "08:30" gives 8*3600 + 30*60 = 30600.
            return hours * 3600 + minutes * 60;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void save() {
        // A disabled button gets no clicks, so the watcher has already made sure both values are
        // at least 0.
        int start = seconds(etStart.getText().toString());
        int end = seconds(etEnd.getText().toString());
        // Example: start 22:00 (79200) and end 06:00 (21600) give end = 108000. Equal times also
        // wrap, so 09:00–09:00 becomes a 24-hour shift.
        if (end <= start) {
            end += 24 * 3600;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("company_id", ACache.get(MyApp.getApp()).getAsString("company_id"));
            jsonObject.put("attendanceId", groupId);
            jsonObject.put("name", etName.getText().toString().trim());
            // Sent as strings of seconds, the same form load parses with Integer.parseInt.
            jsonObject.put("to_work_time", String.valueOf(start));
            jsonObject.put("off_work_time", String.valueOf(end));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        PageDataSubscriberOnNext<Object> subscriber = new PageDataSubscriberOnNext<Object>() {
            @Override
            public void onNext(Object o) {
                // Posted before finish, and only on success, so listening shift lists reload
                // before the form disappears.
                EventBus.getDefault().post(new ShiftSettingEvent());
                _mActivity.finish();
            }
        };
        // Edit updates the existing shift by shiftId; any other mode creates a new one.
        if ("edit".equals(shiftType)) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putShift(new ProgressSubscriber<>(subscriber, _mActivity), shiftId, body);
        } else {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postShift(new ProgressSubscriber<>(subscriber, _mActivity), body);
        }
    }
}
