/*
 * Edits an employee's education history, held as an in-memory list and shown in a RecyclerView.
 * When the view is created, it loads the entries for the employee id taken from its arguments. Row
 * clicks open pickers for the degree level and for the start or end date, and the adapter writes
 * typed school and major text back into the same list. Nothing is sent until a
 * SavePersonalInfoEvent of type "personal" arrives over EventBus. The whole list is then
 * serialized to JSON and submitted, and on success a SaveResultEvent of type "education" is
 * posted, which EducationExperienceShowFragment uses to reload; mList is the state that all of
 * these callbacks read and change.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.adapter.EducationEditListAdapter;
import com.mellevel.bipolite.entity.EducationExperienceRequstBody;
import com.mellevel.bipolite.event.SavePersonalInfoEvent;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.http.service.OrganizationDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePickerWithClear;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPickerWithClear;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.UserEducationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EducationExperienceEditFragment extends BasicFragment {
    /**
     * Bundle key under which newInstance stores the employee id and onCreate reads it back.
     */
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Set by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets mRecyclerview
     * back to null.
     */
    Unbinder unbinder;

    private EducationEditListAdapter mAdapter;
    /**
     * Backing list shared by the adapter, the picker callbacks, the footer button and the save
     * request; each change to it is followed by notifyDataSetChanged so the rows match.
     */
    private List<UserEducationEntity> mList = new ArrayList<>();
    /**
     * Localized degree labels, filled in initView in a fixed order; the picker shows them, and
     * onOptionPicked maps a chosen label back to a code.
     */
    private List<String> backgrounds = new ArrayList<>();
    /**
     * 教育经历保存
     */
    private PageDataSubscriberOnNext saveSubscriber;
    /**
     * Replaces the contents of mList with the entries the server returns for employeeId.
     */
    private PageDataSubscriberOnNext<List<UserEducationEntity>> subscriber;
    /**
     * Stays null when the fragment is created without arguments, and is then passed as null to
     * both the load and the save request.
     */
    private String employeeId;

    /**
     * Use this instead of the constructor, so the id lives in the arguments bundle that onCreate
     * reads, including when the system recreates the fragment.
     */
    public static EducationExperienceEditFragment newInstance(String employeeId) {
        Bundle args = new Bundle();
        args.putString(EMPLOYEE_ID, employeeId);
        EducationExperienceEditFragment fragment = new EducationExperienceEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            employeeId = arguments.getString(EMPLOYEE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_education_experience_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered per view and unregistered in onDestroyView, so save events reach the fragment
        // only while its view exists. EventBus rejects a second registration of the same
        // subscriber, and this pairing avoids one.
        EventBus.getDefault().register(this);
        // initView must run before initHttpRequest, because the load callback calls
        // notifyDataSetChanged on mAdapter, which initView creates.
        initView();
        initHttpRequest();

        return view;
    }

    private void initView() {
        // Cleared first because initView runs on every onCreateView; without this, a recreated
        // view would append a second copy of the eleven labels.
        backgrounds.clear();
        backgrounds.add(SAKIUtils.getLocalLanguage("ADXZBO"));
        backgrounds.add(SAKIUtils.getLocalLanguage("NE22BL"));
        backgrounds.add(SAKIUtils.getLocalLanguage("S2CSFL"));
        backgrounds.add(SAKIUtils.getLocalLanguage("NW50LQ"));
        backgrounds.add(SAKIUtils.getLocalLanguage("GE03RS"));
        backgrounds.add(SAKIUtils.getLocalLanguage("LTXZN1"));
        backgrounds.add(SAKIUtils.getLocalLanguage("594ONX"));
        backgrounds.add(SAKIUtils.getLocalLanguage("HY9CDF"));
        backgrounds.add(SAKIUtils.getLocalLanguage("G42L1I"));
        backgrounds.add(SAKIUtils.getLocalLanguage("EIK78U"));
        backgrounds.add(SAKIUtils.getLocalLanguage("MGTP9P"));

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EducationEditListAdapter(mList);
        mAdapter.setFooterView(getFooterView());
        // The adapter reports edits together with the row position, and writing them into mList is
        // what puts typed school and major text into the saved payload.
        mAdapter.setListener(new EducationEditListAdapter.setData() {
            @Override
            public void setSchool(int position, String school) {
                mList.get(position).setGraduate_from(school);
            }

            @Override
            public void setSpecialty(int position, String specialty) {
                mList.get(position).setMajor(specialty);
            }
        });
        // One listener dispatches child clicks by view id: the degree field, the start date, the
        // end date, or the title, which removes that row.
        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.info_tv_education_background:
                        initEducationBgdDialog(position);
                        break;
                    case com.mellevel.bipolite.R.id.info_tv_start_edu:
                        initDatePicker("start", position);
                        break;
                    case com.mellevel.bipolite.R.id.info_tv_end_edu:
                        initDatePicker("end", position);
                        break;
                    case com.mellevel.bipolite.R.id.item_tv_title:
                        mList.remove(mList.get(position));
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 弹出选择学历背景的类型
     */
    private void initEducationBgdDialog(final int position) {
        // Guards against opening an empty picker; initView always adds eleven labels, so this only
        // matters if that list changes.
        if (backgrounds == null || backgrounds.size() == 0) {
            return;
        }

        OptionPickerWithClear picker = new OptionPickerWithClear(_mActivity, backgrounds);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, com.mellevel.bipolite.R.color.line_color), 40);
        // Each opening starts at the first label, not at the row's current degree.
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label is stored as shown, and the code below is found by comparing it with
                // the same localized lookups, so picking the third label yields "BACHELOR". If two
                // keys resolved to the same text, the earlier branch would win, and a label that
                // matches none leaves the code as an empty string.
                mList.get(position).setEducation(backgrounds.get(index));
                String value = "";
                if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("ADXZBO"))) {
                    value = "DOCTOR";//博士
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("NE22BL"))) {
                    value = "MASTER";//硕士
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("S2CSFL"))) {
                    value = "BACHELOR";//本科
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("NW50LQ"))) {
                    value = "DAZHUAN";//大专
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("GE03RS"))) {
                    value = "HIGH_SCHOOL";//高中
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("LTXZN1"))) {
                    value = "ZHONGZHUAN";//中专
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("594ONX"))) {
                    value = "ZHIGAO";//职高
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("HY9CDF"))) {
                    value = "JIXIAO";//技校
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("G42L1I"))) {
                    value = "MIDDLE_SCHOOL";//初中
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("EIK78U"))) {
                    value = "PRIMARY_SCHOOL";//小学
                } else if (backgrounds.get(index).equals(SAKIUtils.getLocalLanguage("MGTP9P"))) {
                    value = "EDUCATION_GB_OTHER";//其他
                }
                mList.get(position).setEducation_background_value(value);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Clearing empties both the label and the code, so the two never disagree.
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                mList.get(position).setEducation("");
                mList.get(position).setEducation_background_value("");
                mAdapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }


    /**
     * 时间选择器
     * @param type "start" 入学时间, "end" 毕业时间
     */
    private void initDatePicker( final String type, int position) {
        // Opens a date wheel for one row. Type "start" writes admission_date and "end" writes
        // graduation_date; any other value makes picking and clearing do nothing.
        final DatePickerWithClear picker = new DatePickerWithClear(_mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(_mActivity, 10));
        // Limits the selectable dates to 1950-01-01 through 2100-01-01.
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 for a wheel whose months start at 1; the
        // picker opens on today's date.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);

        picker.setOnDatePickListener(new DatePickerWithClear.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // For year, month and day strings "2010", "09" and "01", this builds "2010-09-01
                // 00:00:00". TimeUtils turns that string into milliseconds, which are stored on
                // the entity as a decimal string.
                String time = year + "-" + month + "-" + day + " 00:00:00" ;
                long milliseconds = TimeUtils.string2Milliseconds(time);
                if ("start".equals(type)) {
                    mList.get(position).setAdmission_date(String.valueOf(milliseconds));
                    mAdapter.notifyDataSetChanged();
                } else if ("end".equals(type)) {
                    mList.get(position).setGraduation_date(String.valueOf(milliseconds));
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        // Shows the current wheel position in the title as year-month-day while the user scrolls;
        // it does not change mList.
        picker.setOnWheelListener(new DatePickerWithClear.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + '-' + picker.getSelectedMonth() + '-' + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }
        });

        // Clearing stores an empty string, not null, in the chosen date field.
        picker.setOnClearListener(new DatePickerWithClear.OnClearListener() {
            @Override
            public void onClear() {
                if ("start".equals(type)) {
                    mList.get(position).setAdmission_date("");
                    mAdapter.notifyDataSetChanged();
                } else if ("end".equals(type)) {
                    mList.get(position).setGraduation_date("");
                    mAdapter.notifyDataSetChanged();
                }

            }
        });

        picker.show();
    }

    private View getFooterView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // resolve without adding the footer there; the adapter places it after the rows.
        View view = LayoutInflater.from(getActivity()).inflate(com.mellevel.bipolite.R.layout.work_experience_footer, (ViewGroup) mRecyclerview.getParent(), false);
        TextView mTextAdd = (TextView) view.findViewById(com.mellevel.bipolite.R.id.footer_tv_add);
        mTextAdd.setText(SAKIUtils.getLocalLanguage("W772KU"));
        mTextAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap appends a blank entity, which the user then fills in through the new
                // row's fields and pickers.
                UserEducationEntity userEducationEntity = new UserEducationEntity();
                mList.add(userEducationEntity);
                mAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    private void initHttpRequest() {
        // Runs when the save request delivers a result; posting "education" tells
        // EducationExperienceShowFragment to reload.
        saveSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new SaveResultEvent("education"));
            }
        };
        subscriber = new PageDataSubscriberOnNext<List<UserEducationEntity>>() {
            @Override
            public void onNext(List<UserEducationEntity> list) {
                // Replaces the contents instead of appending, so repeated loads do not duplicate
                // rows.
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        };
        //获取教育经历
        HomeDataHttpRequest
                .getInstance(MyApp.getApp())
                .getUserEducation(new ServiceProgressSubscriber<List<UserEducationEntity>>(subscriber, getActivity()), employeeId);
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread; only events of type
     * "personal" trigger a submit.
     */
    @Subscribe
    public void save(SavePersonalInfoEvent savePersonalInfoEvent) {
        if (savePersonalInfoEvent.getType().equals("personal")) {
            initSubmit();
        }
    }

    private void initSubmit() {
        // Sends every row currently in mList, including blank rows added from the footer, together
        // with employeeId.
        EducationExperienceRequstBody e = new EducationExperienceRequstBody();
        e.setEducations(mList);
        e.setEmployeeId(employeeId);
        String str = new Gson().toJson(e);

        // Wraps the Gson string as a JSON body; saveSubscriber must already have been assigned by
        // initHttpRequest, which happens in onCreateView.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), str);
        OrganizationDataHttpRequest
                .getInstance(MyApp.getApp())
                .putEmployeeEducation(new ServiceProgressSubscriber<>(saveSubscriber, _mActivity), body);
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets mRecyclerview to null and throws if repeated, so it must run once per
        // onCreateView.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
