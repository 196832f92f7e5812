/*
 * Page fragment with two lifecycle flags: isFirstCreat becomes true in every onCreate and can be
 * reset through isFirstcread, and isDestroied becomes true once the view is destroyed.
 */
package com.bralarex.app.framework.view.activity.fr;

import android.annotation.SuppressLint;
import android.os.Bundle;

public abstract class PageFragment extends BaseFragment {
	protected boolean isFirstCreat = false;
	protected boolean isDestroied = false;

	@SuppressLint("UseSparseArrays")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFirstCreat = true;
	}

	public void isFirstcread(boolean fir) {
		isFirstCreat = fir;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isDestroied = true;
	}

	@Override
	public abstract void currentFragmentFocus(int FragId, int Witch);
}
