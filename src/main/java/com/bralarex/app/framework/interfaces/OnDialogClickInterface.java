/*
 * Callback for a dialog's two buttons; the flag is true when cancel was pressed.
 */
package com.bralarex.app.framework.interfaces;

public interface OnDialogClickInterface {
	/**
	 * 点击事件,是确定或是取消按钮
	 * @param isCancle
	 */
	public void onDialogClick(boolean isCancle);

}
