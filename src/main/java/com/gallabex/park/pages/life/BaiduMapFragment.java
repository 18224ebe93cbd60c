/*
 * Lets the user pick a spot on a Baidu map and hands it back through OnSelectAddressListener. On
 * start a single device fix centres the map. After that, each finished map status change
 * reverse-geocodes the map centre, and picking a typed search suggestion recentres the map. Both
 * the device fix and each reverse-geocode result overwrite bdLocation and the address texts, so
 * the confirm button returns whichever arrived last, while curLocation holds only device fixes for
 * the reset button. The MapView is paused, resumed, shown, hidden and destroyed in step with the
 * fragment's lifecycle and visibility callbacks.
 */
package com.gallabex.park.pages.life;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.gallabex.park.R;
import com.gallabex.park.adapter.MapStatusChangeAdapter;
import com.gallabex.park.adapter.TextWatcherAdapter;
import com.gallabex.park.network.CommonVM;
import com.gallabex.park.pages.base.BaseAppFragment;
import com.gallabex.park.system.AppContext;
import com.gallabex.park.widget.SearchView;
import com.gallabex.park.widget.TopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yc.framework.android.core.widget.LinearLayoutManagerWrapper;

import java.util.List;

public class BaiduMapFragment extends BaseAppFragment<CommonVM> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnGetSuggestionResultListener, BaiduMap.OnMapClickListener {
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvAddressDesc)
    TextView tvAddressDesc;
    @BindView(R.id.bMapView)
    MapView bMapView;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.ivReset)
    ImageView ivReset;

    /**
     * 定位点信息
     */
    private BDLocation bdLocation;
    /**
     * 当前所在位置
     */
    private BDLocation curLocation;
    /**
     * 定位服务的客户端
     */
    private LocationClient locationClient;

    /**
     * Taken from bMapView in initBaiduMap; every camera move in this class goes through it.
     */
    private BaiduMap baiduMap;
    private SuggestionSearch suggestionSearch;
    /**
     * Created in initBaiduMap and destroyed in onDestroy; reverseGeoCode sends every request
     * through this one instance.
     */
    private GeoCoder geoCoder;
    /**
     * Allocated in initData; it is cleared and refilled on each suggestion result.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfoFilteredList;

    private MapSearchResultAdapter mapSearchResultAdapter;
    /**
     * May stay null; tapping tvAdd then only closes the page.
     */
    private OnSelectAddressListener onSelectAddressListener;

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on the map closes the suggestion list but neither moves the map nor changes the
        // selected address.
        rvSearchResult.setVisibility(View.GONE);
    }

    public void setOnSelectAddressListener(OnSelectAddressListener onSelectAddressListener) {
        this.onSelectAddressListener = onSelectAddressListener;
    }

    @Override
    public void setImmersionBar() {
        immersionBarHelper.withStatusBarView(statusView);
    }

    public static BaiduMapFragment newInstance() {
        return new BaiduMapFragment();
    }

    @Override
    protected void initData(View rootView, @Nullable Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        suggestionInfoFilteredList = Lists.newArrayList();
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        topBar.setTitle("墓园地点");
        topBar.showBlackBackIcon(getOnBackClickListener());
        tvAdd.setOnClickListener(this);
        ivReset.setOnClickListener(this);
        rvSearchResult.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        mapSearchResultAdapter = new MapSearchResultAdapter();
        mapSearchResultAdapter.setOnItemClickListener(this);
        rvSearchResult.setAdapter(mapSearchResultAdapter);
        // initBaiduMap runs before initLocationClient, so baiduMap and geoCoder already exist when
        // the client starts and its listener calls moveCenterToLatLng.
        initBaiduMap();
        initLocationClient();
        initSuggestionSearch();
        initSearchView();
    }

    private void initSearchView() {
        searchView.getEtSearch().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                super.afterTextChanged(s);

                // Empty text, for example after the box is cleared, sends no request and leaves
                // the current list as it is.
                if (!TextUtils.isEmpty(keyword)) {
                    // Suggestions are biased to the fixed city string, but citylimit(false) lets
                    // results from other cities through; they arrive in onGetSuggestionResult.
                    suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .keyword(keyword)
                            .city("长沙")
                            .citylimit(false));
                }
            }
        });
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        baiduMap = bMapView.getMap();
        baiduMap.setCompassEnable(false); //关闭指南针图片

        //注册百度地图点击事件
        baiduMap.setOnMapClickListener(this);
        geoCoder = GeoCoder.newInstance();

        //设置缩放级别
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(18);
        baiduMap.animateMapStatus(zoom);

        //百度地图状态变化监听器
        baiduMap.setOnMapStatusChangeListener(new MapStatusChangeAdapter() {
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // A new Handler with no arguments binds to the calling thread's looper. Reverse
                // geocoding starts 100 ms after the move ends and uses status.target, the centre
                // of the new map state.
                new Handler().postDelayed(() -> {
                    LatLng latLng = status.target;//拿到屏幕的中心点
                    reverseGeoCode(latLng);
                }, 100);
            }
        });
    }

    /**
     * 反地理编码
     *
     * @param latLng 地图经纬度
     */
    private void reverseGeoCode(LatLng latLng) {
        //地理编码查询
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().pageSize(50).location(latLng));
        // A fresh listener is set on the shared geoCoder on every call, replacing the one from the
        // previous call.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                //拿到详细地址，然后赋值给TextView
                String address = result.getAddress();
                // A result with an empty address is ignored, so the previous bdLocation and texts
                // stay. The tvAddress check skips the update once the views have been unbound.
                if (!TextUtils.isEmpty(address) && tvAddress != null) {
                    bdLocation = convertToBDLocation(result);
                    // The semantic description fills the small line and the full address the
                    // title.
                    setAddressText(result.getSematicDescription(), address);
                }
            }
        });
    }

    /**
     * 设置地址文本
     *
     * @param address 地址描述
     * @param title   地址
     */
    public void setAddressText(String address, String title) {
        // Example: ("near the gate", "No. 1 Road") shows both lines, with the title on one line
        // and cut in the middle; ("", "No. 1 Road") hides the description and lets the title use
        // up to two lines.
        if (!TextUtils.isEmpty(address)) {
            tvAddressDesc.setVisibility(View.VISIBLE);
            tvAddressDesc.setText(address);

            tvAddress.setSingleLine(true);
            tvAddress.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        } else {
            tvAddressDesc.setVisibility(View.GONE);

            tvAddress.setMaxLines(2);
            tvAddress.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
        tvAddress.setText(title);
    }

    /**
     * 定位点转换
     *
     * @param result result
     * @return bdLocation
     */
    public BDLocation convertToBDLocation(ReverseGeoCodeResult result) {
        // Builds the same type that device fixes produce, so the confirm button hands out a
        // BDLocation whatever its source. Latitude and longitude come from the result's location,
        // and only five address parts are carried over: province, city, country, district and
        // street.
        BDLocation bdLocation = new BDLocation();
        bdLocation.setAddrStr(result.getAddress());
        bdLocation.setLatitude(result.getLocation().latitude);
        bdLocation.setLongitude(result.getLocation().longitude);
        bdLocation.setLocationDescribe(result.getSematicDescription());

        //构造新的地址信息
        ReverseGeoCodeResult.AddressComponent componentAddress = result.getAddressDetail();
        Address address = new Address.Builder()
                .province(componentAddress.province)
                .city(componentAddress.city)
                .country(componentAddress.countryName)
                .district(componentAddress.district)
                .street(componentAddress.street)
                .build();
        bdLocation.setAddr(address);
        return bdLocation;
    }

    /**
     * 初始化定位客户端
     */
    private void initLocationClient() {
        //创建定位客户端
        locationClient = new LocationClient(AppContext.getApplication());
        //注册监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        // The client is built on the application context, registered with MyLocationListener and
        // started at once; the listener stops it after its first non-null fix.
        locationClient.registerLocationListener(myLocationListener);
        //设置定位参数
        LocationClientOption option = getLocationClientOption();
        locationClient.setLocOption(option);
        //启动定位，定位结果将在注册的监听器中返回
        locationClient.start();
    }

    /**
     * 获取LocationClientOption
     *
     * @return option
     */
    private LocationClientOption getLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        //定位模式，高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //百度定位配置坐标系
        option.setCoorType("bd09ll");
        //定位结果返回频率
        option.setScanSpan(0);
        //设置返回结果中所包含的地址信息参数，主要是用于获取定位后的位置信息
        option.setIsNeedAddress(true);
        //打开GPS
        option.setOpenGps(true);
        //定位结果是否按照指定回调模式发送给指定监听器
        option.setLocationNotify(true);
        //设置获取定位结果是否包含所在位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //设置是否需要返回周边poi信息
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        //不允许模拟GPS定位
        option.setEnableSimulateGps(false);
        return option;
    }

    /**
     * 设置地图中心
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveCenterToLatLng(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Target and zoom 18 are set together, so a search hit or a fix also undoes any zoom the
        // user applied; the update is both animated and applied directly.
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(latLng).zoom(18).build());
        baiduMap.animateMapStatus(update);
        baiduMap.setMapStatus(update);
    }

    /**
     * 自定义一个定位监听器，实现BD百度定位监听器
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null fixes are ignored and the client keeps running.
            if (bdLocation == null) {
                return;
            }
            // The fix becomes both the device position kept for the reset button and the selected
            // location sent by the confirm button.
            curLocation = bdLocation;
            BaiduMapFragment.this.bdLocation = bdLocation;
            setAddressText(bdLocation.getLocationDescribe(), bdLocation.getAddrStr());
            moveCenterToLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

            // Stopping here means only the reset button asks for another fix.
            locationClient.stop();
        }
    }

    /**
     * 初始化搜索建议
     */
    private void initSuggestionSearch() {
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        List<SuggestionResult.SuggestionInfo> mSuggestions = suggestionResult == null ? null : suggestionResult.getAllSuggestions();
        // A null result or a null suggestion list hides the list and shows a toast.
        if (suggestionResult == null || mSuggestions == null) {
            rvSearchResult.setVisibility(View.GONE);
            ToastUtils.showShort("抱歉,未能找到结果");
            return;
        }
        rvSearchResult.setVisibility(View.VISIBLE);
        suggestionInfoFilteredList.clear();
        for (SuggestionResult.SuggestionInfo info : mSuggestions) {
            // Entries without a point are dropped, as onItemClick needs pt to centre the map.
            if (info.pt != null) {
                suggestionInfoFilteredList.add(info);
            }
        }
        //更新搜索结果列表
        mapSearchResultAdapter.setNewData(Lists.newArrayList(suggestionInfoFilteredList));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SuggestionResult.SuggestionInfo info = (SuggestionResult.SuggestionInfo) adapter.getItem(position);
        // Items without a point are ignored and the list stays open.
        if (info == null || info.getPt() == null) {
            return;
        }
        rvSearchResult.setVisibility(View.GONE);
        // Only the map moves here; the address and bdLocation follow from the reverse geocoding
        // done by the map status listener once the move ends.
        moveCenterToLatLng(info.getPt().latitude, info.getPt().longitude);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                if (onSelectAddressListener != null) {
                    // bdLocation is still null if neither a fix nor a reverse-geocode result has
                    // arrived; the page closes in either case.
                    onSelectAddressListener.onLngLatAddress(bdLocation);
                }
                pop();
                break;
            case R.id.ivReset:
                // A running client is asked for a new fix, and a stopped one, as after the first
                // fix, is started again.
                if (locationClient.isStarted()) {
                    locationClient.requestLocation();
                } else {
                    locationClient.start();
                }
                //设置中心
                if (curLocation != null) {
                    // Centres on the last known device position. A new fix from the client, if
                    // one comes, arrives later through MyLocationListener.
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(new LatLng(curLocation.getLatitude(), curLocation.getLongitude()));
                    baiduMap.animateMapStatus(update);
                    baiduMap.setMapStatus(update);
                }
                //设置缩放级别
                MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(18);
                baiduMap.animateMapStatus(zoom);
                break;
        }
    }

    /**
     * 提示用户打开GPS设置
     *
     * @param activity    activity
     * @param requestCode 请求码
     */
    public void showSetGPSDialog(final Activity activity, final int requestCode) {
        // The dialog cannot be cancelled and has one action, which opens the system location
        // settings through the given activity with requestCode, while the builder itself uses this
        // fragment's activity.
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("提示")
                .setMessage("GPS未开启，GPS开启后定位更精确，是否设置GPS？")
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    activity.startActivityForResult(
                            new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            requestCode);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onResume() {
        // The MapView gets the fragment's resume and pause; the null check covers the time after
        // onDestroy has cleared bMapView.
        if (bMapView != null) {
            bMapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (bMapView != null) {
            bMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onSupportVisible() {
        // Becoming visible also resumes and shows the map, and becoming invisible hides and pauses
        // it, on top of the onResume and onPause calls.
        if (bMapView != null) {
            bMapView.onResume();
            bMapView.setVisibility(View.VISIBLE);
        }
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        if (bMapView != null) {
            bMapView.setVisibility(View.GONE);
            bMapView.onPause();
        }
        super.onSupportInvisible();
    }

    @Override
    public void onDestroy() {
        // Teardown hides the map, stops the location client, turns off the my-location layer and
        // destroys the suggestion search and geocoder. The MapView is destroyed last, and the
        // field is cleared so later lifecycle calls skip it.
        if (bMapView != null) {
            bMapView.setVisibility(View.GONE);
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (bMapView != null) {
            bMapView.onDestroy();
            bMapView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_baidu_map;
    }

    /**
     * Receives the selected BDLocation when tvAdd is tapped; the value may be null.
     */
    public interface OnSelectAddressListener {
        void onLngLatAddress(BDLocation bdLocation);
    }
}
