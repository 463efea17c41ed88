/*
 * Shows one employee's profile as read-only text fields plus two contact lists. The employee id
 * travels in the fragment arguments and is read back in onCreate. onCreateView binds the views,
 * sets the field titles, attaches the two list adapters and then requests the profile over HTTP.
 * The response callback stores the entity, fills every field through initView and refills the
 * lists that the adapters already hold. While the view exists, the fragment is registered on the
 * default EventBus, and a SaveResultEvent of type "info" repeats the same request through the same
 * callback.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.adapter.EmergencyContactAdapter;
import com.mellevel.bipolite.adapter.FamilyContactAdapter;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.personal.EmergencyContactBean;
import com.mellevel.data.entity.personal.FamilyContactBean;
import com.mellevel.data.entity.personal.NativesBean;
import com.mellevel.data.entity.personal.UserBaseInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalShowInfoFragment extends BasicFragment {

    /**
     * Holds the result of ButterKnife.bind from onCreateView and is unbound in onDestroyView, so
     * the bound view fields are usable only between those two calls.
     */
    Unbinder unbinder;

    /**
     * Value fields written by initView; each one either shows a response value or "-" when that
     * value is empty.
     */
    @BindView(R.id.info_tv_name)
    TextView infoTvName;
    @BindView(R.id.info_tv_username)
    TextView infoTvUsername;
    @BindView(R.id.info_tv_mobile)
    TextView infoTvMobile;
    @BindView(R.id.info_tv_email)
    TextView infoTvEmail;
    @BindView(R.id.info_tv_gender)
    TextView infoTvGender;
    @BindView(R.id.info_tv_born_date)
    TextView infoTvBornDate;
    @BindView(R.id.info_tv_marital_status)
    TextView infoTvMaritalStatus;
    @BindView(R.id.info_tv_height)
    TextView infoTvHeight;
    @BindView(R.id.info_tv_weight)
    TextView infoTvWeight;
    @BindView(R.id.info_tv_address)
    TextView infoTvAddress;
    /**
     * Container whose visibility initView ties to the nationality code: visible only when the code
     * equals "CN", gone for any other or empty code.
     */
    @BindView(R.id.info_ll_is_china)
    LinearLayout infoLlIsChina;
    @BindView(R.id.info_tv_country)
    TextView infoTvCountry;
    @BindView(R.id.info_tv_province)
    TextView infoTvProvince;
    @BindView(R.id.info_tv_permanent_residence)
    TextView infoTvPermanentResidence;
    @BindView(R.id.info_tv_nation)
    TextView infoTvNation;
    @BindView(R.id.info_tv_politics_status)
    TextView infoTvPoliticsStatus;
    @BindView(R.id.info_tv_health_status)
    TextView infoTvHealthStatus;
    /**
     * Visibility follows the health condition code: hidden for GOOD_HEALTH, shown for
     * GENERAL_HEALTH and POOR_HEALTH.
     */
    @BindView(R.id.info_ll_health_des)
    LinearLayout infoLlHealthDes;
    @BindView(R.id.info_tv_health_des)
    TextView infoTvHealthDes;
    @BindView(R.id.info_tv_married_date)
    TextView infoTvMarriedDate;
    @BindView(R.id.info_view_health_des)
    View infoViewHealthDes;
    @BindView(R.id.info_tv_crime_record)
    TextView infoTvCrimeRecord;
    /**
     * Visibility follows the criminal record value: shown for "1", hidden for "0".
     */
    @BindView(R.id.info_ll_crime_des)
    LinearLayout infoLlCrimeDes;
    @BindView(R.id.info_tv_crime_des)
    TextView infoTvCrimeDes;
    /**
     * Both lists are laid out by initRecyclerView, and their content comes from the two bean lists
     * below through their adapters.
     */
    @BindView(R.id.emergency_contact_recyclerview)
    RecyclerView emergencyContactRecyclerview;
    @BindView(R.id.family_contact_recyclerview)
    RecyclerView familyContactRecyclerview;

    /**
     * Title labels are filled once, in initRecyclerView, from fixed keys passed to
     * SAKIUtils.getLocalLanguage; the profile response never changes them.
     */
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_username_title)
    TextView tvUsernameTitle;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_gender_title)
    TextView tvGenderTitle;
    @BindView(R.id.tv_height_title)
    TextView tvHeightTitle;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.tv_born_title)
    TextView tvBornTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_country_title)
    TextView tvCountryTitle;
    @BindView(R.id.tv_native_title)
    TextView tvNativeTitle;
    @BindView(R.id.tv_residence_title)
    TextView tvResidenceTitle;
    @BindView(R.id.tv_ethnic_title)
    TextView tvEthnicTitle;
    @BindView(R.id.tv_political_title)
    TextView tvPoliticalTitle;
    @BindView(R.id.tv_health_title)
    TextView tvHealthTitle;
    @BindView(R.id.tv_healt_des_title)
    TextView tvHealtDesTitle;
    @BindView(R.id.tv_marital_title)
    TextView tvMaritalTitle;
    @BindView(R.id.tv_married_date_title)
    TextView tvMarriedDateTitle;
    @BindView(R.id.tv_crime_title)
    TextView tvCrimeTitle;
    @BindView(R.id.tv_crime_des_title)
    TextView tvCrimeDesTitle;

    /**
     * Built in initHttpRequest and reused by refresh, so refresh relies on onCreateView having
     * already run initHttpRequest.
     */
    private PageDataSubscriberOnNext<UserBaseInfoEntity> subscriber;
    private EmergencyContactAdapter emergencyContactAdapter;
    private FamilyContactAdapter familyContactAdapter;
    /**
     * Each adapter receives this exact list object once; onNext clears and refills the same
     * object, so assigning a new list here would leave the adapter showing stale rows.
     */
    private List<EmergencyContactBean> emergencyContactBeanList = new ArrayList<>();
    private List<FamilyContactBean> familyContactBeanList = new ArrayList<>();
    /**
     * Copy of the response's native entries, rebuilt on every initView call to produce the
     * space-joined province text.
     */
    private List<NativesBean> natives = new ArrayList<>();
    /**
     * Bundle key under which newInstance stores the employee id and onCreate reads it back.
     */
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    /**
     * Null when the fragment has no arguments; it is passed unchanged to getUserProfile on the
     * first load and on every refresh.
     */
    private String employeeId;
    /**
     * Latest response; onNext sets it before checking for a view, and initView reads every field
     * from it.
     */
    private UserBaseInfoEntity data;

    /**
     * Putting the id in the arguments Bundle rather than a field keeps it across fragment
     * recreation, because Android restores a fragment's arguments.
     */
    public static PersonalShowInfoFragment newInstance(String employeeId) {
        Bundle args = new Bundle();
        args.putString(EMPLOYEE_ID, employeeId);
        PersonalShowInfoFragment fragment = new PersonalShowInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, employeeId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            employeeId = bundle.getString(EMPLOYEE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_show_info, container, false);
        // Must run before initRecyclerView and initView, because both write to the fields this
        // bind call fills.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so refresh is called only while the views
        // are bound.
        EventBus.getDefault().register(this);
        // The adapters are created before the request starts, because onNext calls
        // notifyDataSetChanged on them.
        initRecyclerView();
        initHttpRequest();
        return view;
    }

    private void initHttpRequest() {
        // Response handler: it stores the entity, then, if a view still exists, refreshes the text
        // fields and both lists.
        subscriber = new PageDataSubscriberOnNext<UserBaseInfoEntity>() {
            @Override
            public void onNext(final UserBaseInfoEntity data) {
                PersonalShowInfoFragment.this.data = data;
                // After onDestroyView the bound views are released, so the UI update is skipped;
                // the entity is still kept in data.
                if (getView() == null) {
                    return;
                }
                initView();
                // Clearing and refilling keeps the list object the adapter holds. A null contact
                // list from the response would make addAll throw.
                emergencyContactBeanList.clear();
                emergencyContactBeanList.addAll(PersonalShowInfoFragment.this.data.getEmergency_contact());
                emergencyContactAdapter.notifyDataSetChanged();
                familyContactBeanList.clear();
                familyContactBeanList.addAll(PersonalShowInfoFragment.this.data.getFamily_contact());
                familyContactAdapter.notifyDataSetChanged();
            }
        };
        // Sends employeeId to getUserProfile. The handler is wrapped in a
        // ServiceProgressSubscriber together with the host activity, and the result reaches onNext
        // above.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserProfile(new ServiceProgressSubscriber<>(subscriber, _mActivity), employeeId);
    }

    /**
     * Maps each response field to its view. Empty values become "-", coded values become labels,
     * and some codes also toggle the visibility of dependent rows. It is called only from onNext,
     * after the view check.
     */
    private void initView() {
        //开始设置数据
        infoTvName.setText(TextUtils.isEmpty(data.getDisplayName()) ? "-" : data.getDisplayName());
        infoTvUsername.setText(TextUtils.isEmpty(data.getLegalName()) ? "-" : data.getLegalName());
        // The area code is used only when present. For example, area code "86" and number
        // "5550100" display as "+86 5550100"; with no area code, the display is "5550100".
        if (!TextUtils.isEmpty(data.getPhone_number())) {
            if (StringUtils.isEmpty(data.getMobile_area_code())) {
                infoTvMobile.setText(data.getPhone_number());
            } else {
                infoTvMobile.setText("+" + data.getMobile_area_code() + " " + data.getPhone_number());
            }
        } else {
            infoTvMobile.setText("-");
        }
        infoTvEmail.setText(TextUtils.isEmpty(data.getPersonEmail()) ? "-" : data.getPersonEmail());
        // Only MALE, FEMALE and GENDER_OTHER are mapped, each to a fixed key. Any other non-empty
        // value leaves the previous text in place.
        if (!TextUtils.isEmpty(data.getGender_value())) {
            if (data.getGender_value().equals("MALE")) {
                infoTvGender.setText(SAKIUtils.getLocalLanguage("70Y2RV"));
            } else if (data.getGender_value().equals("FEMALE")) {
                infoTvGender.setText(SAKIUtils.getLocalLanguage("AVMC7O"));
            } else if (data.getGender_value().equals("GENDER_OTHER")) {
                infoTvGender.setText(SAKIUtils.getLocalLanguage("MGTP9P"));
            }
        } else {
            infoTvGender.setText("-");
        }

        // The birth date arrives as milliseconds in a string, and Long.parseLong throws
        // NumberFormatException on non-numeric text. Only the part before the first space of the
        // formatted result is kept, with dashes turned into slashes; for example, "1990-05-12
        // 08:00:00" is shown as "1990/05/12".
        if (!TextUtils.isEmpty(data.getBirth_date())) {
            String date = TimeUtils.milliseconds2String(Long.parseLong(data.getBirth_date()));
            String s[] = date.split(" ");
            infoTvBornDate.setText(s[0].replace("-", "/"));
        } else {
            infoTvBornDate.setText("-");
        }
        // Four codes are mapped to fixed keys; any other non-empty value leaves the text
        // unchanged.
        if (!TextUtils.isEmpty(data.getMarital_status_value())) {
            if (data.getMarital_status_value().equals("MARRIED")) {
                infoTvMaritalStatus.setText(SAKIUtils.getLocalLanguage("ISJ7VQ"));
            } else if (data.getMarital_status_value().equals("SINGLE")) {
                infoTvMaritalStatus.setText(SAKIUtils.getLocalLanguage("LRQVZG"));
            } else if (data.getMarital_status_value().equals("DIVORCED")) {
                infoTvMaritalStatus.setText(SAKIUtils.getLocalLanguage("S7SX78"));
            } else if (data.getMarital_status_value().equals("WIDOWED")) {
                infoTvMaritalStatus.setText(SAKIUtils.getLocalLanguage("JH7F72"));
            }
        } else {
            infoTvMaritalStatus.setText("-");
        }
        infoTvHeight.setText(TextUtils.isEmpty(data.getHeight()) ? "-" : data.getHeight());
        infoTvWeight.setText(TextUtils.isEmpty(data.getWeight()) ? "-" : data.getWeight());
        infoTvAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "-" : data.getAddress());
        // An empty code hides the container just as a non-"CN" code does.
        if (!TextUtils.isEmpty(data.getNationality_value())) {
            if ("CN".equals(data.getNationality_value())) {
                infoLlIsChina.setVisibility(View.VISIBLE);
            } else {
                infoLlIsChina.setVisibility(View.GONE);
            }
        } else {
            infoLlIsChina.setVisibility(View.GONE);
        }
        // The country text comes from the nationality name, not from the code tested above, so the
        // two can be set independently.
        if (!TextUtils.isEmpty(data.getNationality_name())) {
            infoTvCountry.setText(data.getNationality_name());
        } else {
            infoTvCountry.setText("-");
        }
        // Names are joined with single spaces; entries "A" and "B" give "A B", and no entries give
        // "-". A null natives list would make addAll throw.
        natives.clear();
        natives.addAll(data.getNatives());
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < natives.size(); i++) {
            list.add(natives.get(i).getName());
        }
        if (list.size() > 0) {
            infoTvProvince.setText(TextUtils.join(" ", list));
        } else {
            infoTvProvince.setText("-");
        }
        infoTvPermanentResidence.setText(TextUtils.isEmpty(data.getRegistered_permanent_residence()) ? "-" : data.getRegistered_permanent_residence());
        // Each known ethnic code maps to a fixed label. A code not listed here leaves the text as
        // it was, since the switch has no default.
        if (!TextUtils.isEmpty(data.getEthnic_value())) {
            switch (data.getEthnic_value()) {
                case "HANZU":
                    infoTvNation.setText("汉族");
                    break;
                case "MENGGUZU":
                    infoTvNation.setText("蒙古族");
                    break;
                case "HUIZU":
                    infoTvNation.setText("回族");
                    break;
                case "ZANGZU":
                    infoTvNation.setText("藏族");
                    break;
                case "WEIWUERZU":
                    infoTvNation.setText("维吾尔族");
                    break;
                case "MIAOZU":
                    infoTvNation.setText("苗族");
                    break;
                case "YIZU":
                    infoTvNation.setText("彝族");
                    break;
                case "ZHUANGZU":
                    infoTvNation.setText("壮族");
                    break;
                case "BUYIZU":
                    infoTvNation.setText("布依族");
                    break;
                case "CHAOXIANZU":
                    infoTvNation.setText("朝鲜族");
                    break;
                case "MANZU":
                    infoTvNation.setText("满族");
                    break;
                case "DONGZU":
                    infoTvNation.setText("侗族");
                    break;
                case "YAOZU":
                    infoTvNation.setText("瑶族");
                    break;
                case "BAIZU":
                    infoTvNation.setText("白族");
                    break;
                case "TUJIAZU":
                    infoTvNation.setText("土家族");
                    break;
                case "HANIZU":
                    infoTvNation.setText("哈尼族");
                    break;
                case "HASAKEZU":
                    infoTvNation.setText("哈萨克族");
                    break;
                case "DAIZU":
                    infoTvNation.setText("傣族");
                    break;
                case "LIZU":
                    infoTvNation.setText("黎族");
                    break;
                case "LISUZU":
                    infoTvNation.setText("傈僳族");
                    break;
                case "WAZU":
                    infoTvNation.setText("佤族");
                    break;
                case "SHEZU":
                    infoTvNation.setText("畲族");
                    break;
                case "GAOSHANZU":
                    infoTvNation.setText("高山族");
                    break;
                case "LAGUZU":
                    infoTvNation.setText("拉祜族");
                    break;
                case "SHUIZU":
                    infoTvNation.setText("水族");
                    break;
                case "DONGXIANGZU":
                    infoTvNation.setText("东乡族");
                    break;
                case "NAXIZU":
                    infoTvNation.setText("纳西族");
                    break;
                case "JINGPOZU":
                    infoTvNation.setText("景颇族");
                    break;
                case "KEERKEZIZU":
                    infoTvNation.setText("柯尔克孜族");
                    break;
                case "TUZU":
                    infoTvNation.setText("土族");
                    break;
                case "DAWOERZU":
                    infoTvNation.setText("达斡尔族");
                    break;
                case "MULAOZU":
                    infoTvNation.setText("仫佬族");
                    break;
                case "QIANGZU":
                    infoTvNation.setText("羌族");
                    break;
                case "BULANGZU":
                    infoTvNation.setText("布朗族");
                    break;
                case "SALAZU":
                    infoTvNation.setText("撒拉族");
                    break;
                case "MAONANZU":
                    infoTvNation.setText("毛难族");
                    break;
                case "YILAOZU":
                    infoTvNation.setText("仡佬族");
                    break;
                case "XIBOZU":
                    infoTvNation.setText("锡伯族");
                    break;
                case "ACHANGZU":
                    infoTvNation.setText("阿昌族");
                    break;
                case "PUMIZU":
                    infoTvNation.setText("普米族");
                    break;
                case "TAJIKEZU":
                    infoTvNation.setText("塔吉克族");
                    break;
                case "NUZU":
                    infoTvNation.setText("怒族");
                    break;
                case "WUZIBIEKEZU":
                    infoTvNation.setText("乌孜别克族");
                    break;
                case "ELUOSIZU":
                    infoTvNation.setText("俄罗斯族");
                    break;
                case "EWENKEZU":
                    infoTvNation.setText("鄂温克族");
                    break;
                case "BENGLONGZU":
                    infoTvNation.setText("崩龙族");
                    break;
                case "BAOANZU":
                    infoTvNation.setText("保安族");
                    break;
                case "YUGUZU":
                    infoTvNation.setText("裕固族");
                    break;
                case "JINGZU":
                    infoTvNation.setText("京族");
                    break;
                case "TATAERZU":
                    infoTvNation.setText("塔塔尔族");
                    break;
                case "DULONGZU":
                    infoTvNation.setText("独龙族");
                    break;
                case "ELUNCHUNZU":
                    infoTvNation.setText("鄂伦春族");
                    break;
                case "HEZHEZU":
                    infoTvNation.setText("赫哲族");
                    break;
                case "MENBAZU":
                    infoTvNation.setText("门巴族");
                    break;
                case "LUOBAZU":
                    infoTvNation.setText("珞巴族");
                    break;
                case "JINUOZU":
                    infoTvNation.setText("基诺族");
                    break;
                case "ETHNIC_OTHER":
                    infoTvNation.setText("其他");
                    break;
            }
        } else {
            infoTvNation.setText("-");
        }

        // Twelve political status codes map to fixed labels. An unlisted code leaves the text
        // unchanged, because there is no default case.
        if (!TextUtils.isEmpty(data.getPolitical_status_value())) {
            switch (data.getPolitical_status_value()) {
                case "PARTY_MEMBER":
                    infoTvPoliticsStatus.setText("中共党员");
                    break;
                case "PROBATIONARY_PARTY_MEMBER":
                    infoTvPoliticsStatus.setText("中共预备党员");
                    break;
                case "LEAGUE_MEMBER":
                    infoTvPoliticsStatus.setText("共青团员");
                    break;
                case "CHINESE_KUOMINTANG_MEMBER":
                    infoTvPoliticsStatus.setText("民革党员");
                    break;
                case "MINMENG_MEMBER":
                    infoTvPoliticsStatus.setText("民盟盟员");
                    break;
                case "MINJIAN_MEMBER":
                    infoTvPoliticsStatus.setText("民建会员");
                    break;
                case "MINJIN_MEMBER":
                    infoTvPoliticsStatus.setText("民进会员");
                    break;
                case "GONGNONG_MEMBER":
                    infoTvPoliticsStatus.setText("农工党党员");
                    break;
                case "JIUSAN_MEMBER":
                    infoTvPoliticsStatus.setText("九三学社社员");
                    break;
                case "TAIMENG_MEMBER":
                    infoTvPoliticsStatus.setText("台盟盟员");
                    break;
                case "NONPARTY_PERSONAGE":
                    infoTvPoliticsStatus.setText("无党派人士");
                    break;
                case "MASSES":
                    infoTvPoliticsStatus.setText("群众");
                    break;
            }
        } else {
            infoTvPoliticsStatus.setText("-");
        }

        // Each of the three codes sets both the label and the visibility of the description row;
        // any other non-empty code changes neither.
        if (!TextUtils.isEmpty(data.getHealth_condition_value())) {
            switch (data.getHealth_condition_value()) {
                case "GOOD_HEALTH":
                    infoTvHealthStatus.setText(SAKIUtils.getLocalLanguage("1M7MX5"));
                    infoLlHealthDes.setVisibility(View.GONE);
                    break;
                case "GENERAL_HEALTH":
                    infoTvHealthStatus.setText(SAKIUtils.getLocalLanguage("6FHN6K"));
                    infoLlHealthDes.setVisibility(View.VISIBLE);
                    break;
                case "POOR_HEALTH":
                    infoTvHealthStatus.setText(SAKIUtils.getLocalLanguage("82S9QE"));
                    infoLlHealthDes.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // An empty code does not touch the description row, which keeps its last visibility,
            // or its layout default on the first call.
            infoTvHealthStatus.setText("-");
        }
        // The description text is set whatever the row's visibility, so the text is already in
        // place when a later response shows the row.
        infoTvHealthDes.setText(TextUtils.isEmpty(data.getHealth_descr()) ? "-" : data.getHealth_descr());

        // Uses the same millisecond-to-date conversion as the birth date, so the same parse and
        // formatting rules apply.
        if (!TextUtils.isEmpty(data.getMarriage_date())) {
            String date = TimeUtils.milliseconds2String(Long.parseLong(data.getMarriage_date()));
            String s[] = date.split(" ");
            infoTvMarriedDate.setText(s[0].replace("-", "/"));
        } else {
            infoTvMarriedDate.setText("-");
        }

        // The value "1" selects one key, and every other non-empty value selects the other; for
        // example, "0" and "2" give the same text.
        if (!StringUtils.isEmpty(data.getCriminal_record_value())) {
            infoTvCrimeRecord.setText(SAKIUtils.getLocalLanguage("1".equals(data.getCriminal_record_value()) ? "I45P8T" : "CBYJ2X"));
        } else {
            infoTvCrimeRecord.setText("-");
        }
        // Only "1" and "0" change the visibility of the description row; any other value leaves it
        // as it was.
        if (!TextUtils.isEmpty(data.getCriminal_record_value())) {
            if ("1".equals(data.getCriminal_record_value())) {
                infoLlCrimeDes.setVisibility(View.VISIBLE);
            } else if ("0".equals(data.getCriminal_record_value())) {
                infoLlCrimeDes.setVisibility(View.GONE);
            }
        }

        // The description is always written, even when its row is hidden.
        infoTvCrimeDes.setText(!TextUtils.isEmpty(data.getCriminal_descr()) ? data.getCriminal_descr() : "-");
    }

    /**
     * EventBus handler, delivered only while registered, that is, between onCreateView and
     * onDestroyView.
     */
    @Subscribe
    public void refresh(SaveResultEvent event) {
        // Only events of type "info" trigger a reload, which sends the same employeeId to the same
        // handler, so the fields and lists are overwritten in place.
        if (event.getType().equals("info")) {
            HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserProfile(new ServiceProgressSubscriber<>(subscriber, _mActivity), employeeId);
        }
    }

    /**
     * Undoes the setup done in onCreateView: the bound views are released and the EventBus
     * registration is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Besides setting the titles, this creates both adapters over the shared bean lists; onNext
     * depends on them existing.
     */
    private void initRecyclerView() {
        tvNameTitle.setText(SAKIUtils.getLocalLanguage("LI2770"));
        tvUsernameTitle.setText(SAKIUtils.getLocalLanguage("9MM7R7"));
        tvPhoneTitle.setText(SAKIUtils.getLocalLanguage("4G2Q97"));
        tvEmailTitle.setText(SAKIUtils.getLocalLanguage("0SKJ1U"));
        tvGenderTitle.setText(SAKIUtils.getLocalLanguage("OC1TB8"));
        tvHeightTitle.setText(SAKIUtils.getLocalLanguage("5ISQOF"));
        tvWeightTitle.setText(SAKIUtils.getLocalLanguage("GZ4AQU"));
        tvBornTitle.setText(SAKIUtils.getLocalLanguage("M6R64G"));
        tvAddressTitle.setText(SAKIUtils.getLocalLanguage("7QX2S9"));
        tvCountryTitle.setText(SAKIUtils.getLocalLanguage("7RZSHE"));
        tvNativeTitle.setText(SAKIUtils.getLocalLanguage("R9MMRV"));
        tvResidenceTitle.setText(SAKIUtils.getLocalLanguage("F8Z36W"));
        tvEthnicTitle.setText(SAKIUtils.getLocalLanguage("LUVVVS"));
        tvPoliticalTitle.setText(SAKIUtils.getLocalLanguage("3SIOKQ"));
        tvHealthTitle.setText(SAKIUtils.getLocalLanguage("2W0PE6"));
        tvHealtDesTitle.setText(SAKIUtils.getLocalLanguage("SZ1UDB"));
        tvMaritalTitle.setText(SAKIUtils.getLocalLanguage("WQLGIK"));
        tvMarriedDateTitle.setText(SAKIUtils.getLocalLanguage("HM2V8P"));
        tvCrimeTitle.setText(SAKIUtils.getLocalLanguage("C3HLBK"));
        tvCrimeDesTitle.setText(SAKIUtils.getLocalLanguage("HE2NLB"));
        //第一个recyclerView
        emergencyContactRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off on both lists, so each list stays out of nested scroll
        // handling and leaves scrolling to an enclosing scrolling parent in the layout.
        emergencyContactRecyclerview.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to emergencyContactBeanList, which is the same object
        // onNext refills.
        emergencyContactAdapter = new EmergencyContactAdapter(emergencyContactBeanList);
        emergencyContactRecyclerview.setAdapter(emergencyContactAdapter);
        //第2个recyclerView
        familyContactRecyclerview.setNestedScrollingEnabled(false);
        familyContactRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Same arrangement as above, with familyContactBeanList as the backing list that onNext
        // refills.
        familyContactAdapter = new FamilyContactAdapter(familyContactBeanList);
        familyContactRecyclerview.setAdapter(familyContactAdapter);
    }

}
