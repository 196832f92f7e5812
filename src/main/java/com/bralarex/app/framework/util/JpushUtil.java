/*
 * Static wrappers over the JPush SDK: infoJpush sets debug mode from Constants.isDebug and
 * initializes, startJpush resumes pushes, and statJpushAlias passes the user id as the alias.
 */
package com.bralarex.app.framework.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.bralarex.app.framework.constant.Constants;

/**
 * 极光推送
 */
public class JpushUtil {

    public static void infoJpush(Context context) {
        JPushInterface.setDebugMode(Constants.isDebug);
        JPushInterface.init(context);
    }

    public static void startJpush(Context context) {
        JPushInterface.resumePush(context);
    }

    /**
     * 以用户id作为推送别名
     */
    public static void statJpushAlias(Context context, String userId) {
        JPushInterface.setAlias(context, userId);
    }
}
