/*
 * Base fragment that, in onCreate, stores the hosting Application as T and the argument bundle,
 * and also holds shared HTTP helper instances. Its view helpers look views up in mContextView, so
 * a subclass must assign mContextView before calling getView or findViewById. One progress dialog
 * is created lazily and then reused by showProgressDialog and closeProgressDialog.
 */
package com.bralarex.app.framework.view.activity.fr;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.http.TaboltRequst;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.view.dialog.ProgressDialog;

/**
 * 基础的Fragment类
 *
 */
public abstract class BaseFragment<T extends Application> extends Fragment implements View.OnClickListener {

	protected T app;
	protected ProgressDialog progressDialog;
	protected Bundle bundle;
	protected View mContextView;
	protected TaboltRequst taboltRequst = TaboltRequst.getInsatance();
	protected HttpAction actionUtil = HttpAction.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The cast is unchecked, so a wrong T only fails where app is used.
		app = (T) getActivity().getApplication();
		bundle = getArguments();
	}

	/**
	 * 获取控件
	 *
	 * @param viewId
	 * @return
	 */
	public <T extends View> T getView(int viewId) {
		// The cast is unchecked and the caller's expected type decides T, so an id of the wrong
		// view type fails with ClassCastException at the call site.
		return (T) mContextView.findViewById(viewId);
	}

	/**
	 * 获取控件
	 *
	 * @param viewId
	 * @return
	 */
	public <T extends View> T getView(int viewId, boolean ifSetClick) {
		T returnView = getView(viewId);
		if (ifSetClick) {
			// Clicks go to this fragment's own onClick, which subclasses implement.
			returnView.setOnClickListener(this);
		}
		return returnView;
	}

	public void findViewById(int[] ids, boolean[] ifSetClicks) {
		// If the lengths differ, the whole call does nothing and no views are wired.
		if (ids.length != ifSetClicks.length)
			return;
		for (int i = 0, count = ids.length; i < count; ++i) {
			getView(ids[i], ifSetClicks[i]);
		}
	}

	public abstract void currentFragmentFocus(int FragId, int Witch);

	protected void showProgressDialog() {
		if (progressDialog != null) {
			// An existing dialog is dismissed and shown again, and both paths then get
			// setCancelable(false).
			progressDialog.dismiss();
			progressDialog.show();
		} else {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.show();
		}
		progressDialog.setCancelable(false);
	}

	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	protected void finishActivity() {
		ActivityUtil.finishThisActivity(getActivity());
	}
}
