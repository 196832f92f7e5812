/*
 * Asks the server to send a verification code for a phone number and a type, then reports the
 * result through the listener held by Requst. A network failure reports a localized network-error
 * string. A reply is parsed into a BaseBean, and either the value at list.check or the server's
 * message is passed back.
 */
package com.bralarex.app.framework.http.requse;

import android.content.Context;

import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.http.TaboltCallBack;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.bralarex.app.ldj4s.R;
import com.loopj.android.http.RequestParams;

/**
 * 获取验证码
 */
public class CheckCodeRequst extends Requst {


    public CheckCodeRequst(Context context, OnRequstInterface onRequst) {
        super(context, onRequst);
    }

    public void startCheckCode(String phone, String type) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", type);

        // For each post, exactly one of the listener's two methods is called: onFailure sends the
        // fixed error text, and onSuccess picks one branch below.
        taboltRequst.post(context, actionUtil.getCheckCode(), params, new TaboltCallBack<String>() {
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                onRequst.onRequstFailure(context.getString(R.string.net_error));
            }

            @Override
            public void onSuccess(String t) {
            BaseBean bean=new BaseBean(t);
                bean.parseBaseSuccess();
                if(bean.isSuccess())
                {
                    onRequst.onRequstSuccess(bean.getJson().getStr("list.check"));
                }else
                {
                    onRequst.onRequstFailure(bean.getMsg());
                }
            }
        });
    }
}
