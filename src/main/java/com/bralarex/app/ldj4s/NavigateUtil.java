/*
 * Starts the app's screens through explicit intents. Three base methods build an intent for a
 * target class, copy in an optional bundle of extras, and then start it plainly, with replaced
 * flags, or for a result tied to a request code. Every other method fixes the target class and
 * forwards to one of these. Result variants take an Activity, since only an Activity can receive
 * onActivityResult.
 */
package com.bralarex.app.ldj4s;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralarex.app.ldj4s.activity.CompanyActivity;
import com.bralarex.app.ldj4s.activity.MainActivity;
import com.bralarex.app.ldj4s.activity.address.SaveAddActivity;
import com.bralarex.app.ldj4s.activity.address.SelectAddActivity;
import com.bralarex.app.ldj4s.activity.contact.ContactActivity;
import com.bralarex.app.ldj4s.activity.login.EditPwdActivity;
import com.bralarex.app.ldj4s.activity.login.ForgotActivity;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;
import com.bralarex.app.ldj4s.activity.login.RegisteredActivity;
import com.bralarex.app.ldj4s.activity.login.WelcomeActivity;
import com.bralarex.app.ldj4s.activity.map.GeoCoderActivity;
import com.bralarex.app.ldj4s.activity.order.DetailsActivity;
import com.bralarex.app.ldj4s.activity.order.HistoryListActivity;
import com.bralarex.app.ldj4s.activity.order.PlaceActivity;
import com.bralarex.app.ldj4s.activity.setting.SettingActivity;

public class NavigateUtil {

	/**
	 * A null bundle adds no extras; otherwise all of its entries become intent extras.
	 */
	public static void startBaseActivity(Context con, Class<?> classs,
			Bundle bundle) {
		Intent ite = new Intent(con, classs);
		if (bundle != null) {
			ite.putExtras(bundle);
		}
		con.startActivity(ite);
	}

	public static void startBaseActivity(Context con, Class<?> classs,
			Bundle bundle, int flags) {
		Intent ite = new Intent(con, classs);
		if (bundle != null) {
			ite.putExtras(bundle);
		}
		// setFlags replaces any flags already on the intent rather than adding to them, so callers
		// pass the full set they need.
		ite.setFlags(flags);
		con.startActivity(ite);
	}

	/**
	 * The request code comes back in the caller's onActivityResult together with whatever result
	 * the started screen set; the company picker, for example, answers with RESULT_OK and the
	 * chosen id and name.
	 */
	public static void startBaseActivityForResult(Activity activity,
			Class<?> classs, Bundle bundle, int requestCode) {
		Intent ite = new Intent(activity, classs);
		if (bundle != null) {
			ite.putExtras(bundle);
		}
		activity.startActivityForResult(ite, requestCode);
	}

	public static void startLoginActivity(Context con) {
		// The login-group screens take no extras, so each of them starts with a null bundle.
		startBaseActivity(con, LoginActivity.class, null);
	}

	public static void startMainActivity(Context con) {
		startBaseActivity(con, MainActivity.class, null);
	}

	public static void startWelcomeActivity(Context con) {
		startBaseActivity(con, WelcomeActivity.class, null);
	}

	public static void startRegisteredActivity(Context con) {
		startBaseActivity(con, RegisteredActivity.class, null);
	}

	public static void startForgotActivity(Context con) {
		startBaseActivity(con, ForgotActivity.class, null);
	}

	/************************************************** 登录模块结束 */

	public static void startEditPasswordActivity(Context con, Bundle bundle) {
		// From here on, the starters pass the caller's bundle through unchanged, and null is
		// allowed.
		startBaseActivity(con, EditPwdActivity.class, bundle);
	}

	public static void startCompanyActivity(Context con, Bundle bundle) {
		startBaseActivity(con, CompanyActivity.class, bundle);
	}

	public static void startCompanyActivityForResult(Activity activity,
			Bundle bundle, int requestCode) {
		// Result form of the company screen; CompanyActivity fills the result intent with the
		// selected company's id and name before finishing.
		startBaseActivityForResult(activity, CompanyActivity.class, bundle,
				requestCode);
	}

	/************************************************* 设置模块结束 联系人模块开始 */

	public static void startContactActivity(Context activity, Bundle bundle) {
		// Accepts any Context; only the result overload below needs an Activity.
		startBaseActivity(activity, ContactActivity.class, bundle);
	}

	public static void startContactActivityForResult(Activity activity,
			Bundle bundle, int requestCode) {
		startBaseActivityForResult(activity, ContactActivity.class, bundle,
				requestCode);
	}

	/************************************************** 联系人模块结束 订单模块开始 */
	public static void startPlaceOrderActivity(Context con, Bundle bundle) {
		startBaseActivity(con, PlaceActivity.class, bundle);
	}

	public static void startHistoryOrderActivity(Context con, Bundle bundle) {
		startBaseActivity(con, HistoryListActivity.class, bundle);
	}

	public static void startOrderDetailsActivity(Context con, Bundle bundle) {
		startBaseActivity(con, DetailsActivity.class, bundle);
	}

	public static void startOrderDetailsActivity(Context con, Bundle bundle,
			int flags) {
		// Same target as the overload above, but the caller supplies the full set of launch flags
		// for the intent.
		startBaseActivity(con, DetailsActivity.class, bundle, flags);
	}

	/************************************************** 订单模块结束 地址列表模块开始 */
	public static void startAddAddressActivity(Context con, Bundle bundle) {
		startBaseActivity(con, SaveAddActivity.class, bundle);
	}

	public static void startAddAddressActivityForResult(Activity activity,
			Bundle bundle, int requestCode) {
		// Result form of the address form; the request code lets the caller tell this reply apart
		// from other screens it opened.
		startBaseActivityForResult(activity, SaveAddActivity.class, bundle,
				requestCode);
	}

	public static void startSelectAddressActivity(Context con, Bundle bundle) {
		startBaseActivity(con, SelectAddActivity.class, bundle);
	}

	public static void startSelectAddressActivityForResult(Activity activity,
			Bundle bundle, int requestCode) {
		// Result form of address selection, with the request code returned to the caller's
		// onActivityResult.
		startBaseActivityForResult(activity, SelectAddActivity.class, bundle,
				requestCode);
	}

	/************************************************** 地址列表模块结束 地图模块开始 */

	public static void startGeoCoderMapActivityForResult(Activity activity,
			Bundle bundle, int requestCode) {
		// The map screen is offered only in result form, so any value it sets is delivered to the
		// caller's onActivityResult.
		startBaseActivityForResult(activity, GeoCoderActivity.class, bundle,
				requestCode);
	}

	/***************************************************** 地图模块结束 设置模块开始 */
	public static void startSettingActivity(Context con, Bundle bundle) {
		// MainActivity calls this with a null bundle, so settings then opens with no extras.
		startBaseActivity(con, SettingActivity.class, bundle);
	}

	/*************************************************** 设置模块结束 */
}
