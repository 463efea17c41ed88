/*
 * Lets the user pick an attendance clock-in location on an AMap map and hands the choice back over
 * EventBus. When the map's location layer turns on, a one-shot high-accuracy fix centres the
 * camera, draws a marker and puts the current spot in the list as row 0. If the fix has neither a
 * name nor an address, that row is filled later by an asynchronous reverse geocode. A paged nearby
 * POI search then appends results after it. The fields address, address_detail, latitude and
 * longitude hold the current selection, which row taps, POI pages and the geocode callback
 * overwrite. The right toolbar title posts that selection in a LocationAddressEvent and closes the
 * host activity.
 */
package com.mellevel.bipolite.fragment.attendence.setup.clock;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.attendance.setup.clock.AttendanceAddressActivity;
import com.mellevel.bipolite.activity.attendance.setup.clock.AttendanceAddressSearchActivity;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.adapter.PoiSearchAdapter;
import com.mellevel.bipolite.event.LocationAddressEvent;
import com.mellevel.bipolite.fragment.base.BasicFragment;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.LocationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the map's LocationSource through activate and deactivate, receives fixes as
 * AMapLocationListener, and receives paged POI results as OnPoiSearchListener.
 */
public class AttendanceAddressFragment extends BasicFragment implements
        LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    /**
     * Argument key under which newInstance stores the type string; onCreate reads it back and
     * onViewClicked forwards it to the search screen.
     */
    private static final String TYPE = "type";
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_back)
    ImageView toolbarIvBack;
    @BindView(R.id.toolbar_middle_title)
    TextView toolbarMiddleTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.attendance_tv_search)
    TextView attendanceTvSearch;
    @BindView(R.id.attendance_address_rl)
    RelativeLayout attendanceAddressRl;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls
     * every bound view and click listener.
     */
    Unbinder unbinder;
    /**
     * Created on the first fix that lacks both a name and an address, then reused for later
     * reverse-geocode requests.
     */
    GeocodeSearch geocoderSearch;
    private PoiSearch.Query query;
    private AMapLocationClient mLocationClient;
    /**
     * Callback the map supplies in activate; deactivate nulls it, and onLocationChanged ignores
     * fixes while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Host activity, set in onCreate only when the host is a BaseActivity; it is the Context for
     * the layout manager, location client and searches, and the target of finish().
     */
    private AttendanceAddressActivity mContext;
    private PoiSearchAdapter mAdapter;
    /**
     * Rows shown by the adapter: the current-location row comes first and POI results are appended
     * after it. onPoiSearched leaves only row 0 checked, and tapping an unchecked row unchecks all
     * the others.
     */
    private List<LocationInfo> mList;
    private LatLonPoint latLonPoint;
    /**
     * Coordinates of the current selection and also the centre of the next POI page request; both
     * stay 0.0 until a fix or a tap sets them.
     */
    private double latitude, longitude;
    private String address, address_detail;
    private String type;
    final int REQ_LOCATION = 18;
    /**
     * Next POI page to request; initSearch uses it and then increments it, so the first fix asks
     * for page 1 and each load-more asks for 2, 3 and so on. Nothing resets it when a new fix
     * arrives.
     */
    private int pageNum = 1;

    /**
     * Stores the type in the arguments Bundle, where the framework keeps it across fragment
     * recreation.
     */
    public static AttendanceAddressFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        AttendanceAddressFragment fragment = new AttendanceAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = ((AttendanceAddressActivity) getActivity());
        }
        // Without arguments, type stays null and a null value is passed on to the search screen.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString(TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_attendance_address, container, false);
        // Views must be bound before initView and initAdapter use them.
        unbinder = ButterKnife.bind(this, rootView);
        initView(savedInstanceState, rootView);
        initAdapter();
        return rootView;
    }

    /**
     * Builds an empty list and its adapter. Tapping a row makes it the selection, zooms the map to
     * it at level 20 and redraws a single marker there.
     */
    private void initAdapter() {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new PoiSearchAdapter(mList);
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocationInfo locationInfo = mAdapter.getItem(position);
                // Unchecking every row before checking the tapped one keeps a single check;
                // tapping the row that is already checked skips the loop.
                if (!locationInfo.isCheck()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    locationInfo.setCheck(true);
                }
                locationInfo.setCheck(true);
                address = locationInfo.getPoiName();
                address_detail = locationInfo.getAddress();
                longitude = locationInfo.getLonTitude();
                latitude = locationInfo.getLatitude();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(locationInfo.getLatitude(), locationInfo.getLonTitude()), 20));
                // clear() removes every overlay, including the previous marker, so only the new
                // marker stays on the map.
                aMap.clear();
                marker = aMap.addMarker(getMarkerOptions(latitude, longitude));
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Last marker added; each add follows aMap.clear(), so the map holds at most one.
     */
    private Marker marker;

    /**
     * 绘制ICON
     */
    private MarkerOptions getMarkerOptions(double latitude, double longitude) {
        Log.e("marker", "success");
        // Only builds the options; callers add them to the map themselves.
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.location));
        options.position(new LatLng(latitude, longitude));
        return options;
    }

    /**
     * Pull-to-refresh is turned off, and load-more fetches the next POI page around the current
     * selection. The map is set up only while aMap is still null.
     */
    private void initView(Bundle savedInstanceState, View rootView) {
        attendanceTvSearch.setText(SAKIUtils.getLocalLanguage("L4PY6A"));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.e("eee", String.valueOf(pageNum));
                initSearch();
                // finishLoadMore(200) ends the loading indicator after 200 ms without waiting for
                // onPoiSearched.
                refreshlayout.finishLoadMore(200);
            }
        });
        // mapView.onCreate has to run before getMap() is called below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

                @Override
                public void onCameraChangeFinish(CameraPosition position) {
                    // Map labels switch to English when the settled camera position reports
                    // isAbroad, and to Chinese otherwise.
                    if (position.isAbroad) {
                        aMap.setMapLanguage("en");
                    } else {
                        aMap.setMapLanguage("zh_cn");
                    }
                }

                @Override
                public void onCameraChange(CameraPosition position) {

                }
            });
            aMap.moveCamera(CameraUpdateFactory.zoomTo(19));
            // With this fragment registered as the LocationSource, the map calls activate once
            // setMyLocationEnabled(true) turns on the location layer.
            aMap.setLocationSource(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.getUiSettings().setScaleControlsEnabled(true);
            aMap.setMyLocationEnabled(true);
            setupLocationStyle();
        }
    }

    // 自定义系统定位小蓝点
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 不显示定位蓝点
        myLocationStyle
                .showMyLocation(false);
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location));
        // This style hides the built-in location dot, so the position shows only through the
        // marker that onLocationChanged adds.
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        // unbind releases the view references after the map has been destroyed.
        unbinder.unbind();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is handled only while mListener is set, between activate and deactivate; an error
        // code other than 0 is only logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // The next moveCamera overrides this zoom and leaves the camera at level 20 on the
                // fix.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//地图缩放
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        amapLocation.getLatitude(), amapLocation.getLongitude()),
                        20));// 移动到定位点并放大

                // Clears the old marker before the map gets the fix and a new marker is drawn.
                aMap.clear();
                mListener.onLocationChanged(amapLocation);// 将定位结果交给地图
                marker = aMap.addMarker(getMarkerOptions(amapLocation.getLatitude(), amapLocation.getLongitude()));
                amapLocation.getAccuracy();//获取精度信息
                amapLocation.getLocationType();
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                // latLonPoint is the reverse-geocode centre; latitude and longitude become the
                // selection and the centre of the POI search.
                latLonPoint = new LatLonPoint(latitude, longitude);
                final LocationInfo locationInfo = new LocationInfo();
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                Log.e("address", latitude + "---" + longitude);
                // The reverse geocode runs only when the fix has neither a POI name nor an
                // address; otherwise the row takes both straight from the fix.
                if (TextUtils.isEmpty(amapLocation.getPoiName()) && TextUtils.isEmpty(amapLocation.getAddress())) {
                    // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标系类型。
                    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                            "autonavi");

                    if (geocoderSearch == null) {
                        geocoderSearch = new GeocodeSearch(mContext);
                    }
                    geocoderSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
                    // Each fix that needs geocoding installs a new listener, which updates the
                    // locationInfo row created for that fix.
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            // 解析result获取地址描述信息
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                                        && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                                    // The formatted address fills both the name and the address of
                                    // the row.
                                    locationInfo.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                                    locationInfo.setPoiName(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                                    // onPoiSearched may already have selected this row while its
                                    // name was still empty, so a checked row copies the late name
                                    // into the selection.
                                    if (locationInfo.isCheck()) {
                                        address = locationInfo.getPoiName();
                                        address_detail = locationInfo.getAddress();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                } else {
                    locationInfo.setAddress(amapLocation.getAddress());
                    locationInfo.setPoiName(amapLocation.getPoiName());
                }
                // The list is reduced to the single current-location row, and POI results are
                // appended after it.
                mList.clear();
                mList.add(locationInfo);
                mAdapter.notifyDataSetChanged();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                // pageNum is not reset here, so after load-more has already reached page 3, a new
                // fix asks for page 4.
                initSearch();

            } else {
                String errText = SAKIUtils.getLocalLanguage("ALLOO4") + "," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Requests one page of up to 20 POIs within 1000 m of latitude and longitude, with an empty
     * keyword and a fixed list of type codes joined by "|". Results arrive in onPoiSearched. The
     * centre is the fix unless a row tap has since moved the selection.
     */
    private void initSearch() {
        // 第一个参数表示搜索字符串，第二个参数表示POI搜索类型
        query = new PoiSearch.Query("", "01|02|03|04|05|06|07|08|09|10|11|12|13|14|15|16|17|18|19|20|22|99", "");

        query.setPageNum(pageNum);//设置查询页码
        pageNum++;
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        PoiSearch search = new PoiSearch(mContext, query);
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));// 设置搜索区域
        search.setOnPoiSearchListener(this);// 设置数据返回的监听器
        search.searchPOIAsyn();// 开始搜索
    }

    /**
     * The map calls this when its location layer turns on. The client is built only once per
     * activation, set to take a single high-accuracy fix that arrives in onLocationChanged, and
     * started.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mLocationClient.setLocationListener(this);
            // 设置为单次定位
            mLocationOption.setOnceLocation(true);
            // 设置定位参数
            mLocationOption
                    .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置高精度定位模式
            mLocationClient.setLocationOption(mLocationOption);
            // 请求定位权限
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    REQ_LOCATION);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_LOCATION:
                // Only grantResults[0], the fine-location result, is checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationClient.startLocation();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dropping mListener makes onLocationChanged ignore late fixes, and nulling the client lets
     * the next activate build a new one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // A failed search or a null result leaves the list and the selection unchanged.
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        List<PoiItem> poiItem = poiResult.getPois();
        for (PoiItem item : poiItem) {
            String title = item.getTitle();
            String text = item.getSnippet();
            LocationInfo info = new LocationInfo();
            LatLonPoint point = item.getLatLonPoint();
            double lat = point.getLatitude();
            double lg = point.getLongitude();
            info.setLatitude(lat);
            info.setLonTitude(lg);
            info.setAddress(text);
            info.setPoiName(title);
            // Results are appended, so each page adds to the rows already listed.
            mList.add(info);
        }
        if (mList != null && mList.size() > 0) {
            for (int j = 0; j < mList.size(); j++) {
                mList.get(j).setCheck(false);
            }
            // Each page checks row 0, the current-location row, and makes it the selection again,
            // replacing any earlier row tap.
            mList.get(0).setCheck(true);
            address = mList.get(0).getPoiName();
            address_detail = mList.get(0).getAddress();
            longitude = mList.get(0).getLonTitude();
            latitude = mList.get(0).getLatitude();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Back closes the host; the right title posts the current selection and then closes the host;
     * the address row opens the search screen. Before any fix or POI result, the event carries a
     * null address and coordinates of 0.0.
     */
    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_back, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.attendance_address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_back:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                EventBus.getDefault().post(new LocationAddressEvent(address, address_detail, longitude, latitude));
                mContext.finish();
                break;
            case R.id.attendance_address_rl:
                // The type is passed under the key "type" for the search activity to read.
                Intent intent = new Intent(mContext, AttendanceAddressSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
        }
    }
}
