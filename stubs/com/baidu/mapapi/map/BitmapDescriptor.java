// Plain stand-in for the Baidu map SDK's marker icon: holds the icon view itself.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }
}
