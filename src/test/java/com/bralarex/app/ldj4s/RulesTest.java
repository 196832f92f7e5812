/*
 * Checks, under Robolectric, the building blocks the app's screens rely on. It covers FXJson path
 * reads and junk trimming, the reply beans built on FXJson, the string, time, phone and preference
 * utilities, item view text sizing, the empty-field toast, activity tracking, and which history
 * rows open order details. Most tests work on literal JSON or plain values and need no screen. The
 * order, account and history tests use inherited helpers to post to the test server, log in the
 * seeded account and wait on conditions. The class keeps no fields, but toasts, the double-click
 * timer and the activity tracker are reached through static calls, so some assertions are made
 * relative to what the test itself just did.
 */
package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.bralarex.app.framework.bean.AccountBean;
import com.bralarex.app.framework.bean.BaseBean;
import com.bralarex.app.framework.bean.LoginBean;
import com.bralarex.app.framework.bean.OrderBean;
import com.bralarex.app.framework.constant.HttpAction;
import com.bralarex.app.framework.util.ActivityUtil;
import com.bralarex.app.framework.util.BaseUtil;
import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.util.PhoneUtil;
import com.bralarex.app.framework.util.SpUtil;
import com.bralarex.app.framework.util.StringUtil;
import com.bralarex.app.framework.util.TimeUtil;
import com.bralarex.app.framework.view.BaseItemView;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.MainItemView;
import com.bralarex.app.ldj4s.activity.MainActivity;
import com.bralarex.app.ldj4s.activity.login.LoginActivity;
import com.bralarex.app.ldj4s.activity.order.DetailsActivity;
import com.bralarex.app.ldj4s.activity.order.HistoryListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The rules the jobs rest on: JSON reading, reply beans, utilities, activity tracking. */
public class RulesTest extends AppTestBase {

    @Test
    public void fxJsonReadsPathsAndDefaultsMissingValues() {
        // The sample holds a numeric string, the word true, zero, a blank, a JSON null and a
        // two-element array whose second item lacks n, so each lookup below hits one rule; paths
        // use dots for keys and [i] for array indexes.
        FXJson json = new FXJson("{\"flag\":\"1\",\"yes\":\"true\",\"zero\":\"0\",\"blank\":\"\",\"nul\":null,"
                + "\"list\":[{\"item\":{\"name\":\"张伟\",\"n\":\"7\"}},{\"item\":{\"name\":\"周敏\"}}]}");
        assertEquals("张伟", json.getStr("list[0].item.name"));
        assertEquals("周敏", json.getStr("list[1].item.name"));
        // getInt parses the string value, so "7" reads as 7.
        assertEquals(7, (int) json.getInt("list[0].item.n"));
        assertEquals("周敏", json.getFXList("list").get(1).getStr("item.name"));
        // Index 2 is past the two-element array; like a missing key, a blank string or a null, it
        // reads as an empty string instead of failing.
        assertEquals("", json.getStr("list[2].item.name"));
        assertEquals("", json.getStr("missing"));
        assertEquals("", json.getStr("blank"));
        assertEquals("", json.getStr("nul"));
        // A missing number reads as 0, and a missing path or one that holds a string gives an
        // empty list, so callers can loop without null checks.
        assertEquals(0, (int) json.getInt("missing"));
        assertTrue(json.getFXList("missing").isEmpty());
        assertTrue(json.getFXList("flag").isEmpty());
        // Only the string 1 reads as true here: the word true, 0 and a missing key all read false.
        assertTrue(json.getBoolean("flag"));
        assertFalse(json.getBoolean("yes"));
        assertFalse(json.getBoolean("zero"));
        assertFalse(json.getBoolean("missing"));
        // A path may start with an index when the root is an array, and pretty-printed text with
        // newlines and indentation parses the same as compact text.
        assertEquals("x", new FXJson("[{\"a\":\"x\"}]").getStr("[0].a"));
        assertEquals("张伟", new FXJson("{\n  \"a\": {\n    \"b\": \"张伟\"\n  }\n}").getStr("a.b"));
        // getLength counts the elements of a root array, two here.
        assertEquals(2, (int) new FXJson("[\n  1,\n  2\n]").getLength());
        // toFXList on an object gives one entry per key, three here, keeping the null and blank
        // values; the entry under the key a.b is found by its content rather than by its position.
        List<FXJson> all = new FXJson("{\"a.b\":{\"n\":\"1\"},\"nul\":null,\"blank\":\"\"}").toFXList();
        assertEquals(3, all.size());
        assertTrue(all.stream().anyMatch(one -> "1".equals(one.getStr("n"))));
    }

    @Test
    public void fxJsonTrimsJunkAroundReplies() {
        // trimErr keeps the text from the first brace or bracket through the last closing one,
        // dropping junk such as ok, x, y or a newline around it; blank or null input becomes an
        // empty object.
        assertEquals("{\"a\":1}", FXJson.trimErr("ok{\"a\":1}\n"));
        assertEquals("[1,2]", FXJson.trimErr("x[1,2]y"));
        assertEquals("{}", FXJson.trimErr("  "));
        assertEquals("{}", FXJson.trimErr(null));
        // The constructor applies the same trimming, so a reply with markup in front still reads
        // flag as true.
        assertTrue(new FXJson("<br/>{\"flag\":\"1\"} \n").getBoolean("flag"));
        // Text with no JSON at all does not fail: lookups fall back to false and an empty string.
        FXJson garbage = new FXJson("Server Error");
        assertFalse(garbage.getBoolean("flag"));
        assertEquals("", garbage.getStr("msg"));
    }

    @Test
    public void baseBeanReadsListsFlagAndMessage() {
        // isLastPage reads 0 as not last and 1 as last; parseBaseLists returns the rows of list in
        // order, and an empty list gives an empty result.
        BaseBean page = new BaseBean("{\"flag\":\"1\",\"msg\":\"成功\",\"isLastPage\":\"0\","
                + "\"list\":[{\"id\":\"3\"},{\"id\":\"4\"}]}");
        List<FXJson> rows = page.parseBaseLists();
        assertTrue(page.isSuccess());
        assertFalse(page.isLastPage());
        assertEquals(2, rows.size());
        assertEquals("4", rows.get(1).getStr("id"));

        BaseBean last = new BaseBean("{\"flag\":\"1\",\"isLastPage\":\"1\",\"list\":[]}");
        assertTrue(last.parseBaseLists().isEmpty());
        assertTrue(last.isLastPage());

        BaseBean failed = new BaseBean("{\"flag\":\"0\",\"msg\":\"验证码错误\"}");
        // Failed replies are read with parseBaseSuccess; flag 0 gives isSuccess false and keeps
        // the msg sent with the reply.
        failed.parseBaseSuccess();
        assertFalse(failed.isSuccess());
        assertEquals("验证码错误", failed.getMsg());
        // With no msg in the reply, getMsg falls back to the fixed failure text 失败.
        BaseBean silent = new BaseBean("{\"flag\":\"0\"}");
        silent.parseBaseSuccess();
        assertEquals("失败", silent.getMsg());
    }

    @Test
    public void orderBeanReadsOrderInfoReply() throws Exception {
        // The reply comes from the test server through the inherited post helper at the order
        // details address; order 1 is expected with every field filled.
        String url = HttpAction.getInstance().getOrderDetails();
        OrderBean order = new OrderBean(post(url, "order_id=1"));
        assertTrue(order.isSuccess());
        assertEquals("LD202403010001", order.getOrder_no());
        assertEquals("2024-03-01 09:00", order.getOrder_time());
        assertEquals("2024-03-01 10:10", order.getOrder_end_time());
        assertEquals("软件园一期", order.getOrder_startAdd());
        assertEquals("火车站", order.getOrder_endAdd());
        // order_status is read as an int while mileage stays as strings; the expected sunMile of
        // 28 matches the end reading 12058 minus the start 12030.
        assertEquals(3, order.getOrder_status());
        assertEquals("吴师傅", order.getDriver_name());
        assertEquals("13700000001", order.getDriver_phone());
        assertEquals("京A12345", order.getCart_plate());
        assertEquals("奥迪A6", order.getCart_models());
        assertEquals("陈晨", order.getCustomer_name2());
        assertEquals("13800000001", order.getCustomer_phone2());
        assertEquals("商务代驾", order.getDriver_type_text());
        assertEquals("12030", order.getStartMile());
        assertEquals("12058", order.getEndMile());
        assertEquals("28", order.getSunMile());

        // An unknown id gives a failed bean carrying the server's message, and its string fields
        // read empty rather than null.
        OrderBean missing = new OrderBean(post(url, "order_id=999999"));
        assertFalse(missing.isSuccess());
        assertEquals("订单不存在", missing.getMsg());
        assertEquals("", missing.getOrder_no());
    }

    @Test
    public void accountBeanReadsLoginReply() {
        // parseAccount reads the user from list as a single object, not an array, and takes its id
        // as the user id.
        AccountBean ok = new AccountBean();
        ok.parseAccount("{\"flag\":\"1\",\"msg\":\"成功\",\"list\":{\"id\":\"2\",\"name\":\"周敏\",\"company_id\":\"2\","
                + "\"company_name\":\"华信物流有限公司\",\"server_phone\":\"400-800-1002\"}}");
        assertTrue(ok.isSuccess());
        assertEquals("2", ok.getUserId());
        assertEquals("周敏", ok.getUserName());
        assertEquals("2", ok.getCompany_id());
        assertEquals("华信物流有限公司", ok.getCompany_name());
        assertEquals("400-800-1002", ok.getServerPhone());

        // A refusal still parses: isSuccess is false, msg carries the reason and the user id stays
        // empty.
        AccountBean refused = new AccountBean();
        refused.parseAccount("{\"flag\":\"0\",\"msg\":\"密码错误\"}");
        assertFalse(refused.isSuccess());
        assertEquals("密码错误", refused.getMsg());
        assertEquals("", refused.getUserId());
    }

    @Test
    public void stringUtilRules() {
        // isEmpty treats whitespace-only text, tabs and line breaks included, as empty, but text
        // with any other character is not.
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        assertTrue(StringUtil.isEmpty(" \t\r\n"));
        assertFalse(StringUtil.isEmpty(" a "));
        assertTrue(StringUtil.sameStr("abc", "abc"));
        assertFalse(StringUtil.sameStr("abc", "abd"));
        // sameStr is false whenever the first argument is null, even when the second is null too.
        assertFalse(StringUtil.sameStr(null, "abc"));
        assertFalse(StringUtil.sameStr(null, null));
        // getCheckCord renders seconds with a leading space and the seconds unit, so 59 gives " 59
        // 秒".
        assertEquals(" 59 秒", StringUtil.getCheckCord(59));
        // getStrBeforeSplitter cuts at the last splitter, so a.b.c gives a.b; with no splitter the
        // whole string comes back.
        assertEquals("a.b", StringUtil.getStrBeforeSplitter("a.b.c", "."));
        assertEquals("abc", StringUtil.getStrBeforeSplitter("abc", "."));
    }

    @Test
    public void timeUtilFormatsAndSpotsDoubleClicks() {
        // Calendar months are zero-based, so JUNE prints as 06; the format is year-month-day then
        // hours:minutes, two digits each.
        Calendar c = Calendar.getInstance();
        c.set(2030, Calendar.JUNE, 3, 19, 5);
        assertEquals("2030-06-03 19:05", TimeUtil.getTime(c));

        // Waiting over 1000 ms makes the first call count as a fresh click; the call right after
        // it is then reported as a fast double click.
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start > 1000);
        assertFalse(TimeUtil.isFastDoubleClick());
        idle();
        assertTrue(TimeUtil.isFastDoubleClick());
    }

    @Test
    public void spUtilKeepsLoginWelcomeAndAccount() {
        // A fresh preference store reads an empty user, a welcome count of 0 and no login flag.
        SpUtil sp = new SpUtil(app());
        assertEquals("", sp.getLogin().loginUser);
        assertEquals(0, sp.getWelcomeNum());
        assertFalse(sp.getIsLogin());

        LoginBean login = new LoginBean();
        login.loginUser = "13800000000";
        login.loginPwd = "123456";
        sp.saveLogin(login);
        sp.saveWelcomeNum(1);
        sp.setIsLogin(true);
        assertEquals("13800000000", sp.getLogin().loginUser);
        assertEquals("123456", sp.getLogin().loginPwd);
        assertEquals(1, sp.getWelcomeNum());
        assertTrue(sp.getIsLogin());
        // clearLogin drops the password and the login flag but keeps the user name.
        sp.clearLogin();
        assertFalse(sp.getIsLogin());
        assertEquals("", sp.getLogin().loginPwd);
        assertEquals("13800000000", sp.getLogin().loginUser);

        // exitLogin leaves the seeded user's account bean in place; only clearAccount empties the
        // stored account.
        loginSeededAccount();
        app().exitLogin();
        assertEquals("1", app().getAccountBean().getUserId());
        assertEquals("张伟", app().getAccountBean().getUserName());
        assertEquals("1", app().getAccountBean().getCompany_id());
        assertEquals("华信科技有限公司", app().getAccountBean().getCompany_name());
        sp.clearAccount();
        assertEquals("", sp.getAccountUser().getUserId());
        assertEquals("", sp.getAccountUser().getUserName());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void itemViewsTakeLayoutTextSizesAsPixels() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.baseTextSize, "20dp").addAttribute(R.attr.baseEditSize, "10dp").build();
        BaseItemView base = new BaseItemView(app(), attrs);
        assertEquals(40f, base.getViewText().getTextSize(), 0.01f);
        assertEquals(20f, base.getViewEdit().getTextSize(), 0.01f);
        LoginItemView login = new LoginItemView(app(), attrs);
        assertEquals(40f, login.getViewText().getTextSize(), 0.01f);
        assertEquals(20f, login.getViewEdit().getTextSize(), 0.01f);
        MainItemView main = new MainItemView(app(), attrs);
        assertEquals(40f, ((TextView) main.findViewById(R.id.item_tv)).getTextSize(), 0.01f);
    }

    @Test
    public void isEditToastShowsHintWhenEmpty() {
        BaseUtil util = BaseUtil.getInstance();
        // A blank value returns false and toasts the hint, given either as text or as a string
        // resource; a single space counts as blank.
        assertFalse(util.isEditToast(app(), "", "请输入手机号"));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(util.isEditToast(app(), " ", R.string.hint_pwd));
        assertEquals(app().getString(R.string.hint_pwd), ShadowToast.getTextOfLatestToast());
        // The toast count is taken before a valid call, so the test can prove that no new toast
        // appears.
        int shown = ShadowToast.shownToastCount();
        assertTrue(util.isEditToast(app(), "123456", R.string.hint_pwd));
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    @Test
    public void mobilePhoneNeedsElevenDigits() {
        // Valid numbers are eleven digits starting with 1; ten or twelve digits, a letter, a
        // leading 2 or null are all rejected.
        assertTrue(PhoneUtil.mobilePhone("13800000000", true));
        assertTrue(PhoneUtil.mobilePhone("19912345678", true));
        assertFalse(PhoneUtil.mobilePhone("1380000000", true));
        assertFalse(PhoneUtil.mobilePhone("138000000001", true));
        assertFalse(PhoneUtil.mobilePhone("1380000000a", true));
        assertFalse(PhoneUtil.mobilePhone("23800000000", true));
        assertFalse(PhoneUtil.mobilePhone(null, true));
    }

    @Test
    public void activityUtilFinishesByClassAndAll() {
        // Finishing by class is expected to reach both MainActivity instances and leave
        // LoginActivity open until finishAllActivity runs.
        Activity main1 = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity main2 = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityUtil.finishActivity(MainActivity.class);
        assertTrue(main1.isFinishing());
        assertTrue(main2.isFinishing());
        assertFalse(login.isFinishing());
        ActivityUtil.finishAllActivity();
        assertTrue(login.isFinishing());
    }

    @Test
    public void historyRowsOutsideTheListOpenNothing() {
        loginSeededAccount();
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        ListView list = history.findViewById(R.id.xListView);
        // Rows arrive after setup, so the test waits for more than two; queued starts are cleared
        // so only the clicks below are counted.
        waitFor(() -> list.getCount() > 2);
        shadowOf(app()).clearNextStartedActivities();

        // Position 0 and the last position are expected to start nothing, while position 1 opens
        // DetailsActivity with that row's id as order_id.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, list.getCount() - 1, 0);
        assertNull(shadowOf(app()).getNextStartedActivity());

        list.performItemClick(null, 1, 0);
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(((FXJson) list.getItemAtPosition(1)).getStr("id"), details.getStringExtra("order_id"));
    }
}
