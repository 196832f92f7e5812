/*
 * A generic base for the app's Activity screens, typed by the Application subclass it expects. On
 * create it stores the application and itself as context and registers with ActivityUtil; back
 * presses and finishActivity go through ActivityUtil, and resume and pause are reported to
 * UmengUtil before the default handling. It also offers typed view lookups that can set text and
 * attach this activity as click listener, one reusable non-cancelable progress dialog, and a
 * keyboard-hiding helper. Subclasses handle clicks by overriding onClick, which does nothing here.
 */
package com.bralarex.app.framework.view.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.http.TaboltRequst;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.UmengUtil;
import com.bralarex.app.framework.view.dialog.ProgressDialog;

public abstract class BaseActivity<T extends Application> extends Activity implements View.OnClickListener {
	/**
	 * Request and action helpers are taken from their getInsatance and getInstance accessors when
	 * the activity is constructed.
	 */
	protected TaboltRequst taboltRequst = TaboltRequst.getInsatance();
	protected Context context;
	protected TitleManager title;
	protected T app;
	protected ProgressDialog progressDialog;
	protected HttpAction actionUtil = HttpAction.getInstance();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast is unchecked beyond Application. If T does not match the real application
		// class, the ClassCastException appears only where a subclass uses app.
		app = (T) getApplication();
		ActivityUtil.addActivity(this);
		context = this;
	}

	protected View getContextView() {
		// android.R.id.content is the frame that holds the view set by setContentView.
		return getView(android.R.id.content);
	}

	@Override
	public void onBackPressed() {
		// Handed to ActivityUtil.finishThisActivity before the default back handling runs.
		ActivityUtil.finishThisActivity(this);
		super.onBackPressed();
	}

	protected void onResume() {
		UmengUtil.onResume(this);
		super.onResume();
	}

	protected void onPause() {
		UmengUtil.onPause(this);
		super.onPause();
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		// Unchecked cast: the caller's target type decides T, and a mismatch throws
		// ClassCastException at the call site.
		return (T) findViewById(viewId);
	}

	protected TextView setText(int resId, String text) {
		TextView view = getView(resId);
		// A missing view or a null text leaves the screen unchanged; the view, possibly null, is
		// still returned.
		if (view != null && text != null)
			view.setText(text);
		return view;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId, boolean ifSetClick) {
		View view = findViewById(viewId);
		if (ifSetClick)
			view.setOnClickListener(this);

		return ((T) view);
	}

	@SuppressWarnings("unchecked")
	public <T extends TextView> T getView(int viewId, String text, boolean ifSetClick) {
		TextView view = (TextView) findViewById(viewId);
		view.setText(text);
		if (ifSetClick)
			view.setOnClickListener(this);
		return (T) view;
	}

	@SuppressWarnings("unchecked")
	public <T extends TextView> T getView(int viewId, int text, boolean ifSetClick) {
		TextView view = (TextView) findViewById(viewId);
		view.setText(text);
		if (ifSetClick)
			view.setOnClickListener(this);
		return (T) view;
	}

	public void findViewById(int[] ids, boolean[] ifSetClicks) {
		// Arrays of unequal length are ignored; otherwise ids[i] gets this activity as click
		// listener exactly when ifSetClicks[i] is true.
		if (ids.length == ifSetClicks.length) {
			for (int i = 0, length = ids.length; i < length; i++) {
				getView(ids[i], ifSetClicks[i]);
			}
		}
	}

	protected void showProgressDialog() {
		if (progressDialog != null) {
			// One dialog per activity is reused: an existing one is dismissed and shown again
			// rather than a second one stacked.
			progressDialog.dismiss();
			progressDialog.show();
		} else {
			progressDialog = new ProgressDialog(this);
			progressDialog.show();
		}
		// Set after each show so back presses do not cancel it; closeProgressDialog dismisses it.
		progressDialog.setCancelable(false);
	}

	protected void closeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {

	}

	protected void finishActivity() {
		ActivityUtil.finishThisActivity(this);
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Uses the decor view's window token, so the keyboard closes for whichever view in the
			// window has focus.
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		}
	}

}
