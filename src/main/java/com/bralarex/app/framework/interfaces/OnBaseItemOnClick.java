/*
 * Callback that tells a listener which view of an item was clicked, by int id.
 */
package com.bralarex.app.framework.interfaces;

public interface OnBaseItemOnClick {
	/**
	 * item点击之后的回调
	 * @param whichView
	 */
	public void onBaseItemOnClick(int whichView);

}
