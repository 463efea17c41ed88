/*
 * Lets a user create, edit or delete an attendance clock-in coordinate: a place name, a short
 * name, a detailed address, a check-in radius and a latitude and longitude. In add mode it takes a
 * single AMap location fix and fills the fields either from the fix or from a reverse geocode. In
 * edit mode it loads the stored entity from the server. Tapping the address opens
 * AttendanceAddressActivity, and a LocationAddressEvent received on EventBus replaces the address
 * and coordinates. Saving validates the fields and sends JSON by POST or PUT; on success, as after
 * a confirmed delete, it posts a CoordinateEvent and finishes the host activity.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.clock.AddCoordinateActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.AttendanceAddressActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.event.CoordinateEvent;
import com.mellevel.bipolite.event.LocationAddressEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.http.service.AttendenceDataHttpRequest;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.utils.HnUtils;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.utils.ToastUtil;
import com.mellevel.bipolite.widget.dialogfragment.CustomDialog;
import com.mellevel.bipolite.widget.edittext.SuperEditTexit;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;
import com.mellevel.bipolite.widget.subscriber.PageDataSubscriberOnNext;
import com.mellevel.bipolite.widget.subscriber.ProgressSubscriber;
import com.mellevel.data.cache.ACache;
import com.mellevel.data.entity.attendence.AttendancePinCoordinateEntity;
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
 * Implements AMapLocationListener so that the client built in initLocation reports its fix to
 * onLocationChanged. The mode comes from the GROUP_TYPE argument, and "add" and "edit" are the
 * only values the code acts on.
 */
public class AddCoordinateFragment extends BasicFragment implements AMapLocationListener {
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_cancel)
    ImageView toolbarIvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_tv_cancel)
    TextView toolbarTvCancel;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.tv_all_title)
    TextView tvAllTitle;
    @BindView(R.id.add_coordinate_tv_address_short_name_title)
    TextView addCoordinateTvAddressShortNameTitle;
    @BindView(R.id.add_coordinate_tv_address_short_name)
    EditText addCoordinateTvAddressShortName;
    @BindView(R.id.add_coordinate_tv_address_name_title)
    TextView addCoordinateTvAddressNameTitle;
    @BindView(R.id.add_coordinate_tv_address_name)
    SuperEditTexit addCoordinateTvAddressName;
    @BindView(R.id.add_coordinate_tv_address)
    DefinedTextView addCoordinateTvAddress;
    @BindView(R.id.add_coordinate_tv_address_title)
    TextView addCoordinateTvAddressTitle;
    @BindView(R.id.add_coordinate_tv_distance_title)
    TextView addCoordinateTvDistanceTitle;
    @BindView(R.id.add_coordinate_tv_distance)
    TextView addCoordinateTvDistance;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields must not be touched after that.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.clock_coordinate_tv_delete)
    TextView clockCoordinateTvDelete;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    public static final String GROUP_TYPE = "group_type";
    public static final String COORDINATE_ID = "coordinate_id";
    public static final String GROUP_ID = "group_id";
    /**
     * Mode string. "add" starts location and hides the delete button; "edit" loads the saved
     * coordinate and shows delete. Any other value does neither, and initSubmit then sends
     * nothing.
     */
    private String groupType;
    /**
     * Server id of the coordinate being edited or deleted, also carried in every CoordinateEvent.
     * It stays as passed to newInstance even in add mode, because the POST response is not read.
     */
    private String pinCoordinateId;
    private String groupId;
    /**
     * Read from ACache in initView and sent only in the add payload.
     */
    private String companyId;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Host activity, used as context for dialogs, requests and the location client, and finished
     * after each successful request or a discard.
     */
    private AddCoordinateActivity mContext;
    /**
     * Localized distance labels shown by the picker, filled by initView.
     */
    private List<String> distanceList = new LinkedList<>();
    private LatLonPoint latLonPoint;
    /**
     * Created in initLocation before the location client starts, because onLocationChanged issues
     * its reverse geocode through it.
     */
    GeocodeSearch geocoderSearch;
    final int REQ_LOCATION = 18;
    /**
     * Coordinates kept as strings and set by a location fix, the loaded entity or a
     * LocationAddressEvent. An empty latitude is what lets onStart and onResume start the location
     * client again, and save refuses to submit while either value is empty.
     */
    private String latitute;
    private String lontitute;

    /**
     * Response handlers built in initHttpRequest; each is wrapped in a ProgressSubscriber with the
     * host activity when its request is sent.
     */
    private PageDataSubscriberOnNext putSubscriber;
    private PageDataSubscriberOnNext<AttendancePinCoordinateEntity> getSubscriber;
    private PageDataSubscriberOnNext deleteSubscriber;
    private PageDataSubscriberOnNext<AttendancePinCoordinateEntity> postSubscriber;
    /**
     * Values as last loaded from the server. The back button compares them with the fields to
     * decide whether to warn about unsaved changes, and they stay empty strings in add mode.
     */
    private String addressName = "";
    private String shortName = "";
    private String addressDetail = "";
    /**
     * Bare number sent as the distance field. It starts at 300 to match the default label set in
     * initView, and the picker or the loaded entity replaces it.
     */
    private String distance = "300";
    /**
     * Localized label for the loaded distance, kept only for the unsaved-changes comparison
     * against the distance view.
     */
    private String mDistance = "";
    private AttendancePinCoordinateEntity data;
    /**
     * Obtained in onCreateView and used by every click branch to hide the soft keyboard.
     */
    private InputMethodManager imm;

    /**
     * Packs the mode, the coordinate id and the group id into the arguments so they survive
     * recreation of the fragment; the group id is used only by delete.
     */
    public static AddCoordinateFragment newInstance(String type, String id, String group) {
        Bundle args = new Bundle();
        args.putString(GROUP_TYPE, type);
        args.putString(COORDINATE_ID, id);
        args.putString(GROUP_ID, group);
        AddCoordinateFragment fragment = new AddCoordinateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // mContext is assigned only when the host is a BaseActivity, and it is then cast to
        // AddCoordinateActivity. Later methods use it without null checks.
        if (getActivity() instanceof BaseActivity) {
            mContext = (AddCoordinateActivity) getActivity();
        }
        // Without arguments all three values stay null, so neither mode branch runs later.
        if (bundle != null) {
            groupType = bundle.getString(GROUP_TYPE);
            pinCoordinateId = bundle.getString(COORDINATE_ID);
            groupId = bundle.getString(GROUP_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_coordinate, container, false);
        // Views must be bound before initView and the response handlers write to them.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so LocationAddressEvent reaches this
        // fragment only while its view exists.
        EventBus.getDefault().register(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // initView runs first, so the default 300 label and the distance list exist before an
        // edit-mode response can overwrite the label.
        initView();
        initHttpRequest();
        return view;


    }

    /**
     * Configures a single high-accuracy fix that also requests the address. It starts the fix only
     * when both location permissions are held; otherwise it shows the dialog that leads to the app
     * settings.
     */
    private void initLocation() {
        geocoderSearch = new GeocodeSearch(mContext);
        mLocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        if (AndPermission.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mLocationClient.startLocation();
        } else {
            initPermissionDialog();
        }

    }

    /**
     * Builds the four response handlers used by this screen and, in edit mode only, requests the
     * stored coordinate at once.
     */
    private void initHttpRequest() {
        getSubscriber = new PageDataSubscriberOnNext<AttendancePinCoordinateEntity>() {
            @Override
            public void onNext(AttendancePinCoordinateEntity entity) {
                data = entity;
                // A null entity leaves the defaults in place, including the 300 label.
                if (data == null) {
                    return;
                }
                // Stores the loaded values as the change-detection baseline and restores the
                // coordinates, so save can run without a new location fix. In edit mode there is
                // no location client at all.
                addressName = data.getAddress_name();
                shortName = data.getShortName();
                addressDetail = data.getAddress_detail();
                distance = data.getDistance();
                lontitute = data.getLongitude();
                latitute = data.getLatitude();
                // mDistance gets the same text the distance view will show. For example, a
                // distance of 500 fills {number} with 500 in both, so an untouched screen compares
                // equal when going back.
                if (TextUtils.isEmpty(data.getDistance())) {
                    mDistance = "";
                } else {
                    String distanceStr = SAKIUtils.getLocalLanguage("S47922").replace("{number}", data.getDistance());
                    mDistance = distanceStr;
                }

                addCoordinateTvAddressName.setText(data.getAddress_name());
                addCoordinateTvAddressShortName.setText(data.getShortName());
                addCoordinateTvAddress.setText(data.getAddress_detail());
                addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);
                // The view is updated only when a distance came back; otherwise it keeps the
                // default label from initView.
                String distanceStr = SAKIUtils.getLocalLanguage("S47922");
                if (!TextUtils.isEmpty(data.getDistance())) {
                    distanceStr = distanceStr.replace("{number}", data.getDistance());
                    addCoordinateTvDistance.setText(distanceStr);
                }


            }
        };
        // The add handler posts its event before finishing, while the delete and update handlers
        // finish first and then post. Each one ends the screen on success.
        postSubscriber = new PageDataSubscriberOnNext<AttendancePinCoordinateEntity>() {
            @Override
            public void onNext(AttendancePinCoordinateEntity pinCoordinateEntity) {
                EventBus.getDefault().post(new CoordinateEvent("add", pinCoordinateId));
                mContext.finish();
            }
        };
        deleteSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                mContext.finish();
                EventBus.getDefault().post(new CoordinateEvent("delete", pinCoordinateId));

            }
        };

        putSubscriber = new PageDataSubscriberOnNext() {
            @Override
            public void onNext(Object object) {
                mContext.finish();
                EventBus.getDefault().post(new CoordinateEvent("update", pinCoordinateId));


            }
        };
        // Only edit mode loads from the server; add mode relies on the location fix instead.
        if ("edit".equals(groupType)) {
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).getClockPinCoordinate(new ProgressSubscriber<>(getSubscriber, mContext), pinCoordinateId);
        }
    }

    /**
     * Shows a non-cancelable dialog saying that location permission is missing. Confirm dismisses
     * it and opens the system settings, and cancel only dismisses it. Any exception while the
     * dialog is built is swallowed, so nothing is shown in that case.
     */
    private void initPermissionDialog() {
        try {
            if (mContext != null) {
                final View dialogEdiLeave = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_unsave, null, false);
                final DialogPlus dialogPlus = DialogPlus.newDialog(mContext)
                        .setContentHolder(new ViewHolder(dialogEdiLeave))
                        .setCancelable(false)
                        .setGravity(Gravity.CENTER)
                        .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setContentBackgroundResource(R.drawable.bg_dialog_border)
                        .setMargin(70, 0, 70, 0)
                        .create();

                TextView title = ((TextView) dialogEdiLeave.findViewById(R.id.dialog_tv_tips_one));
                title.setText(SAKIUtils.getLocalLanguage("6SLO2V"));

                TextView msg = ((TextView) dialogEdiLeave.findViewById(R.id.dialog_tv_tips_two));
                msg.setVisibility(View.VISIBLE);
                msg.setText(SAKIUtils.getLocalLanguage("Z93WHS"));
                msg.setTextColor((ContextCompat.getColor(mContext, R.color.color_tv_edit_info)));
                TextView confirm = ((TextView) dialogEdiLeave.findViewById(R.id.dialog_edit_unsave_confirm));
                //取消
                TextView cancel = ((TextView) dialogEdiLeave.findViewById(R.id.dialog_edit_unsave_cancel));
                confirm.setText(SAKIUtils.getLocalLanguage("O95MIP"));
                cancel.setTextColor(Color.RED);
                cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlus.dismiss();
                        startAppSettings();


                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlus.dismiss();
                    }
                });
                dialogPlus.show();
            }

        } catch (Exception e) {

        }
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        // Opens this package's system details page, where the location permission can be granted.
        // On return, onStart and onResume call startLocation again while no latitude is stored.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + HnUtils.getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        if ("add".equals(groupType)) {

            // Restarts the one-shot fix when returning to the screen in add mode while no
            // coordinates are set yet, for example after granting permission in settings.
            if (mLocationClient != null && !mLocationClient.isStarted() && TextUtils.isEmpty(latitute)) {
                mLocationClient.startLocation();
            }

        }

    }

    /**
     * Sets the localized texts, sets the delete visibility for the mode (starting location in add
     * mode), shows the 300 default and fills the picker list.
     */
    private void initView() {
        companyId = ACache.get(MyApp.getApp().getApplicationContext()).getAsString("company_id");

        toolbarIvCancel.setImageResource(R.drawable.back_return);
        tvAllTitle.setText(SAKIUtils.getLocalLanguage("TI0IJD"));
        addCoordinateTvAddressShortNameTitle.setText(SAKIUtils.getLocalLanguage("5AV06K"));
        addCoordinateTvAddressNameTitle.setText(SAKIUtils.getLocalLanguage("N66MI0"));
        addCoordinateTvAddressName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        addCoordinateTvAddressShortName.setHint(SAKIUtils.getLocalLanguage("RCBS9T"));
        addCoordinateTvAddressTitle.setText(SAKIUtils.getLocalLanguage("X6NYFP"));
        addCoordinateTvDistanceTitle.setText(SAKIUtils.getLocalLanguage("EELLN9"));
        clockCoordinateTvDelete.setText(SAKIUtils.getLocalLanguage("H2R806"));
        if ("add".equals(groupType)) {
            clockCoordinateTvDelete.setVisibility(View.GONE);
            initLocation();

        } else if ("edit".equals(groupType)) {
            clockCoordinateTvDelete.setVisibility(View.VISIBLE);
        }
        // Default radius label, matching the initial value of distance.
        String str = SAKIUtils.getLocalLanguage("S47922");
        str = str.replace("{number}", "300");
        addCoordinateTvDistance.setText(str);
        // Ten labels for 100 to 1000 in steps of 100. After one pass, index i holds (i + 1) * 100,
        // so index 2 is the 300 default.
        for (int i = 1; i <= 10; i++) {
            String string = SAKIUtils.getLocalLanguage("S47922");
            string = string.replace("{number}", "" + i * 100);
            distanceList.add(string);

        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Error code 0 marks a successful fix. Anything else, including a null location, shows the
        // failure text and icon and leaves the coordinates unchanged, so an empty latitude lets a
        // later onStart or onResume try again.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {

            // Coordinates are stored first, so they are kept for saving even if no address text is
            // obtained.
            latitute = String.valueOf(amapLocation.getLatitude());
            lontitute = String.valueOf(amapLocation.getLongitude());

            latLonPoint = new LatLonPoint(Double.parseDouble(latitute), Double.parseDouble(lontitute));
            // Asynchronous reverse geocode around the fix, with 200 as the search radius and the
            // AMAP coordinate type.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
            // The SDK's own POI name and address are used when either one has text. Only when both
            // are empty is a listener set, which fills both the name and the address views with
            // the formatted geocode address.
            if (TextUtils.isEmpty(amapLocation.getPoiName()) && TextUtils.isEmpty(amapLocation.getAddress())) {
                geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                        if (i == AMapException.CODE_AMAP_SUCCESS) {

                            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                addCoordinateTvAddressName.setText(address);
                                addCoordinateTvAddress.setText(address);
                                addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);


                            }
                        }

                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                    }
                });
            } else {
                // The name field gets the POI name and the address view gets the street address;
                // either may be empty here, since only one of them needs text to reach this
                // branch.
                addCoordinateTvAddressName.setText(amapLocation.getPoiName());
                addCoordinateTvAddress.setText(amapLocation.getAddress());
                addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);


            }


        } else {
            //定位失败
            addCoordinateTvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, 0, 0);

        }
    }

    /**
     * Handles a LocationAddressEvent from EventBus. When both the address and the detail are
     * present, it replaces the name, the address and the coordinates; otherwise it shows the
     * failure state and keeps the previous coordinates.
     */
    @Subscribe
    public void initData(LocationAddressEvent event) {
        if (event.getAddress() != null && event.getAddress_detail() != null) {
            addCoordinateTvAddressName.setText(event.getAddress());
            addCoordinateTvAddress.setText(event.getAddress_detail());
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_success, 0, 0, 0);

            lontitute = String.valueOf(event.getLontitude());
            latitute = String.valueOf(event.getLatitude());


        } else {
            addCoordinateTvAddress.setText(SAKIUtils.getLocalLanguage("ALLOO4"));
            addCoordinateTvAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_fail, 0, 0, 0);

        }
    }


    /**
     * Releases the bindings and the EventBus registration made in onCreateView; the location
     * client lives on until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);


    }

    /**
     * Every branch first hides the soft keyboard using the name field's window token, then acts by
     * view id.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_cancel, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.add_coordinate_tv_address, R.id.add_coordinate_tv_distance, R.id.clock_coordinate_tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_cancel:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);

                // Finishes at once only when the name, short name, address and distance label all
                // equal the loaded baseline; any difference asks for confirmation through
                // initTipDialog. In add mode the baseline is empty strings, so any text in those
                // views counts as a change.
                if (addressName.equals(addCoordinateTvAddressName.getText().toString()) && shortName.equals(addCoordinateTvAddressShortName.getText().toString()) && addressDetail.equals(addCoordinateTvAddress.getText().toString()) && mDistance.equals(addCoordinateTvDistance.getText().toString())) {
                    mContext.finish();
                } else {
                    initTipDialog();
                }


                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);

                // Checks run in the order name, short name, distance label, coordinates, and only
                // the first failure is shown as a toast. The address detail text itself is not
                // checked.
                if (TextUtils.isEmpty(addCoordinateTvAddressName.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("7HG2GC"));
                } else if (TextUtils.isEmpty(addCoordinateTvAddressShortName.getText().toString().trim())) {
                    //地点简称不能空
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("9VZ6JA"));
                } else if (TextUtils.isEmpty(addCoordinateTvDistance.getText().toString())) {
                    //距离范围不能空
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("JIN99J"));
                } else if (TextUtils.isEmpty(lontitute) || TextUtils.isEmpty(latitute)) {
                    //经纬度为空
                    ToastUtil.showToast(mContext, SAKIUtils.getLocalLanguage("KN5PFN"));

                } else {
                    initSubmit();

                }


                break;
            case R.id.add_coordinate_tv_address:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);

                // Opens the address chooser with type attendance. This fragment does not wait for
                // a result; new address data arrives only through the LocationAddressEvent
                // handler.
                Intent getCoorindateIntent = new Intent(mContext, AttendanceAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "attendance");
                getCoorindateIntent.putExtras(bundle);
                mContext.startActivity(getCoorindateIntent);


                break;
            case R.id.add_coordinate_tv_distance:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);

                // Opens the radius picker.
                initCompensationPicker();
                break;
            case R.id.clock_coordinate_tv_delete:
                imm.hideSoftInputFromWindow(addCoordinateTvAddressName.getWindowToken(), 0);

                initDeleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Unsaved-changes dialog: confirm discards the edits by finishing the activity, and cancel
     * returns to editing. Touches outside the dialog do not close it.
     */
    private void initTipDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_edit_unsave);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView confirm = ((TextView) dialog.findViewById(R.id.dialog_edit_unsave_confirm));
        //取消
        TextView cancel = ((TextView) dialog.findViewById(R.id.dialog_edit_unsave_cancel));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirmation before delete. The field named confirm is bound to the view whose id ends in
     * cancel, and it gets the delete text. Its click sends the delete request with the coordinate
     * id and the group id; the handler then finishes the screen and posts a delete event.
     */
    private void initDeleteDialog() {
        final CustomDialog dialog = new CustomDialog(mContext, R.style.customDialog, R.layout.dialog_delete_attendence_group);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        TextView tips = ((TextView) dialog.findViewById(R.id.dialog_tv_tips));
        tips.setText(SAKIUtils.getLocalLanguage("6LKPHW"));
        TextView cancel = ((TextView) dialog.findViewById(R.id.dialog_delete_group_confirm));
        TextView confirm = ((TextView) dialog.findViewById(R.id.dialog_delete_group_cancel));
        confirm.setText(SAKIUtils.getLocalLanguage("H2R806"));
        cancel.setText(SAKIUtils.getLocalLanguage("ZCYE20"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AttendenceDataHttpRequest.getInstance(MyApp.getApp()).deleteClockPinCoordinate(new ProgressSubscriber<>(deleteSubscriber, mContext), pinCoordinateId, groupId);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Builds the JSON body from the trimmed view texts plus distance and the stored coordinates.
     * Add mode POSTs it with company_id; edit mode PUTs it without company_id and passes
     * pinCoordinateId separately. A JSONException is only printed, and the body is still sent with
     * whatever keys were put so far.
     */
    private void initSubmit() {
        if ("add".equals(groupType)) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("company_id", companyId);
                jsonObject.put("address_name", addCoordinateTvAddressName.getText().toString().trim());
                jsonObject.put("shortName", addCoordinateTvAddressShortName.getText().toString().trim());
                jsonObject.put("address_detail", addCoordinateTvAddress.getText().toString().trim());
                // distance is the bare number from the picker or the loaded entity, not the label
                // shown on screen.
                jsonObject.put("distance", distance);
                jsonObject.put("longitude", lontitute);
                jsonObject.put("latitude", latitute);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).postClockPinCoordinate(new ProgressSubscriber<>(postSubscriber, mContext), requestBody);

        } else if ("edit".equals(groupType)) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("address_name", addCoordinateTvAddressName.getText().toString().trim());
                jsonObject.put("address_detail", addCoordinateTvAddress.getText().toString().trim());
                jsonObject.put("shortName", addCoordinateTvAddressShortName.getText().toString().trim());
                jsonObject.put("distance", distance);
                jsonObject.put("longitude", lontitute);
                jsonObject.put("latitude", latitute);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            AttendenceDataHttpRequest.getInstance(MyApp.getApp()).putClockPinCoordinate(new ProgressSubscriber<>(putSubscriber, mContext), pinCoordinateId, requestBody);


        }

    }

    /**
     * Opens a wheel picker over distanceList, preselected at the entry equal to the shown label.
     * For example, the default 300 label selects index 2, and with no match the picker starts at
     * index 0. The list does not cycle, and touches outside do not close the picker.
     */
    private void initCompensationPicker() {

        int position = 0;
        for (int i = 0; i < distanceList.size(); i++) {
            if (!TextUtils.isEmpty(addCoordinateTvDistance.getText().toString()) && addCoordinateTvDistance.getText().toString().equals(distanceList.get(i))) {
                position = i;
            }
        }
        final OptionPicker picker = new OptionPicker(mContext, distanceList);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio((float) 0.0);
        picker.setShadowColor(ContextCompat.getColor(mContext, R.color.line_color), 40);
        picker.setSelectedIndex(position);
        picker.setCycleDisable(true);
        picker.setTextSize(14);
        picker.setTextColor(Color.BLACK);
        picker.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label goes to the view, and the text before its first space becomes
                // distance; a label such as "500 m" gives "500". This needs the localized template
                // to start with the number followed by a space.
                addCoordinateTvDistance.setText(distanceList.get(index));
                String str = distanceList.get(index);
                String[] strs = str.split(" ");
                distance = strs[0];

            }
        });
        picker.show();
    }


    /**
     * The client is destroyed only here, and only if initLocation created it, which happens in add
     * mode alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * Same restart rule as onResume: the client must exist, must not be running, and no latitude
     * may be stored. In edit mode no client is created, so this does nothing.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (mLocationClient != null && !mLocationClient.isStarted() && TextUtils.isEmpty(latitute)) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            // Stops any pending fix while the screen is not visible; onStart and onResume start it
            // again while no coordinates are set.
            mLocationClient.stopLocation();
        }
    }

}
