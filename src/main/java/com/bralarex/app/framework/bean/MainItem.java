/*
 * Holds a title, two int values, a Class and an Android Bundle together as one serializable item,
 * with a getter and setter for each.
 */
package com.bralarex.app.framework.bean;

import android.os.Bundle;

public class MainItem extends FXBean {
    private String title;
    private int residbg;
    private int srcId;
    private Class activityClass;
    private Bundle bundle;

    /**
     * Sets all five fields at once. The Bundle and Class are stored by reference, so later changes
     * the caller makes to the same Bundle show through getBundle.
     */
    public MainItem(String title, int residbg, int srcId, Class activityClass, Bundle bundle) {
        this.title = title;
        this.residbg = residbg;
        this.srcId = srcId;
        this.activityClass = activityClass;
        this.bundle = bundle;
    }

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public Class getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class activityClass) {
        this.activityClass = activityClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResidbg() {
        return residbg;
    }

    public void setResidbg(int residbg) {
        this.residbg = residbg;
    }

}
