// Plain stand-in for the Baidu location SDK's client: the device's position comes from system properties
// (baidu.location.lat/.lon/.radius/.direction/.city/.address), handed on the main thread every scan span until stopped.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation l = new BDLocation();
            l.latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "39.915119"));
            l.longitude = Double.parseDouble(System.getProperty("baidu.location.lon", "116.403963"));
            l.radius = Float.parseFloat(System.getProperty("baidu.location.radius", "30"));
            l.direction = Float.parseFloat(System.getProperty("baidu.location.direction", "0"));
            if (option.needAddress) {
                l.city = System.getProperty("baidu.location.city", "北京市");
                l.addrStr = System.getProperty("baidu.location.address", "北京市东城区东长安街天安门");
            }
            if (option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
            listener.onReceiveLocation(l);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }
}
