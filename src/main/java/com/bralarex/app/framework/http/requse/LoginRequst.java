/*
 * Posts the phone number and password from a LoginBean as a login request and turns the reply into
 * an AccountBean. A transport failure gives the listener a fixed network-error text. On a reply,
 * the parsed account goes to onRequstSuccess if it reports success, otherwise its message goes to
 * onRequstFailure.
 */
package com.bralarex.app.framework.http.requse;

import android.content.Context;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.LoginBean;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.loopj.android.http.RequestParams;

/**
 * 用户登录
 */
public class LoginRequst extends Requst {


    public LoginRequst(Context context, OnRequstInterface<AccountBean> onRequst) {
        super(context, onRequst);
    }

    public void startLogin(LoginBean bean) {
        RequestParams params = new RequestParams();
        // The loginUser field is sent under the server's phone parameter name.
        params.put("phone", bean.loginUser);
        params.put("password", bean.loginPwd);

        taboltRequst.post(context, actionUtil.getLoginAction(), params, new TaboltCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                onRequst.onRequstFailure("网络错误");
            }

            @Override
            public void onSuccess(String t) {
                AccountBean accountBean = new AccountBean();
                accountBean.parseAccount(t);
                if (accountBean.isSuccess()) {
                    onRequst.onRequstSuccess(accountBean);
                } else {
                    onRequst.onRequstFailure(accountBean.getMsg());
                }
            }
        });
    }
}
