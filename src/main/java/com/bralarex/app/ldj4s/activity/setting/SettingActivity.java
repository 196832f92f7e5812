/*
 * Builds the settings screen from the logged-in account and routes its taps. onCreate inflates the
 * layout, then initView fills the title bar and the read-only text fields. onClick dispatches by
 * view id to four actions: calling the service phone, checking for updates, logging out, or
 * closing the screen. The UpdateManager is created on the first update tap and kept in a field, so
 * later taps reuse the same instance and its callbacks.
 */
package com.bralarex.app.ldj4s.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.bralarex.app.framework.interfaces.OnUpdateInterfaces;
import com.bralarex.app.framework.manager.TitleManager;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.PhoneUtil;
import com.bralarex.app.framework.util.UpdateManager;
import com.bralarex.app.framework.view.activity.BaseActivity;
import com.bralarex.app.ldj4s.LdjAppLication;
import com.bralarex.app.ldj4s.NavigateUtil;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.activity.MainActivity;

/**
 * Settings screen showing values from app.getAccountBean() and the app version, with actions to
 * call the service phone, check for updates and log out.
 */
public class SettingActivity extends BaseActivity<LdjAppLication> {
    private UpdateManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views by id inside it.
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        // title is inherited from BaseActivity; passing this to resetLeftImg makes this activity
        // the handler for the title's left image.
        title = new TitleManager(this);
        title.resetLeftImg(R.drawable.ic_fanhui, this);
        title.resetTitle(getString(R.string.title_setting));
        // These four calls pass false and only show values; the three calls below pass true, and
        // their ids are exactly the ones onClick handles.
        getView(R.id.setting_company_name, app.getAccountBean().getCompany_name(), false);
        getView(R.id.setting_user_name, app.getAccountBean().getUserName(), false);
        getView(R.id.setting_version, BaseUtil.getInstance().getVersionName(this.context), false);
        getView(R.id.setting_server_tv, app.getAccountBean().getServerPhone(), false);
        getView(R.id.setting_upapp, true);
        getView(R.id.setting_btn, true);
        getView(R.id.setting_server, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_server:
                PhoneUtil.getInstance().call(context, app.getAccountBean().getServerPhone());
                break;
            case R.id.setting_upapp:
                initUpdateManager();
                break;
            case R.id.setting_btn:
                // The in-memory session and the stored login flag are both cleared, so the next
                // start does not treat the user as logged in.
                app.exitLogin();
                app.getSharedUtil().setIsLogin(false);
                // MainActivity is closed before the login screen opens, so pressing back from
                // login cannot return to the logged-in main screen.
                ActivityUtil.finishActivity(MainActivity.class);
                NavigateUtil.startLoginActivity(context);
                finishActivity();
                break;
            case R.id.left_it_view:
                finishActivity();
                break;
            default:
                break;
        }
    }

    private void initUpdateManager() {
        // Built only once; the anonymous callbacks keep a reference to this activity for as long
        // as the manager lives.
        if (manager == null) {
            manager = new UpdateManager(this, new OnUpdateInterfaces() {
                @Override
                public void onUpdateSuccess() {
                    // A successful update calls app.editApp().
                    app.editApp();
                }

                @Override
                public void onUpdateError(String failureMsg) {
                }

                @Override
                public void onUpdateCancel(int state) {

                    // Cancel state 1 triggers the same app.editApp() call as a successful update;
                    // state 0 and any other state do nothing.
                    switch (state) {
                        case 0:

                            break;
                        case 1:
                            app.editApp();
                            break;
                    }

                }
            });
        }
        // Runs on every update tap, both on the first tap that creates the manager and on later
        // taps that reuse it.
        manager.checkUpdateOrNot();
    }

}
