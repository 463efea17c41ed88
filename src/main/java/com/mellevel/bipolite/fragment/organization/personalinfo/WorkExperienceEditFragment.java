/*
 * Lets the user edit the list of work experience entries for one employee and submit it. The
 * employee id travels in the fragment arguments from newInstance to onCreate. onCreateView binds
 * the views, registers with EventBus, builds the list adapter and then requests the existing
 * entries, whose result refills mList in place. Text edits, date picks, clears, removals and the
 * footer's add button all change mList directly, the same list the adapter displays. A
 * SavePersonalInfoEvent of type personal serializes mList with the employee id to JSON and sends
 * it; a successful reply posts SaveResultEvent with type work, and onDestroyView releases the
 * bindings and the EventBus registration.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.adapter.WorkEditListAdapter;
import com.mellevel.bipolite.entity.WorkExperienceRequstBody;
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
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.home.UserWorkEntity;
import com.mellevel.data.entity.home.WorkExperienceEntity;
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

/**
 * description    workExperience编辑页面
 */

public class WorkExperienceEditFragment extends BasicFragment {
    /**
     * Argument key shared by newInstance, which writes the id, and onCreate, which reads it back.
     */
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private WorkEditListAdapter mAdapter;
    /**
     * Single list instance shared with the adapter. Code replaces its contents but never the
     * reference, so the adapter and the submit step see the same entries.
     */
    private List<WorkExperienceEntity> mList = new ArrayList<>();
    /**
     * Stays null if no arguments were set, and is passed unchanged to both the load request and
     * the save request.
     */
    private String employeeId;
    /**
     * Last loaded response; only its work experience list is copied into mList.
     */
    private UserWorkEntity data;

    /**
     * Keeps the id in the arguments Bundle, which the framework restores when it recreates the
     * fragment, unlike a constructor parameter.
     */
    public static WorkExperienceEditFragment newInstance(String empId) {
        Bundle bundle = new Bundle();
        bundle.putString(EMPLOYEE_ID, empId);
        WorkExperienceEditFragment fragment = new WorkExperienceEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            employeeId = bundle.getString(EMPLOYEE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.mellevel.bipolite.R.layout.fragment_work_experience_edit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so save events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        // initView must run before initHttpRequest, because the load callback uses mAdapter, which
        // initView creates.
        initView();
        initHttpRequest();
        return view;

    }

    private PageDataSubscriberOnNext saveSubscriber;
    private PageDataSubscriberOnNext<UserWorkEntity> subscriber;

    private void initHttpRequest() {
        // The reply body is ignored; a successful reply only announces the save with a
        // SaveResultEvent tagged work.
        saveSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                EventBus.getDefault().post(new SaveResultEvent("work"));
            }
        };

        subscriber = new PageDataSubscriberOnNext<UserWorkEntity>() {
            @Override
            public void onNext(UserWorkEntity data) {
                WorkExperienceEditFragment.this.data = data;
                // Cleared and refilled instead of reassigned, keeping the list object the adapter
                // was built with; the adapter is then told to redraw.
                mList.clear();
                mList.addAll(WorkExperienceEditFragment.this.data.getWork_experiences());
                mAdapter.notifyDataSetChanged();
            }
        };
        // Starts the load for employeeId, wrapped with the hosting activity; the result arrives in
        // the subscriber above.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserWork(new ServiceProgressSubscriber<>(subscriber, getActivity()), employeeId);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new WorkEditListAdapter(mList);

        mAdapter.setFooterView(getFooterView());

        // The adapter reports field edits by item index. Each callback writes the text straight
        // into that entry of mList, so nothing more is needed before submitting.
        mAdapter.setListener(new WorkEditListAdapter.setData() {
            @Override
            public void setCompany(int i, String str) {
                mList.get(i).setCompany(str);
            }

            @Override
            public void setPosition(int i, String str) {
                mList.get(i).setPosition(str);
            }

            @Override
            public void setJobDes(int i, String str) {
                mList.get(i).setJob_description(str);
            }
        });

        mRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Three child views act on a row: the title removes it, and the start and end date
                // views open a date picker for it.
                switch (view.getId()) {
                    case com.mellevel.bipolite.R.id.item_tv_title:
                        // Goes through remove(Object), which drops the first element equal to the
                        // entry at position, rather than removing by index.
                        mList.remove(mList.get(position));
                        mAdapter.notifyDataSetChanged();
                        break;
                    case com.mellevel.bipolite.R.id.info_tv_end_work:
                        initDatePicker("end", position);
                        break;
                    case com.mellevel.bipolite.R.id.info_tv_start_work:
                        initDatePicker("start", position);
                        break;
                }
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * owner is start or end and chooses which date of the entry at position is set or cleared; any
     * other value leaves the entry unchanged.
     */
    private void initDatePicker(final String owner, final int position) {
        DatePickerWithClear picker = new DatePickerWithClear(_mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this._mActivity, 10.0F));
        // Selectable dates run from 1 January 1950 to 1 January 2100.
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to match the 1-based months used in the
        // range calls; the wheels start on today's date.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePickerWithClear.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // For example, year 2020, month 03 and day 05 give "2020-03-05 00:00:00", midnight
                // of that day. TimeUtils turns this into milliseconds, and the entry stores that
                // number as a decimal string.
                String date = year + "-" + month + "-" + day + " 00:00:00";
                long milliseconds = TimeUtils.string2Milliseconds(date);
                if ("start".equals(owner)) {
                    mList.get(position).setWork_start_date(String.valueOf(milliseconds));
                    mAdapter.notifyDataSetChanged();
                } else if ("end".equals(owner)) {
                    mList.get(position).setWork_end_date(String.valueOf(milliseconds));
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // While the wheels turn, the title shows the date under the wheels in year-month-day form,
        // combining the wheel just moved with the selected values of the other two.
        picker.setOnWheelListener(new DatePickerWithClear.OnWheelListener() {
                                      @Override
                                      public void onYearWheeled(int index, String year) {
                                          picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                                      }

                                      @Override
                                      public void onMonthWheeled(int index, String month) {
                                          picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                                      }

                                      @Override
                                      public void onDayWheeled(int index, String day) {
                                          picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                                      }
                                  }
        );
        // Clearing stores an empty string instead of a millisecond value, so the submitted entry
        // carries an empty date.
        picker.setOnClearListener(new DatePickerWithClear.OnClearListener() {
            @Override
            public void onClear() {
                if ("start".equals(owner)) {
                    mList.get(position).setWork_start_date("");
                    mAdapter.notifyDataSetChanged();
                } else if ("end".equals(owner)) {
                    mList.get(position).setWork_end_date("");
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        picker.show();
    }

    private View getFooterView() {
        // Inflated against the RecyclerView's parent without attaching, so layout parameters
        // resolve while the adapter decides where the footer is placed.
        View footerView = LayoutInflater.from(getActivity()).inflate(com.mellevel.bipolite.R.layout.work_experience_footer, (ViewGroup) mRecyclerview.getParent(), false);
        TextView mTvAdd = (TextView) footerView.findViewById(com.mellevel.bipolite.R.id.footer_tv_add);
        // The label text comes from a localized string looked up by key.
        mTvAdd.setText(SAKIUtils.getLocalLanguage("KN1RYX"));
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends a blank entry, which the user then fills in through that row's
                // fields.
                WorkExperienceEntity entity = new WorkExperienceEntity();
                mList.add(entity);
                mAdapter.notifyDataSetChanged();
            }
        });
        return footerView;
    }

    /**
     * Runs for each posted SavePersonalInfoEvent while registered; only the personal type triggers
     * a submit, and other types are ignored.
     */
    @Subscribe
    public void save(SavePersonalInfoEvent event) {
        if (event.getType().equals("personal")) {
            initSubmit();
        }
    }

    /**
     * Sends the whole current list, including entries that were never edited, together with the
     * employee id.
     */
    private void initSubmit() {
        WorkExperienceRequstBody workExperienceRequstBody = new WorkExperienceRequstBody();
        workExperienceRequstBody.setWork_experiences(mList);
        workExperienceRequstBody.setEmployeeId(employeeId);

        Gson gson = new Gson();
        String s = gson.toJson(workExperienceRequstBody);

        // The JSON produced by Gson is sent as the raw request body with an application/json media
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        OrganizationDataHttpRequest orgRequest = OrganizationDataHttpRequest.getInstance(MyApp.getApp());
        orgRequest.putEmployeeWorkExperience(new ServiceProgressSubscriber<>(saveSubscriber, _mActivity), body);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops save events from reaching this fragment once its view is gone; onCreateView
        // registers again if the view is recreated.
        EventBus.getDefault().unregister(this);
    }
}
