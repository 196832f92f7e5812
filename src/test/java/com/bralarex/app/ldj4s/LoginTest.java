/*
 * Robolectric tests for the login, registration, company picker, forgotten-password and
 * password-change screens, run against the app's server. Input goes through the LoginItemView edit
 * fields, and each test checks the toast, the started activity or the app's login state that
 * follows. networkDown routes the app's shared HTTP client through a local server that answers
 * 503, which tests the network-error path, and then restores direct connections. freshPhone and
 * registerFreshPhone produce phone numbers that do not collide with the seeded accounts, and
 * registerFreshPhone creates an account without going through the UI.
 */
package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.http.TaboltRequst;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.xlist.XListView;
import com.bralarex.app.ldj4s.activity.CompanyActivity;
import com.bralarex.app.ldj4s.activity.MainActivity;
import com.bralarex.app.ldj4s.activity.login.EditPwdActivity;
import com.bralarex.app.ldj4s.activity.login.ForgotActivity;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;
import com.bralarex.app.ldj4s.activity.login.RegisteredActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.conn.params.ConnRoutePNames;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LoginTest extends AppTestBase {

    @Test
    public void loginChecksFieldsTogglesPasswordAndRemember() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone field is checked before the password field, so each press reports only the
        // first empty field.
        click(login, R.id.login_btn);
        assertEquals(app().getString(R.string.hint_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_user, "13800000000");
        click(login, R.id.login_btn);
        assertEquals(app().getString(R.string.hint_pwd), ShadowToast.getTextOfLatestToast());

        LoginItemView pwd = login.findViewById(R.id.login_pwd);
        // The password starts masked. The right-hand eye image switches it to plain text and back.
        int masked = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(masked, pwd.getViewEdit().getInputType());
        pwd.findViewById(R.id.base_rightImage).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, pwd.getViewEdit().getInputType());
        pwd.findViewById(R.id.base_rightImage).performClick();
        assertEquals(masked, pwd.getViewEdit().getInputType());

        // The login_ll row toggles the remember-password icon. The drawable's resource id shows
        // the state, and shsz_mrdz means remember is on.
        ImageView mind = login.findViewById(R.id.login_mindpd);
        click(login, R.id.login_ll);
        assertEquals(R.drawable.shsz_mrdz, shadowOf(mind.getDrawable()).getCreatedFromResId());
        click(login, R.id.login_ll);
        assertEquals(R.drawable.shsz_swmrdz, shadowOf(mind.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginShowsServerMsgThenOpensMainAndRemembers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user, "13800000000");
        type(login, R.id.login_pwd, "000000");
        click(login, R.id.login_btn);
        // A wrong password shows the server's own message, and the login screen stays open.
        waitForToast("密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_ll);
        click(login, R.id.login_btn);
        // On success, MainActivity is started, the login screen finishes, and the app holds the
        // login flag and the account that the server returned.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(app().isLogin);
        assertEquals("1", app().getAccountId());
        assertEquals("张伟", app().getAccountBean().getUserName());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", text(again, R.id.login_user));
        assertEquals("123456", text(again, R.id.login_pwd));
    }

    @Test
    public void registerGetsCodeTakesCompanyAndLogsIn() throws Exception {
        RegisteredActivity reg = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
        type(reg, R.id.reg_user, "13800000000");
        click(reg, R.id.check_cord_btn);
        // A phone number that is already registered is refused with the server's message.
        waitForToast("该手机号已注册");
        networkDown(() -> {
            click(reg, R.id.check_cord_btn);
            waitForToast(app().getString(R.string.net_error));
        });
        // After both failures, the code button must still be clickable so that the user can retry.
        assertTrue(reg.findViewById(R.id.check_cord_btn).isClickable());

        // A random number is used so that the registration below does not hit an existing account.
        String phone = freshPhone();
        type(reg, R.id.reg_user, phone);
        click(reg, R.id.check_cord_btn);
        // The code is filled into check_cord as six digits, and the button switches to a countdown
        // such as " 59 秒".
        waitFor(() -> text(reg, R.id.check_cord).matches("\\d{6}"));
        TextView codeBtn = reg.findViewById(R.id.check_cord_btn);
        assertTrue(codeBtn.getText().toString(), codeBtn.getText().toString().matches(" \\d{1,2} 秒"));

        click(reg, R.id.reg_company);
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), pick.getComponent().getClassName());
        // This replays the company picker finishing with id 3 and its name. The company row then
        // shows the name.
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("company_id", "3").putExtra("company_name", "远达汽车服务有限公司"));
        assertEquals("远达汽车服务有限公司", text(reg, R.id.reg_company));

        type(reg, R.id.reg_pwd, "246810");
        type(reg, R.id.reg_name, "新用户");
        click(reg, R.id.reg_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(app().getString(R.string.registered_success), ShadowToast.getTextOfLatestToast());
        assertTrue(reg.isFinishing());
        assertTrue(app().isLogin);
        assertEquals("新用户", app().getAccountBean().getUserName());
        // Registration logs the new user straight in, but the stored login password is left empty.
        assertEquals("", app().getLoginBean().loginPwd);
    }

    @Test
    public void companySearchListsAndTapReturnsCompany() {
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        // Searching with an empty name is refused with the text_companyname toast.
        click(company, R.id.search_btn);
        assertEquals(app().getString(R.string.text_companyname), ShadowToast.getTextOfLatestToast());

        type(company, R.id.search_edit, "华信");
        click(company, R.id.search_btn);
        XListView list = company.findViewById(R.id.xListView);
        // Matching companies arrive asynchronously. At least the two 华信 entries must be listed.
        waitFor(() -> rows(list).size() >= 2);
        List<String> rows = rows(list);
        assertTrue(rows.contains("华信科技有限公司"));
        assertTrue(rows.contains("华信物流有限公司"));
        assertFalse(rows.contains("远达汽车服务有限公司"));

        // rows() skips the header, so adding 1 turns a row index back into an adapter position.
        // This assumes a single header view.
        int position = rows.indexOf("华信物流有限公司") + 1;
        ListAdapter a = list.getAdapter();
        list.performItemClick(a.getView(position, null, list), position, a.getItemId(position));
        assertEquals(Activity.RESULT_OK, shadowOf(company).getResultCode());
        Intent result = shadowOf(company).getResultIntent();
        assertEquals("2", result.getStringExtra("company_id"));
        assertEquals("华信物流有限公司", result.getStringExtra("company_name"));
        assertTrue(company.isFinishing());
    }

    @Test
    public void forgotChecksCodeThenEditPwdChangesPassword() throws Exception {
        // This account, with password 111111, exists only on the server, which gives the
        // forgotten-password flow a registered number that no other test uses.
        String phone = registerFreshPhone("111111");
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        // A fresh number is unregistered, so the server refuses to send a code.
        type(forgot, R.id.forgot_user, freshPhone());
        click(forgot, R.id.check_cord_btn);
        waitForToast("该手机号未注册");
        networkDown(() -> {
            click(forgot, R.id.check_cord_btn);
            waitForToast(app().getString(R.string.net_error));
        });
        assertTrue(forgot.findViewById(R.id.check_cord_btn).isClickable());

        type(forgot, R.id.forgot_user, phone);
        click(forgot, R.id.check_cord_btn);
        // For a registered number, the alert_chekccord toast is shown and the six-digit code is
        // filled in.
        waitForToast(app().getString(R.string.alert_chekccord));
        assertTrue(text(forgot, R.id.check_cord).matches("\\d{6}"));
        click(forgot, R.id.forgot_btn);
        // forgot_btn starts EditPwdActivity once the code is accepted, passing the phone number as
        // forgotName.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(phone, shadowOf(app()).peekNextStartedActivity().getStringExtra("forgotName"));
        EditPwdActivity edit = startNext(EditPwdActivity.class);

        LoginItemView pwd = edit.findViewById(R.id.edit_pwd), pwd1 = edit.findViewById(R.id.edit_pwd1);
        // Each eye image unmasks only its own field, so the two fields toggle independently.
        pwd1.findViewById(R.id.base_rightImage).performClick();
        assertTrue(pwd.isPassword());
        assertFalse(pwd1.isPassword());
        pwd.findViewById(R.id.base_rightImage).performClick();
        assertFalse(pwd.isPassword());
        assertFalse(pwd1.isPassword());
        type(edit, R.id.edit_pwd, "222222");
        type(edit, R.id.edit_pwd1, "333333");
        click(edit, R.id.edit_btn);
        // Passwords that do not match are refused locally with the hint_edit toast.
        assertEquals(app().getString(R.string.hint_edit), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_pwd1, "222222");
        click(edit, R.id.edit_btn);
        waitForToast(app().getString(R.string.hint_pwd_edit));
        assertTrue(edit.isFinishing());
        // A successful change finishes both EditPwdActivity and the ForgotActivity that opened it.
        assertTrue(forgot.isFinishing());

        // Logging in with the new password must reach MainActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user, phone);
        type(login, R.id.login_pwd, "222222");
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Runs with the app's HTTP client sent through a proxy that answers 503 to everything. */
    private static void networkDown(Runnable run) throws Exception {
        // The server binds to loopback on port 0, so the system picks a free port. It answers 503
        // with a length of -1, which means no body.
        HttpServer down = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        down.createContext("/", ex -> {
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        down.start();
        // The shared client is a static field named client in TaboltRequst. Reflection reaches it
        // so that every request made by the app goes through the proxy.
        Field field = TaboltRequst.class.getDeclaredField("client");
        field.setAccessible(true);
        AsyncHttpClient client = (AsyncHttpClient) field.get(null);
        client.setProxy("127.0.0.1", down.getAddress().getPort());
        try {
            run.run();
        } finally {
            // Removing the default proxy parameter and stopping the server restores direct
            // connections for later tests, even if run throws.
            client.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
            down.stop(0);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((LoginItemView) activity.findViewById(id)).getViewEdit().setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((LoginItemView) activity.findViewById(id)).getText();
    }

    private static List<String> rows(XListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        // Walks the adapter positions between the header and footer views, so only company rows
        // are read. Each row is assumed to be a TextView.
        for (int p = list.getHeaderViewsCount(); p < a.getCount() - list.getFooterViewsCount(); p++) {
            rows.add(((TextView) a.getView(p, null, list)).getText().toString());
        }
        return rows;
    }

    private static String freshPhone() {
        // Builds 137 followed by eight zero-padded random digits, an 11-digit number. For example,
        // 4521 gives 13700004521.
        return String.format("137%08d", new Random().nextInt(100000000));
    }

    /** Registers a new account on the server directly, as another device would. */
    private static String registerFreshPhone(String pwd) throws IOException {
        String phone = freshPhone();
        HttpAction action = HttpAction.getInstance();
        // The check-code request returns the code at list.check in its JSON. The registration
        // request must then send that code with the same phone.
        String code = new FXJson(post(action.getCheckCode(), "type=0&phone=" + phone)).getStr("list.check");
        post(action.saveReg(), "phone=" + phone + "&code=" + code + "&password=" + pwd + "&company_id=1&name=Reset");
        return phone;
    }
}
