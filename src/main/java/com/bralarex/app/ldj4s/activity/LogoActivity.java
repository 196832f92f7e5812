/*
 * Splash screen that starts push messaging and statistics, then after half a second checks for an
 * app update and routes the user onward. Every step runs through one Handler keyed by message
 * code. The update result decides whether to continue. A welcome check may open the welcome
 * screen, and stored auto-login triggers a background login whose outcome leads to the main or
 * login screen. Each routing branch finishes this activity after starting the next one, and the
 * back key is ignored so the sequence cannot be cut short.
 */
package com.bralarex.app.ldj4s.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.constant.Constants;
import com.bralarex.app.framework.http.requse.LoginRequst;
import com.bralarex.app.framework.interfaces.OnRequstInterface;
import com.bralarex.app.framework.interfaces.OnUpdateInterfaces;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.JpushUtil;
import com.bralarex.app.framework.util.UmengUtil;
import com.bralarex.app.framework.util.UpdateManager;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;

@SuppressLint("HandlerLeak")
public class LogoActivity extends BaseActivity<LdjAppLication> {

    /**
     * Message codes for mHandler, one per step of the start-up routing.
     */
    final private int goHome = 1;
    final private int goWelcome = 2;
    final private int goLoging = 3;
    final private int goUpdate = 4;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);

        // 统计设置极光推送appkey，极光推送id
        JpushUtil.infoJpush(this);
        // 启动极光推送
        JpushUtil.startJpush(this);
        // 初始化友盟统计
        UmengUtil.setUpdateOnlineConfig(this, true);
        // 延迟半秒检测版本
        mHandler.sendEmptyMessageDelayed(goUpdate, 500);
    }

    /**
     * @description 检测更新接口
     */
    private OnUpdateInterfaces onUpdate = new OnUpdateInterfaces() {

        @Override
        public void onUpdateSuccess() {
            // A started update closes the splash without routing to any other screen.
            finishActivity();
        }

        @Override
        public void onUpdateError(String msg) {
            // A failed check does not block start-up; routing goes on to the welcome step.
            mHandler.sendEmptyMessage(goWelcome);
        }

        @Override
        public void onUpdateCancel(int state) {
            // States 0 and 2 continue start-up as normal, and state 1 closes every activity,
            // ending the app; any other state sends nothing, leaving the user on the splash.
            switch (state) {
                case 0:// 不更新
                    mHandler.sendEmptyMessage(goWelcome);
                    break;
                case 1:// 不取消更新
                    ActivityUtil.finishAllActivity();
                    break;
                case 2:// 取消下载
                    mHandler.sendEmptyMessage(goWelcome);
                    break;
            }
        }
    };
    /**
     * @description 消息
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case goHome:
                    NavigateUtil.startMainActivity(LogoActivity.this);
                    finishActivity();
                    break;
                case goWelcome:
                    // Example: with the constant at 2 and a stored count of 1, the welcome screen
                    // opens; once the stored count reaches the constant, the login paths are taken
                    // instead.
                    if (Constants.WelcomNum > app.getSharedUtil().getWelcomeNum()) {
                        NavigateUtil.startWelcomeActivity(LogoActivity.this);
                        finishActivity();

                    } else if (!app.isautomaticLogo()) {
                        mHandler.sendEmptyMessage(goLoging);
                    } else {
                        // Stored login data is replayed in the background; success records the
                        // account with auto-login kept on and goes to the main screen, while
                        // failure falls back to the login screen.
                        LoginRequst requst = new LoginRequst(context,
                                new OnRequstInterface<AccountBean>() {

                                    @Override
                                    public void onRequstSuccess(AccountBean account) {
                                        // Login data is passed as null, so the stored login that
                                        // was just replayed is left untouched.
                                        app.successlogin(null, account, true);
                                        mHandler.sendEmptyMessage(goHome);
                                    }

                                    @Override
                                    public void onRequstFailure(String msg) {
                                        mHandler.sendEmptyMessage(goLoging);
                                    }
                                });
                        requst.startLogin(app.getLoginBean());
                    }
                    break;
                case goLoging:
                    NavigateUtil.startLoginActivity(LogoActivity.this);
                    finishActivity();
                    break;
                case goUpdate:
                    // Reached only from the half-second delayed message sent in onCreate; the
                    // check's outcome comes back through onUpdate.
                    UpdateManager manager = new UpdateManager(LogoActivity.this, onUpdate);
                    manager.checkUpdateOrNotAuto();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /*
     * (non-Javadoc)
     * @see com.bralarex.app.framework.view.activity.BaseActivity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
    }

    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so JPush sees when this screen becomes visible and
        // hidden.
        JPushInterface.onResume(this);
    }

    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
