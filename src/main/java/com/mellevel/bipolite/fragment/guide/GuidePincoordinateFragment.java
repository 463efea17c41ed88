/*
 * Drives one onboarding step that sets a clock-in location: a place name, an address with its
 * coordinates, and an allowed radius. On first entry, when the passed entity has neither an
 * address name nor a detail, it asks for location permission and runs a single-shot AMap location
 * fix. The fields are then filled from the fix or from an asynchronous reverse geocode; otherwise
 * the entity's saved values are restored. A LocationAddressEvent arriving through EventBus can
 * replace the address, and after that later fixes are ignored. The next button validates the
 * fields, sends them as a JSON body through HomeDataHttpRequest for the company id, and on success
 * opens the overtime rule step.
 */
package com.mellevel.bipolite.fragment.guide;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.clock.AttendanceAddressActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.guide.GuideOvertimeRuleActivity;
import com.mellevel.bipolite.activity.guide.GuidePincoordinateActivity;
import com.mellevel.bipolite.activity.guide.GuideWifiActivity;
import com.mellevel.bipolite.event.LocationAddressEvent;
import com.mellevel.bipolite.fragment.base.BaseChildFragment;
import com.mellevel.bipolite.http.service.HomeDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.HnUtils;
import com.mellevel.bipolite.utils.NetworkUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ServiceProgressSubscriber;
import com.mellevel.data.entity.guide.GuideAttendanceEntity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.yanzhenjie.permission.AndPermission;

import java.util.LinkedList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入职引导图钉坐标地址 Fragment
 */
public class GuidePincoordinateFragment extends BaseChildFragment implements AMapLocationListener {

    /*页面参数*/
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(R.id.guide_tv_title)
    TextView guideTvTitle;
    @BindView(R.id.guide_tv_subtitle)
    TextView guideTvSubtitle;
    @BindView(R.id.guide_tv_address_title)
    TextView guideTvAddressTitle;
    @BindView(R.id.guide_tv_address_detail)
    TextView guideTvAddressDetail;
    @BindView(R.id.guide_tv_distance)
    TextView guideTvDistance;
    @BindView(R.id.guide_tv_wifi)
    TextView guideTvWifi;
    @BindView(R.id.guide_tv_next)
    TextView guideTvNext;
    /**
     * Editable place name; the next handler requires it to be non-empty, and both location fixes
     * and address events overwrite it.
     */
    @BindView(R.id.add_coordinate_tv_address_name)
    EditText addCoordinateTvAddressName;
    /**
     * The address text also carries the location state: its left icon marks success or failure,
     * and the failure text counts as no address when the next button is pressed.
     */
    @BindView(R.id.add_coordinate_tv_address)
    DefinedTextView addCoordinateTvAddress;
    /**
     * Shows the chosen radius option; initCompensationPicker matches this text against
     * distanceList to preselect an entry.
     */
    @BindView(R.id.add_coordinate_tv_distance)
    TextView addCoordinateTvDistance;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so the bound
     * views must not be touched after that.
     */
    Unbinder unbinder;

    /*数据请求*/
    private PageDataSubscriberOnNext postSubscriber;

    /*定位请求参数*/
    private GuidePincoordinateActivity mContext;
    /**
     * Argument keys written by newInstance and read back in onCreate. Activities started from here
     * receive the entity under the same "entity" key but the company id under "companyId", not
     * under this key.
     */
    private static final String COMPANY_ID = "company_id";
    private static final String GUIDE_ENTITY = "entity";
    private String companyId;
    /**
     * Read in onCreate and dereferenced in initView and onResume, so newInstance has to be given a
     * non-null entity.
     */
    private GuideAttendanceEntity entity;
    /**
     * Created only in initLocation, so it exists only on the first-entry path that also requests
     * location fixes.
     */
    private GeocodeSearch geocoderSearch;
    /**
     * Used to hide the soft keyboard from the address name field before each button action.
     */
    private InputMethodManager imm;

    /*高德地图定位*/
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Point built from the latest fix and used as the reverse geocode query target.
     */
    private LatLonPoint latLonPoint;

    /**
     * Request code for the permission request in initLocation; onRequestPermissionsResult acts
     * only on results that carry it.
     */
    final int REQ_LOCATION = 18;
    /*范围距离单位/米*/
    private List<String> distanceList;
    /**
     * Latitude and longitude are kept as strings. They are set from a saved entity, a location fix
     * or a LocationAddressEvent, and sent unchanged by initSubmit; they stay null if none of these
     * happens.
     */
    private String latitute;
    private String lontitute;
    /**
     * Number part of the chosen radius. It defaults to "300" in the initializer, is replaced by
     * the saved entity's value on a return visit, and is replaced by the picker's choice.
     */
    private String distance;
    /**
     * Set when a LocationAddressEvent supplies an address; onLocationChanged then returns at once,
     * so a late fix cannot overwrite the user's choice.
     */
    private boolean addressChosen;

    /**
     * 实例化当前 Fragment
     */
    public static GuidePincoordinateFragment newInstance(String companyId, GuideAttendanceEntity entity) {
        // Packs the company id and the serializable entity into the fragment arguments, so they
        // are still available to onCreate when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putString(COMPANY_ID, companyId);
        bundle.putSerializable(GUIDE_ENTITY, entity);
        GuidePincoordinateFragment fragment = new GuidePincoordinateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 对象初始化
     */
    {
        // The instance initializer runs before onCreate, so the empty option list and the default
        // radius already exist when initView formats and fills them.
        distanceList = new LinkedList<>();
        distance = "300";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is assigned only when the host is a BaseActivity, and is then cast to
        // GuidePincoordinateActivity; every later use of mContext depends on this assignment
        // having happened.
        if (getActivity() instanceof BaseActivity) {
            mContext = (GuidePincoordinateActivity) getActivity();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            companyId = bundle.getString(COMPANY_ID);
            entity = (GuideAttendanceEntity) bundle.getSerializable(GUIDE_ENTITY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_pincoordinate, container, false);
        // Views are bound before initToolbar and initView use them. The EventBus registration here
        // is undone in onDestroyView, so address events reach initData only while the views exist.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        initToolbar();
        initView();
        // The success subscriber is created after initView; it is needed only once a click on the
        // next button reaches initSubmit.
        initHttpRequest();
        return view;
    }

    /**
     * 初始化 Http Service
     */
    private void initHttpRequest() {
        // Runs after a successful submit. It opens the overtime rule step with the same entity and
        // company id, and leaves this screen in place rather than finishing it.
        postSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.setClass(mContext, GuideOvertimeRuleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(GUIDE_ENTITY, entity);
                bundle.putString("companyId", companyId);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * 第一次为新增，第二次为本次进入
     */
    private void initView() {
        // An entity with neither an address detail nor a name means no location was saved, so a
        // fix is requested. Otherwise the saved radius, coordinates and texts are restored and the
        // success icon is shown.
        if (TextUtils.isEmpty(entity.getAddressDetail()) && TextUtils.isEmpty(entity.getAddressName())) {
            initLocation();
        } else {
            distance = entity.getDistance();
            latitute = entity.getLatitude();
            lontitute = entity.getLongitude();
            addCoordinateTvAddressName.setText(entity.getAddressName());
            addCoordinateTvAddress.setText(entity.getAddressDetail());
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
        }
        // The template's {number} placeholder is filled with the current radius, so a fresh screen
        // shows the default of 300.
        addCoordinateTvDistance.setText(SAKIUtils.getLocalLanguage("S47922").replace("{number}", distance));

        String text = SAKIUtils.getLocalLanguage("S47922");
        // Builds eight options from 100*i for i = 3..10, giving 300, 400, …, 1000, each put into
        // the same template. Clearing first keeps a repeated call from doubling the list.
        distanceList.clear();
        for (int i = 3; i <= 10; i++) {
            distanceList.add(text.replace("{number}", 100 * i + ""));
        }
    }

    /**
     * 地址定位(需要考虑定位失败的情况)
     */
    private void initLocation() {
        // Creates the geocoder and a single-shot, high-accuracy location client that reports to
        // onLocationChanged. The client is not started here: it starts once the permission result
        // comes back granted, or from onStart or onResume when it is not already running.
        geocoderSearch = new GeocodeSearch(mContext);
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationClient.setLocationOption(mLocationOption);
        //获取定位权限
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_LOCATION);
    }

    /**
     * 页面 Toolbar 数据初始化
     */
    private void initToolbar() {
        // Sets the back icon, hides the right title, and fills every label and the name hint from
        // localized strings.
        toolbarIvCancel.setImageResource(R.drawable.back_return);
        toolbarRightTitle.setVisibility(View.INVISIBLE);
        guideTvTitle.setText(SAKIUtils.getLocalLanguage("CV55F0"));
        guideTvSubtitle.setText(SAKIUtils.getLocalLanguage("6TAU7S"));
        guideTvAddressTitle.setText(SAKIUtils.getLocalLanguage("N66MI0"));
        guideTvAddressDetail.setText(SAKIUtils.getLocalLanguage("X6NYFP"));
        guideTvDistance.setText(SAKIUtils.getLocalLanguage("EELLN9"));
        guideTvWifi.setText(SAKIUtils.getLocalLanguage("BW94ID"));
        guideTvNext.setText(SAKIUtils.getLocalLanguage("MREL83"));
        addCoordinateTvAddressName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));

        // Separate runtime request through AndPermission for Wi-Fi state and location, with empty
        // granted and denied callbacks; the location fix itself depends on the request made in
        // initLocation.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {

                })
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here pair with the binding and registration made in
        // onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches the bound clicks; each branch first hides the keyboard from the address name
     * field.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, R.id.guide_tv_next, R.id.guide_tv_wifi, R.id.add_coordinate_tv_address, R.id.add_coordinate_tv_distance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);
                mContext.finish();
                break;
            case R.id.guide_tv_wifi:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);
                // Goes on to the Wi-Fi step only when Wi-Fi is connected, passing the entity and
                // company id; otherwise it offers the wireless settings.
                if (NetworkUtils.isWifiConnected(mContext)) { //已链接跳转到Wi-Fi列表页面
                    Intent intent = new Intent();
                    intent.setClass(mContext, GuideWifiActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(GUIDE_ENTITY, entity);
                    bundle.putString("companyId", companyId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else //未连接网络弹框提示
                    initWifiDialog();
                break;
            case R.id.guide_tv_next:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);
                // Checks in order: a name, then an address that is neither empty nor the
                // location-failure text, then a displayed radius. The first missing item shows a
                // toast and stops the submit; the name check and the address check share the same
                // message.
                if (TextUtils.isEmpty(addCoordinateTvAddressName.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LC5475"));
                } else if (TextUtils.isEmpty(addCoordinateTvAddress.getText().toString()) || SAKIUtils.getLocalLanguage("ALLOO4").equals(addCoordinateTvAddress.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("LC5475"));
                } else if (TextUtils.isEmpty(addCoordinateTvDistance.getText().toString())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("JIN99J"));
                } else {
                    // Reached only when all three checks pass.
                    initSubmit();
                }
                break;
            case R.id.add_coordinate_tv_address:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);
                // Opens the address picker with type "guide". This screen takes address changes
                // only through initData's LocationAddressEvent, not as an activity result.
                Intent intent = new Intent();
                intent.setClass(mContext, AttendanceAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "guide");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.add_coordinate_tv_distance:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);
                initCompensationPicker();
                break;
        }
    }

    /**
     * Applies an address chosen elsewhere. With both address and detail present, it fills the
     * fields, stores the coordinates as strings and sets addressChosen. With either one missing,
     * it shows the failure text and icon, which the next button then rejects.
     */
    @Subscribe
    public void initData(LocationAddressEvent event) {
        if (event.getAddress() != null && event.getAddress_detail() != null) {
            addCoordinateTvAddressName.setText(event.getAddress());
            addCoordinateTvAddress.setText(event.getAddress_detail());
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
            lontitute = String.valueOf(event.getLontitude());
            latitute = String.valueOf(event.getLatitude());
            addressChosen = true;
        } else {
            addCoordinateTvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, 0, 0);
        }
    }

    /**
     * 系统网络配置提示框弹出
     */
    private void initWifiDialog() {
        // Cancelable prompt shown when Wi-Fi is not connected. Confirm dismisses it and opens the
        // wireless settings; cancel only dismisses it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(new ViewHolder(view)).setCancelable(true)
                .setGravity(Gravity.CENTER).setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();

        TextView tip_one = view.findViewById(R.id.dialog_tv_tips_one);
        tip_one.setText(SAKIUtils.getLocalLanguage("F2ECY6"));

        TextView tip_two = view.findViewById(R.id.dialog_tv_tips_two);
        tip_two.setText(SAKIUtils.getLocalLanguage("Y9U652"));

        TextView dialog_edit_unsave_confirm = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView dialog_edit_unsave_cancel = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        dialog_edit_unsave_confirm.setText(SAKIUtils.getLocalLanguage("O95MIP"));
        dialog_edit_unsave_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_edit_unsave_cancel.setTextColor(Color.RED);
        dialog_edit_unsave_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                NetworkUtils.openWirelessSettings(mContext);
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
     * 数据上传提交
     */
    private void initSubmit() {
        // Builds the body from the displayed name and address plus the stored radius and
        // coordinates. JSONObject.put with a null value removes the key, so coordinates that were
        // never set are left out rather than sent as null. A JSONException is only printed, and
        // whatever was put before it is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("addressName", addCoordinateTvAddressName.getText().toString());
            object.put("addressDetail", addCoordinateTvAddress.getText().toString());
            object.put("distance", distance);
            object.put("longitude", lontitute);
            object.put("latitude", latitute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is sent as an application/json body along with the company id, and
        // postSubscriber receives the success callback.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        HomeDataHttpRequest.getInstance(MyApp.getApp().getApplicationContext()).
                putGuideAttendancePincoordinate(new ServiceProgressSubscriber<>(postSubscriber, mContext), companyId, body);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (addressChosen) return;
        // A null location or any non-zero error code shows the failure text and icon and leaves
        // the stored coordinates unchanged.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            addCoordinateTvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, 0, 0);
            return;
        }
        // Coordinates are stored as strings for submission and parsed back into doubles for the
        // reverse geocode point.
        latitute = String.valueOf(aMapLocation.getLatitude());//纬度
        lontitute = String.valueOf(aMapLocation.getLongitude());//经度
        //double逆地理编码
        latLonPoint = new LatLonPoint(Double.parseDouble(latitute), Double.parseDouble(lontitute));
        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The reverse geocode is issued for every successful fix, but its listener is installed
        // below only when the fix has neither a POI name nor an address.
        geocoderSearch.getFromLocationAsyn(query);
        // When the fix has a POI name or an address, those fill the fields directly.
        if (!TextUtils.isEmpty(aMapLocation.getPoiName()) || !TextUtils.isEmpty(aMapLocation.getAddress())) {
            addCoordinateTvAddressName.setText(aMapLocation.getPoiName());
            addCoordinateTvAddress.setText(aMapLocation.getAddress());
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
        } else {
            //逆地理编码回调
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // Only result code 1000 with a non-null formatted address is handled; that
                    // address then fills both the name field and the address field. Any other
                    // result leaves the fields unchanged.
                    if (rCode == 1000) {
                        if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                            String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                            addCoordinateTvAddressName.setText(addressName);
                            addCoordinateTvAddress.setText(addressName);
                            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                }
            });
        }
        addCoordinateTvAddressName.setText(aMapLocation.getPoiName());
        addCoordinateTvAddress.setText(aMapLocation.getAddress());
        addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on REQ_LOCATION and checks only the first result, which is fine location in
        // initLocation's request. mLocationClient exists here because initLocation created it
        // before asking.
        if (requestCode == REQ_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                mLocationClient.startLocation();
            else
                initPermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 权限提示框提示
     */
    private void initPermissionDialog() {
        // Non-cancelable prompt shown after location permission is refused. Confirm opens the
        // app's details settings; cancel only dismisses it and leaves the address unfilled.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(new ViewHolder(view)).setCancelable(false)
                .setGravity(Gravity.CENTER).setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT).setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.drawable.bg_dialog_border).setMargin(70, 0, 70, 0).create();

        TextView tip_one = view.findViewById(R.id.dialog_tv_tips_one);
        tip_one.setText(SAKIUtils.getLocalLanguage("6SLO2V"));

        TextView tip_two = view.findViewById(R.id.dialog_tv_tips_two);
        tip_two.setVisibility(View.VISIBLE);
        tip_two.setText(SAKIUtils.getLocalLanguage("Z93WHS"));
        tip_two.setTextColor(ContextCompat.getColor(mContext, R.color.color_tv_edit_info));

        TextView dialog_edit_unsave_confirm = (TextView) view.findViewById(R.id.dialog_edit_unsave_confirm);
        TextView dialog_edit_unsave_cancel = (TextView) view.findViewById(R.id.dialog_edit_unsave_cancel);
        dialog_edit_unsave_confirm.setText(SAKIUtils.getLocalLanguage("O95MIP"));
        dialog_edit_unsave_cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        dialog_edit_unsave_cancel.setTextColor(Color.RED);

        dialog_edit_unsave_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
                startAppSettings();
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
     * 权限授权回到程序设置
     */
    private void startAppSettings() {
        // Opens this app's system details page, identified by a package: URI built from
        // HnUtils.getPackageName().
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + HnUtils.getPackageName()));
        startActivity(intent);
    }

    /**
     * 底部地址范围选择器
     */
    private void initCompensationPicker() {
        // Preselects the entry equal to the displayed radius text and falls back to index 0, the
        // 300 entry, when nothing matches; for example, a saved radius of 250 has no entry and
        // opens at 300.
        int index = 0;
        for (int i = 0; i < distanceList.size(); i++) {
            if (distanceList.get(i).equals(addCoordinateTvDistance.getText().toString())) {
                index = i;
            }
        }
        OptionPicker picker = new OptionPicker(mContext, distanceList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(index);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                addCoordinateTvDistance.setText(distanceList.get(position));
                // The radius is taken as the text before the first space of the chosen entry, so
                // the template has to put the number first, followed by a space. With such a
                // template, choosing the 400 entry sets distance to "400".
                String[] str = distanceList.get(position).split(" ");
                distance = str[0];
            }
        });
        picker.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only in first-entry mode, this restarts the client when it is not running, for example
        // after onPause stopped it.
        if (TextUtils.isEmpty(entity.getAddressDetail()) && TextUtils.isEmpty(entity.getAddressName())) {
            if (mLocationClient != null && !mLocationClient.isStarted()) {
                mLocationClient.startLocation();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client; it is null when the saved-address path skipped
        // initLocation.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the client whenever it exists and is not already running.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while paused; onStart and onResume start them again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
