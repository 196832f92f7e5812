/*
 * Callback for an update flow: success, an error with a message, or a cancel with an int type.
 */
package com.bralarex.app.framework.interfaces;

public interface OnUpdateInterfaces {
    public void onUpdateSuccess();

    public void onUpdateError(String failureMsg);
    /**
     * 取消更新
     * @param type
     */
    public void onUpdateCancel(int type);
}
