package com.bralarex.app.framework.view.wheelview;

/**
 * Wheel clicked listener interface.
 * <p>
 * The onItemClicked() method is called whenever a wheel item is clicked 
 */
public interface OnWheelClickedListener {
	
	/**
	 * Callback method to be invoked when current item clicked
	 * wheel
	 * the wheel view whose state has changed
	 * itemIndex
	 * the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
