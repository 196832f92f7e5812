/*
 * Registers a new account from phone, verification code, password, company and name, then signs
 * the user straight in. The company is chosen rather than typed: tapping its field opens a picker
 * for result, and onActivityResult stores the chosen name in the field and its id in comp_id.
 * isInfo validates the five fields and copies them into the shared params, which httpRegistered
 * posts to the registration action. A successful reply is parsed as an account and handed to the
 * application as a login. The code button works as in ForgotActivity, with its own 60-second
 * TimeCount and CheckCodeRequst.
 */
package com.bralarex.app.ldj4s.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.LoginBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.http.requse.CheckCodeRequst;
import com.bralarex.app.framework.interfaces.OnBaseItemOnClick;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

public class RegisteredActivity extends BaseActivity<LdjAppLication> {
    private Button bCord;
    private LoginItemView vPhone, vCord, vPwd, vComp, vName;
    /**
     * Id of the company chosen in the picker; it stays null until a result arrives and is sent as
     * company_id.
     */
    private String comp_id;
    /**
     * Reused across attempts. Each successful validation overwrites the same five keys, so
     * httpRegistered posts the latest valid input.
     */
    private RequestParams params = new RequestParams();
    /**
     * Tags the company picker request so onActivityResult can recognise its reply.
     */
    private final int requestCode = 1200;

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_registered);
        initView();
        time = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_registered);
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        vPhone = getView(R.id.reg_user);
        vCord = getView(R.id.check_cord);
        vPwd = getView(R.id.reg_pwd);
        // Passing true makes the company field clickable, so onClick can open the picker.
        vComp = getView(R.id.reg_company, true);
        vName = getView(R.id.reg_name);
        bCord = getView(R.id.check_cord_btn, true);

        vPwd.setEditPassword();
        vPwd.setOnBaseItemOnClick(new OnBaseItemOnClick() {
            @Override
            public void onBaseItemOnClick(int viewid) {
                if (vPwd.isPassword()) {
                    vPwd.setEditText();
                } else {
                    vPwd.setEditPassword();
                }
            }
        });
        vPwd.setOnRightImageClick();
        getView(R.id.reg_btn, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_company:
                NavigateUtil.startCompanyActivityForResult(this, null, requestCode);
                break;
            case R.id.reg_btn:
                // isInfo must run first because it fills params, which httpRegistered sends as is.
                if (isInfo()) {
                    httpRegistered();
                }
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
            case R.id.check_cord_btn:
                String phone = vPhone.getText();
                if (BaseUtil.getInstance().isEditToast(context, phone, R.string.hint_phone)) {
                    // The countdown starts before the request, so repeated taps are blocked for
                    // the 60 seconds.
                    time.start();
                    // The type is "0" here and "1" in ForgotActivity; the value goes to
                    // CheckCodeRequst unchanged.
                    checkcode.startCheckCode(phone, "0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. A cancelled picker returns
        // another result code and leaves the previous company and comp_id in place.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            vComp.setText(data.getStringExtra(Constants.ac_company_name));
            comp_id = data.getStringExtra(Constants.ac_company_id);
        }
    }

    /**
     * Checks stop at the first empty field in screen order, so only one hint shows. For example,
     * phone and code filled but password blank shows hint_pwd. The company check reads the
     * displayed name, not comp_id.
     */
    private boolean isInfo() {
        BaseUtil util = BaseUtil.getInstance();
        String phone = vPhone.getText();
        String cord = vCord.getText();
        String pwd = vPwd.getText();
        String comp = vComp.getText();
        String name = vName.getText();
        boolean isInfo = true;
        if (!util.isEditToast(context, phone, R.string.hint_phone)) {
            isInfo = false;
        } else if (!util.isEditToast(context, cord, R.string.hint_checkcord)) {
            isInfo = false;
        } else if (!util.isEditToast(context, pwd, R.string.hint_pwd)) {
            isInfo = false;
        } else if (!util.isEditToast(context, comp, R.string.hint_company)) {
            isInfo = false;
        } else if (!util.isEditToast(context, name, R.string.hint_name)) {
            isInfo = false;
        }
        if (isInfo) {
            params.put("phone", phone);
            params.put("code", cord);
            params.put("password", pwd);
            params.put("company_id", comp_id);
            params.put("name", name);
        }
        return isInfo;
    }

    private void httpRegistered() {
        showProgressDialog();
        taboltRequst.post(context, actionUtil.saveReg(), params, new TaboltCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                closeProgressDialog();
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                closeProgressDialog();
                AccountBean account = new AccountBean();
                account.parseAccount(t);
                // Success comes from the parsed body; a failing body shows its message and keeps
                // the form for another try.
                if (account.isSuccess()) {
                    // Credentials are rebuilt from the fields, so the new account is logged in
                    // with remember-password off (false).
                    LoginBean login = new LoginBean();
                    login.loginUser = vPhone.getText();
                    login.loginPwd = vPwd.getText();
                    app.successlogin(login, account, false);
                    // Closes the login screen below, so pressing back from the main screen does
                    // not return to it.
                    ActivityUtil.finishActivity(LoginActivity.class);
                    NavigateUtil.startMainActivity(context);
                    finishActivity();
                    ToastUtil.showToast(context, R.string.registered_success);
                } else {
                    ToastUtil.showToast(context, account.getMsg());
                }
            }
        });
    }

    private CheckCodeRequst checkcode = new CheckCodeRequst(this, new OnRequstInterface<String>() {
        public void onRequstFailure(String error) {
            closeProgressDialog();
            // cancel() does not call onFinish, so onFinish is called directly to re-enable the
            // button at once.
            time.cancel();
            time.onFinish();
            ToastUtil.showToast(context, error);
        }

        public void onRequstSuccess(String code) {
            // Only fills the code field; no toast is shown, unlike in ForgotActivity.
            vCord.setText(code);
        }
    });

    private TimeCount time;

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            bCord.setText(R.string.checkcord_text_again);
            bCord.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bCord.setClickable(false);
            // Seconds left, rounded down: 30 900 ms shows 30.
            bCord.setText(StringUtil.getCheckCord(millisUntilFinished / 1000));
        }
    }
}
