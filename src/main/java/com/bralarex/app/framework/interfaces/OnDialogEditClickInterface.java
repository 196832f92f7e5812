package com.bralarex.app.framework.interfaces;

/**
 * Dialog callback that hands a string value back on click.
 */
public interface OnDialogEditClickInterface {
	/**
	 * 点击事件,是确定或是取消按钮
	 * @param value 按钮点击是值定
	 */
	public void onClickString(String value);

}
