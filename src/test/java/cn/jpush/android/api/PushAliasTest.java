/*
 * Checks that logging in through LoginActivity sets the push alias to the account id. It types a
 * phone and password, clicks login, waits for the next activity, then compares the alias.
 */
package cn.jpush.android.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.ldj4s.AppTestBase;
import com.bralarex.app.ldj4s.R;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PushAliasTest extends AppTestBase {

    @Test
    public void loginSetsPushAliasToUserId() {
        // Cleared first, so an alias left over from another test cannot pass the check.
        JPushInterface.alias = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginItemView) login.findViewById(R.id.login_user)).getViewEdit().setText("13800000000");
        ((LoginItemView) login.findViewById(R.id.login_pwd)).getViewEdit().setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The alias is checked only after the app starts its next activity following the login
        // reply.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("1", JPushInterface.alias);
        assertEquals(app().getAccountId(), JPushInterface.alias);
    }
}
