/*
 * Lets a user who has passed the forgot-password code check set a new password for the phone
 * number passed in the intent extra Constants.ac_ForgotName. Both password fields share one
 * listener, which toggles masking on whichever field's right-hand image was tapped. The submit
 * button validates both fields and posts phone, password and confirmation to the change-password
 * action. On a successful reply it closes this screen and the ForgotActivity screen beneath it.
 */
package com.bralarex.app.ldj4s.activity.login;

import android.os.Bundle;
import android.view.View;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.interfaces.OnBaseItemOnClick;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.ToastUtil;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

public class EditPwdActivity extends BaseActivity<LdjAppLication> {

    private LoginItemView edPwd1, edPwd2;
    /**
     * Phone number received from ForgotActivity; it is sent unchanged as the "phone" parameter and
     * is never edited on this screen.
     */
    private String phone;

    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_editpwd);
        // getStringExtra gives null when the starter omitted the extra, and that value would then
        // be sent as is.
        phone = getIntent().getStringExtra(Constants.ac_ForgotName);
        initView();
    }

    private void initView() {
        title = new TitleManager(this);
        title.resetTitle(R.string.title_forgot);
        title.resetLeftImg(R.drawable.ic_fanhui, this);

        getView(R.id.edit_btn, true);
        edPwd1 = getView(R.id.edit_pwd);
        edPwd2 = getView(R.id.edit_pwd1);

        // Both fields start masked; the shared listener below flips each one between masked and
        // plain text.
        edPwd1.setEditPassword();
        edPwd2.setEditPassword();

        edPwd2.setOnBaseItemOnClick(onBase);
        edPwd1.setOnBaseItemOnClick(onBase);
        edPwd1.setOnRightImageClick();
        edPwd2.setOnRightImageClick();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_it_view:
                finishActivity();
                break;
            case R.id.edit_btn:
                httpEditPassword();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both fields. The clicked id is compared with each field's right-image id, so a tap
     * on the first field's icon toggles only the first field, and an id matching neither field is
     * ignored.
     */
    private OnBaseItemOnClick onBase = new OnBaseItemOnClick() {
        @Override
        public void onBaseItemOnClick(int viewid) {
            if (viewid == edPwd1.getIdRightImage()) {
                if (edPwd1.isPassword()) {
                    edPwd1.setEditText();
                } else {
                    edPwd1.setEditPassword();
                }
            } else if (viewid == edPwd2.getIdRightImage()) {
                if (edPwd2.isPassword()) {
                    edPwd2.setEditText();
                } else {
                    edPwd2.setEditPassword();
                }
            }
        }
    };

    /**
     * 重置密码
     */
    private void httpEditPassword() {
        // Checks run in order and stop at the first failure, so only one message shows: empty
        // first field, then empty second field, then a mismatch. For example, "abc1" against
        // "abc2" shows hint_edit and sends nothing.
        boolean isEdit = true;
        BaseUtil util = BaseUtil.getInstance();
        if (!util.isEditToast(context, edPwd1.getText(), R.string.hint_pwd)) {
            isEdit = false;
        } else if (!util.isEditToast(context, edPwd2.getText(), R.string.hint_pwd_ok)) {
            isEdit = false;
        } else if (!StringUtil.sameStr(edPwd1.getText(), edPwd2.getText())) {
            ToastUtil.showToast(context, R.string.hint_edit);
            isEdit = false;
        }
        if (isEdit) {
            RequestParams params = new RequestParams();
            params.put("phone", phone);
            params.put("password", edPwd1.getText());
            params.put("confirm_password", edPwd2.getText());
            taboltRequst.post(context, actionUtil.changePwd(), params, new TaboltCallBack<String>() {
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
                    // Success is decided by the parsed body rather than the HTTP outcome. A
                    // failing body shows the server's message and keeps the screen open for
                    // another try.
                    if (bean.isSuccess()) {
                        ToastUtil.showToast(context, R.string.hint_pwd_edit);
                        // ForgotActivity is closed first, so finishing this screen returns past
                        // the code-check step instead of back to it.
                        ActivityUtil.finishActivity(ForgotActivity.class);
                        finishActivity();
                    } else {
                        ToastUtil.showToast(context, bean.getMsg());
                    }
                }

            });
        }
    }
}
