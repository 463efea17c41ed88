/*
 * Shows one submitted leave form, loaded by its formId, and lets the user withdraw or cancel it,
 * add supplementary pictures and view attachments full screen. onCreateView binds the views,
 * registers for EventBus, sets the static labels, builds the attachment list, creates the
 * OssFilesService and loads the workflow web page. The form itself is only requested when the OSS
 * service calls onSuccessInitCallback; that response is stored in data and rendered by initData.
 * pictureList, ossList and data are shared between rendering, the click handlers and the picture
 * viewer. TypeReasonEvent, LeaveEvent and LargePictureEvent re-run parts of this chain, or scroll
 * the list to match the viewer.
 */
package com.mellevel.bipolite.fragment.quick_in.leave;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.leave.LeaveSubmitActivity;
import com.mellevel.bipolite.activity.leave.SupplementAccessoryActivity;
import com.mellevel.bipolite.activity.picture.PictureViewPageActivity;
import com.mellevel.bipolite.activity.setting.ReasonActivity;
import com.mellevel.bipolite.adapter.AccessoryDetailAdapter;
import com.mellevel.bipolite.entity.LargePictureEvent;
import com.mellevel.bipolite.event.LeaveEvent;
import com.mellevel.bipolite.event.TypeReasonEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.helper.oss.OssFilesService;
import com.mellevel.bipolite.http.service.AmendDataHttpRequest;
import com.mellevel.bipolite.jsbridge.handler.TokenBridgeHandler;
import com.mellevel.bipolite.kotlin.view.leave.LeaveDurationDetailActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.DateUtil;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.SelectPictureUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.guide.util.LogUtil;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.LeaveInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveSubmitFragment extends BaseChildFragment {

    /**
     * Assigned in onCreate only when the host is a BaseActivity, and cast to LeaveSubmitActivity
     * there. The host therefore has to be a LeaveSubmitActivity, which is then used to start
     * screens, to finish, and to hold the shared-element callback.
     */
    public LeaveSubmitActivity mContext;
    /**
     * Returned by ButterKnife.bind in onCreateView and released at the end of onDestroyView; the
     * bound view fields are valid only between these two calls.
     */
    Unbinder unbinder;
    /**
     * Replaced on each initUpload call. initData uses it to turn raw attachment entries into
     * displayable URLs, and its init callback starts the form request.
     */
    private OssFilesService ossService;
    /**
     * 图片数据
     */
    private ArrayList<String> pictureList = new ArrayList<>();
    /**
     * Raw attachment entries exactly as parsed from the form's JSON, before getPrivateUrls
     * converts them; they are sent to SupplementAccessoryActivity as "initList".
     */
    private ArrayList<String> ossList = new ArrayList<>();
    /**
     * 补充图片的数据
     */
    private ArrayList<String> supplementList = new ArrayList<>();
    /**
     * Rebuilt by initAdapter around the current pictureList; initData later hands it the converted
     * list through setNewData.
     */
    private AccessoryDetailAdapter mAdapter;
    /**
     * Kept so that initAdapter can remove the previous touch listener before adding a new one.
     * Without this, each LeaveEvent rebuild would stack another handler and one tap would open the
     * viewer more than once.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Null until the first form response arrives; the duration-detail and submit handlers read it.
     */
    private LeaveInfoEntity data;
    public static final String FORM_ID = "form_id";
    /**
     * Read from the arguments in onCreate. It is used for the form request, the web page query and
     * every screen started from here; it stays null if no arguments were set.
     */
    private String formId;
    /**
     * A new subscriber is created for each request, so a refresh never reuses a finished one.
     */
    private PageDataSubscriberOnNext<LeaveInfoEntity> formSubscriber;
    /**
     * Cached from ACache in initToolbar and passed to ReasonActivity in initIntent.
     */
    private String employeeId;
    /**
     * Copied from each form response in initData; null until the first response.
     */
    private String instanceId;//审批流程实例id
    private String workFlowId;//审批流程模板id表单提交需要用到

    @BindView(R.id.tv_add_accessory)
    TextView tvAddAccessory;
    @BindView(R.id.amend_recyclerview)
    RecyclerView amendRecyclerview;
    @BindView(R.id.amend_webview)
    BridgeWebView bridgeWebView;
    @BindView(R.id.line)
    View line;
    /**
     * The toolbar views and mLLayout are bound with the online module's R class, while the other
     * views use this package's R.
     */
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(R.id.apply_overtime_ll_apartment)
    LinearLayout applyOvertimeLlApartment;

    @BindView(R.id.apply_overtime_tv_apartment)
    TextView applyOvertimeTvApartment;
    @BindView(R.id.apply_overtime_ll_type)
    LinearLayout applyOvertimeLlType;
    @BindView(R.id.apply_overtime_tv_type)
    TextView applyOvertimeTvType;
    @BindView(R.id.apply_overtime_ll_start)
    LinearLayout applyOvertimeLlStart;
    @BindView(R.id.apply_overtime_tv_start)
    TextView applyOvertimeTvStart;
    @BindView(R.id.apply_overtime_ll_end)
    LinearLayout applyOvertimeLlEnd;
    @BindView(R.id.apply_overtime_tv_end)
    TextView applyOvertimeTvEnd;
    @BindView(R.id.apply_overtime_ll_duration)
    LinearLayout applyOvertimeLlDuration;
    @BindView(R.id.apply_overtime_tv_duration)
    TextView applyOvertimeTvDuration;
    @BindView(R.id.apply_overtime_ll_type_reason)
    LinearLayout applyOvertimeLlTypeReason;
    @BindView(R.id.apply_overtime_tv_type_reason)
    TextView applyOvertimeTvTypeReason;
    @BindView(R.id.apply_overtime_ll_accessory)
    LinearLayout applyOvertimeLlAccessory;
    @BindView(R.id.apply_overtime_tv_reason)
    TextView applyOvertimeTvReason;
    @BindView(R.id.apply_overtime_iv_accessory)
    ImageView applyOvertimeIvAccessory;
    @BindView(R.id.recycle_view_accessory)
    RecyclerView recycleViewAccessory;
    @BindView(R.id.apply_submit_tv_submit)
    TextView applySubmitTvSubmit;
    @BindView(R.id.apply_submit_tv_subtitle)
    TextView applySubmitTvSubtitle;
    @BindView(R.id.apply_submit_tv_title)
    TextView applySubmitTvTitle;
    @BindView(R.id.ll_supplement_accessory)
    LinearLayout llSupplementAccessory;
    @BindView(R.id.apply_overtime_tv_type_reason_title)
    TextView applyOvertimeTvTypeReasonTitle;
    @BindView(R.id.apply_overtime_tv_start_title)
    TextView applyOvertimeTvStartTitle;
    @BindView(R.id.apply_overtime_tv_end_title)
    TextView applyOvertimeTvEndTitle;
    @BindView(R.id.apply_overtime_tv_duration_title)
    TextView applyOvertimeTvDurationTitle;
    @BindView(R.id.apply_overtime_tv_apartment_title)
    TextView applyOvertimeTvApartmentTitle;
    @BindView(R.id.apply_overtime_tv_unit)
    TextView applyOvertimeTvUnit;
    @BindView(R.id.apply_overtime_ll_unit)
    LinearLayout applyOvertimeLlUnit;
    @BindView(R.id.apply_overtime_ll_group)
    LinearLayout applyOvertimeLlGroup;
    @BindView(R.id.apply_overtime_tv_group)
    TextView applyOvertimeTvGroup;
    /**
     * Parent of the web view; onDestroyView detaches the web view from it before destroying it.
     */
    @BindView(com.mellevel.bipolite.online.R.id.ll_layout)
    LinearLayout mLLayout;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_leave_reason)
    TextView tvLeaveReason;
    @BindView(R.id.tv_accessory)
    TextView tvAccessory;
    @BindView(R.id.tv_leave_unit)
    TextView tvLeaveUnit;
    @BindView(R.id.tv_leave_group)
    TextView tvLeaveGroup;
    @BindView(R.id.tv_leave_shift)
    TextView tvLeaveShift;
    @BindView(R.id.apply_overtime_ll_shift)
    LinearLayout applyOvertimeLlShift;
    @BindView(R.id.apply_overtime_tv_shift)
    TextView applyOvertimeTvShift;
    @BindView(R.id.apply_overtime_tv_duration_detail)
    TextView applyOvertimeTvDurationDetail;
    @BindView(R.id.supplement_line)
    View supplementLine;

    /**
     * Stores formId under FORM_ID in the arguments Bundle, so the id is still available when the
     * framework re-creates the fragment.
     */
    public static LeaveSubmitFragment newInstance(String formId) {
        Bundle args = new Bundle();
        args.putString(FORM_ID, formId);
        LeaveSubmitFragment fragment = new LeaveSubmitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is against BaseActivity, but the cast needs the host to actually be a
        // LeaveSubmitActivity.
        if (getActivity() instanceof BaseActivity) {
            mContext = (LeaveSubmitActivity) getActivity();
        }
        // With no arguments, formId stays null and is sent as is in the request and the page
        // query.
        Bundle bundle = getArguments();
        if (null != bundle) {
            formId = bundle.getString(FORM_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_submit, container, false);
        // Binding has to come before the init calls below, because each of them writes to bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events are only received while the
        // views exist.
        EventBus.getDefault().register(this);
        initToolbar();
        initAdapter();
        // This call indirectly starts the first form request, through the OSS init callback.
        initUpload();
        initWebview();
        return view;
    }

    /**
     * Requests the leave form for formId. ProgressSubscriber wraps formSubscriber with the hosting
     * activity, and onNext stores the entity in data before rendering it with initData. It is
     * called from the OSS init callback and from refresh.
     */
    private void initHttpRequest() {
        formSubscriber = new PageDataSubscriberOnNext<LeaveInfoEntity>() {
            @Override
            public void onNext(LeaveInfoEntity o) {
                data = o;
                initData();
            }
        };
        AmendDataHttpRequest.getInstance(MyApp.getApp()).getLeaveFormInfo(new ProgressSubscriber<>(formSubscriber, _mActivity), formId);
    }

    /**
     * Copies data into the views. It relies on mAdapter and ossService already existing, which is
     * why it only runs from a response after initAdapter and initUpload have run.
     */
    private void initData() {
        // The submit button label depends on the status. Any status other than PENDING or AGREED
        // hides the button, which matches onViewClicked acting on these two statuses only.
        if ("PENDING".equals(data.getStatus())) {
            applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));
        } else if ("AGREED".equals(data.getStatus())) {
            //          已审批
            applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("Q9D7AQ"));
        } else {
            applySubmitTvSubmit.setVisibility(View.GONE);
        }

        applyOvertimeTvApartment.setText(data.getOrgName());
        // Each known leave type code maps to its own localized label. An unknown code leaves the
        // type text unchanged, and SPECIAL_LEAVE shows the form's own setting name, or an empty
        // string when that is missing.
        if ("ANNUAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("SXASKW"));
        } else if ("WELFARE_SICK_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("OYDKIB"));
        } else if ("OVERSTEP_SICK_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("86YABE"));
        } else if ("COMPENSATED_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("RRP0SG"));
        } else if ("COMPASSIONATE_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("NIG6Q7"));
        } else if ("MARITAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("UOTBPX"));
        } else if ("MATERNITY_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("O811DS"));
        } else if ("PATERNITY_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("IGELA7"));
        } else if ("FUNERAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(SAKIUtils.getLocalLanguage("RK0KA3"));
        } else if ("SPECIAL_LEAVE".equals(data.getLeaveType())) {
            applyOvertimeTvType.setText(TextUtils.isEmpty(data.getSpecialLeaveSettingName()) ? "" : data.getSpecialLeaveSettingName());
        }
        instanceId = data.getWorkflowInstanceId();
        workFlowId = data.getFormWorkflowId();
        String startDate = "";
        String endDate = "";
        String startHalfDay = "";
        String endHalfDay = "";
        // The begin and end dates arrive as millisecond timestamp strings. They are formatted by
        // TimeUtils, and only the text before the first space, the date part, is kept; empty
        // values leave an empty date.
        if (!TextUtils.isEmpty(data.getBeginDate())) {
            startDate = TimeUtils.milliseconds2String(Long.parseLong(data.getBeginDate())).split(" ")[0];
        }
        if (!TextUtils.isEmpty(data.getEndDate())) {
            endDate = TimeUtils.milliseconds2String(Long.parseLong(data.getEndDate())).split(" ")[0];
        }
        // Only FIRSTHALF and SECONDHALF produce a half-day label; any other value leaves it empty,
        // so the shown text is the date followed by one space.
        if ("FIRSTHALF".equals(data.getBeginDateHalfDay())) {
            //              上午
            startHalfDay = SAKIUtils.getLocalLanguage("ILKP41");
        } else if ("SECONDHALF".equals(data.getBeginDateHalfDay())) {
            //              下午
            startHalfDay = SAKIUtils.getLocalLanguage("T6WGLX");
        }

        if ("FIRSTHALF".equals(data.getEndDateHalfDay())) {
            //              上午
            endHalfDay = SAKIUtils.getLocalLanguage("ILKP41");
        } else if ("SECONDHALF".equals(data.getEndDateHalfDay())) {
            //              下午
            endHalfDay = SAKIUtils.getLocalLanguage("T6WGLX");
        }
        // Dashes become slashes. In the SCHEDULING branch below, these texts are overwritten again
        // for the BYHOUR, BYSHIFT and BYDAY units.
        applyOvertimeTvStart.setText(startDate.replace("-", "/") + " " + startHalfDay);
        applyOvertimeTvEnd.setText(endDate.replace("-", "/") + " " + endHalfDay);
        // An empty reason shows a localized fallback text instead of a blank field.
        if (TextUtils.isEmpty(data.getReason())) {
            applyOvertimeTvReason.setText(SAKIUtils.getLocalLanguage("S2XKQD"));
        } else {
            applyOvertimeTvReason.setText(data.getReason());
        }

        if (!"WELFARE_SICK_LEAVE".equals(data.getLeaveType()) && !"OVERSTEP_SICK_LEAVE".equals(data.getLeaveType())
                && !"MARITAL_LEAVE".equals(data.getLeaveType())) {
            //非福利病假、超额病假和婚假不能补充附件
            llSupplementAccessory.setVisibility(View.GONE);
            supplementLine.setVisibility(View.GONE);
        } else {
            // For the three leave types that allow supplements, the entry is hidden when the
            // status is REFUSED, CANCELED or ROLLBACK; any other status shows it.
            if ("REFUSED".equals(data.getStatus()) | "CANCELED".equals(data.getStatus()) | "ROLLBACK".equals(data.getStatus())) {
                llSupplementAccessory.setVisibility(View.GONE);
                supplementLine.setVisibility(View.GONE);
            } else {
                llSupplementAccessory.setVisibility(View.VISIBLE);
                supplementLine.setVisibility(View.VISIBLE);
            }
        }

        // The attachment field is a JSON array of strings. When it is empty, the whole attachment
        // section and its divider are hidden.
        if (data != null && !TextUtils.isEmpty(data.getAttachment())) {
            applyOvertimeLlAccessory.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            applyOvertimeIvAccessory.setVisibility(View.GONE);
            pictureList = new Gson().fromJson(data.getAttachment(), new TypeToken<ArrayList<String>>() {
            }.getType());

            // The raw entries are saved before conversion, because SupplementAccessoryActivity
            // receives these rather than the converted URLs.
            ossList.clear();
            ossList.addAll(pictureList);
            // pictureList now refers to the converted list. The click listener and the
            // shared-element callback read the field, not a captured copy, so they see these URLs.
            pictureList = (ArrayList<String>) ossService.getPrivateUrls(pictureList);

            mAdapter.setNewData(pictureList);
            mAdapter.notifyDataSetChanged();
        } else {
            applyOvertimeLlAccessory.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Forms from a SCHEDULING attendance group show the unit and group rows, and format
        // duration and dates by leave unit. All other forms show a day-based or compensated
        // duration with half-day dates.
        if ("SCHEDULING".equals(data.getAttendanceGroupType())) {
            applyOvertimeLlUnit.setVisibility(View.VISIBLE);
            applyOvertimeLlGroup.setVisibility(View.VISIBLE);
            // 请假时长
            if ("BYHOUR".equals(data.getLeaveUnit())) {
                //按小时
                applyOvertimeTvDurationDetail.setVisibility(View.VISIBLE);
                applyOvertimeLlShift.setVisibility(View.GONE);
                // The {number} placeholder takes the duration in hours; only this unit shows the
                // duration-detail link.
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("9N7RNY").replace("{number}", data.getDurationHour()));
            } else if ("BYSHIFT".equals(data.getLeaveUnit())) {
                //按班次
                applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                applyOvertimeLlShift.setVisibility(View.VISIBLE);
                // Both placeholders are filled: {shiftNum} with the shift count and {hourNum} with
                // the hours.
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("HRTOZA")
                        .replace("{shiftNum}", data.getDurationShift()).replace("{hourNum}", data.getDurationHour()));
                // A shift becomes one line only when its scheduling date, to-work time and
                // off-work time are all non-empty; the line is "date shortName start - end", with
                // both times parsed as int and formatted by DateUtil.getTime. The lines are joined
                // with newlines, and incomplete shifts are skipped.
                if (data.getShiftVoList() != null) {
                    List<String> temp = new ArrayList<>();
                    for (int i = 0; i < data.getShiftVoList().size(); i++) {
                        if (!TextUtils.isEmpty(data.getShiftVoList().get(i).getSchedulingDate())
                                && !TextUtils.isEmpty(data.getShiftVoList().get(i).getToWorkTime())
                                && !TextUtils.isEmpty(data.getShiftVoList().get(i).getOffWorkTime())) {
                            temp.add(DateUtil.getDate(data.getShiftVoList().get(i).getSchedulingDate()) + " "
                                    + data.getShiftVoList().get(i).getShortName() + " "
                                    + DateUtil.getTime(Integer.parseInt(data.getShiftVoList().get(i).getToWorkTime())) + " - "
                                    + DateUtil.getTime(Integer.parseInt(data.getShiftVoList().get(i).getOffWorkTime())));
                        }
                    }
                    applyOvertimeTvShift.setText(TextUtils.join("\n", temp));
                }

            } else if ("BYDAY".equals(data.getLeaveUnit())) {
                //按天
                applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                applyOvertimeLlShift.setVisibility(View.GONE);
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV")
                        .replace("{number}", data.getDuration()));
            } else {
                // For an unknown unit both the detail link and the shift row are hidden, and the
                // duration text is left as it was before.
                applyOvertimeTvDurationDetail.setVisibility(View.GONE);
                applyOvertimeLlShift.setVisibility(View.GONE);
            }

            // This second pass sets the unit label, and rewrites the start and end texts and their
            // titles. BYHOUR shows date, hour and minute; BYSHIFT and BYDAY show the date only.
            // The titles are reset here because initToolbar set the hour-based titles earlier.
            if ("BYHOUR".equals(data.getLeaveUnit())) {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("V3IQZ8"));
                applyOvertimeTvStart.setText(DateUtil.getDateHourMin(data.getBeginDate()));
                applyOvertimeTvEnd.setText(DateUtil.getDateHourMin(data.getEndDate()));
                applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
                applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
            } else if ("BYSHIFT".equals(data.getLeaveUnit())) {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("T47477"));
                applyOvertimeTvStart.setText(DateUtil.getDate(data.getBeginDate()));
                applyOvertimeTvEnd.setText(DateUtil.getDate(data.getEndDate()));
                applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
            } else if ("BYDAY".equals(data.getLeaveUnit())) {
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("7MW5D6"));
                applyOvertimeTvStart.setText(DateUtil.getDate(data.getBeginDate()));
                applyOvertimeTvEnd.setText(DateUtil.getDate(data.getEndDate()));
                applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("UASTL1"));
                applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("GLC7SF"));
            } else {
                // An unknown unit gets the same label as BYDAY, and the start and end keep the
                // half-day text set above.
                applyOvertimeTvUnit.setText(SAKIUtils.getLocalLanguage("7MW5D6"));
            }
            if (!TextUtils.isEmpty(data.getAttendanceGroupName())) {
                applyOvertimeTvGroup.setText(data.getAttendanceGroupName());
            }
        } else {
            if ("COMPENSATED_LEAVE".equals(data.getLeaveType())) {
                // A compensated-leave duration is two values separated by a pipe, and the pipe is
                // escaped because split takes a regex. For "3|24", temp[0] = "3" fills {number}
                // and temp[1] = "24" fills {hours}. The value needs at least one pipe for temp[1]
                // to exist.
                String temp[] = data.getDuration().split("\\|");
                String tempText = SAKIUtils.getLocalLanguage("KMYFWR")
                        .replace("{number}", temp[0]).replace("{hours}", temp[1]);
                applyOvertimeTvDuration.setText(tempText);
            } else {
                applyOvertimeTvDuration.setText(SAKIUtils.getLocalLanguage("FV8KVV")
                        .replace("{number}", data.getDuration()));
            }
            // Forms outside SCHEDULING have no unit or group rows. Start and end are set to the
            // same half-day form used for the first rendering.
            applyOvertimeLlUnit.setVisibility(View.GONE);
            applyOvertimeLlGroup.setVisibility(View.GONE);
            applyOvertimeTvStart.setText(startDate.replace("-", "/") + " " + startHalfDay);
            applyOvertimeTvEnd.setText(endDate.replace("-", "/") + " " + endHalfDay);
        }
    }

    /**
     * Reads employee id, login token and language from ACache. It then configures the bridge web
     * view, loads the workflow page for this form, and registers the "token" bridge handler.
     */
    private void initWebview() {
        String employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        String token = ACache.get(MyApp.getApp()).getAsString("login_token");
        String language = ACache.get(MyApp.getApp()).getAsString("current_language");

        WebSettings webSettings = bridgeWebView.getSettings();
        // 允许使用js
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture, which the workflow page may need.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        webSettings.setAllowFileAccessFromFileURLs(false);  //是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false); //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behavior.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);// 设置为不可加载混合内容
        }
        // DefaultHandler receives bridge messages sent from the page without a handler name.
        bridgeWebView.setDefaultHandler(new DefaultHandler());
        // The query carries token, the fixed type LEAVE, employee id, formId and language. A
        // missing cache value is concatenated as the text "null".
        bridgeWebView.loadUrl("https://portal.example/workflow/template?token=" + token + "&type=LEAVE" + "&employeeId=" + employeeId + "&formId=" + formId + "&lang=" + language);
        bridgeWebView.setWebChromeClient(new WebChromeClient());
        // Calls from the page named "token" are answered by TokenBridgeHandler.
        bridgeWebView.registerHandler("token", new TokenBridgeHandler()); //事件接受者，事件名称
    }

    /**
     * Besides the toolbar, this caches employeeId and sets all static labels. The titles and the
     * submit text set here are defaults that initData may replace once the form arrives.
     */
    private void initToolbar() {
        employeeId = ACache.get(MyApp.getApp()).getAsString("employee_id");
        toolbarIvCancel.setImageResource(R.drawable.back_cancel);
        toolbarRightTitle.setVisibility(View.GONE);

        applyOvertimeTvApartmentTitle.setText(SAKIUtils.getLocalLanguage("A7S0JP"));
        tvLeaveType.setText(SAKIUtils.getLocalLanguage("H77JET"));
        applyOvertimeTvStartTitle.setText(SAKIUtils.getLocalLanguage("DO6Z2J"));
        applyOvertimeTvEndTitle.setText(SAKIUtils.getLocalLanguage("S8IIKG"));
        applyOvertimeTvDurationTitle.setText(SAKIUtils.getLocalLanguage("YIHL5S"));
        tvLeaveReason.setText(SAKIUtils.getLocalLanguage("WTQJLO"));
        tvAccessory.setText(SAKIUtils.getLocalLanguage("F5773H"));
        tvAddAccessory.setText(SAKIUtils.getLocalLanguage("5LT993"));
        applySubmitTvSubtitle.setText(SAKIUtils.getLocalLanguage("RSYT1R"));
        applySubmitTvTitle.setText(SAKIUtils.getLocalLanguage("T87MKE"));
        applySubmitTvSubmit.setText(SAKIUtils.getLocalLanguage("RU52FX"));

        tvLeaveUnit.setText(SAKIUtils.getLocalLanguage("435OAV"));
        tvLeaveGroup.setText(SAKIUtils.getLocalLanguage("QPNZ55"));
        tvLeaveShift.setText(SAKIUtils.getLocalLanguage("QSZ3ZK"));
        applyOvertimeTvDurationDetail.setText(SAKIUtils.getLocalLanguage("KVQE8R"));
    }

    @Override
    public void onDestroyView() {
        // Teardown order: unregister events, detach the web view from its parent, drop its
        // clients, disable JavaScript, clear the cache, then destroy it. Exceptions are caught so
        // that the unbind below still runs.
        super.onDestroyView();
        try {
            EventBus.getDefault().unregister(this);
            if (mLLayout != null) {
                mLLayout.removeView(bridgeWebView);
            }
            if (bridgeWebView != null) {
                bridgeWebView.setWebChromeClient(null);
                bridgeWebView.setWebViewClient(null);
                bridgeWebView.getSettings().setJavaScriptEnabled(false);
                bridgeWebView.clearCache(true);
                bridgeWebView.removeAllViews();
                bridgeWebView.destroy();
            }
        } catch (Exception e) {
        }
        // Unbinding comes last, because the steps above still use the bound fields mLLayout and
        // bridgeWebView.
        unbinder.unbind();
    }


    /**
     * 重新请求数据
     */
    @Subscribe()
    public void refresh(TypeReasonEvent type) {
        // With the default EventBus thread mode, this runs on the thread that posted the event. It
        // refetches the form and reloads the workflow page so both show the changed state.
        initHttpRequest();
        if (bridgeWebView != null) {
            bridgeWebView.reload();
        }
    }

    /**
     * Runs on the main thread, as it rebuilds views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSupplementAccessory(LeaveEvent event) {
        /**
         * 刷新数据当添加完补充附件之后重新显示
         */
        initAdapter();
        initUpload();
    }

    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.apply_submit_tv_submit
            , R.id.ll_supplement_accessory, R.id.apply_overtime_tv_duration_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                // The back icon closes the whole host activity, not just this fragment.
                mContext.finish();
                break;
            // Opens the duration details with "Have" and the form's group, dates and id. The link
            // is only shown for BYHOUR forms after initData, so data is loaded by the time it can
            // be tapped.
            case R.id.apply_overtime_tv_duration_detail:
                //查看时长详情
                Intent allApartmentIntent = new Intent();
                allApartmentIntent.setClass(mContext, LeaveDurationDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "Have");
                bundle.putString("attendanceGroupId", data.getAttendanceGroupId());
                bundle.putString("beginDate", data.getBeginDate());
                bundle.putString("endDate", data.getEndDate());
                bundle.putString("formId", data.getLeaveFormId());
                allApartmentIntent.putExtras(bundle);
                startActivity(allApartmentIntent);
                break;
            // PENDING opens the reason screen as a withdrawal ("rollback") and AGREED as a
            // cancellation ("cancel"); any other status, or no form yet, does nothing.
            case R.id.apply_submit_tv_submit:
                if (data != null && data.getStatus() != null) {
                    if ("PENDING".equals(data.getStatus())) {
                        //  待审批：发起撤回
                        initIntent("rollback");
                    } else if ("AGREED".equals(data.getStatus())) {
                        //                  已审批：取消请假
                        initIntent("cancel");
                    }
                }
                break;
            case R.id.ll_supplement_accessory:
                //补充附件
                if (pictureList.size() >= 10) {
                    ToastUtil.showToast(_mActivity, SAKIUtils.getLocalLanguage("1JA755"));
                } else {
                    addAccessory();
                }
        }
    }

    /**
     * Opens the picture picker limited to the remaining slots, then sends the new picks to
     * SupplementAccessoryActivity.
     */
    private void addAccessory() {
        SelectPictureUtils pictureUtils = new SelectPictureUtils(_mActivity, false);
        // The limit is the free space up to 10: for example, 3 existing pictures allow 7 more.
        pictureUtils.setMaxCount(10 - pictureList.size());
        pictureUtils.setListener(new SelectPictureUtils.SelectPicktureListener() {
            @Override
            public void capture(String path) {
                LogUtil.d("拍照返回==" + path);
                // A capture replaces any earlier pick with the single photo path, so only the
                // latest choice is sent.
                supplementList.clear();
                supplementList.add(path);
                GoSupplementAccessory();
            }

            @Override
            public void gallery(List<String> files) {
                // A gallery pick likewise replaces the earlier pick, with all the selected files.
                supplementList.clear();
                supplementList.addAll(files);
                GoSupplementAccessory();
                LogUtil.d("选择照片返回==" + files.toString());
            }
        });
    }

    /**
     * Starts the supplement screen from the host activity with the new pictures, the raw existing
     * entries (not the converted URLs) and formId.
     */
    private void GoSupplementAccessory() {
        Intent intent = new Intent(mContext, SupplementAccessoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("pictureList", supplementList);
        bundle.putStringArrayList("initList", ossList);
        bundle.putString("formId", formId);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * Opens ReasonActivity for a leave form with the given status. It passes the ids copied from
     * the form response, so it is only reached after data has loaded.
     */
    private void initIntent(String status) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", "leave");
        bundle.putString("status", status);
        bundle.putString("employeeId", employeeId);
        bundle.putString("formId", formId);
        bundle.putString("instanceId", instanceId);//审批流程实例id
        bundle.putString("workFlowId", workFlowId);//审批流程模板id表单提交需要用到
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private void initUpload() {
        // 上传照片
        ossService = new OssFilesService(_mActivity);
        ossService.setProgressCallback(new OssFilesService.ProgressCallback() {
            @Override
            public void onProgressCallback(double count) {
                // Progress is only logged; the null check returns early, and nothing else is done
                // per update.
                Log.d("aaa", "上传进度：" + count);
                if (_mActivity == null) {
                    return;
                }
            }

            @Override
            public void onSuccessInitCallback() {
                // The only path that loads the form when the view is created, so the form is shown
                // only after the OSS service reports a successful init.
                initHttpRequest();
            }
        });
    }

    private void initAdapter() {
        final LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        recycleViewAccessory.setLayoutManager(manager);
        // The adapter is built on whatever pictureList holds now: empty on the first run, or the
        // converted URLs after a LeaveEvent.
        mAdapter = new AccessoryDetailAdapter(pictureList);
        recycleViewAccessory.setNestedScrollingEnabled(false);
        recycleViewAccessory.setAdapter(mAdapter);
        // The old listener is removed first, so a rebuild leaves exactly one click handler on the
        // list.
        if (itemClickListener != null) {
            recycleViewAccessory.removeOnItemTouchListener(itemClickListener);
        }
        itemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped thumbnail is the shared element, and its transition name is that
                // picture's URL, matching the key used in the callback below.
                ImageView iv = (ImageView) adapter.getViewByPosition(recycleViewAccessory, position, R.id.icon);
                Intent intent = new Intent(_mActivity, PictureViewPageActivity.class);
                intent.putExtra("position", position);
                // The viewer gets the whole list and the tapped index, so it can page through all
                // attachments.
                intent.putExtra("list", pictureList);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(_mActivity, iv, pictureList.get(position));
                    startActivity(intent, optionsCompat.toBundle());
                } else {
                    startActivity(intent);
                }
            }
        };
        recycleViewAccessory.addOnItemTouchListener(itemClickListener);

        // Shared-element transitions need Lollipop MR1 or later here; older devices open the
        // viewer without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mContext.setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                    // When the host's bundle holds a position, the exit mapping points to the
                    // thumbnail at that index, so the return animation lands on the picture last
                    // shown. Clearing the bundle makes this remap happen once per return.
                    if (mContext.getBundle() != null) {
                        int position = mContext.getBundle().getInt("position", 0);
                        sharedElements.clear();
                        names.clear();
                        // The row at that position has to be laid out in the list for
                        // findViewByPosition to find its icon.
                        ImageView iv = manager.findViewByPosition(position).findViewById(R.id.icon);
                        sharedElements.put(pictureList.get(position), iv);
                        mContext.setBundle(null);
                    }
                }
            });
        }
    }

    /**
     * 大图页面滑动后小图要对应滑动
     */
    @Subscribe
    public void getLargePicPosition(LargePictureEvent event) {
        // Keeps the thumbnail list in step with paging in the full-screen viewer. The null check
        // covers events that arrive after the views were unbound.
        if (recycleViewAccessory != null) {
            recycleViewAccessory.scrollToPosition(event.position);
        }
    }
}
