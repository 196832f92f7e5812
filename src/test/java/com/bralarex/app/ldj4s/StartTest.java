/*
 * Follows the app from a launcher start. LogoActivity checks the version, then opens the welcome
 * pages on a first run. On later runs it opens MainActivity after a silent login, or LoginActivity
 * when that login fails or is off. The last welcome page routes the same way. The server version
 * is set to 1 before each test so no update dialog stops the routing.
 */
package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bralarex.app.framework.bean.LoginBean;
import com.bralarex.app.framework.util.SpUtil;
import com.bralarex.app.ldj4s.activity.LogoActivity;
import com.bralarex.app.ldj4s.activity.MainActivity;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;
import com.bralarex.app.ldj4s.activity.login.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {

    @Before
    public void upToDate() {
        server.setVersion(1, null, false);
    }

    @Test
    public void firstRunChecksVersionThenShowsWelcome() {
        // A fresh store has a welcome count of 0, so the logo screen starts WelcomeActivity and
        // finishes itself.
        LogoActivity logo = launch();
        assertEquals(WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void laterRunsLogInSilentlyOrOpenLogin() {
        // With a saved welcome count of 1 and the login flag on, the seeded credentials log in
        // silently as account 1.
        SpUtil sp = app().getSharedUtil();
        sp.saveWelcomeNum(1);
        saveLogin("13800000000", "123456");
        sp.setIsLogin(true);
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(app().isLogin);
        assertEquals("1", app().getAccountId());

        // A wrong saved password, or a correct one with the flag off, lands on LoginActivity
        // without logging in.
        app().exitLogin();
        saveLogin("13800000000", "wrong");
        launch();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(app().isLogin);

        sp.setIsLogin(false);
        saveLogin("13800000000", "123456");
        launch();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(app().isLogin);
    }

    @Test
    public void lastWelcomePageSavesCountAndRoutes() {
        // With no saved login, tapping the last page records a welcome count of 1 and opens
        // LoginActivity.
        WelcomeActivity welcome = tapLastPage(false).get();
        assertEquals(1, app().getSharedUtil().getWelcomeNum());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        saveLogin("13800000000", "123456");
        app().getSharedUtil().setIsLogin(true);
        // The login result is checked only after the screen has been paused, stopped and
        // destroyed.
        tapLastPage(false).pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", app().getAccountId());

        app().getSharedUtil().setIsLogin(false);
        // With the flag now off, the rebuilt screen is still expected to open MainActivity.
        tapLastPage(true);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private LogoActivity launch() {
        // A launcher intent starts LogoActivity the way the home screen would.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), LogoActivity.class.getName());
        return Robolectric.buildActivity(LogoActivity.class, intent).setup().get();
    }

    private void saveLogin(String user, String pwd) {
        LoginBean login = new LoginBean();
        login.loginUser = user;
        login.loginPwd = pwd;
        app().saveLoginBean(login);
    }

    /** Taps the last welcome page, after the screen is rebuilt as on rotation when asked. */
    private ActivityController<WelcomeActivity> tapLastPage(boolean rotated) {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ViewPager pager = welcome.get().findViewById(R.id.wl_pager);
        // There are three pages, so index 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        if (rotated) {
            // recreate rebuilds the activity as a rotation would, so the pager is looked up again
            // in the new view tree.
            pager = welcome.recreate().get().findViewById(R.id.wl_pager);
            idle();
        }
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i).findViewById(R.id.fm_w_ic);
            if (page.hasOnClickListeners()) {
                // Exactly one page among the pager's children may carry a click listener, and one
                // must be found.
                assertEquals(null, last);
                last = page;
            }
        }
        assertNotNull(last);
        last.performClick();
        return welcome;
    }
}
