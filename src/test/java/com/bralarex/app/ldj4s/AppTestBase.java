package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.LoginBean;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs the app under Robolectric against the stub server, started once per sandbox on 127.0.0.1
 * and handed to HttpAction through the ldj.http setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ldj.http", "http://127.0.0.1:" + server.getPort() + "/index.php/Home/");
    }

    protected LdjAppLication app() {
        return (LdjAppLication) RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper and the HTTP threads run until the condition holds (10 s at most). */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    /** Runs the main looper 50 ms on and gives the HTTP threads a moment. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in the seeded account the way a login reply does. */
    protected void loginSeededAccount() {
        AccountBean account = new AccountBean();
        account.parseAccount("{\"flag\":\"1\",\"list\":{\"id\":\"1\",\"name\":\"张伟\",\"company_id\":\"1\","
                + "\"company_name\":\"华信科技有限公司\",\"server_phone\":\"400-800-1001\"}}");
        LoginBean login = new LoginBean();
        login.loginUser = "13800000000";
        login.loginPwd = "123456";
        app().successlogin(login, account, true);
    }

    /** The next activity the app starts, waiting for it. */
    protected Intent nextStarted() {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Posts a form to the stub server directly, the way the app posts its requests. */
    protected static String post(String url, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setDoOutput(true);
        conn.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The next activity the app started, built and shown as Android would. */
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
