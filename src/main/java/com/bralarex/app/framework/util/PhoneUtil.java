/*
 * Singleton for phone tasks: call starts a dial intent for a non-empty number, and mobilePhone
 * checks an 11-digit mobile format.
 */
package com.bralarex.app.framework.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtil {
    private static PhoneUtil instance;

    public static PhoneUtil getInstance() {
        if (instance == null) {
            instance = new PhoneUtil();
        }
        return instance;
    }

    /**
     * 拨打电话
     */
    public void call(Context context, String phone) {
        if (StringUtil.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context, such as the application, start the call screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否是手机号: strict 时号段须为 13-19, 否则 1 开头的 11 位数字即可
     */
    public static boolean mobilePhone(String phone, boolean strict) {
        // Example: "12345678901" passes when not strict but fails when strict, since its second
        // digit 2 is outside 3-9.
        return phone != null && phone.matches(strict ? "^1[3-9]\\d{9}$" : "^1\\d{10}$");
    }
}
