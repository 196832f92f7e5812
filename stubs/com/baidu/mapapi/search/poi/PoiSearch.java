// Plain stand-in for the Baidu search SDK's place search: looks the keyword up in places.txt
// (city,name,latitude,longitude per line) and answers on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        final PoiResult result = new PoiResult();
        result.pois = new ArrayList<PoiInfo>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (f.length == 4 && f[0].equals(option.city) && f[1].contains(option.keyword)) {
                    PoiInfo p = new PoiInfo();
                    p.name = f[1];
                    p.location = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                    result.pois.add(p);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        result.error = result.pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
