/*
 * Shared constants: a debug switch, a welcome count, a directory path, the numeric codes Success 1
 * and Failure 0, and string keys.
 */
package com.bralarex.app.framework.constant;

public class Constants {
    /**
     * A static final boolean is a compile-time constant, so classes that use it must be recompiled
     * after it changes.
     */
    public static final boolean isDebug = false;
    public static final int WelcomNum = 1;
    public static final String dirPath = "/ldjDriver/";
    public static final int Success = 1;
    public static final int Failure = 0;
    /**
     * Keys with the ac_ prefix are plain strings; code that puts a value and code that reads it
     * must use the same constant.
     */
    public static final String ac_address_start = "address_start";
    public static final String ac_address_end = "address_end";
    public static final String ac_contact_name = "contact_name";
    public static final String ac_contact_phone = "contact_phone";
    public static final String ac_company_name = "company_name";
    public static final String ac_company_id = "company_id";
    public static final String ac_OrderId = "order_id";
    public static final String ac_ForgotName = "forgotName";
    public static final String ac_activity = "activity_type";
    /**
     * Keys named for a map latitude, longitude and address.
     */
    public static final String M_LAT = "map_lat";
    public static final String M_LON = "map_lon";
    public static final String M_ADDRESS = "map_address";

}
