/*
 * Converts server time strings in "yyyy-MM-dd HH:mm:ss" form to epoch milliseconds or Date, and
 * turns a server time into a Chinese relative label. TimeFormat uses getTimeMillis and the two
 * midnight helpers to pick one of: now, minutes ago, today, yesterday, this year or a full date.
 * isFastDoubleClick keeps one static timestamp shared by every caller. Each call makes its own
 * SimpleDateFormat in the default time zone.
 */
package com.bralarex.app.framework.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    // 防双击
    private static long lastClickTime = 0;

    /**
     * 获取时间点 格式：yyyy-MM-dd HH:mm
     */
    public static String getTime(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(calendar.getTime());
    }

    public static long getTimeMillis(String server_time) {
        // Empty input and a parse failure both return 0, the same value as the epoch itself.
        long result = 0;
        Date d;
        if (TextUtils.isEmpty(server_time)) {
            return result;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            d = sdf.parse(server_time);
            result = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Date getDateTime(String server_time) {
        Date d = null;
        if (TextUtils.isEmpty(server_time)) {
            return d;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            d = sdf.parse(server_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static long getTimesmorning() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static long getTimesYesterday() {
        Calendar cal = Calendar.getInstance();
        // The day is stepped back before the fields are reset, so month and year boundaries roll
        // over correctly.
        cal.add(Calendar.DATE, -1);// 设置成昨天
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * 格式化成相对时间
     */
    public static String TimeFormat(String server_time) {

        final long MINUTE = 1000 * 60;

        Calendar currCalendar = Calendar.getInstance();
        // 记录的时间
        final long serverTime = getTimeMillis(server_time);
        // 当前时间
        final long currTime = System.currentTimeMillis();
        currCalendar.setTimeInMillis(currTime);
        String strtime;
        // 设置输出格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        /********************* 判断：现在、几分钟前、今天、昨天、更早 **************/
        long diffTime = currTime - serverTime + 10000;
        // The extra 10 s lets a server time up to 10 s ahead of the device still read as 现在.
        // Anything further ahead lands here and shows the full date.
        if (diffTime < 0) {// 时间错误
            strtime = sdf.format(new Date(serverTime));
            // These replaces drop leading zeros: month 03 becomes 3, day 05 becomes 5 and hour 08
            // becomes 8, while two-digit values such as 10 stay.
            if (strtime.contains("年0")) {
                strtime = strtime.replace("年0", "年");
            }
            if (strtime.contains("月0")) {
                strtime = strtime.replace("月0", "月");
            }
            if (strtime.contains("日 0")) {
                strtime = strtime.replace("日 0", "日 ");
            }
        } else if (diffTime > 0 && diffTime < MINUTE) {// 现在
            strtime = "现在";
        } else if (diffTime >= MINUTE && diffTime < 60 * MINUTE) {// 多少分钟前
            // Formats diffTime itself as a date and reads its minute field. For example, 5 min 10
            // s plus the added 10 s is 320000 ms, which gives "05分钟前" and then "5分钟前" in zones
            // offset by whole hours.
            sdf.applyPattern("mm分钟前");
            strtime = sdf.format(new Date(diffTime));
            if (strtime.startsWith("0")) {
                strtime = strtime.substring(1);
            }
        } else if (diffTime >= 60 * MINUTE && diffTime < 60 * MINUTE * 24 && serverTime >= getTimesmorning()) {
            // 超过一小时且在今天
            sdf.applyPattern("今天 HH:mm");
            strtime = sdf.format(new Date(serverTime));
            if (strtime.contains("今天 0")) {
                strtime = strtime.replace("今天 0", "今天 ");
            }
        } else if (diffTime >= (60 * MINUTE) && diffTime < (60 * MINUTE * 24) * 2
                && serverTime < getTimesmorning() && serverTime >= getTimesYesterday()) {
            // 在昨天
            sdf.applyPattern("昨天 HH:mm");
            strtime = sdf.format(new Date(serverTime));
            if (strtime.contains("昨天 0")) {
                strtime = strtime.replace("昨天 0", "昨天 ");
            }
        } else {// 更早：今年或往年


            // An empty or unparsable time gives serverTime 0, which skips every earlier branch and
            // prints the epoch here as a full date.
            SimpleDateFormat year = new SimpleDateFormat("yyyy");
            Date date = new Date(getTimeMillis(server_time));
            String timeStr = year.format(date);

            Date cur = new Date(currTime);
            String curStr = year.format(cur);

            // In the current year the year is dropped, and the leading month zero is cut first
            // because the string now starts with it.
            if (timeStr.equals(curStr)) {
                sdf.applyPattern("MM月dd日 HH:mm");
                strtime = sdf.format(new Date(serverTime));
                if (strtime.startsWith("0")) {
                    strtime = strtime.substring(1);
                }

                if (strtime.contains("月0")) {
                    strtime = strtime.replace("月0", "月");
                }
                if (strtime.contains("日 0")) {
                    strtime = strtime.replace("日 0", "日 ");
                }

            } else {
                sdf.applyPattern("yyyy年MM月dd日 HH:mm");
                strtime = sdf.format(new Date(serverTime));
                if (strtime.contains("年0")) {
                    strtime = strtime.replace("年0", "年");
                }
                if (strtime.contains("月0")) {
                    strtime = strtime.replace("月0", "月");
                }
                if (strtime.contains("日 0")) {
                    strtime = strtime.replace("日 0", "日 ");
                }
            }
        }
        return strtime;
    }

    /**
     * 防双击，点击间隔时间在 1s内
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A call within 1 s of the last accepted click returns true without moving lastClickTime.
        // So after a click accepted at 1000 ms, calls at 1500 and 1900 are rejected and 2100 is
        // accepted. A timeD of 0 or less counts as a normal click.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
