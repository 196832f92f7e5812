// Plain stand-in for the Baidu map SDK's map controller: keeps the map state and shows markers on its MapView.
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private int mapType;
    private OnMarkerClickListener markerClick;
    private MyLocationData myLocation;
    private LatLng center;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Called back once, after the map view's first layout. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (view.isLaidOut()) {
            view.post(callback::onMapLoaded);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClick = listener;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
    }

    public void clear() {
        view.removeAllViews();
    }

    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions o = (MarkerOptions) options;
        final Marker marker = new Marker(o.position, o.title);
        View icon = o.icon.view;
        icon.setOnClickListener(v -> {
            if (markerClick != null) {
                markerClick.onMarkerClick(marker);
            }
        });
        view.addView(icon);
        return marker;
    }

    public void setMapStatus(MapStatusUpdate update) {
        center = update.target;
    }
}
