/*
 * Loads one employee's personal profile from the server into an editable form and sends the whole
 * profile back as JSON when a SavePersonalInfoEvent of type "personal" arrives. Most picker fields
 * keep two values in step: the view shows localized or Chinese text, and a String field holds the
 * server code that initSubmit sends. onCreateView binds the views, registers with EventBus, fills
 * labels and option lists and builds the two contact lists before it requests the profile. The
 * response fills the form through initView. Other screens report back through AreaCodeEvent and
 * ReasonEvent, and a successful save is announced as SaveResultEvent "info".
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.overtime.OvertimeReasonActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.adapter.EmergencyEditContactAdapter;
import com.mellevel.bipolite.adapter.FamilyEditContactAdapter;
import com.mellevel.bipolite.entity.BaseInfoBody;
import com.mellevel.bipolite.event.AreaCodeEvent;
import com.mellevel.bipolite.event.ReasonEvent;
import com.mellevel.bipolite.event.SavePersonalInfoEvent;
import com.mellevel.bipolite.event.SaveResultEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.RegularUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.TimeUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.City;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.County;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.Province;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.AddressPickerWithClear;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePickerWithClear;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPickerWithClear;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.personal.EmergencyContactBean;
import com.mellevel.data.entity.personal.FamilyContactBean;
import com.mellevel.data.entity.personal.NativesBean;
import com.mellevel.data.entity.personal.UserBaseInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Uses the inherited _mActivity as context for the HTTP subscribers, the pickers and the started
 * activities, and uses getActivity() for colors and layout managers.
 */
public class PersonalEditInfoFragment extends BasicFragment {
    Unbinder unbinder;
    /**
     * Option lists for the pickers. initData clears and refills them with display strings, and
     * each picker maps the chosen string back to a server code by comparing text, so the order and
     * wording here must match those comparisons.
     */
    List<String> identityTypes = new ArrayList<>();
    /**
     * Four localized country names, compared in initCountryDialog against the same keys in the
     * same order to pick N_CHIN, N_SG, N_JP or N_IDN.
     */
    List<String> countrys = new ArrayList<>();
    //政治面貌
    List<String> politicalStatuses = new ArrayList<>();
    //健康状况
    List<String> healthStatuses = new ArrayList<>();
    //性别
    List<String> genders = new ArrayList<>();
    //犯罪记录
    List<String> crimeRecords = new ArrayList<>();
    //婚姻状况
    List<String> maritalStatuses = new ArrayList<>();
    /**
     * Fifty-seven Chinese ethnic labels. initView and initEthnicDialog each hold a switch that
     * maps these exact strings to and from codes such as HANZU or ETHNIC_OTHER, so a label changed
     * here but not in both switches stops mapping.
     */
    List<String> ethnices = new ArrayList<>();
    /**
     * Receives the profile load; its onNext stores the response in data and fills the form.
     */
    private PageDataSubscriberOnNext<UserBaseInfoEntity> subscriber;
    /**
     * Raw-typed receiver for the save request; it ignores the response body and only posts
     * SaveResultEvent.
     */
    private PageDataSubscriberOnNext saveSubscriber;
    /**
     * Bundle key under which newInstance stores the employee id and onCreate reads it back.
     */
    private static final String EMPLOYEE_ID = "person_id";
    /**
     * Null when the fragment was created without arguments; it is passed unchanged to both the
     * load request and the save body.
     */
    private String employeeId;
    /**
     * Server codes behind the picker fields. initView sets them from the loaded profile, and the
     * pickers and ReasonEvent overwrite them. Each starts as null, and a clear action sets its
     * field to an empty string. marriedDate holds epoch milliseconds as a decimal string, and
     * healthDes and crimeDes hold free description text.
     */
    private String genderCode, maritalStatusCode, marriedDate, ethnic, politicalStatus
            , healthStatus, healthDes, crimeRecord, crimeDes, country;

    /**
     * Profile returned by the load. initSubmit copies identity number, identity type and phone
     * number from it, since the form does not edit them.
     */
    private UserBaseInfoEntity data = null;
    /**
     * Adapters over familyList and emergencyList. initRecyclerView creates them before the load
     * starts, so initView can refresh them.
     */
    private FamilyEditContactAdapter familyContactAdapter;
    private EmergencyEditContactAdapter emergencyContactAdapter;

    /**
     * Native-place entries: whatever the server sent, or the province followed by the city from
     * the address picker. initSubmit puts this list object into the body, so clearing it anywhere
     * empties what is sent.
     */
    private List<NativesBean> natives = new ArrayList<>();
    /**
     * Contact rows shared by the adapters, the add and remove handlers and initSubmit. Text typed
     * into a row is written into these beans through the setData callbacks.
     */
    private List<FamilyContactBean> familyList = new ArrayList<>();
    private List<EmergencyContactBean> emergencyList = new ArrayList<>();

    // Rejects input containing anything other than letters, digits, CJK characters and underscores
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // find() searches the whole inserted chunk. Under the InputFilter contract, null keeps
            // the chunk as typed and an empty string replaces it, so pasting "ab-c" inserts
            // nothing rather than "abc".
            if (!pattern.matcher(source).find()) {
                return null;
            }
            return "";
        }
    };

    /**
     * Field labels; initToolbar sets their text from localized keys.
     */
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_username_title)
    TextView tvUsernameTitle;
    @BindView(R.id.tv_country_title)
    TextView tvCountryTitle;
    /**
     * Block holding the China-only fields. It is shown for country code "CN" from the server or
     * from the area-code picker, and for the first option of initCountryDialog.
     */
    @BindView(R.id.info_ll_is_china)
    LinearLayout infoLlIsChina;
    @BindView(R.id.tv_native_title)
    TextView tvNativeTitle;
    @BindView(R.id.tv_ethnic_title)
    TextView tvEthnicTitle;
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
    @BindView(R.id.tv_residence_title)
    TextView tvResidenceTitle;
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
     * Clickable rows that onViewClicked routes to the gender, marital status and birth date
     * pickers.
     */
    @BindView(R.id.edit_gender_ll)
    LinearLayout editGenderLl;

    @BindView(R.id.edit_marital_status_ll)
    LinearLayout editMaritalStatusLl;

    @BindView(R.id.edit_born_date_ll)
    LinearLayout editBornDateLl;
    /**
     * Name fields; watchers added at the end of initView cut both to 20 characters.
     */
    @BindView(R.id.tv_edit_name)
    EditText tvEditName;
    @BindView(R.id.tv_edit_username)
    EditText tvEditUsername;
    /**
     * Shows the country name only; the code sent to the server lives in the country field.
     */
    @BindView(R.id.tv_edit_country)
    TextView tvEditCountry;

    /**
     * Shows the native place as names joined with spaces; the codes live in natives.
     */
    @BindView(R.id.tv_edit_native)
    TextView tvEditNative;
    /**
     * Registered residence text, emptied when the country becomes "CN" through event() or through
     * the first option of initCountryDialog.
     */
    @BindView(R.id.tv_edit_residence)
    EditText tvEditResidence;
    @BindView(R.id.tv_edit_ethnic)
    TextView tvEditEthnic;
    /**
     * Display only; initSubmit sends the phone number from data, not from this view.
     */
    @BindView(R.id.tv_edit_mobile)
    TextView tvEditMobile;
    /**
     * A watcher checks this field on each change, and initSubmit checks it again before saving.
     */
    @BindView(R.id.tv_edit_email)
    EditText tvEditEmail;
    @BindView(R.id.tv_edit_gender)
    TextView tvEditGender;
    /**
     * Height and weight are sent as typed, with no numeric check in this class.
     */
    @BindView(R.id.tv_edit_height)
    EditText tvEditHeight;
    @BindView(R.id.tv_edit_weight)
    EditText tvEditWeight;
    /**
     * The birth date exists only as this view's text, in year/month/day form; initSubmit parses it
     * back into milliseconds.
     */
    @BindView(R.id.tv_edit_born_date)
    TextView tvEditBornDate;
    @BindView(R.id.tv_edit_current_address)
    EditText tvEditCurrentAddress;
    /**
     * Shows the political status label; the code lives in politicalStatus.
     */
    @BindView(R.id.tv_edit_political_status)
    TextView tvEditPoliticalStatus;
    @BindView(R.id.tv_edit_health_status)
    TextView tvEditHealthStatus;
    /**
     * Shown for general or poor health and hidden for good health.
     */
    @BindView(R.id.info_ll_health_des)
    LinearLayout infoLlHealthDes;
    @BindView(R.id.tv_edit_health_des)
    TextView tvEditHealthDes;
    /**
     * Shows the marital status label; the code lives in maritalStatusCode.
     */
    @BindView(R.id.tv_edit_marital_status)
    TextView tvEditMaritalStatus;
    @BindView(R.id.tv_edit_married_date)
    TextView tvEditMarriedDate;
    @BindView(R.id.tv_edit_crime_record)
    TextView tvEditCrimeRecord;
    /**
     * Shown when the crime record is the first crimeRecords option.
     */
    @BindView(R.id.info_ll_crime_des)
    LinearLayout infoLlCrimeDes;
    @BindView(R.id.tv_edit_crime_des)
    TextView tvEditCrimeDes;

    /**
     * Contact lists edited in place; initRecyclerView wires their adapters, footers and remove
     * action.
     */
    @BindView(R.id.emergency_contact_recyclerview)
    RecyclerView emergencyContactRecyclerview;
    @BindView(R.id.family_contact_recyclerview)
    RecyclerView familyContactRecyclerview;
    /**
     * Shows the email validation message; both the watcher and initSubmit toggle it.
     */
    @BindView(R.id.tv_edit_email_tip)
    TextView tvEditEmailTip;

    /**
     * Hidden when a gender is picked.
     */
    @BindView(R.id.tv_edit_gender_tip)
    TextView tvEditGenderTip;

    /**
     * Hidden when a birth date is picked or cleared.
     */
    @BindView(R.id.tv_edit_born_date_tip)
    TextView tvEditBornDateTip;

    /**
     * Stores the id in the arguments, which the framework keeps across recreation, so onCreate can
     * read it again after a restore.
     */
    public static PersonalEditInfoFragment newInstance(String employeeId) {
        Bundle args = new Bundle();
        args.putString(EMPLOYEE_ID, employeeId);
        PersonalEditInfoFragment fragment = new PersonalEditInfoFragment();
        fragment.setArguments(args);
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_personal_edit_info, container, false);
        // Views must be bound before initToolbar and the later steps touch them; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists. Registering the same object twice would make EventBus throw, and
        // this pairing avoids that when the view is recreated.
        EventBus.getDefault().register(this);
        initToolbar();
        // initData must fill the option lists before any picker opens. initRecyclerView must
        // create the adapters before the load response reaches initView, which calls
        // notifyDataSetChanged on them.
        initData();
        initRecyclerView();
        initHttpRequest();
        return view;
    }

    /**
     * Sets every label from SAKIUtils.getLocalLanguage keys.
     */
    private void initToolbar() {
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

        // Residence, height and current address share one hint key.
        tvEditResidence.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        tvEditHeight.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        tvEditCurrentAddress.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
    }

    /**
     * Both lists follow one pattern: a vertical layout, an adapter over the shared list with an
     * add footer, callbacks that write typed text into the row bean, and a remove action on the
     * row's title view.
     */
    private void initRecyclerView() {
        emergencyContactRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        emergencyContactRecyclerview.setNestedScrollingEnabled(false);
        // The adapter is handed emergencyList, and every change to that list in this class is
        // followed by notifyDataSetChanged so the rows match it.
        emergencyContactAdapter = new EmergencyEditContactAdapter(emergencyList);
        emergencyContactAdapter.setFooterView(getEmergencyFooterView());
        // The position from the adapter indexes emergencyList directly, so it must be a data
        // position; a position past the end throws IndexOutOfBoundsException.
        emergencyContactAdapter.setListener(new EmergencyEditContactAdapter.setData() {
            @Override
            public void setName(int position, String name) {
                emergencyList.get(position).setName(name);
            }

            @Override
            public void setRelation(int position, String relation) {
                // Free relation text is stored as both the value and the name, so the server
                // receives the same string in both fields.
                emergencyList.get(position).setRelationship_value(relation);
                emergencyList.get(position).setRelationship_name(relation);
            }

            @Override
            public void setMobile(int position, String mobile) {
                emergencyList.get(position).setMobile(mobile);
            }
        });
        // A tap on a row's item_tv_title view deletes that row.
        emergencyContactRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_title:
                        // List.remove(Object) drops the first element equal to the row's bean.
                        // notifyDataSetChanged then rebinds every row, so the rows below move up
                        // one position.
                        emergencyList.remove(emergencyList.get(position));
                        emergencyContactAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        emergencyContactRecyclerview.setAdapter(emergencyContactAdapter);
        // Same wiring as the emergency list, over familyList and its adapter.
        familyContactRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        familyContactRecyclerview.setNestedScrollingEnabled(false);
        familyContactAdapter = new FamilyEditContactAdapter(familyList);
        familyContactAdapter.setFooterView(getFamilyFooterView());
        familyContactAdapter.setListener(new FamilyEditContactAdapter.setData() {
            @Override
            public void setName(int position, String name) {
                familyList.get(position).setName(name);
            }

            @Override
            public void setRelation(int position, String relation) {
                familyList.get(position).setRelationship_value(relation);
                familyList.get(position).setRelationship_name(relation);
            }

            @Override
            public void setMobile(int position, String mobile) {
                familyList.get(position).setMobile(mobile);
            }
        });
        familyContactRecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_title:
                        familyList.remove(familyList.get(position));
                        familyContactAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        familyContactRecyclerview.setAdapter(familyContactAdapter);
    }

    private View getEmergencyFooterView() {
        // The parent is passed only to supply layout params; attachToRoot is false because the
        // adapter adds the footer itself.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.work_experience_footer, (ViewGroup) (emergencyContactRecyclerview.getParent()), false);
        TextView footerTvAdd = (TextView) footerView.findViewById(R.id.footer_tv_add);
        footerTvAdd.setText(SAKIUtils.getLocalLanguage("LD5DO5"));
        footerTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends a bean with no fields set. If the user types nothing into it, it is
                // still sent in the save body as an empty contact.
                EmergencyContactBean emergencyContactBean = new EmergencyContactBean();
                emergencyList.add(emergencyContactBean);
                emergencyContactAdapter.notifyDataSetChanged();
            }
        });
        return footerView;
    }

    /**
     * Same footer as the emergency list, adding an empty FamilyContactBean instead.
     */
    private View getFamilyFooterView() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.work_experience_footer, (ViewGroup) (familyContactRecyclerview.getParent()), false);
        TextView footerTvAdd = (TextView) footerView.findViewById(R.id.footer_tv_add);
        footerTvAdd.setText(SAKIUtils.getLocalLanguage("WQPX66"));
        footerTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyContactBean familyContactBean = new FamilyContactBean();
                familyList.add(familyContactBean);
                familyContactAdapter.notifyDataSetChanged();
            }
        });
        return footerView;
    }

    /**
     * Clears before adding, so a repeat call, such as after the view is recreated, does not
     * duplicate entries.
     */
    private void initData() {
        identityTypes.clear();
        countrys.clear();
        ethnices.clear();
        politicalStatuses.clear();
        healthStatuses.clear();
        crimeRecords.clear();
        genders.clear();
        maritalStatuses.clear();
        identityTypes.add(SAKIUtils.getLocalLanguage("M8BH9R"));
        identityTypes.add(SAKIUtils.getLocalLanguage("BFOCAK"));
        identityTypes.add(SAKIUtils.getLocalLanguage("5N93I9"));
        identityTypes.add(SAKIUtils.getLocalLanguage("XN9GFI"));

        // Order and keys must match the comparisons in initCountryDialog.
        countrys.add(SAKIUtils.getLocalLanguage("A7Z8B7"));
        countrys.add(SAKIUtils.getLocalLanguage("73DHOK"));
        countrys.add(SAKIUtils.getLocalLanguage("NCXD4M"));
        countrys.add(SAKIUtils.getLocalLanguage("4HC675"));

        // Labels are stored in Chinese directly rather than through localization keys; the
        // switches in initView and initEthnicDialog compare these exact strings.
        ethnices.add("汉族");
        ethnices.add("蒙古族");
        ethnices.add("回族");
        ethnices.add("藏族");
        ethnices.add("维吾尔族");
        ethnices.add("苗族");
        ethnices.add("彝族");
        ethnices.add("壮族");
        ethnices.add("布依族");
        ethnices.add("朝鲜族");
        ethnices.add("满族");
        ethnices.add("侗族");
        ethnices.add("瑶族");
        ethnices.add("白族");
        ethnices.add("土家族");
        ethnices.add("哈尼族");
        ethnices.add("哈萨克族");
        ethnices.add("傣族");
        ethnices.add("黎族");
        ethnices.add("傈僳族");
        ethnices.add("佤族");
        ethnices.add("畲族");
        ethnices.add("高山族");
        ethnices.add("拉祜族");
        ethnices.add("水族");
        ethnices.add("东乡族");
        ethnices.add("纳西族");
        ethnices.add("景颇族");
        ethnices.add("柯尔克孜族");
        ethnices.add("土族");
        ethnices.add("达斡尔族");
        ethnices.add("仫佬族");
        ethnices.add("羌族");
        ethnices.add("布朗族");
        ethnices.add("撒拉族");
        ethnices.add("毛难族");
        ethnices.add("仡佬族");
        ethnices.add("锡伯族");
        ethnices.add("阿昌族");
        ethnices.add("普米族");
        ethnices.add("塔吉克族");
        ethnices.add("怒族");
        ethnices.add("乌孜别克族");
        ethnices.add("俄罗斯族");
        ethnices.add("鄂温克族");
        ethnices.add("崩龙族");
        ethnices.add("保安族");
        ethnices.add("裕固族");
        ethnices.add("京族");
        ethnices.add("塔塔尔族");
        ethnices.add("独龙族");
        ethnices.add("鄂伦春族");
        ethnices.add("赫哲族");
        ethnices.add("门巴族");
        ethnices.add("珞巴族");
        ethnices.add("基诺族");
        ethnices.add("其他");

        //政治面貌
        politicalStatuses.add("中共党员");
        // Political status labels, matched by exact string in initView and
        // initPoliticalStatusDialog to the codes from PARTY_MEMBER through MASSES.
        politicalStatuses.add("中共预备党员");
        politicalStatuses.add("共青团员");
        politicalStatuses.add("民革党员");
        politicalStatuses.add("民盟盟员");
        politicalStatuses.add("民建会员");
        politicalStatuses.add("民进会员");
        politicalStatuses.add("农工党党员");
        politicalStatuses.add("致公党党员");
        politicalStatuses.add("九三学社社员");
        politicalStatuses.add("台盟盟员");
        politicalStatuses.add("无党派人士");
        politicalStatuses.add("群众");

        // Three health levels in the order GOOD_HEALTH, GENERAL_HEALTH, POOR_HEALTH, matched by
        // key in initView and initHealthStatusDialog.
        healthStatuses.add(SAKIUtils.getLocalLanguage("1M7MX5"));
        healthStatuses.add(SAKIUtils.getLocalLanguage("6FHN6K"));
        healthStatuses.add(SAKIUtils.getLocalLanguage("82S9QE"));

        // The first entry means code "1" and shows the crime description row; the second means
        // "0".
        crimeRecords.add(SAKIUtils.getLocalLanguage("I45P8T"));
        crimeRecords.add(SAKIUtils.getLocalLanguage("CBYJ2X"));

        // Order MALE, FEMALE, GENDER_OTHER, matched by key in initView and initGender.
        genders.add(SAKIUtils.getLocalLanguage("70Y2RV"));
        genders.add(SAKIUtils.getLocalLanguage("AVMC7O"));
        genders.add(SAKIUtils.getLocalLanguage("MGTP9P"));

        // Order MARRIED, SINGLE, DIVORCED, WIDOWED, matched by key in initView and
        // initMaritalStatus.
        maritalStatuses.add(SAKIUtils.getLocalLanguage("ISJ7VQ"));
        maritalStatuses.add(SAKIUtils.getLocalLanguage("LRQVZG"));
        maritalStatuses.add(SAKIUtils.getLocalLanguage("S7SX78"));
        maritalStatuses.add(SAKIUtils.getLocalLanguage("JH7F72"));
    }

    private void initHttpRequest() {
        // Posts SaveResultEvent "info" on success. Nothing in this fragment changes, so the form
        // keeps showing what was sent.
        saveSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object data) {
                EventBus.getDefault().post(new SaveResultEvent("info"));
            }
        };

        subscriber = new PageDataSubscriberOnNext<UserBaseInfoEntity>() {
            @Override
            public void onNext(UserBaseInfoEntity userbaseInfoEntity) {
                // data stays null until this first response. initSubmit reads identity and phone
                // fields from it, so a save event before the load finishes is ignored.
                data = userbaseInfoEntity;
                // Any exception inside initView is caught and dropped. A failing step leaves every
                // field after it unfilled and the text watchers at its end unattached. For
                // example, a non-numeric birth date makes Long.parseLong throw before the current
                // address, nationality and everything after are set.
                try {
                    initView();
                } catch (Exception e) {
                }
            }
        };

        // The progress subscriber wraps subscriber together with the activity. The response
        // arrives later, and until then the form shows the layout's own text.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).getUserProfile(new ServiceProgressSubscriber(subscriber, _mActivity), employeeId);
    }

    /**
     * Copies each profile value into its view and its matching code field, then attaches the input
     * watchers; the watchers come last so the setText calls above do not trigger them.
     */
    private void initView() {
        if (!TextUtils.isEmpty(data.getDisplayName())) {
            tvEditName.setText(data.getDisplayName());
        }
        // Puts the cursor after the loaded text; length() is 0 when nothing was set.
        tvEditName.setSelection(tvEditName.length());

        if (!TextUtils.isEmpty(data.getLegalName())) {
            tvEditUsername.setText(data.getLegalName());
        }
        tvEditUsername.setSelection(tvEditUsername.length());

        if (!TextUtils.isEmpty(data.getPhone_number())) {
            // With area code "65" and number "12345678" the view shows "+65 12345678". Without an
            // area code only the number is shown, and with no number the view keeps its layout
            // text.
            if (!TextUtils.isEmpty(data.getMobile_area_code())) {
                tvEditMobile.setText("+" + data.getMobile_area_code() + " " + data.getPhone_number());
            } else {
                tvEditMobile.setText("" + data.getPhone_number());
            }
        }
        if (!TextUtils.isEmpty(data.getPersonEmail())) {
            tvEditEmail.setText(data.getPersonEmail());
        }
        tvEditEmail.setSelection(tvEditEmail.length());

        // The code is kept even when it is none of the three known values. In that case the label
        // keeps its layout text, but the code is still sent back unchanged.
        if (!TextUtils.isEmpty(data.getGender_value())) {
            genderCode = data.getGender_value();
            if (data.getGender_value().equals("MALE")) {
                tvEditGender.setText(SAKIUtils.getLocalLanguage("70Y2RV"));
            } else if (data.getGender_value().equals("FEMALE")) {
                tvEditGender.setText(SAKIUtils.getLocalLanguage("AVMC7O"));
            } else if (data.getGender_value().equals("GENDER_OTHER")) {
                tvEditGender.setText(SAKIUtils.getLocalLanguage("MGTP9P"));
            }
        }
        tvEditHeight.setText(TextUtils.isEmpty(data.getHeight()) ? "" : data.getHeight());
        tvEditWeight.setText(TextUtils.isEmpty(data.getWeight()) ? "" : data.getWeight());
        // The server gives epoch milliseconds as a string. The date part before the first space is
        // kept and dashes become slashes, so "1990-05-01 08:00:00" from TimeUtils would show as
        // "1990/05/01". initSubmit reverses this.
        if (!TextUtils.isEmpty(data.getBirth_date())) {
            String timeStampStr = data.getBirth_date();
            String bornDate = TimeUtils.milliseconds2String(Long.parseLong(timeStampStr)).split(" ")[0];
            tvEditBornDate.setText(bornDate.replace("-", "/"));

        }

        tvEditCurrentAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
        tvEditCurrentAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());

        if (!TextUtils.isEmpty(data.getGender_value())) {
            genderCode = data.getGender_value();
            if (data.getGender_value().equals("MALE")) {
                tvEditGender.setText(SAKIUtils.getLocalLanguage("70Y2RV"));
            } else if (data.getGender_value().equals("FEMALE")) {
                tvEditGender.setText(SAKIUtils.getLocalLanguage("AVMC7O"));
            } else if (data.getGender_value().equals("GENDER_OTHER")) {
                tvEditGender.setText(SAKIUtils.getLocalLanguage("MGTP9P"));
            }
            tvEditGender.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        }

        // Only the exact code "CN" shows the China-only block; an empty nationality leaves country
        // null and the block as laid out.
        if (!TextUtils.isEmpty(data.getNationality_value())) {
            country = data.getNationality_value();
            if ("CN".equals(country)) {
                infoLlIsChina.setVisibility(View.VISIBLE);
            } else {
                infoLlIsChina.setVisibility(View.GONE);
            }
        }

        // The shown country name comes from the server apart from the code, and the two are not
        // checked against each other here.
        if (!TextUtils.isEmpty(data.getNationality_name())) {
            tvEditCountry.setText(data.getNationality_name());
            tvEditCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        }

        // Replaces natives with the server list; a null list makes addAll throw, and the caller's
        // catch swallows the exception.
        natives.clear();
        natives.addAll(data.getNatives());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < natives.size(); i++) {
            names.add(natives.get(i).getName());
        }
        // Names are joined with single spaces, so entries named A and B show as "A B"; an empty
        // list keeps the view's layout text.
        if (names.size() > 0) {
            String nativesName = TextUtils.join(" ", names);
            tvEditNative.setText(nativesName);
        }
        tvEditResidence.setText(TextUtils.isEmpty(data.getRegistered_permanent_residence()) ? "" : data.getRegistered_permanent_residence());

        // Set to an empty string when absent, so the save body carries "" for ethnic rather than
        // leaving the field out.
        ethnic = TextUtils.isEmpty(data.getEthnic_value()) ? "" : data.getEthnic_value();

        if (!TextUtils.isEmpty(data.getEthnic_value())) {
            // Maps the code to its Chinese label; an unknown code leaves the text unchanged but
            // still recolors it.
            switch (data.getEthnic_value()) {
                case "HANZU":
                    tvEditEthnic.setText("汉族");
                    break;
                case "MENGGUZU":
                    tvEditEthnic.setText("蒙古族");
                    break;
                case "HUIZU":
                    tvEditEthnic.setText("回族");
                    break;
                case "ZANGZU":
                    tvEditEthnic.setText("藏族");
                    break;
                case "WEIWUERZU":
                    tvEditEthnic.setText("维吾尔族");
                    break;
                case "MIAOZU":
                    tvEditEthnic.setText("苗族");
                    break;
                case "YIZU":
                    tvEditEthnic.setText("彝族");
                    break;
                case "ZHUANGZU":
                    tvEditEthnic.setText("壮族");
                    break;
                case "BUYIZU":
                    tvEditEthnic.setText("布依族");
                    break;
                case "CHAOXIANZU":
                    tvEditEthnic.setText("朝鲜族");
                    break;
                case "MANZU":
                    tvEditEthnic.setText("满族");
                    break;
                case "DONGZU":
                    tvEditEthnic.setText("侗族");
                    break;
                case "YAOZU":
                    tvEditEthnic.setText("瑶族");
                    break;
                case "BAIZU":
                    tvEditEthnic.setText("白族");
                    break;
                case "TUJIAZU":
                    tvEditEthnic.setText("土家族");
                    break;
                case "HANIZU":
                    tvEditEthnic.setText("哈尼族");
                    break;
                case "HASAKEZU":
                    tvEditEthnic.setText("哈萨克族");
                    break;
                case "DAIZU":
                    tvEditEthnic.setText("傣族");
                    break;
                case "LIZU":
                    tvEditEthnic.setText("黎族");
                    break;
                case "LISUZU":
                    tvEditEthnic.setText("傈僳族");
                    break;
                case "WAZU":
                    tvEditEthnic.setText("佤族");
                    break;
                case "SHEZU":
                    tvEditEthnic.setText("畲族");
                    break;
                case "GAOSHANZU":
                    tvEditEthnic.setText("高山族");
                    break;
                case "LAGUZU":
                    tvEditEthnic.setText("拉祜族");
                    break;
                case "SHUIZU":
                    tvEditEthnic.setText("水族");
                    break;
                case "DONGXIANGZU":
                    tvEditEthnic.setText("东乡族");
                    break;
                case "NAXIZU":
                    tvEditEthnic.setText("纳西族");
                    break;
                case "JINGPOZU":
                    tvEditEthnic.setText("景颇族");
                    break;
                case "KEERKEZIZU":
                    tvEditEthnic.setText("柯尔克孜族");
                    break;
                case "TUZU":
                    tvEditEthnic.setText("土族");
                    break;
                case "DAWOERZU":
                    tvEditEthnic.setText("达斡尔族");
                    break;
                case "MULAOZU":
                    tvEditEthnic.setText("仫佬族");
                    break;
                case "QIANGZU":
                    tvEditEthnic.setText("羌族");
                    break;
                case "BULANGZU":
                    tvEditEthnic.setText("布朗族");
                    break;
                case "SALAZU":
                    tvEditEthnic.setText("撒拉族");
                    break;
                case "MAONANZU":
                    tvEditEthnic.setText("毛难族");
                    break;
                case "YILAOZU":
                    tvEditEthnic.setText("仡佬族");
                    break;
                case "XIBOZU":
                    tvEditEthnic.setText("锡伯族");
                    break;
                case "ACHANGZU":
                    tvEditEthnic.setText("阿昌族");
                    break;
                case "PUMIZU":
                    tvEditEthnic.setText("普米族");
                    break;
                case "TAJIKEZU":
                    tvEditEthnic.setText("塔吉克族");
                    break;
                case "NUZU":
                    tvEditEthnic.setText("怒族");
                    break;
                case "WUZIBIEKEZU":
                    tvEditEthnic.setText("乌孜别克族");
                    break;
                case "ELUOSIZU":
                    tvEditEthnic.setText("俄罗斯族");
                    break;
                case "EWENKEZU":
                    tvEditEthnic.setText("鄂温克族");
                    break;
                case "BENGLONGZU":
                    tvEditEthnic.setText("崩龙族");
                    break;
                case "BAOANZU":
                    tvEditEthnic.setText("保安族");
                    break;
                case "YUGUZU":
                    tvEditEthnic.setText("裕固族");
                    break;
                case "JINGZU":
                    tvEditEthnic.setText("京族");
                    break;
                case "TATAERZU":
                    tvEditEthnic.setText("塔塔尔族");
                    break;
                case "DULONGZU":
                    tvEditEthnic.setText("独龙族");
                    break;
                case "ELUNCHUNZU":
                    tvEditEthnic.setText("鄂伦春族");
                    break;
                case "HEZHEZU":
                    tvEditEthnic.setText("赫哲族");
                    break;
                case "MENBAZU":
                    tvEditEthnic.setText("门巴族");
                    break;
                case "LUOBAZU":
                    tvEditEthnic.setText("珞巴族");
                    break;
                case "JINUOZU":
                    tvEditEthnic.setText("基诺族");
                    break;
                case "ETHNIC_OTHER":
                    tvEditEthnic.setText("其他");
                    break;
            }
            tvEditEthnic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        }

        // Same pattern as ethnic: an empty string when absent, and an unknown code leaves the
        // label unchanged.
        politicalStatus = TextUtils.isEmpty(data.getPolitical_status_value()) ? "" : data.getPolitical_status_value();

        if (!TextUtils.isEmpty(data.getPolitical_status_value())) {
            switch (data.getPolitical_status_value()) {
                case "PARTY_MEMBER":
                    tvEditPoliticalStatus.setText("中共党员");
                    break;
                case "PROBATIONARY_PARTY_MEMBER":
                    tvEditPoliticalStatus.setText("中共预备党员");
                    break;
                case "LEAGUE_MEMBER":
                    tvEditPoliticalStatus.setText("共青团员");
                    break;
                case "CHINESE_KUOMINTANG_MEMBER":
                    tvEditPoliticalStatus.setText("民革党员");
                    break;
                case "MINMENG_MEMBER":
                    tvEditPoliticalStatus.setText("民盟盟员");
                    break;
                case "MINJIAN_MEMBER":
                    tvEditPoliticalStatus.setText("民建会员");
                    break;
                case "MINJIN_MEMBER":
                    tvEditPoliticalStatus.setText("民进会员");
                    break;
                case "GONGNONG_MEMBER":
                    tvEditPoliticalStatus.setText("农工党党员");
                    break;
                case "JIUSAN_MEMBER":
                    tvEditPoliticalStatus.setText("九三学社社员");
                    break;
                case "TAIMENG_MEMBER":
                    tvEditPoliticalStatus.setText("台盟盟员");
                    break;
                case "NONPARTY_PERSONAGE":
                    tvEditPoliticalStatus.setText("无党派人士");
                    break;
                case "MASSES":
                    tvEditPoliticalStatus.setText("群众");
                    break;
            }
        }

        // healthStatus stays null when the server sends no value, and for an unknown code the
        // description row keeps its layout visibility.
        if (!TextUtils.isEmpty(data.getHealth_condition_value())) {
            healthStatus = data.getHealth_condition_value();
            switch (healthStatus) {
                case "GOOD_HEALTH":
                    tvEditHealthStatus.setText(SAKIUtils.getLocalLanguage("1M7MX5"));
                    infoLlHealthDes.setVisibility(View.GONE);
                    break;
                case "GENERAL_HEALTH":
                    tvEditHealthStatus.setText(SAKIUtils.getLocalLanguage("6FHN6K"));
                    infoLlHealthDes.setVisibility(View.VISIBLE);
                    break;
                case "POOR_HEALTH":
                    tvEditHealthStatus.setText(SAKIUtils.getLocalLanguage("82S9QE"));
                    infoLlHealthDes.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // The description is loaded whatever the status, so a hidden row still holds its text and
        // sends it again.
        healthDes = TextUtils.isEmpty(data.getHealth_descr()) ? "" : data.getHealth_descr();
        tvEditHealthDes.setText(TextUtils.isEmpty(data.getHealth_descr()) ? "" : data.getHealth_descr());

        // maritalStatusCode keeps any non-empty server value, even one that matches none of the
        // four labels.
        if (!TextUtils.isEmpty(data.getMarital_status_value())) {
            maritalStatusCode = data.getMarital_status_value();
            if (data.getMarital_status_value().equals("MARRIED")) {
                tvEditMaritalStatus.setText(SAKIUtils.getLocalLanguage("ISJ7VQ"));
            } else if (data.getMarital_status_value().equals("SINGLE")) {
                tvEditMaritalStatus.setText(SAKIUtils.getLocalLanguage("LRQVZG"));
            } else if (data.getMarital_status_value().equals("DIVORCED")) {
                tvEditMaritalStatus.setText(SAKIUtils.getLocalLanguage("S7SX78"));
            } else if (data.getMarital_status_value().equals("WIDOWED")) {
                tvEditMaritalStatus.setText(SAKIUtils.getLocalLanguage("JH7F72"));
            }
        }
        // The raw milliseconds string is kept in marriedDate, so an untouched date is sent back
        // exactly as received; the display uses the same date-part conversion as the birth date.
        if (!TextUtils.isEmpty(data.getMarriage_date())) {
            String timeStampStr = data.getMarriage_date();
            String marriageDate = TimeUtils.milliseconds2String(Long.parseLong(timeStampStr)).split(" ")[0];
            tvEditMarriedDate.setText(marriageDate.replace("-", "/"));
            marriedDate = data.getMarriage_date();
        }
        // Code "1" shows the first crimeRecords label and any other non-empty code shows the
        // second. The description row is then shown only when the displayed text equals the first
        // label.
        if (!TextUtils.isEmpty(data.getCriminal_record_value())) {
            if (!StringUtils.isEmpty(data.getCriminal_record_value())) {
                crimeRecord = data.getCriminal_record_value();
                tvEditCrimeRecord.setText(data.getCriminal_record_value().equals("1") ? SAKIUtils.getLocalLanguage("I45P8T") : SAKIUtils.getLocalLanguage("CBYJ2X"));
            }
            if (tvEditCrimeRecord.getText().toString().equals(SAKIUtils.getLocalLanguage("I45P8T"))) {
                infoLlCrimeDes.setVisibility(View.VISIBLE);
            } else {
                infoLlCrimeDes.setVisibility(View.GONE);
            }
        }
        crimeDes = TextUtils.isEmpty(data.getCriminal_descr()) ? "" : data.getCriminal_descr();
        tvEditCrimeDes.setText(TextUtils.isEmpty(data.getCriminal_descr()) ? "" : data.getCriminal_descr());

        // Contact lists are replaced in place, so the adapters keep the same list objects; a null
        // list from the server makes addAll throw.
        familyList.clear();
        familyList.addAll(data.getFamily_contact());
        familyContactAdapter.notifyDataSetChanged();
        emergencyList.clear();
        emergencyList.addAll(data.getEmergency_contact());
        emergencyContactAdapter.notifyDataSetChanged();

        tvEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a 21st character cuts the text to 20 and moves the cursor to the end. The
                // nested setText calls this watcher again, which then sees 20 characters and
                // stops.
                String str = tvEditName.getText().toString();
                if (str.length() > 20) {
                    str = str.substring(0, 20);
                    tvEditName.setText(str);
                    tvEditName.setSelection(str.length());
                }
            }
        });

        // Same 20-character cut as the display name.
        tvEditUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = tvEditUsername.getText().toString();
                if (str.length() > 20) {
                    str = str.substring(0, 20);
                    tvEditUsername.setText(str);
                    tvEditUsername.setSelection(str.length());
                }
            }
        });
        // Empty input hides the tip, and non-empty text that fails RegularUtils.isCorrectEmail
        // shows message key 69V42R; the check runs on every change.
        tvEditEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = tvEditEmail.getText().toString();
                if (!TextUtils.isEmpty(email) && !RegularUtils.isCorrectEmail(email)) {
                    tvEditEmailTip.setVisibility(View.VISIBLE);
                    tvEditEmailTip.setText(SAKIUtils.getLocalLanguage("69V42R"));
                } else {
                    tvEditEmailTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void save(SavePersonalInfoEvent savePersonalInfoEvent) {
        if (savePersonalInfoEvent.getType().equals("personal")) {
            initSubmit();
        }
    }

    /**
     * Builds the full profile from the views and code fields and PUTs it as JSON. The email check
     * comes first, then the birth date conversion, then the data check, and nothing is sent when a
     * check fails.
     */
    private void initSubmit() {
        String name = tvEditName.getText().toString();
        String username = tvEditUsername.getText().toString();
        String email = tvEditEmail.getText().toString();
        String gender = tvEditGender.getText().toString();
        String maritalStatus = tvEditMaritalStatus.getText().toString();
        String bornDate = tvEditBornDate.getText().toString();
        // An invalid non-empty email shows message key R5JAIX, which differs from the watcher's
        // 69V42R, and stops the save before any request, so no SaveResultEvent is posted.
        if (!TextUtils.isEmpty(email) && !RegularUtils.isCorrectEmail(email)) {
            tvEditEmailTip.setVisibility(View.VISIBLE);
            tvEditEmailTip.setText(SAKIUtils.getLocalLanguage("R5JAIX"));
            return;
        }
        tvEditEmailTip.setVisibility(View.GONE);

        String birthDate = "";
        // Skips conversion when the view is empty or shows the cleared text from key FJFLNX.
        // Otherwise "1990/5/1" becomes "1990-5-1 00:00:00", which TimeUtils parses into
        // milliseconds, sent as a decimal string.
        if (!TextUtils.isEmpty(bornDate) && !SAKIUtils.getLocalLanguage("FJFLNX").equals(bornDate)) {
            String birthDateString = bornDate.replace("/", "-") + " " + "00:00:00";
            long birthTimeLong = TimeUtils.string2Milliseconds(birthDateString);
            birthDate = String.valueOf(birthTimeLong);
        }

        if (data == null) {
            return;
        }
        BaseInfoBody baseInfoBody = new BaseInfoBody();
        baseInfoBody.setEmployeeId(employeeId);
        // Identity number, identity type and phone are not edited in this form, so their loaded
        // values are sent back.
        baseInfoBody.setIdentity_no(data.getIdentity_no());
        baseInfoBody.setIdentity_type_value(data.getIdentity_type_value());
        baseInfoBody.setDisplayName(name);
        baseInfoBody.setLegalName(username);
        baseInfoBody.setPersonEmail(tvEditEmail.getText().toString());
        // An empty gender code is left unset on the body, unlike marital status and the dates,
        // which are sent as empty strings.
        if (!TextUtils.isEmpty(genderCode)) {
            baseInfoBody.setGender_value(genderCode);
        }

        // Height, weight, address and residence go as typed text, empty strings included.
        baseInfoBody.setHeight(tvEditHeight.getText().toString());
        baseInfoBody.setWeight(tvEditWeight.getText().toString());
        baseInfoBody.setAddress(tvEditCurrentAddress.getText().toString());
        if (!TextUtils.isEmpty(birthDate)) {
            baseInfoBody.setBirth_date(birthDate);
        } else {
            baseInfoBody.setBirth_date("");
        }
        // Fields such as country, healthStatus or crimeRecord can still be null here. Gson omits
        // null fields by default, so these are left out of the JSON, while empty strings are sent.
        baseInfoBody.setNationality_value(country);
        // natives and the two contact lists go into the body as the live lists, so the JSON
        // reflects every row added, edited or removed.
        baseInfoBody.setNatives(natives);
        baseInfoBody.setRegistered_permanent_residence(tvEditResidence.getText().toString());
        baseInfoBody.setEthnic_value(ethnic);
        baseInfoBody.setPolitical_status_value(politicalStatus);
        baseInfoBody.setHealth_condition_value(healthStatus);
        baseInfoBody.setHealth_descr(healthDes);
        // A cleared marital status or marriage date reaches the server as an empty string rather
        // than being left out.
        if (!TextUtils.isEmpty(maritalStatusCode)) {
            baseInfoBody.setMarital_status_value(maritalStatusCode);
        } else {
            baseInfoBody.setMarital_status_value("");
        }
        if (!TextUtils.isEmpty(marriedDate)) {
            baseInfoBody.setMarriage_date(marriedDate);
        } else {
            baseInfoBody.setMarriage_date("");
        }
        baseInfoBody.setCriminal_record_value(crimeRecord);
        baseInfoBody.setCriminal_descr(crimeDes);
        baseInfoBody.setEmergency_contact(emergencyList);
        baseInfoBody.setFamily_contact(familyList);
        baseInfoBody.setPhone_number(data.getPhone_number());
        // Gson serializes the body, and OkHttp adds a UTF-8 charset to the media type when none is
        // given.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(baseInfoBody);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        // On success saveSubscriber posts SaveResultEvent; the progress subscriber wraps it with
        // the activity.
        HomeDataHttpRequest.getInstance(MyApp.getApp()).putUserProfile(new ServiceProgressSubscriber(saveSubscriber, _mActivity), jsonBody);
    }

    @OnClick({R.id.edit_gender_ll, R.id.edit_born_date_ll, R.id.edit_marital_status_ll, R.id.tv_edit_country, R.id.tv_edit_native, R.id.tv_edit_ethnic, R.id.tv_edit_political_status, R.id.tv_edit_health_status, R.id.tv_edit_health_des, R.id.tv_edit_married_date,
            R.id.tv_edit_crime_record, R.id.tv_edit_crime_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_gender_ll:
                initGender();
                break;
            case R.id.edit_born_date_ll:
                initDatePicker();
                break;

            case R.id.edit_marital_status_ll:
                initMaritalStatus();
                break;
            case R.id.tv_edit_country:
                // The entry "personal_info" comes back in AreaCodeEvent, and event() ignores
                // events without it, so other screens that use the same selector do not change
                // this form.
                Intent intent = new Intent(getActivity(), SelectAreaCodeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "Choose");
                bundle.putString("entry", "personal_info");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_edit_native:
                initNativeDialog();
                break;
            case R.id.tv_edit_ethnic:
                initEthnicDialog();
                break;
            case R.id.tv_edit_political_status:
                initPoliticalStatusDialog();
                break;
            case R.id.tv_edit_health_status:
                initHealthStatusDialog();
                break;
            case R.id.tv_edit_health_des:
                initIntent(healthDes, "health");
                break;
            case R.id.tv_edit_married_date:
                initMarriedDateDialog();
                break;
            case R.id.tv_edit_crime_record:
                initCrimeRecordDialog();
                break;
            case R.id.tv_edit_crime_des:
                initIntent(crimeDes, "crime");
                break;
        }
    }

    /**
     * Opens the reason editor with the current text and a type tag. ReasonEvent brings the new
     * text back with the same tag, and reason() uses that tag to pick the target field.
     */
    private void initIntent(String reason, String type) {
        Intent intent = new Intent();
        intent.setClass(_mActivity, OvertimeReasonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("reason", reason);
        intent.putExtras(bundle);
        // Started with startActivity rather than for a result, so the answer arrives only as a
        // ReasonEvent.
        _mActivity.startActivity(intent);
    }

    @Subscribe
    public void event(AreaCodeEvent areaCodeEvent) {
        if (areaCodeEvent != null && "personal_info".equals(areaCodeEvent.getEntry())) {
            country = areaCodeEvent.getSysMobileAreaCodeVo().getCode();

            if ("CN".equals(country)) {
                infoLlIsChina.setVisibility(View.VISIBLE);
                tvEditEthnic.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditEthnic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                ethnic = "";
                natives.clear();
                tvEditNative.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditNative.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_tv_edit_info));
                tvEditPoliticalStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditPoliticalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                politicalStatus = "";
                tvEditResidence.setText("");
            } else {
                infoLlIsChina.setVisibility(View.GONE);
            }
            // The country name is shown for every picked code, not only "CN".
            tvEditCountry.setText(areaCodeEvent.getSysMobileAreaCodeVo().getName());
            tvEditCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
        }
    }

    @Subscribe
    public void reason(ReasonEvent reasonEvent) {
        if (reasonEvent.getType().equals("health")) {
            healthDes = reasonEvent.getReason();
            tvEditHealthDes.setText(reasonEvent.getReason());
            tvEditHealthDes.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        } else if (reasonEvent.getType().equals("crime")) {
            crimeDes = reasonEvent.getReason();
            tvEditCrimeDes.setText(reasonEvent.getReason());
            tvEditCrimeDes.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
        }
    }

    /**
     * Reads and parses the bundled city.json with fastjson on every open, then shows a province
     * and city picker with counties hidden. Any exception, such as a missing asset or bad JSON, is
     * swallowed and no picker appears.
     */
    private void initNativeDialog() {
        String provinceStr;
        try {
            InputStream is = _mActivity.getResources().getAssets().open("city.json");
            provinceStr = ConvertUtils.toString(is);
            ArrayList<Province> provinces = new ArrayList<>();
            provinces.addAll(JSON.parseArray(provinceStr, Province.class));
            AddressPickerWithClear picker = new AddressPickerWithClear(_mActivity, provinces);
            picker.setShadowVisible(true);
            picker.setHideProvince(false);
            picker.setHideCounty(true);
            picker.setOnAddressPickListener(new AddressPickerWithClear.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Clears first so the list holds exactly two entries, the province and then
                    // the city, matching the text shown.
                    natives.clear();
                    NativesBean nativesBean = new NativesBean();
                    nativesBean.setName(province.getAreaName());
                    nativesBean.setCode(province.getAreaId());
                    NativesBean nativesBean1 = new NativesBean();
                    nativesBean1.setName(city.getAreaName());
                    nativesBean1.setCode(city.getAreaId());
                    natives.add(nativesBean);
                    natives.add(nativesBean1);
                    // Shows "province city" separated by a space, the same format initView uses
                    // for the server's natives.
                    tvEditNative.setText(province.getAreaName() + " " + city.getAreaName());
                    tvEditNative.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_little_title));
                }
            });
            picker.setOnClearListener(new AddressPickerWithClear.OnClearListener() {
                @Override
                public void onClear() {
                    // Clearing empties natives, so the save body sends an empty list.
                    natives.clear();
                    tvEditNative.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    tvEditNative.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_tv_edit_info));
                }
            });
            picker.show();
        } catch (Exception e) {
        }
    }

    /**
     * Country picker over countrys; each option sets a code by comparing its text. The first
     * option also resets the China-dependent fields, and clearing resets country and all of those
     * fields.
     */
    private void initCountryDialog() {
        if (countrys == null || countrys.size() == 0) {
            return;
        }
        OptionPickerWithClear picker = new OptionPickerWithClear(getActivity(), countrys);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The first option sets N_CHIN, shows the China-only block and resets its fields
                // to the cleared state.
                if (countrys.get(position).equals(SAKIUtils.getLocalLanguage("A7Z8B7"))) {
                    country = "N_CHIN";
                    infoLlIsChina.setVisibility(View.VISIBLE);

                    tvEditEthnic.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    tvEditEthnic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                    ethnic = "";

                    natives.clear();
                    tvEditNative.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    tvEditNative.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_tv_edit_info));

                    tvEditPoliticalStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                    tvEditPoliticalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                    politicalStatus = "";

                    tvEditResidence.setText("");
                } else if (countrys.get(position).equals(SAKIUtils.getLocalLanguage("73DHOK"))) {
                    country = "N_SG";
                    infoLlIsChina.setVisibility(View.GONE);
                } else if (countrys.get(position).equals(SAKIUtils.getLocalLanguage("NCXD4M"))) {
                    country = "N_JP";
                    infoLlIsChina.setVisibility(View.GONE);
                } else if (countrys.get(position).equals(SAKIUtils.getLocalLanguage("4HC675"))) {
                    country = "N_IDN";
                    infoLlIsChina.setVisibility(View.GONE);
                }

                tvEditCountry.setText(countrys.get(position));
                tvEditCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                tvEditCountry.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditCountry.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                country = "";
                infoLlIsChina.setVisibility(View.GONE);

                tvEditEthnic.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditEthnic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                ethnic = "";

                natives.clear();
                tvEditNative.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditNative.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_tv_edit_info));

                tvEditPoliticalStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditPoliticalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                politicalStatus = "";

                tvEditResidence.setText("");
            }
        });
        picker.show();
    }

    /**
     * Starts at the first entry whatever is already chosen. Picking maps the Chinese label to its
     * code with the same table as initView, and clearing sets ethnic to "" and restores the
     * cleared label.
     */
    private void initEthnicDialog() {
        if (ethnices == null || ethnices.size() == 0) {
            return;
        }
        OptionPickerWithClear picker = new OptionPickerWithClear(getActivity(), ethnices);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // A label missing from this switch leaves ethnic at its previous value.
                switch (ethnices.get(position)) {
                    case "汉族":
                        ethnic = "HANZU";
                        break;
                    case "蒙古族":
                        ethnic = "MENGGUZU";
                        break;
                    case "回族":
                        ethnic = "HUIZU";
                        break;
                    case "藏族":
                        ethnic = "ZANGZU";
                        break;
                    case "维吾尔族":
                        ethnic = "WEIWUERZU";
                        break;
                    case "苗族":
                        ethnic = "MIAOZU";
                        break;
                    case "彝族":
                        ethnic = "YIZU";
                        break;
                    case "壮族":
                        ethnic = "ZHUANGZU";
                        break;
                    case "布依族":
                        ethnic = "BUYIZU";
                        break;
                    case "朝鲜族":
                        ethnic = "CHAOXIANZU";
                        break;
                    case "满族":
                        ethnic = "MANZU";
                        break;
                    case "侗族":
                        ethnic = "DONGZU";
                        break;
                    case "瑶族":
                        ethnic = "YAOZU";
                        break;
                    case "白族":
                        ethnic = "BAIZU";
                        break;
                    case "土家族":
                        ethnic = "TUJIAZU";
                        break;
                    case "哈尼族":
                        ethnic = "HANIZU";
                        break;
                    case "哈萨克族":
                        ethnic = "HASAKEZU";
                        break;
                    case "傣族":
                        ethnic = "DAIZU";
                        break;
                    case "黎族":
                        ethnic = "LIZU";
                        break;
                    case "傈僳族":
                        ethnic = "LISUZU";
                        break;
                    case "佤族":
                        ethnic = "WAZU";
                        break;
                    case "畲族":
                        ethnic = "SHEZU";
                        break;
                    case "高山族":
                        ethnic = "GAOSHANZU";
                        break;
                    case "拉祜族":
                        ethnic = "LAGUZU";
                        break;
                    case "水族":
                        ethnic = "SHUIZU";
                        break;
                    case "东乡族":
                        ethnic = "DONGXIANGZU";
                        break;
                    case "纳西族":
                        ethnic = "NAXIZU";
                        break;
                    case "景颇族":
                        ethnic = "JINGPOZU";
                        break;
                    case "柯尔克孜族":
                        ethnic = "KEERKEZIZU";
                        break;
                    case "土族":
                        ethnic = "TUZU";
                        break;
                    case "达斡尔族":
                        ethnic = "DAWOERZU";
                        break;
                    case "仫佬族":
                        ethnic = "MULAOZU";
                        break;
                    case "羌族":
                        ethnic = "QIANGZU";
                        break;
                    case "布朗族":
                        ethnic = "BULANGZU";
                        break;
                    case "撒拉族":
                        ethnic = "SALAZU";
                        break;
                    case "毛难族":
                        ethnic = "MAONANZU";
                        break;
                    case "仡佬族":
                        ethnic = "YILAOZU";
                        break;
                    case "锡伯族":
                        ethnic = "XIBOZU";
                        break;
                    case "阿昌族":
                        ethnic = "ACHANGZU";
                        break;
                    case "普米族":
                        ethnic = "PUMIZU";
                        break;
                    case "塔吉克族":
                        ethnic = "TAJIKEZU";
                        break;
                    case "怒族":
                        ethnic = "NUZU";
                        break;
                    case "乌孜别克族":
                        ethnic = "WUZIBIEKEZU";
                        break;
                    case "俄罗斯族":
                        ethnic = "ELUOSIZU";
                        break;
                    case "鄂温克族":
                        ethnic = "EWENKEZU";
                        break;
                    case "崩龙族":
                        ethnic = "BENGLONGZU";
                        break;
                    case "保安族":
                        ethnic = "BAOANZU";
                        break;
                    case "裕固族":
                        ethnic = "YUGUZU";
                        break;
                    case "京族":
                        ethnic = "JINGZU";
                        break;
                    case "塔塔尔族":
                        ethnic = "TATAERZU";
                        break;
                    case "独龙族":
                        ethnic = "DULONGZU";
                        break;
                    case "鄂伦春族":
                        ethnic = "ELUNCHUNZU";
                        break;
                    case "赫哲族":
                        ethnic = "HEZHEZU";
                        break;
                    case "门巴族":
                        ethnic = "MENBAZU";
                        break;
                    case "珞巴族":
                        ethnic = "LUOBAZU";
                        break;
                    case "基诺族":
                        ethnic = "JINUOZU";
                        break;
                    case "其他":
                        ethnic = "ETHNIC_OTHER";
                        break;
                }
                // The view shows the picked label even when the switch matched nothing.
                tvEditEthnic.setText(ethnices.get(position));
                tvEditEthnic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                tvEditEthnic.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditEthnic.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                ethnic = "";
            }
        });
        picker.show();
    }


    /**
     * Same structure as the ethnic picker, mapping labels to codes from PARTY_MEMBER through
     * MASSES.
     */
    private void initPoliticalStatusDialog() {
        if (politicalStatuses == null || politicalStatuses.size() == 0) {
            return;
        }
        OptionPickerWithClear picker = new OptionPickerWithClear(getActivity(), politicalStatuses);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                switch (politicalStatuses.get(position)) {
                    case "中共党员":
                        politicalStatus = "PARTY_MEMBER";
                        break;
                    case "中共预备党员":
                        politicalStatus = "PROBATIONARY_PARTY_MEMBER";
                        break;
                    case "共青团员":
                        politicalStatus = "LEAGUE_MEMBER";
                        break;
                    case "民革党员":
                        politicalStatus = "CHINESE_KUOMINTANG_MEMBER";
                        break;
                    case "民盟盟员":
                        politicalStatus = "MINMENG_MEMBER";
                        break;
                    case "民建会员":
                        politicalStatus = "MINJIAN_MEMBER";
                        break;
                    case "民进会员":
                        politicalStatus = "MINJIN_MEMBER";
                        break;
                    case "农工党党员":
                        politicalStatus = "GONGNONG_MEMBER";
                        break;
                    case "九三学社社员":
                        politicalStatus = "JIUSAN_MEMBER";
                        break;
                    case "台盟盟员":
                        politicalStatus = "TAIMENG_MEMBER";
                        break;
                    case "无党派人士":
                        politicalStatus = "NONPARTY_PERSONAGE";
                        break;
                    case "群众":
                        politicalStatus = "MASSES";
                        break;
                }

                tvEditPoliticalStatus.setText(politicalStatuses.get(position));
                tvEditPoliticalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                tvEditPoliticalStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditPoliticalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                politicalStatus = "";
            }
        });
        picker.show();
    }

    /**
     * Picking sets healthStatus and shows the description row for general or poor health. Clearing
     * sets healthStatus to "" but leaves the row's visibility and healthDes as they were, so an
     * earlier description is still sent.
     */
    private void initHealthStatusDialog() {
        if (healthStatuses == null || healthStatuses.size() == 0) {
            return;
        }
        OptionPickerWithClear picker = new OptionPickerWithClear(getActivity(), healthStatuses);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                if (healthStatuses.get(position).equals(SAKIUtils.getLocalLanguage("1M7MX5"))) {
                    healthStatus = "GOOD_HEALTH";
                    infoLlHealthDes.setVisibility(View.GONE);
                } else if (healthStatuses.get(position).equals(SAKIUtils.getLocalLanguage("6FHN6K"))) {
                    healthStatus = "GENERAL_HEALTH";
                    infoLlHealthDes.setVisibility(View.VISIBLE);
                } else if (healthStatuses.get(position).equals(SAKIUtils.getLocalLanguage("82S9QE"))) {
                    healthStatus = "POOR_HEALTH";
                    infoLlHealthDes.setVisibility(View.VISIBLE);
                }
                tvEditHealthStatus.setText(healthStatuses.get(position));
                tvEditHealthStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                healthStatus = "";
                tvEditHealthStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditHealthStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        picker.show();
    }

    /**
     * Marriage date picker. The wheels are bounded from 1950-01-01 to 2100-01-01 and start on
     * today.
     */
    private void initMarriedDateDialog() {
        DatePickerWithClear picker = new DatePickerWithClear(_mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(_mActivity, 10));
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so +1 gives the 1-based month the picker takes.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePickerWithClear.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked date becomes midnight as "y-m-d 00:00:00" for TimeUtils. marriedDate
                // stores the result in milliseconds, and the view shows "y/m/d".
                String timeStr = year + "-" + month + "-" + day + " " + "00:00:00";
                long timeStamp = TimeUtils.string2Milliseconds(timeStr);
                tvEditMarriedDate.setText(year + "/" + month + "/" + day);
                tvEditMarriedDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                marriedDate = String.valueOf(timeStamp);
            }
        });
        picker.setOnWheelListener(new DatePickerWithClear.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                // The title follows the wheels while they move, combining the changed value with
                // the other two current selections.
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
        });
        picker.setOnClearListener(new DatePickerWithClear.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing leaves marriedDate empty, which initSubmit sends as "".
                marriedDate = "";
                tvEditMarriedDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditMarriedDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
            }
        });
        picker.show();
    }

    /**
     * Crime record picker with a clear action; the preselected row follows the current code.
     */
    private void initCrimeRecordDialog() {
        if (crimeRecords == null || crimeRecords.size() == 0) {
            return;
        }

        OptionPickerWithClear picker = new OptionPickerWithClear(getActivity(), crimeRecords);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(getActivity(), R.color.line_color), 40);
        try {
            // An empty code preselects the first row, "0" preselects the second, and any other
            // code the first. A failing setSelectedIndex is ignored and the picker opens with its
            // default.
            if (StringUtils.isEmpty(crimeRecord)) {
                picker.setSelectedIndex(0);
            } else {
                picker.setSelectedIndex(crimeRecord.equals("0") ? 1 : 0);
            }
        } catch (Exception e) {
        }

        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                // The first label maps to "1" and shows the description row; any other label maps
                // to "0" and hides it.
                if (crimeRecords.get(position).equals(SAKIUtils.getLocalLanguage("I45P8T"))) {
                    crimeRecord = "1";
                    infoLlCrimeDes.setVisibility(View.VISIBLE);
                } else {
                    crimeRecord = "0";
                    infoLlCrimeDes.setVisibility(View.GONE);
                }
                tvEditCrimeRecord.setText(crimeRecords.get(position));
                tvEditCrimeRecord.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
            }
        });
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                // Clearing sets crimeRecord to "" but leaves the description row's visibility
                // unchanged.
                tvEditCrimeRecord.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditCrimeRecord.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                crimeRecord = "";
            }
        });
        picker.show();
    }

    /**
     * Gender uses OptionPicker, which has no clear action here, so once a gender is chosen it can
     * only be changed. The wheel starts on the first label, not the current gender.
     */
    private void initGender() {
        if (genders == null || genders.size() == 0) {
            return;
        }

        OptionPicker picker = new OptionPicker(_mActivity, genders);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int position, String option) {
                tvEditGender.setText(genders.get(position));
                tvEditGenderTip.setVisibility(View.GONE);
                // Maps the picked label back to its code; a label that matches none leaves
                // genderCode unchanged.
                if (genders.get(position).equals(SAKIUtils.getLocalLanguage("70Y2RV"))) {
                    genderCode = "MALE";
                } else if (genders.get(position).equals(SAKIUtils.getLocalLanguage("AVMC7O"))) {
                    genderCode = "FEMALE";
                } else if (genders.get(position).equals(SAKIUtils.getLocalLanguage("MGTP9P"))) {
                    genderCode = "GENDER_OTHER";
                }
            }
        });
        picker.show();
    }

    /**
     * Marital status picker. Picks map labels to MARRIED, SINGLE, DIVORCED or WIDOWED, and
     * clearing makes initSubmit send "". The marriage date is left as it is either way.
     */
    private void initMaritalStatus() {
        if (maritalStatuses == null || maritalStatuses.size() == 0) {
            return;
        }

        OptionPickerWithClear picker = new OptionPickerWithClear(_mActivity, maritalStatuses);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(_mActivity, R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPickerWithClear.OnOptionPickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onOptionPicked(int position, String option) {
                // Label and color are set before the code mapping, so an unmatched label still
                // shows while the code stays as it was.
                tvEditMaritalStatus.setText(maritalStatuses.get(position));

                tvEditMaritalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));

                if (maritalStatuses.get(position).equals(SAKIUtils.getLocalLanguage("ISJ7VQ"))) {
                    maritalStatusCode = "MARRIED";
                } else if (maritalStatuses.get(position).equals(SAKIUtils.getLocalLanguage("LRQVZG"))) {
                    maritalStatusCode = "SINGLE";
                } else if (maritalStatuses.get(position).equals(SAKIUtils.getLocalLanguage("S7SX78"))) {
                    maritalStatusCode = "DIVORCED";
                } else if (maritalStatuses.get(position).equals(SAKIUtils.getLocalLanguage("JH7F72"))) {
                    maritalStatusCode = "WIDOWED";
                }
            }
        });
        picker.setOnClearListener(new OptionPickerWithClear.OnClearListener() {
            @Override
            public void onClearOption() {
                tvEditMaritalStatus.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditMaritalStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                maritalStatusCode = "";
            }
        });
        picker.show();
    }

    /**
     * Birth date picker. No field stores the date: a pick writes "y/m/d" into the view and
     * initSubmit parses that text, while clearing writes the FJFLNX text, which initSubmit skips.
     */
    private void initDatePicker() {
        DatePickerWithClear picker = new DatePickerWithClear(_mActivity);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(_mActivity, 10));
        // Same range and starting day as the marriage date picker.
        picker.setRangeEnd(2100, 1, 1);
        picker.setRangeStart(1950, 1, 1);
        Calendar calendar = Calendar.getInstance();
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePickerWithClear.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Year, month and day are joined with slashes exactly as the picker supplies them;
                // initSubmit turns the slashes back into dashes before parsing.
                tvEditBornDate.setText(year + "/" + month + "/" + day);
                tvEditBornDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_little_title));
                tvEditBornDateTip.setVisibility(View.GONE);
            }
        });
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
        });
        picker.setOnClearListener(new DatePickerWithClear.OnClearListener() {
            @Override
            public void onClear() {
                // initSubmit compares against this cleared text and sends an empty birth date when
                // it matches.
                tvEditBornDate.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
                tvEditBornDate.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_tv_edit_info));
                tvEditBornDateTip.setVisibility(View.GONE);
            }
        });
        picker.show();
    }

}
