/*
 * Static wrappers over Umeng's MobclickAgent: resume and pause are forwarded as they are, and the
 * online config is updated only when isUpdate is true.
 */
package com.bralarex.app.framework.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟统计
 */
public class UmengUtil {

    public static void setUpdateOnlineConfig(Context context, boolean isUpdate) {
        if (isUpdate) {
            MobclickAgent.updateOnlineConfig(context);
        }
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
