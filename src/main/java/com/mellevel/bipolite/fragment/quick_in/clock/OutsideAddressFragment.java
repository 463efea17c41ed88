/*
 * Lets the user pick an address for an outside clock-in from a map and a list of nearby places.
 * Once the map activates this fragment as its location source, a single high-accuracy fix arrives
 * in onLocationChanged. That method centres the map, puts the fix itself first in the list
 * (reverse-geocoding its name when the fix has none) and starts a 1000 m place search around it.
 * onPoiSearched appends each page of results and marks the first entry as chosen, while tapping a
 * row chooses that row and drops a marker on it. The chosen name, detail and coordinates are kept
 * in shared fields and posted on the event bus when the right toolbar title is tapped; the search
 * row opens a separate search screen with the city and the fix coordinates.
 */
package com.mellevel.bipolite.fragment.quick_in.clock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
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
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.clock.OutsideAddressActivity;
import com.mellevel.bipolite.activity.clock.OutsideAddressSearchActivity;
import com.mellevel.bipolite.adapter.PoiSearchAdapter;
import com.mellevel.bipolite.event.OutsideAddressEvent;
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
 * 外勤打卡搜索地址
 */
public class OutsideAddressFragment extends BasicFragment implements AMapLocationListener, PoiSearch.OnPoiSearchListener, LocationSource {
    /**
     * Read from the arguments in onCreate and only forwarded to the search screen as the "type"
     * extra.
     */
    private String type;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_iv_back)
    ImageView toolbarIvBack;
    @BindView(R.id.toolbar_middle_title)
    TextView toolbarMiddleTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar_right_title)
    TextView toolbarRightTitle;
    @BindView(com.mellevel.bipolite.online.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.attendance_address_rl)
    RelativeLayout attendanceAddressRl;
    @BindView(com.mellevel.bipolite.online.R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(com.mellevel.bipolite.online.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    Unbinder unbinder;
    /**
     * Host activity, assigned only when the host is a BaseActivity; it serves as the context for
     * the map services and is finished by the toolbar clicks.
     */
    private OutsideAddressActivity mContext;
    private LatLonPoint latLonPoint;
    private PoiSearchAdapter mAdapter;
    private String city;
    /**
     * Raw coordinates of the last location fix. Row selection never changes them, and they are
     * sent to the search screen.
     */
    private double lat, loni;
    /**
     * Coordinates of the currently chosen entry. They are also the centre of each place search, so
     * a load-more after a row tap searches around that row.
     */
    private double longitude;
    private double latitude;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private LatLng point;
    private Marker marker;
    GeocodeSearch geocoderSearch;
    private MarkerOptions mMarkerOptions;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Name and detail text of the chosen entry, posted with the coordinates as the result event.
     */
    private String address;
    private String address_detail;
    /**
     * Backing list shared with mAdapter. Every change is followed by notifyDataSetChanged so the
     * rows stay in step.
     */
    private List<LocationInfo> mList;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * answer.
     */
    final int REQ_LOCATION = 18;
    private PoiSearch.Query query;
    /**
     * Next result page to request. It is reset to 1 on each new fix and advanced by every
     * initSearch, so the first search asks for page 1, the first load-more for page 2, and so on.
     */
    private int pageNum = 1;
    /**
     * The type string travels in the arguments bundle so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static OutsideAddressFragment newInstance(String type) {
        OutsideAddressFragment outsideAddressFragment = new OutsideAddressFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        outsideAddressFragment.setArguments(args);
        return outsideAddressFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            mContext = (OutsideAddressActivity) getActivity();
        }
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_outside_address, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        toolbarIvBack.setImageResource(R.drawable.back_return);
        toolbarMiddleTitle.setText(SAKIUtils.getLocalLanguage("2FO75K"));
        tvSearch.setText(SAKIUtils.getLocalLanguage("L4PY6A"));
        tvSelectAddress.setText(SAKIUtils.getLocalLanguage("WGXML3"));
        // Only pulling up is used: pull-to-refresh is turned off, and load-more fetches the next
        // page of places.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 加载下一页
                initSearch(city);
                // Closes the load-more indicator after 200 ms rather than waiting for
                // onPoiSearched, which arrives asynchronously.
                refreshlayout.finishLoadMore(200);
            }
        });
        initView(savedInstanceState, rootView);
        initAdapter();
        return rootView;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mList = new ArrayList<>();
        // 设置布局管理器
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerview.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new PoiSearchAdapter(mList);
        // A row tap makes that entry the single checked one, moves the camera to it at zoom 20,
        // replaces the map overlays with one marker there, and copies its fields as the chosen
        // address.
        mRecyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LocationInfo item = mAdapter.getItem(position);
                // The uncheck-all loop runs only when the tapped row is not already checked;
                // tapping the checked row again leaves the selection as it is.
                if (!item.isCheck()) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                }
                item.setCheck(true);
                address = item.getPoiName();
                address_detail = item.getAddress();
                longitude = item.getLonTitude();
                latitude = item.getLatitude();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(item.getLatitude(),
                        item.getLonTitude()), 20));
                // Clearing first removes the previous marker, so only the new one is left on the
                // map.
                aMap.clear();
                // 在所选位置显示标记
                marker = aMap.addMarker(getMarkerOptions(latitude, longitude));
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerview.setAdapter(mAdapter);
    }


    /**
     * Forwards the saved state to the MapView, which needs its onCreate before the map is used,
     * then configures the map while aMap is still null.
     */
    private void initView(Bundle savedInstanceState, View view) {
        //显示地图
        mapView.onCreate(savedInstanceState);
        // 地图初始化
        if (aMap == null) {
            aMap = mapView.getMap();
            //根据是否在国外切换地图语言
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                //地图移动时的回调
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                //地图移动结束回调
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // After each camera move, isAbroad decides whether map labels are shown in
                    // English or Chinese.
                    if (cameraPosition.isAbroad) {
                        aMap.setMapLanguage(AMap.ENGLISH);
                    } else {
                        aMap.setMapLanguage(AMap.CHINESE);
                    }
                }
            });
            aMap.moveCamera(CameraUpdateFactory.zoomTo(19));

            // 设置定位监听
            aMap.setLocationSource(this);
            // 设置默认定位按钮是否显示
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            // 显示比例尺
            aMap.getUiSettings().setScaleControlsEnabled(true);
            // 设置定位蓝色的圆圈显示
            aMap.setMyLocationEnabled(true);
            setupLocationStyle();
        }
    }


    /**
     * Builds a marker with the location icon at the given latitude and longitude; row taps use it
     * to mark the chosen place.
     */
    private MarkerOptions getMarkerOptions(double lat, double lng) {
        Log.e("marker", "success");
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.location));
        options.position(new LatLng(lat, lng));
        return options;
    }

    /**
     * Hides the map's built-in location dot while still giving it the location icon.
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 不显示定位蓝点，并设置其图标
        myLocationStyle.showMyLocation(false);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location));
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded. Restarting an existing client requests
        // a new single fix, and that fix rebuilds the list.
        mapView.onResume();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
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
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mapView.onSaveInstanceState(bundle);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // unbind in onDestroyView has usually set mapView to null by now, so the check skips a
        // second MapView destroy.
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while the map has not activated this source, which is when mListener
        // is null.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a usable fix; any other code is only logged.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18.0f));
                // Passing the fix to the map's listener updates the map's own location layer.
                mListener.onLocationChanged(amapLocation);
                //地图跳转到定位点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude()), 20));
                //清除以前的定位点
                aMap.clear();

                amapLocation.getLocationType();//获取当前定位结果来源
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                latLonPoint = new LatLonPoint(latitude, longitude);
                lat = amapLocation.getLatitude();//获取纬度
                loni = amapLocation.getLongitude();//获取经度
                // City of the fix. Every place search is scoped to it, and it is passed to the
                // search screen.
                city = amapLocation.getCity();//获取城市
                amapLocation.getAccuracy();//获取精度信息
                // Entry for the fix itself; it becomes the first row of the list.
                LocationInfo locationInfo=new LocationInfo();
                // When the fix has neither a place name nor an address, both are filled in later
                // from a reverse-geocode within 200 m. The entry is already in the list by then,
                // so the callback only updates it and refreshes the adapter.
                if (TextUtils.isEmpty(amapLocation.getPoiName()) && TextUtils.isEmpty(amapLocation.getAddress())) {
                    // 从经纬度反查地址
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                    geocoderSearch.getFromLocationAsyn(regeocodeQuery);// 设置异步逆地理编码请求
                    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                            if (rCode == AMapException.CODE_AMAP_SUCCESS) {//解析result获取地址描述信息
                                if (result != null && result.getRegeocodeAddress() != null
                                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                                    locationInfo.setAddress(result.getRegeocodeAddress().getFormatAddress());
                                    locationInfo.setPoiName(result.getRegeocodeAddress().getFormatAddress());
                                    // If the place results have already marked this entry as
                                    // chosen, the chosen address picks up the geocoded text as
                                    // well.
                                    if (locationInfo.isCheck()) {
                                        address = locationInfo.getPoiName();
                                        address_detail = locationInfo.getAddress();
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult result, int rCode) {

                        }
                    });
                } else {
                    locationInfo.setAddress(amapLocation.getAddress());
                    locationInfo.setPoiName(amapLocation.getPoiName());
                }
                locationInfo.setLatitude(latitude);
                locationInfo.setLonTitude(longitude);
                // Clearing the list and resetting pageNum makes each new fix start a fresh list
                // from page 1.
                mList.clear();
                mList.add(locationInfo);
                pageNum = 1;
                mAdapter.notifyDataSetChanged();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                String time = sdf.format(date);//获取定位时间
                // Starts the place search around the fix; onPoiSearched appends its pages after
                // the fix entry.
                initSearch(amapLocation.getCity());
            } else {
                String errText = SAKIUtils.getLocalLanguage("ALLOO4") + "," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Asks for places of any keyword and type in the given city within 1000 m of latitude and
     * longitude, 20 per page. It requests page pageNum, then advances it; results arrive in
     * onPoiSearched.
     */
    private void initSearch(String city){
        query = new PoiSearch.Query("", "", city);
        query.setPageNum(pageNum);                //设置查询页码
        pageNum++;
        query.setPageSize(20);            //设置每页返回多少条数据
        PoiSearch poiSearch = new PoiSearch(mContext, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));//设置搜索区域为以当前经纬度为圆心，其周围1000米范围
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        poiSearch.searchPOIAsyn();//异步搜索
    }

    /**
     * 必须重写的方法，主要是获取定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's listener. The geocoder and location client are built only while no
        // client exists; deactivate nulls the client, so a later activate builds them again.
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            geocoderSearch = new GeocodeSearch(mContext);
            //初始化定位
            mLocationClient = new AMapLocationClient(mContext);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mLocationClient.setLocationListener(this);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(true);  //设置为true表示单次定位
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // Asks for fine location and starts at once. If the user grants the permission,
            // onRequestPermissionsResult starts the client again.
            ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQ_LOCATION);
            mLocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is checked, since only one permission is requested.
        if (requestCode == REQ_LOCATION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationClient.startLocation();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void deactivate() {
        // Stops and releases the client; setting it to null lets the next activate rebuild it.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failed or null response leaves the list and the chosen address unchanged.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
            return;
        }
        List<PoiItem> pois = result.getPois();
        // Each place becomes an entry with its title as name and its snippet as detail. Entries
        // are appended after the existing ones, so load-more pages accumulate.
        for (PoiItem poiItem : pois) {
            String title = poiItem.getTitle();
            String snippet = poiItem.getSnippet();
            LocationInfo locationInfo=new LocationInfo();
            locationInfo.setAddress(snippet);
            locationInfo.setPoiName(title);
            LatLonPoint point = poiItem.getLatLonPoint();
            locationInfo.setLatitude(point.getLatitude());
            locationInfo.setLonTitude(point.getLongitude());
            mList.add(locationInfo);
        }
        // After every page, the first entry (the fix itself after a new fix) becomes the only
        // checked one and the chosen address. A load-more therefore resets any row the user
        // tapped.
        if (mList != null) {
            if (mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(0).setCheck(true);
                address = mList.get(0).getPoiName();
                address_detail = mList.get(0).getAddress();
                longitude = mList.get(0).getLonTitude();
                latitude = mList.get(0).getLatitude();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onDestroyView() {
        // The MapView is destroyed before unbinding, because unbind sets mapView to null.
        if (mapView != null)
            mapView.onDestroy();
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({com.mellevel.bipolite.online.R.id.toolbar_iv_back, com.mellevel.bipolite.online.R.id.toolbar_right_title, R.id.attendance_address_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.mellevel.bipolite.online.R.id.toolbar_iv_back:
                mContext.finish();
                break;
            case com.mellevel.bipolite.online.R.id.toolbar_right_title:
                // finish only schedules the close, so the post below still runs within this click.
                mContext.finish();
                // 通过事件回传所选地址
                EventBus.getDefault().post(new OutsideAddressEvent(address, address_detail, longitude, latitude));
                break;
            case R.id.attendance_address_rl:
                //搜索地址
                Intent intent = new Intent(mContext, OutsideAddressSearchActivity.class);
                Bundle bundle = new Bundle();
                // lat and loni are the raw fix, not the chosen row; they go under the keys "lat"
                // and "longi".
                bundle.putString("city", city);
                bundle.putDouble("lat", lat);
                bundle.putDouble("longi", loni);
                bundle.putString("type", type);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }
}
