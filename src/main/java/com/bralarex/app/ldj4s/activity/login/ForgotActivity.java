/*
 * Runs the first step of password recovery: the user enters a phone number, asks for a
 * verification code and submits that code for checking. Asking for a code starts a 60-second
 * TimeCount that locks and relabels the code button, while CheckCodeRequst fetches the code and
 * fills it in. Submitting posts phone and code to the check-code action. When the server accepts
 * them, it opens the edit-password screen with the phone number in a bundle. The code request's
 * failure path and onDestroy both share the timer and cancel it.
 */
package com.bralarex.app.ldj4s.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.http.requse.CheckCodeRequst;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

public class ForgotActivity extends BaseActivity<LdjAppLication> {

    private LoginItemView vPhone, vCord;
    private Button bCord;

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_forgot);
        initView();
        // Created after initView because the timer callbacks write to bCord. 60 000 ms in 1 000 ms
        // steps gives about 60 ticks.
        time = new TimeCount(60 * 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so they do not keep updating the button of a destroyed screen.
        time.cancel();
        super.onDestroy();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_forgot);
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        vPhone = getView(R.id.forgot_user);
        vCord = getView(R.id.check_cord);
        bCord = getView(R.id.check_cord_btn, true);
        getView(R.id.forgot_btn, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_cord_btn:
                isEdit(false);
                break;
            case R.id.forgot_btn:
                isEdit(true);
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * When iscord is true, this submits and needs both phone and code. When false, it requests a
     * code and needs only the phone. A blank phone stops both paths before anything else runs.
     */
    private void isEdit(boolean iscord) {
        String phone = vPhone.getText();
        String code = vCord.getText();
        if (BaseUtil.getInstance().isEditToast(context, phone, R.string.hint_phone)) {
            if (iscord) {
                if (BaseUtil.getInstance().isEditToast(context, code, R.string.hint_checkcord)) {
                    httpIsCheckCode(phone, code);
                }
            } else {
                // The timer starts before the request, so the button locks at once and a second
                // tap cannot send another request during the countdown.
                time.start();
                checkcode.startCheckCode(phone, "1");
            }
        }
    }

    /**
     * Field initializer, built with this activity as context when the object is constructed.
     */
    private CheckCodeRequst checkcode = new CheckCodeRequst(this, new OnRequstInterface<String>() {
        public void onRequstFailure(String error) {
            closeProgressDialog();
            // cancel() alone does not call onFinish, so onFinish is called by hand to re-enable
            // the button and show the retry text right away.
            time.cancel();
            time.onFinish();
            ToastUtil.showToast(context, error);
        }

        public void onRequstSuccess(String code) {
            ToastUtil.showToast(context, R.string.alert_chekccord);
            // Puts the returned code into the code field, so the user can submit without typing
            // it.
            vCord.setText(code);
        }
    });

    private void httpIsCheckCode(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        showProgressDialog();
        taboltRequst.post(context, actionUtil.getIsCheckCode(), params, new TaboltCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                closeProgressDialog();
                ToastUtil.showToast(context, R.string.net_error);
            }

            @Override
            public void onSuccess(String t) {
                closeProgressDialog();
                BaseBean bean = new BaseBean(t);
                bean.parseBaseSuccess();
                if (bean.isSuccess()) {
                    Bundle bundle = new Bundle();
                    // Stored under the same key that EditPwdActivity reads; the value is taken
                    // from the phone field at reply time.
                    bundle.putString(Constants.ac_ForgotName, vPhone.getText());
                    NavigateUtil.startEditPasswordActivity(context, bundle);
                } else {
                    ToastUtil.showToast(context, bean.getMsg());
                }
            }
        });
    }

    private TimeCount time;

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's retry text and clickability after the countdown or after a
            // failed code request.
            bCord.setText(R.string.checkcord_text_again);
            bCord.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            bCord.setClickable(false);
            // Whole seconds left, rounded down by integer division: 59 400 ms shows 59.
            bCord.setText(StringUtil.getCheckCord(millisUntilFinished / 1000));
        }
    }
}
