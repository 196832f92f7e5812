// Plain stand-in for the Baidu map SDK's overlay options base.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
