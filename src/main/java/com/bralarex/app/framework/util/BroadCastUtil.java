/*
 * Broadcast helper: sendBroadCast sends an Intent that only receivers holding a permission named
 * after the app's package name can receive.
 */
package com.bralarex.app.framework.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadCastUtil {

/**
 * 发送广播
 * @param context
 * @param intent
 */
	public void sendBroadCast(Context context, Intent intent) {
		context.sendBroadcast(intent, context.getPackageName());
	}

	/**
	 * 获取广播
	 * @param context
	 */
	public void getBroadCast(Context context) {
		IntentFilter filter = new IntentFilter();
	}

}
