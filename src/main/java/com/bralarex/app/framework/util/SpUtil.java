/*
 * Keeps login and account data in one private SharedPreferences file named by table. Each save or
 * clear is one editor batch, written with commit(). Account fields and login credentials live
 * under separate keys, so clearAccount leaves the login name and clearLogin leaves the account
 * fields. Getters never give null fields: missing strings come back as "", the welcome count as 0
 * and the login flag as false.
 */
package com.bralarex.app.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.LoginBean;

/**
 * SharedPreferences
 *
 */
public class SpUtil {

    private String table = "ldjdriver";

    private SharedPreferences sp;

    /**
     * Values are stored under these fixed names, so renaming one leaves data saved under the old
     * name unreachable.
     */
    public final String key_welcome = "welcome";// 判断第一次安装

    public final String key_user = "user";

    public final String key_userId = "userId";

    public final String key_company_id = "company_id";

    public final String key_company_name = "company_name";

    public final String key_loginUser = "loginUser";

    public final String key_loginPwd = "loginPwd";

    public final String Key_isLogin = "isLogin";

    public SpUtil(Context c) {
        sp = c.getSharedPreferences(table, c.MODE_PRIVATE);
    }

    /**
     * 说明：安装
     */
    public void saveWelcomeNum(int wleNum) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key_welcome, wleNum);
        // commit() writes synchronously on the calling thread.
        editor.commit();
    }

    public int getWelcomeNum() {
        return sp.getInt(key_welcome, 0);
    }

    /**
     * 保存用户的user名
     */
    public void saveAccountBean(AccountBean accountUser) {
        SharedPreferences.Editor editor = sp.edit();
        // All four account fields go into one commit, so after it returns readers see either the
        // old set or the new set.
        editor.putString(key_user, accountUser.getUserName());
        editor.putString(key_userId, accountUser.getUserId());
        editor.putString(key_company_id, accountUser.getCompany_id());
        editor.putString(key_company_name, accountUser.getCompany_name());
        editor.commit();
    }

    /**
     * 登陆pwd保存
     */
    public void saveLogin(LoginBean bean) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key_loginPwd, bean.loginPwd);
        editor.putString(key_loginUser, bean.loginUser);
        editor.commit();
    }

    /**
     * 获取登陆LoginBean
     */
    public LoginBean getLogin() {
        // With nothing saved, both fields are "", so callers test for emptiness rather than null.
        LoginBean login = new LoginBean();
        login.loginUser = sp.getString(key_loginUser, "");
        login.loginPwd = sp.getString(key_loginPwd, "");
        return login;
    }

    /**
     * 设置是否登陆的标记; clearing it also drops the stored password, which only auto-login reads
     */
    public void setIsLogin(boolean isLogin) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(Key_isLogin, isLogin);
        if (!isLogin) {
            editor.remove(key_loginPwd);
        }
        editor.commit();
    }

    /**
     * 获取是否登陆的标记
     */
    public boolean getIsLogin() {
        return sp.getBoolean(Key_isLogin, false);
    }

    /**
     * 获取账户Account的基本信息
     */
    public AccountBean getAccountUser() {
        AccountBean accountUser = new AccountBean();
        accountUser.setUserName(sp.getString(key_user, ""));
        accountUser.setUserId(sp.getString(key_userId, ""));
        accountUser.setCompany_id(sp.getString(key_company_id, ""));
        accountUser.setCompany_name(sp.getString(key_company_name, ""));
        return accountUser;
    }

    /**
     * 清除登陆标记和密码
     */
    public void clearLogin() {
        SharedPreferences.Editor editor = sp.edit();
        // Removing the flag instead of writing false makes getIsLogin fall back to its default
        // false, which is the same result as setIsLogin(false).
        editor.remove(Key_isLogin);
        editor.remove(key_loginPwd);
        editor.commit();
    }

    /**
     * 清除用户信息
     */
    public void clearAccount() {
        SharedPreferences.Editor editor = sp.edit();
        // loginUser is not removed here, so the last login name survives an account clear.
        editor.remove(key_user);
        editor.remove(key_userId);
        editor.remove(key_company_id);
        editor.remove(key_company_name);
        editor.commit();
    }

}
