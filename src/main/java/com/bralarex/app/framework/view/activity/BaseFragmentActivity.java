/*
 * A FragmentActivity counterpart of BaseActivity with the same lifecycle wiring: on create it
 * stores the typed application and itself as context and registers with ActivityUtil, and back
 * presses and finishActivity go through ActivityUtil. It keeps the same reusable non-cancelable
 * progress dialog and view-lookup helpers, with the click-binding lookup named findViewById.
 * Resume and pause are reported to UmengUtil with the context field, which onCreate sets.
 */
package com.bralarex.app.framework.view.activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.http.TaboltRequst;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.UmengUtil;
import com.bralarex.app.framework.view.dialog.ProgressDialog;

public abstract class BaseFragmentActivity<T extends Application> extends FragmentActivity implements View.OnClickListener {

	protected T app;
	protected TaboltRequst taboltRequst = TaboltRequst.getInsatance();
	protected ProgressDialog progressDialog;

	public Context context;
	public HttpAction actionUtil = HttpAction.getInstance();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unchecked cast: a T that does not match the real application class fails only where app
		// is used.
		app = (T) getApplication();
		ActivityUtil.addActivity(this);
		context = this;
	}

	@Override
	public void onBackPressed() {
		ActivityUtil.finishThisActivity(this);
		super.onBackPressed();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		return (T) findViewById(viewId);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int viewId, boolean ifSetClick) {
		View view = findViewById(viewId);
		if (ifSetClick)
			view.setOnClickListener(this);
		return (T) view;
	}

	public void findViewById(int[] ids, boolean[] ifSetClicks) {
		// Unequal array lengths skip the whole batch.
		if (ids.length == ifSetClicks.length) {
			for (int i = 0, length = ids.length; i < length; i++) {
				findViewById(ids[i], ifSetClicks[i]);
			}
		}
	}

	protected void showProgressDialog() {
		// An existing dialog is dismissed and shown again rather than a second one created.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog.show();
		} else {
			progressDialog = new ProgressDialog(this);
			progressDialog.show();
		}
		progressDialog.setCancelable(false);
	}

	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// Passes the context field set in onCreate, which is this activity.
		UmengUtil.onResume(context);
		super.onResume();
	}

	@Override
	protected void onPause() {
		UmengUtil.onPause(context);
		super.onPause();
	}

	protected void finishActivity() {
		ActivityUtil.finishThisActivity(this);
	}
}
