/*
 * Application object that starts the map SDK, the shared-preferences helper and the app's file
 * directories at launch, and holds the session state. The account is cached in memory and loaded
 * lazily from stored preferences, while login data is read and written straight through the helper
 * with no in-memory copy. The public isLogin flag lives only in memory; the stored auto-login flag
 * is kept separately in preferences.
 */
package com.bralarex.app.ldj4s;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.LoginBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.FileUtil;
import com.bralarex.app.framework.util.JpushUtil;
import com.bralarex.app.framework.util.SpUtil;

public class LdjAppLication extends Application {
	private SpUtil sp;
	/**
	 * 保存账户信息
	 */
	private AccountBean account;
	/**
	 * 是否登录
	 */
	public boolean isLogin;

	/*
	 * (non-Javadoc)
	 * @see android.app.Application#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(this);
		sp = new SpUtil(this);
		FileUtil.getInstance().initFiles(this, Constants.dirPath);
	}

	public SpUtil getSharedUtil() {
		// Recreated on demand when null, so callers never receive a null helper.
		if (sp == null) {
			sp = new SpUtil(this);
		}
		return sp;
	}

	public AccountBean getAccountBean() {
		if (account == null) {
			account = getSharedUtil().getAccountUser();
		}
		return account;
	}

	private void saveAccountBean(AccountBean account) {
		this.account = account;
		getSharedUtil().saveAccountBean(account);
	}

	public String getAccountId() {
		return getAccountBean().getUserId();
	}

	public LoginBean getLoginBean() {
		return getSharedUtil().getLogin();
	}

	public void saveLoginBean(LoginBean loginBean) {
		getSharedUtil().saveLogin(loginBean);
	}

	/**
	 * Clears only the in-memory state; stored login data and the auto-login flag remain, so the
	 * next getAccountBean reloads the stored account.
	 */
	public void exitLogin() {
		this.isLogin = false;
		this.account = null;
	}

	/**
	 * Always marks the session logged in; the isLogin argument only sets the stored auto-login
	 * flag. A null login or account skips that save, leaving the earlier stored value in place.
	 */
	public void successlogin(LoginBean loginBean, AccountBean account, boolean isLogin) {
		this.isLogin = true;
		if (loginBean != null) {
			saveLoginBean(loginBean);
		}
		if (account != null) {
			JpushUtil.statJpushAlias(this, account.getUserId());
			saveAccountBean(account);
		}
		getSharedUtil().setIsLogin(isLogin);
	}

	public boolean isautomaticLogo() {
		return getSharedUtil().getIsLogin();
	}

	public void editApp() {
		exitLogin();
		ActivityUtil.finishAllActivity();
	}
}
