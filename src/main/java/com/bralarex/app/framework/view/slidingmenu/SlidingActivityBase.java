/*
 * Contract for an activity hosting a sliding menu: it supplies the view shown behind its content,
 * exposes the SlidingMenu, switches between content and either menu, and controls action bar
 * sliding.
 */
package com.bralarex.app.framework.view.slidingmenu;

import android.view.View;
import android.view.ViewGroup;

public interface SlidingActivityBase {
	
	public void setBehindContentView(int layoutResID);
	public void setBehindContentView(View view);
	public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams);
	public SlidingMenu getSlidingMenu();
	public void toggle();
	public void showContent();
	public void showMenu();
	public void showSecondaryMenu();
	public void setSlidingActionBarEnabled(boolean slidingActionBarEnabled);

}
