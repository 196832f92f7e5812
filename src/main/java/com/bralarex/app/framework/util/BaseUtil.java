/*
 * Lazily created singleton with small helpers: an empty-input check that shows a toast, and the
 * app's version code and name, read from its own package info.
 */
package com.bralarex.app.framework.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class BaseUtil {
    private static BaseUtil instance;

    public static BaseUtil getInstance() {
        if (instance == null) {
            instance = new BaseUtil();
        }
        return instance;
    }

    /**
     * 输入为空时toast提示hint, 返回false
     */
    public boolean isEditToast(Context context, String text, String hint) {
        if (StringUtil.isEmpty(text)) {
            ToastUtil.showToast(context, hint);
            return false;
        }
        return true;
    }

    public boolean isEditToast(Context context, String text, int hint) {
        // Resolves the string resource first, then applies the same check as the String overload.
        return isEditToast(context, text, context.getString(hint));
    }

    public int getVersionCode(Context context) {
        // Both version getters share one package lookup, so they fail in the same way.
        return getPackageInfo(context).versionCode;
    }

    public String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    private PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is wrapped as an unchecked IllegalStateException, so the
            // version getters throw rather than return a default.
            throw new IllegalStateException(e);
        }
    }
}
