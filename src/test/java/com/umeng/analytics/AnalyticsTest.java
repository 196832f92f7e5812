package com.umeng.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bralarex.app.ldj4s.AppTestBase;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;
import com.bralarex.app.ldj4s.activity.login.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AnalyticsTest extends AppTestBase {

    @Test
    public void resumeAndPauseReachTheAgent() {
        int before = MobclickAgent.sessions;
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), MobclickAgent.current);
        login.pause();
        assertNull(MobclickAgent.current);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(WelcomeActivity.class.getName(), MobclickAgent.current);
        welcome.pause();
        assertNull(MobclickAgent.current);
        assertEquals(before + 2, MobclickAgent.sessions);
    }
}
