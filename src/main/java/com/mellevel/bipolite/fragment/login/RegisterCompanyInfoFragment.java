/*
 * Collects a company's registration details (name, country, a province/city address when the
 * country code is "+86", a size bracket and an administrator name) and posts them as JSON. The
 * host activity passes the phone number, area code and entry value through arguments, which
 * onCreate reads. The text watchers, the EventBus handler and the picker callbacks all share the
 * field state (code, sizeMin, sizeMax and the view texts), and each one calls initCheckBtnStatus
 * to decide whether the next button is enabled. Country selection happens in another activity that
 * answers with an AreaCodeEvent. A successful submit opens AppendingActivity with the company name
 * and entry.
 */
package com.mellevel.bipolite.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.login.AppendingActivity;
import com.mellevel.bipolite.activity.login.RegisterCompanyInfoActivity;
import com.mellevel.bipolite.activity.password.SelectAreaCodeActivity;
import com.mellevel.bipolite.event.AreaCodeEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.LoginDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.StringUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.common.util.ConvertUtils;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.City;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.County;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.entity.Province;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.AddressPicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 引导用户输入企业的信息
 */
public class RegisterCompanyInfoFragment extends BaseChildFragment implements AMapLocationListener{
    public static final String PHONE_NUMBER = "phone_number";
    public static final String IS_REGISTERED = "is_registered";
    public static final String PASSWORD = "password";
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.attendence_tv_name_title)
    TextView attendenceTvNameTitle;
    @BindView(R.id.attendence_tv_name)
    EditText attendenceTvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.company_tv_country)
    TextView companyTvCountry;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.company_tv_address)
    TextView companyTvAddress;
    @BindView(R.id.company_btn_next)
    TextView companyBtnNext;
    @BindView(R.id.register_tv_title)
    TextView registerTvTitle;
    @BindView(R.id.tv_scale)
    TextView tvScale;
    @BindView(R.id.company_tv_scale)
    TextView companyTvScale;
    @BindView(R.id.attendence_tv_username)
    EditText attendenceTvUsername;
    @BindView(R.id.tv_name)
    TextView tvName;
    Unbinder unbinder;
    @BindView(R.id.address_line)
    View addressLine;
    @BindView(R.id.register_tv_type)
    TextView registerTvType;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    private PageDataSubscriberOnNext subscriber;
    /**
     * Host activity, assigned in onCreate only when it is a BaseActivity. Every dialog, intent,
     * colour lookup and finish call goes through it, so it must be set before onCreateView runs.
     */
    private RegisterCompanyInfoActivity mContext;
    /**
     * Read from the arguments and sent unchanged as "mobile" in the registration request.
     */
    private String phoneNumber;

    /**
     * Comes from the arguments, not from the country picker. It is sent as "areaCode", while the
     * picker's code lives in the code field.
     */
    private String areaCode;
    final int REQ_LOCATION=18;
    /**
     * The seven localized size labels, appended in initView. Their order must match the branch
     * order in initCompanyScale, which maps each label to its numeric bounds.
     */
    private List<String> scaleList=new LinkedList<String>();
    private InputMethodManager imm;
    /**
     * Both bounds stay null until a size is picked, and initCheckBtnStatus keeps the next button
     * disabled while either one is empty.
     */
    private String sizeMax;
    private String sizeMin;
    /**
     * Mobile country code taken from the AreaCodeEvent. It starts empty, so the button stays
     * disabled and initSubmit rejects until a country is chosen. The value "+86" makes the address
     * row visible and required.
     */
    private String code="";
    /**
     * Not used by this screen's logic; it is only forwarded to AppendingActivity after a
     * successful registration.
     */
    private String entry;

    /**
     * The bundle keys "areaCode" and "entry" are literals that onCreate must read back with the
     * same spelling.
     */
    public static RegisterCompanyInfoFragment newInstance(String phoneNumber,String areaCode,String entry) {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER, phoneNumber);
        bundle.putString("areaCode",areaCode);
        bundle.putString("entry",entry);
        RegisterCompanyInfoFragment fragment = new RegisterCompanyInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment was created without newInstance, the arguments are null and all three
        // fields stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            phoneNumber = bundle.getString(PHONE_NUMBER);
            areaCode=bundle.getString("areaCode");
            entry=bundle.getString("entry");
        }
        // Checks for BaseActivity but casts to RegisterCompanyInfoActivity, so the host must be
        // that activity for the cast to succeed.
        if (getActivity() instanceof BaseActivity) {
            mContext = (RegisterCompanyInfoActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_company_info, container, false);
        // Binding has to come before initView, because initView writes to the bound views straight
        // away.
        unbinder = ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView. Country results arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        // Uses mContext, so this relies on onCreate having found the host activity.
        imm= (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        /**
         * 初始化页面
         */
        initView();
        /**
         * 初始化请求
         */
        initHttpRequest();
        return view;
    }

    /**
     * 初始化请求
     */
    private void initHttpRequest() {
        // Only onNext is overridden, so any successful response moves on to the next page,
        // whatever bean it carries. ProgressSubscriber wraps this in submit.
        subscriber = new PageDataSubscriberOnNext() {


            @Override
            public void onNext(Object bean) {
                intentToAppending();
            }
        };
    }

    private void initView(){
        // Every label comes from SAKIUtils.getLocalLanguage by key rather than from layout
        // resources.
        registerTvTitle.setText(SAKIUtils.getLocalLanguage("415WQY"));
        registerTvType.setText(SAKIUtils.getLocalLanguage("6ETJ75"));
        attendenceTvNameTitle.setText(SAKIUtils.getLocalLanguage("7B8FFD"));
        tvArea.setText(SAKIUtils.getLocalLanguage("ZZ5DIS"));
        tvCity.setText(SAKIUtils.getLocalLanguage("T7ES8Z"));
        tvScale.setText(SAKIUtils.getLocalLanguage("Q363JE"));
        tvName.setText(SAKIUtils.getLocalLanguage("V0K7SS"));
        companyBtnNext.setText(SAKIUtils.getLocalLanguage("W9HC89"));
        // The same localized text, key FJFLNX, is used as the text of country and scale and as the
        // hint of address. Later checks compare a field against it to tell that nothing has been
        // picked.
        companyTvCountry.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        companyTvAddress.setHint(SAKIUtils.getLocalLanguage("FJFLNX"));
        companyTvScale.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
        attendenceTvName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        attendenceTvUsername.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.GONE);

        //初始化公司规模列表
        scaleList.add(SAKIUtils.getLocalLanguage("RWI5IS"));
        scaleList.add(SAKIUtils.getLocalLanguage("ARQ7AK"));
        scaleList.add(SAKIUtils.getLocalLanguage("6MYYQY"));
        scaleList.add(SAKIUtils.getLocalLanguage("8WXP7U"));
        scaleList.add(SAKIUtils.getLocalLanguage("NJRUUA"));
        scaleList.add(SAKIUtils.getLocalLanguage("JFSM4B"));
        scaleList.add(SAKIUtils.getLocalLanguage("5X84E7"));

        // Both text fields re-run the enable check after every edit, so clearing either field
        // disables the next button at once.
        attendenceTvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initCheckBtnStatus();
            }
        });
        attendenceTvUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                initCheckBtnStatus();
            }
        });
    }
    /**
     * Enables next only when every required value is present. Example: name "A", admin "B", code
     * "+44" and sizes 1/10 gives enabled. The same input with code "+86" and an empty address, or
     * an address still showing the FJFLNX text, gives disabled.
     */
    private void initCheckBtnStatus(){
        if(TextUtils.isEmpty(attendenceTvName.getText().toString())
                ||TextUtils.isEmpty(attendenceTvUsername.getText().toString())
                ||StringUtils.isEmpty(code)
                ||TextUtils.isEmpty(sizeMin)||TextUtils.isEmpty(sizeMax)){
            companyBtnNext.setEnabled(false);
        }else{
            if(code.equals("+86")){
                if(TextUtils.isEmpty(companyTvAddress.getText().toString())||
                        SAKIUtils.getLocalLanguage("FJFLNX").equals(companyTvAddress.getText().toString())) {
                    companyBtnNext.setEnabled(false);
                }else{
                    companyBtnNext.setEnabled(true);
                }
            }else{
                companyBtnNext.setEnabled(true);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding before unregistering leaves a short window in which a delivered event would
        // touch released views, so the two calls belong together.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }



    /**
     * 获取到地理位置
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        // AMap reports success with error code 0. Any other code, or a null location, resets the
        // address field.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            Log.e("eee",amapLocation.getProvince());
            // Writes "Province/City", the same format the address picker produces, so submit sends
            // one format whichever way the address was filled.
            companyTvAddress.setText(amapLocation.getProvince()+"/"+amapLocation.getCity());
            companyTvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
        } else {
            // The failure path puts back the FJFLNX text and the edit colour, which the "+86"
            // checks treat as no address.
            companyTvAddress.setText(SAKIUtils.getLocalLanguage("FJFLNX"));
            companyTvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));
        }
    }

    /**
     * Every button except country hides the keyboard, using the name field's window token before
     * acting.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.company_tv_country, R.id.company_tv_address, R.id.company_tv_scale, R.id.company_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(),0);
                /**
                 * 点击返回键，结束页面
                 */
                initIntent();
                break;
            case R.id.company_tv_country:
                // The picker is started with a plain startActivity. Its answer comes back as an
                // AreaCodeEvent tagged with entry "company_info", not through onActivityResult.
                Intent intent=new Intent(mContext,SelectAreaCodeActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type","country");
                bundle.putString("entry","company_info");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.company_tv_address:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(),0);
                initAddress();
                break;
            case R.id.company_tv_scale:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(),0);
                initCompanyScale();
                break;
            case R.id.company_btn_next:
                imm.hideSoftInputFromWindow(attendenceTvName.getWindowToken(),0);
                initSubmit();
                break;
            default:

        }

    }
    /**
     * Events whose entry is not "company_info" are ignored, so only answers meant for this screen
     * change the country.
     */
    @Subscribe
    public void event(AreaCodeEvent event){
        if (event != null) {
            if("company_info".equals(event.getEntry())){
                companyTvCountry.setText(event.getSysMobileAreaCodeVo().getName());
                companyTvCountry.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // code must be stored before showAddress and initCheckBtnStatus run, because both
                // read it.
                code=event.getSysMobileAreaCodeVo().getMobileCountryCode();
                showAddress();
                initCheckBtnStatus();
            }
        }
    }
    private void showAddress(){
        if(code.equals("+86")){
            llAddress.setVisibility(View.VISIBLE);
            addressLine.setVisibility(View.VISIBLE);
        }else{
            llAddress.setVisibility(View.GONE);
            addressLine.setVisibility(View.GONE);
            // Leaving "+86" hides the address row and clears its text; for other codes submit
            // sends an empty address anyway.
            companyTvAddress.setText("");
        }
    }
    /**
     * 点击返回键，结束页面
     */
    @Override
    public void onbackForward() {
        // System back acts exactly like the toolbar cancel and finishes the host activity.
        initIntent();
    }

    /**
     * 结束页面
     */
    private void initIntent() {
        // Finishes the whole host activity, not just this fragment, and sets no result.
        mContext.finish();
    }

    /**
     * 检查输入，全部填写后提交
     */
    private void initSubmit() {
        // Only the first failing check shows a toast. Missing country and missing "+86" address
        // share key IKS6NT. Scale is checked by comparing its text with the FJFLNX text, not by
        // looking at sizeMin.
        if(TextUtils.isEmpty(attendenceTvName.getText().toString())){
            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("WZVKUX"));
        }else if(StringUtils.isEmpty(code)){
            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("IKS6NT"));
        }else if(code.equals("+86")
                &&(TextUtils.isEmpty(companyTvAddress.getText().toString())||
                SAKIUtils.getLocalLanguage("FJFLNX").equals(companyTvAddress.getText().toString()))){
            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("IKS6NT"));
        }else if(SAKIUtils.getLocalLanguage("FJFLNX").equals(companyTvScale.getText().toString())){
            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("7073XB"));
        }else if(TextUtils.isEmpty(attendenceTvUsername.getText().toString())){
            ToastUtil.showToast(mContext,SAKIUtils.getLocalLanguage("ZYZD2J"));
        }else{
        // Reached only after all checks pass, so submit can assume code is non-empty.
        submit();
        }
    }

    //跳转完善公司信息页面
    private void intentToAppending(){
        // Opened on mContext after a successful submit. This fragment's host is not finished here.
        Intent intent=new Intent();
        intent.setClass(mContext, AppendingActivity.class);
        Bundle b=new Bundle();
        // The name is trimmed here, while submit sends it untrimmed.
        b.putString("companyName",attendenceTvName.getText().toString().trim());
        b.putString("entry",entry);
        intent.putExtras(b);
        mContext.startActivity(intent);
    }

    /**
     * 发送注册公司信息请求
     */
    private void submit(){
        // Builds the request body. "area" is the country name exactly as shown, and only
        // administratorName is trimmed.
        JSONObject json = new JSONObject();
        try {
            json.put("name",attendenceTvName.getText().toString());
            json.put("sizeMin",sizeMin);
            json.put("sizeMax",sizeMax);
            String address="";
            // The address is sent only for "+86"; other codes send an empty string.
            if(code.equals("+86")){
                address=companyTvAddress.getText().toString();
            }
            json.put("address",address);
            json.put("area",companyTvCountry.getText().toString());
            json.put("administratorName",attendenceTvUsername.getText().toString().trim());
            json.put("areaCode",areaCode);
            json.put("mobile",phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted as application/json. ProgressSubscriber wraps the subscriber built in
        // initHttpRequest, and its onNext leads to intentToAppending.
        RequestBody body =RequestBody.create(MediaType.parse("application/json"), json.toString());
        LoginDataHttpRequest.getInstance(MyApp.getApp()).postRegisterCompany(new ProgressSubscriber(subscriber,mContext),body);

    }
    /**
     * 选择地区信息
     */
    private void initAddress() {
        // Any exception, for example a missing city.json or bad JSON, ends the method without
        // showing the picker and without a message.
        try {
            ArrayList<Province> data = new ArrayList<Province>();
            // Reads assets/city.json again each time the picker opens and parses it into Province
            // objects with fastjson.
            String json = ConvertUtils.toString(mContext.getResources().getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, Province.class));
            AddressPicker picker = new AddressPicker(mContext, data);
            picker.setShadowVisible(true);
            picker.setHideProvince(false);
            // The county wheel is hidden, so only a province and a city are chosen, which matches
            // the two-part address text.
            picker.setHideCounty(true);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    // Writes "Province/City" in the same format as the location callback, then
                    // re-runs the enable check.
                    companyTvAddress.setText(province.getAreaName()+"/"+city.getAreaName());
                    companyTvAddress.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                    initCheckBtnStatus();
                }
            });
            picker.show();
        } catch (Exception e) {
        }
    }

    /**
     * 选择公司规模
     */
    private void initCompanyScale(){
        // A new picker is built on each click. It always starts at index 0, not at the previous
        // choice.
        OptionPicker picker = new OptionPicker(mContext, scaleList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(0xFF000000);
        picker.setHeight(-1);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // The label is taken from scaleList by position, not from the item argument.
                companyTvScale.setText(scaleList.get(position));
                companyTvScale.setTextColor(ContextCompat.getColor(mContext, R.color.color_little_title));
                // Bounds come from matching the shown label against each key in list order.
                // Example: index 2 shows the 6MYYQY label, which gives sizeMin "21" and sizeMax
                // "50".
                if(SAKIUtils.getLocalLanguage("RWI5IS").equals(companyTvScale.getText().toString())){
                    sizeMin="1";
                    sizeMax="10";
                }else if(SAKIUtils.getLocalLanguage("ARQ7AK").equals(companyTvScale.getText().toString())){
                    sizeMin="11";
                    sizeMax="20";
                }else if(SAKIUtils.getLocalLanguage("6MYYQY").equals(companyTvScale.getText().toString())){
                    sizeMin="21";
                    sizeMax="50";
                }else if(SAKIUtils.getLocalLanguage("8WXP7U").equals(companyTvScale.getText().toString())){
                    sizeMin="51";
                    sizeMax="100";
                }else if(SAKIUtils.getLocalLanguage("NJRUUA").equals(companyTvScale.getText().toString())){
                    sizeMin="101";
                    sizeMax="200";
                }else if(SAKIUtils.getLocalLanguage("JFSM4B").equals(companyTvScale.getText().toString())){
                    sizeMin="201";
                    sizeMax="300";
                }else if(SAKIUtils.getLocalLanguage("5X84E7").equals(companyTvScale.getText().toString())){
                    // The last bracket sends sizeMin "301" with sizeMax "0", not a larger upper
                    // bound.
                    sizeMin="301";
                    sizeMax="0";
                }
                // Runs after both bounds are set, so the check sees the new size.
                initCheckBtnStatus();
            }
        });
        picker.show();
    }
}
