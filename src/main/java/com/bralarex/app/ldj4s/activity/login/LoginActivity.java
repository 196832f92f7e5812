/*
 * Signs a user in with phone number and password and offers a remember-password switch. Saved
 * credentials from the application prefill the form: the user name always, and the password and
 * switch only when the application reports automatic login. The login button runs isLoginBean,
 * which validates the trimmed fields and copies them into the shared login bean. setLognRequse
 * then hands that bean to LoginRequst; on success the account is stored through the application,
 * the main screen opens and this one closes. Links lead to the forgot-password and registration
 * screens.
 */
package com.bralarex.app.ldj4s.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.LoginBean;
import com.bralarex.app.framework.http.requse.LoginRequst;
import com.bralarex.app.framework.interfaces.OnBaseItemOnClick;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;

public class LoginActivity extends BaseActivity<LdjAppLication> {
    private LoginItemView edUser, edPwd;
    private ImageView im_mindpd;
    /**
     * Remember-password state; it is changed only through setMindpd, so the icon always matches
     * it.
     */
    private boolean isMindpd = false;
    /**
     * Filled by isLoginBean only after both fields pass, then read by the request and by
     * successlogin. It must be filled before setLognRequse runs.
     */
    private LoginBean login = new LoginBean();

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.btn_login);
        title.resetRightTitle(R.string.title_registered, this);
        edUser = getView(R.id.login_user);
        edPwd = getView(R.id.login_pwd);
        edPwd.setEditPassword();
        // This field has one clickable image, so the view id is not checked and every callback
        // flips masking.
        edPwd.setOnBaseItemOnClick(new OnBaseItemOnClick() {
            @Override
            public void onBaseItemOnClick(int viewid) {
                if (edPwd.isPassword()) {
                    edPwd.setEditText();
                } else {
                    edPwd.setEditPassword();
                }
            }
        });
        edPwd.setOnRightImageClick();
        getView(R.id.login_ll, true);
        getView(R.id.login_btn, true);
        getView(R.id.login_not, true);
        im_mindpd = getView(R.id.login_mindpd);
        if (app.isautomaticLogo()) {
            edPwd.setText(app.getLoginBean().loginPwd);
            // The same true value goes to setMindpd, so the switch shows as on whenever a password
            // is prefilled.
            setMindpd(app.isautomaticLogo());
        }
        edUser.setText(app.getLoginBean().loginUser);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_ll:
                setMindpd(!isMindpd);
                break;
            case R.id.login_not:
                NavigateUtil.startForgotActivity(context);
                break;
            case R.id.login_btn:
                // The request is sent only after validation passes, so it never uses values from
                // an attempt that failed the checks.
                if (isLoginBean()) {
                    setLognRequse();
                }
                break;
            case R.id.right_it_view:
                NavigateUtil.startRegisteredActivity(context);
                break;
            default:
                break;
        }
    }

    private boolean isLoginBean() {
        // Surrounding spaces are removed before checking and storing: " 12 " becomes "12", and a
        // field of only spaces becomes empty before the check.
        String user = edUser.getText().toString().trim();
        String pwd = edPwd.getText().toString().trim();
        boolean isLogin = true;
        if (!BaseUtil.getInstance().isEditToast(context, user, getString(R.string.hint_phone))) {
            isLogin = false;
        } else if (!BaseUtil.getInstance().isEditToast(context, pwd, getString(R.string.hint_pwd))) {
            isLogin = false;
        }
        if (isLogin) {
            login.loginPwd = pwd;
            login.loginUser = user;
        }
        return isLogin;
    }

    /**
     * 请求登陆
     */
    private void setLognRequse() {
        LoginRequst requst = new LoginRequst(context, new OnRequstInterface<AccountBean>() {
            public void onRequstSuccess(AccountBean account) {
                // isMindpd is read when the reply arrives, so toggling the switch while the
                // request is in flight changes what is saved.
                app.successlogin(login, account, isMindpd);
                NavigateUtil.startMainActivity(context);
                finishActivity();
            }

            public void onRequstFailure(String error) {
                // A failure leaves both fields as entered, so the user can retry at once.
                ToastUtil.showToast(context, error);
            }
        });
        requst.startLogin(login);
    }

    /**
     * Sets the flag and the icon together: shsz_mrdz when on, shsz_swmrdz when off.
     */
    private void setMindpd(boolean isMindp) {
        isMindpd = isMindp;
        if (isMindpd) {
            im_mindpd.setImageResource(R.drawable.shsz_mrdz);
        } else {
            im_mindpd.setImageResource(R.drawable.shsz_swmrdz);
        }
    }

}
