package com.bralarex.app.framework.interfaces;

/**
 * 获取到数据之后的回调
 */
public interface OnRequstInterface<T> {
    /**
     * 成功获取数据的回调
     */
    public void onRequstSuccess(T result);

    /**
     * 失败信息的回调
     */
    public void onRequstFailure(String msg);
}
