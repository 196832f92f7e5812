/*
 * Lets the user pick a place on a Baidu map and returns its coordinates and name to the calling
 * screen. When the intent carries an address, a marker for it is placed at the given coordinates
 * once the map has loaded. Without one, a single location fix is taken and marked instead. A
 * keyword search in the current city replaces the markers with one per result. Tapping any marker
 * sets the result to that marker's position and title and closes the screen; the map view and
 * search object follow the activity lifecycle and are released in onDestroy.
 */
package com.bralarex.app.ldj4s.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.SearchUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;

/**
 * 地图坐标 查询
 * 获取用户手机定位信息，按照原始经纬度坐标点进行查询等操作
 */
public class GeoCoderActivity extends BaseActivity<LdjAppLication> {

    private MapView mMapView = null;
    private BaiduMap mBaiduMap = null;
    private LocationClient mLocClient;
    /**
     * Set by initData from whether an address came in; chooses between marking that address and
     * locating the device once the map loads.
     */
    private boolean isAddress = true;

    /**
     * Holds the text of the most recent marker, since showGeoCoderOverlay overwrites it, and is
     * also the first text put in the search box.
     */
    private String address;

    /**
     * City for keyword searches; replaced by the located city and restored to this default when
     * that comes back empty.
     */
    private String cityName = "北京市";

    /**
     * Coordinates from the intent, 0,0 when an extra is missing; used only for the first address
     * marker.
     */
    LatLng latlng;

    private PoiSearch poisearch;

    private SearchUtil search;

    private TitleManager titleManager;

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener bdLocation = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // A null fix is ignored and the client keeps running, so a later fix can still arrive.
            if (location == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            LatLng latlng = new LatLng(location.getLatitude(), location.getLongitude());
            cityName = location.getCity();
            // Only the first valid fix is used: the client is stopped here because the scan span
            // set in initLocation would otherwise keep delivering fixes.
            mLocClient.stop();
            closeProgressDialog();
            // Clearing first leaves a single marker for the located position.
            mBaiduMap.clear();
            showGeoCoderOverlay(latlng, location.getAddrStr());
        }
    };

    private BaiduMap.OnMarkerClickListener markerClick = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Intent intent = new Intent();
            intent.putExtra(Constants.M_LAT, marker.getPosition().latitude);
            intent.putExtra(Constants.M_LON, marker.getPosition().longitude);
            intent.putExtra(Constants.M_ADDRESS, marker.getTitle());
            // The result carries latitude, longitude and marker title under the same keys initData
            // reads, so a caller can pass it back in.
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
            return true;
        }
    };

    private BaiduMap.OnMapLoadedCallback mapLoadedCall = new BaiduMap.OnMapLoadedCallback() {

        @Override
        public void onMapLoaded() {
            if (isAddress) {
                showGeoCoderOverlay(latlng, address);
            } else {
                initLocation();
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geocoder);
        poiSeatch();
        // Order matters: initData must run before the map can load, because the load callback
        // reads isAddress, latlng and address; the search listener only touches mBaiduMap when
        // results arrive, after initView.
        initData();
        initView();
        // The dialog stays up until a marker is drawn or a search ends.
        showProgressDialog();

        search = new SearchUtil(this, R.string.hint_geocoder);
        search.setText(address);
    }

    private void poiSeatch() {
        poisearch = PoiSearch.newInstance();
        poisearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                closeProgressDialog();
                // A missing result or a not-found result shows an error; any other error code
                // besides NO_ERROR only closes the dialog.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtil.showToast(context, R.string.geocoder_error);
                } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mBaiduMap.clear();
                    // Each result gets its own marker, and since showGeoCoderOverlay recenters
                    // every time, the map ends centered on the last result and address holds its
                    // name.
                    for (PoiInfo p : result.getAllPoi()) {
                        showGeoCoderOverlay(p.location, p.name);
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult detailResult) {
                // Any detail result is reported as an error.
                ToastUtil.showToast(context, R.string.geocoder_error);
                closeProgressDialog();
            }
        });
    }

    /**
     * 定位
     * MapView
     * 的生命周期与Activity同步，当前Activity执行 onResume()时需执行MapView.onResume()，
     * 当Activity执
     * 行onPause()时需执行MapView.onPause()，当Activity执行onDestroy
     * ()时需执行MapView.onDestroy()
     */
    public void initLocation() {
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(bdLocation); // 注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll");     //设置坐标类型
        // Scan span 100 asks for repeated fixes, which onReceiveLocation ends after the first; the
        // address option lets the fix include city and address text.
        option.setScanSpan(100);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * @Description: 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        address = intent.getStringExtra(Constants.M_ADDRESS);
        latlng = new LatLng(intent.getDoubleExtra(Constants.M_LAT, 0), intent.getDoubleExtra(Constants.M_LON, 0));
        if (StringUtil.isEmpty(address)) {
            isAddress = false;
        } else {
            isAddress = true;
        }
    }

    /**
     * @Description: 初始化view
     */
    private void initView() {
        titleManager=new TitleManager(this);
        titleManager.resetTitle(getString(R.string.title_geo));
        titleManager.resetLeftImg(R.drawable.ic_fanhui,this);
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.showScaleControl(false);// 去掉比例尺
        mMapView.showZoomControls(false);// 去掉缩放比例
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapLoadedCallback(mapLoadedCall);
        mBaiduMap.setOnMarkerClickListener(markerClick);
    }

    public void searchGeoCode(final String address) {
        // Falls back to the default city when the location fix gave no city, so the search always
        // has one.
        if (StringUtil.isEmpty(cityName)) {
            cityName = "北京市";
        }
        poisearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(address));
    }

    /**
     * 自定义地图覆盖物,返回显示在地图上的view
     */
    private View getOverlay(String address) {
        TextView markView = (TextView) this.getLayoutInflater().inflate(R.layout.layout_geo_mark, null);
        markView.setText(address);
        return markView;
    }

    /**
     * @Description: 显示覆盖物数据
     */
    private void showGeoCoderOverlay(final LatLng latlng, String address) {
        this.address = address;
        OverlayOptions mOverlayOptions = new MarkerOptions()
                .position(latlng)
                        // 设置自定义图片
                .icon(BitmapDescriptorFactory.fromView(getOverlay(address)))
                .zIndex(9).title(address).draggable(true);
        mBaiduMap.addOverlay(mOverlayOptions);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latlng));
        closeProgressDialog();
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.left_it_view){
            finishActivity();
        }else if (v.getId() == R.id.search_btn) {
            String strSearch = search.getText();
            if (StringUtil.isEmpty(strSearch)) {
                ToastUtil.showToast(context, R.string.hint_geocoder);
            } else {
                searchGeoCode(strSearch);
                // The dialog is closed by the POI listener when the search ends.
                showProgressDialog();
            }
        }

    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        poisearch.destroy();
        // The client exists only when no address was given, so it is checked before stopping.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
            mLocClient = null;
        }
        super.onDestroy();
    }


}
