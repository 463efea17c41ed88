/*
 * Shows an employee's overtime compensation settings for workdays, rest days and holidays.
 * onCreate keeps the host activity, then onCreateView binds the views, sets up the toolbar, reads
 * the employee id from ACache and calls initHttpRequest. initHttpRequest fetches the compensation
 * preview for that id. Its onNext callback either fills three labelled lines or shows a single
 * placeholder line. The host activity is passed to the progress subscriber and is finished when
 * the back icon is tapped.
 */
package com.mellevel.bipolite.fragment.attendence.setup.overtime;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeCompensationActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.CompensationPreviewEntity;

public class OvertimeCompensationFragment extends BasicFragment {

    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.overtime_compensation_tv_area)
    TextView overtimeCompensationTvArea;
    @BindView(R.id.overtime_compensation_tv_workday)
    TextView overtimeCompensationTvWorkday;
    @BindView(R.id.overtime_compensation_tv_restday)
    TextView overtimeCompensationTvRestday;
    @BindView(R.id.overtime_compensation_tv_holiday)
    TextView overtimeCompensationTvHoliday;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    /**
     * Holds the bindings made in onCreateView; onDestroyView releases them through unbind.
     */
    Unbinder unbinder;
    /**
     * Assigned only when the host is a BaseActivity, otherwise left null; it is handed to
     * ServiceProgressSubscriber and closed by onViewClicked.
     */
    private OvertimeCompensationActivity mContext;
    private String employeeId;
    /**
     * Latest response. Only the onNext callback writes it, and the same callback reads it to fill
     * the three text lines.
     */
    private CompensationPreviewEntity data;
    /**
     * Receives the compensation preview; it is wrapped in a ServiceProgressSubscriber before the
     * request is sent.
     */
    private PageDataSubscriberOnNext<CompensationPreviewEntity> subscriber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_overtime_compensation, container, false);
        // Must run before the next lines, since the bound view fields are null until then.
        unbinder = ButterKnife.bind(this, view);
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        // The right-hand toolbar text is hidden, so the back icon is the only toolbar action.
        toolbarRightTitle.setVisibility(View.GONE);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("RX0R95"));
        // Read before initHttpRequest because the request sends this id; the value is whatever was
        // last cached under "employee_id".
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        // Runs on every onCreateView, so recreating the view sends a new request.
        initHttpRequest();
        return view;
    }

    /**
     * Arguments are an empty Bundle; the fragment reads all its inputs from the cache and the
     * network.
     */
    public static OvertimeCompensationFragment newInstance() {

        Bundle args = new Bundle();

        OvertimeCompensationFragment fragment = new OvertimeCompensationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView in the fragment lifecycle, so mContext is set before the
        // request that uses it is sent.
        if (getActivity() instanceof BaseActivity) {
            mContext = (OvertimeCompensationActivity) getActivity();
        }
    }

    /**
     * 网络请求
     */
    private void initHttpRequest() {
        subscriber = new PageDataSubscriberOnNext<CompensationPreviewEntity>() {
            @Override
            public void onNext(CompensationPreviewEntity data) {
                // Stores the response in the outer field; the branches below read it back from
                // there.
                OvertimeCompensationFragment.this.data = data;
                // The three detail lines are shown only when all three codes are non-empty; if any
                // one is empty or null, the else branch shows only the placeholder line.
                if (!TextUtils.isEmpty(OvertimeCompensationFragment.this.data.getWorkdayCompensation()) && !TextUtils.isEmpty(OvertimeCompensationFragment.this.data.getRestdayCompensation()) && !TextUtils.isEmpty(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                    overtimeCompensationTvArea.setVisibility(View.GONE);
                    overtimeCompensationTvWorkday.setVisibility(View.VISIBLE);
                    overtimeCompensationTvRestday.setVisibility(View.VISIBLE);
                    overtimeCompensationTvHoliday.setVisibility(View.VISIBLE);
                    // Each line is a day-type label, a full-width colon, and the text for the
                    // code. For example, a workday code of "TWOHOURREST" gives the QHNGDU text,
                    // then "：", then the DB2F1R text. A code not listed here leaves the line's
                    // text unchanged.
                    if (OvertimeCompensationFragment.this.data.getWorkdayCompensation() != null) {
                        if ("NOTHING".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("S2XKQD"));
                        } else if ("ONEHOURREST".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("H0ALV0"));
                        } else if ("ONEHOUROVERTIMETWOHOURREST".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("8Q8EA0"));
                        } else if ("ONEHOUROVERTIMETHREEHOURREST".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("HNAUJJ"));
                        } else if ("TWOHOURREST".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("DB2F1R"));
                        } else if ("THREEHOURREST".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("HZIFWP"));
                        } else if ("ONETIMESPAY".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("2E17OS"));
                        } else if ("OPFTIMEPAY".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("3V5VOU"));
                        } else if ("TWOTIMESPAY".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("VIXIXB"));
                        } else if ("THREETIMESPAY".equals(OvertimeCompensationFragment.this.data.getWorkdayCompensation())) {
                            overtimeCompensationTvWorkday.setText(SAKIUtils.getLocalLanguage("QHNGDU") + "：" + SAKIUtils.getLocalLanguage("JY7RU3"));
                        }
                    }
                    // Same mapping as the workday branch, but the label comes from key N7PE5P;
                    // each code maps to the same value key in all three branches.
                    if (OvertimeCompensationFragment.this.data.getRestdayCompensation() != null) {
                        if ("NOTHING".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("S2XKQD"));
                        } else if ("ONEHOURREST".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("H0ALV0"));
                        } else if ("ONEHOUROVERTIMETWOHOURREST".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("8Q8EA0"));
                        } else if ("ONEHOUROVERTIMETHREEHOURREST".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("HNAUJJ"));
                        } else if ("TWOHOURREST".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("DB2F1R"));
                        } else if ("THREEHOURREST".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("HZIFWP"));
                        } else if ("ONETIMESPAY".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("2E17OS"));
                        } else if ("OPFTIMEPAY".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("3V5VOU"));
                        } else if ("TWOTIMESPAY".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("VIXIXB"));
                        } else if ("THREETIMESPAY".equals(OvertimeCompensationFragment.this.data.getRestdayCompensation())) {
                            overtimeCompensationTvRestday.setText(SAKIUtils.getLocalLanguage("N7PE5P") + "：" + SAKIUtils.getLocalLanguage("JY7RU3"));
                        }
                    }
                    // Same mapping again, with the label from key WDG2V8.
                    if (OvertimeCompensationFragment.this.data.getHolidayCompensation() != null) {
                        if ("NOTHING".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("S2XKQD"));
                        } else if ("ONEHOURREST".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("H0ALV0"));
                        } else if ("ONEHOUROVERTIMETWOHOURREST".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("8Q8EA0"));
                        } else if ("ONEHOUROVERTIMETHREEHOURREST".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("HNAUJJ"));
                        } else if ("TWOHOURREST".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("DB2F1R"));
                        } else if ("THREEHOURREST".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("HZIFWP"));
                        } else if ("ONETIMESPAY".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("2E17OS"));
                        } else if ("OPFTIMEPAY".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("3V5VOU"));
                        } else if ("TWOTIMESPAY".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("VIXIXB"));
                        } else if ("THREETIMESPAY".equals(OvertimeCompensationFragment.this.data.getHolidayCompensation())) {
                            overtimeCompensationTvHoliday.setText(SAKIUtils.getLocalLanguage("WDG2V8") + "：" + SAKIUtils.getLocalLanguage("JY7RU3"));
                        }
                    }
                } else {
                    // The placeholder replaces the three detail lines, which are hidden so they
                    // cannot show stale text.
                    overtimeCompensationTvArea.setText(SAKIUtils.getLocalLanguage("0SNSES"));
                    overtimeCompensationTvArea.setVisibility(View.VISIBLE);
                    overtimeCompensationTvWorkday.setVisibility(View.GONE);
                    overtimeCompensationTvRestday.setVisibility(View.GONE);
                    overtimeCompensationTvHoliday.setVisibility(View.GONE);
                }
            }
        };
        // Sends the request for the cached employee id; results arrive in the subscriber's onNext.
        AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getCompensationPreview(new ServiceProgressSubscriber<>(subscriber, mContext), employeeId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the back-icon listener set up in onCreateView.
        unbinder.unbind();
    }

    @OnClick(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    public void onViewClicked() {
        // Closes the host activity, which also removes this fragment.
        mContext.finish();
    }
}
