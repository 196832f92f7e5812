/*
 * Robolectric tests, run after logging in the seeded account, for the main grid, the place-order
 * screen, the order history and the order details. Place-order tests fill rows directly or replay
 * picker results through handBack, which also checks that each picker is opened in picker mode.
 * The date wheel and the plate keyboard live in popup windows, which popup() finds among the
 * window views, while shown() idles before reporting whether a popup is still attached. History
 * rows are read as FXJson items offset by one header, and adapter counts subtract one header and
 * one footer.
 */
package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralarex.app.framework.util.FXJson;
import com.bralarex.app.framework.view.BaseItemView;
import com.bralarex.app.framework.view.wheelview.WheelView;
import com.bralarex.app.ldj4s.activity.MainActivity;
import com.bralarex.app.ldj4s.activity.address.SelectAddActivity;
import com.bralarex.app.ldj4s.activity.contact.ContactActivity;
import com.bralarex.app.ldj4s.activity.order.DetailsActivity;
import com.bralarex.app.ldj4s.activity.order.HistoryListActivity;
import com.bralarex.app.ldj4s.activity.order.PlaceActivity;
import com.bralarex.app.ldj4s.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Jobs 7, 8, 12, 13: main grid, place order, order history, order details. */
public class OrderTest extends AppTestBase {

    /**
     * Every test starts logged in, because the order screens act for the logged-in account.
     */
    @Before
    public void login() {
        loginSeededAccount();
    }

    @Test
    public void mainGridOpensScreensAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.main_gridView);
        // Grid positions 0 to 2 open these screens in order. The title bar's right button opens
        // settings.
        Class<?>[] tiles = {PlaceActivity.class, ContactActivity.class, HistoryListActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            next(tiles[i]);
        }
        main.findViewById(R.id.right_it_view).performClick();
        SettingActivity setting = startNext(SettingActivity.class);

        // The first back press only shows the hint_exitapp toast. A second press after idling
        // exits, finishing the main screen and the settings screen that is still open.
        main.onBackPressed();
        assertEquals(app().getString(R.string.hint_exitapp), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idle();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void placeLooksUpNamesPicksContactsRouteAndTime() {
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class).setup().get();
        // The driver name is filled in from the account. Typing a known contact phone fills in the
        // matching name asynchronously.
        waitFor(() -> "张伟".equals(row(place, R.id.order_djName).getText()));
        row(place, R.id.order_jcPhone).getViewEdit().setText("13800000004");
        waitFor(() -> "李雷".equals(row(place, R.id.order_jcName).getText()));

        // Picking from a phone row fills both the name and the phone of that row.
        handBack(place, R.id.order_djPhone, ContactActivity.class, new Intent()
                .putExtra("contact_name", "客户甲").putExtra("contact_phone", "13600000001"));
        assertEquals("客户甲", row(place, R.id.order_djName).getText());
        assertEquals("13600000001", row(place, R.id.order_djPhone).getText());
        handBack(place, R.id.order_jcPhone, ContactActivity.class, new Intent()
                .putExtra("contact_name", "刘洋").putExtra("contact_phone", "13800000005"));
        assertEquals("刘洋", row(place, R.id.order_jcName).getText());
        assertEquals("13800000005", row(place, R.id.order_jcPhone).getText());

        // A picked route fills in both the start and the end address.
        handBack(place, R.id.order_startAdd, SelectAddActivity.class, new Intent()
                .putExtra("address_start", "市政府").putExtra("address_end", "会展中心"));
        assertEquals("市政府", row(place, R.id.order_startAdd).getText());
        assertEquals("会展中心", row(place, R.id.order_endAdd).getText());

        place.findViewById(R.id.order_time).performClick();
        // The date wheel opens in a popup. A year in the past is refused with timer_error, the
        // popup stays open and the time remains empty.
        WheelView year = (WheelView) popup(R.id.year);
        View sure = popup(R.id.sure);
        int now = year.getCurrentItem();
        year.setCurrentItem(now - 1);
        sure.performClick();
        assertEquals(app().getString(R.string.timer_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(sure));
        assertEquals("", row(place, R.id.order_time).getText());
        // Next year is accepted, the popup closes, and the time is written as yyyy-MM-dd HH:mm
        // with that year.
        year.setCurrentItem(now + 1);
        sure.performClick();
        assertFalse(shown(sure));
        String time = row(place, R.id.order_time).getText();
        assertTrue(time, time.matches((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void placeCarCountAndPlateKeyboard() {
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class).setup().get();
        TextView num = place.findViewById(R.id.driver_num_tx);
        // The driver count runs from 1 to 4. Minus at 1 and plus at 4 are refused with a toast,
        // and each step shows or hides that car's rows.
        assertEquals("1 人", num.getText().toString());
        assertEquals(View.GONE, place.findViewById(R.id.order_carcard2).getVisibility());
        place.findViewById(R.id.driver_num_rightImage1).performClick();
        assertEquals(app().getString(R.string.place_alert_num), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            place.findViewById(R.id.driver_num_rightImage2).performClick();
        }
        assertEquals("4 人", num.getText().toString());
        for (int id : new int[]{R.id.order_carType4, R.id.order_carcard4, R.id.order_carNote4}) {
            assertEquals(View.VISIBLE, place.findViewById(id).getVisibility());
        }
        place.findViewById(R.id.driver_num_rightImage2).performClick();
        assertEquals(app().getString(R.string.place_alert_num1), ShadowToast.getTextOfLatestToast());
        assertEquals("4 人", num.getText().toString());

        // The plate keyboard opens on the Chinese panel. Picking a province switches to the
        // English panel, and each key is appended both to the row and to key_context.
        place.findViewById(R.id.order_carcard1).performClick();
        View chinese = popup(R.id.key_Chinese), english = popup(R.id.key_English);
        assertTrue(shown(chinese));
        assertEquals(View.VISIBLE, chinese.getVisibility());
        assertEquals(View.GONE, english.getVisibility());
        ((ViewGroup) popup(R.id.key_chinese_q)).getChildAt(0).performClick();
        assertEquals(View.VISIBLE, english.getVisibility());
        ((ViewGroup) popup(R.id.key_englist_q)).getChildAt(0).performClick();
        String[] province = app().getResources().getStringArray(R.array.chinese_q);
        String[] letters = app().getResources().getStringArray(R.array.english_q);
        assertEquals(province[0] + letters[0], row(place, R.id.order_carcard1).getText());
        assertEquals(province[0] + letters[0], ((TextView) popup(R.id.key_context)).getText().toString());
        popup(R.id.key_exit_btn).performClick();
        assertFalse(shown(chinese));

        // A plate that already has its province reopens on the English panel, while an empty plate
        // row opens on the Chinese panel.
        place.findViewById(R.id.order_carcard1).performClick();
        assertEquals(View.VISIBLE, popup(R.id.key_English).getVisibility());
        place.findViewById(R.id.order_carcard2).performClick();
        assertEquals(View.VISIBLE, popup(R.id.key_Chinese).getVisibility());
    }

    @Test
    public void placeSubmitChecksFieldsCreatesOrderAndResets() {
        PlaceActivity place = Robolectric.buildActivity(PlaceActivity.class).setup().get();
        View submit = place.findViewById(R.id.order_btn);
        // Submitting checks the fields in this order: contact phone, start address, then time.
        // Each press reports only the first one missing.
        submit.performClick();
        assertEquals(app().getString(R.string.hint_jcphone), ShadowToast.getTextOfLatestToast());
        row(place, R.id.order_jcPhone).getViewEdit().setText("13800000003");
        submit.performClick();
        assertEquals(app().getString(R.string.hint_srtadd), ShadowToast.getTextOfLatestToast());
        handBack(place, R.id.order_startAdd, SelectAddActivity.class, new Intent()
                .putExtra("address_start", "软件园一期").putExtra("address_end", "火车站"));
        submit.performClick();
        assertEquals(app().getString(R.string.hint_srtTime), ShadowToast.getTextOfLatestToast());
        place.findViewById(R.id.order_time).performClick();
        WheelView year = (WheelView) popup(R.id.year);
        year.setCurrentItem(year.getCurrentItem() + 1);
        popup(R.id.sure).performClick();

        // Two cars are set up, with models made unique per run so that they can be found in the
        // history.
        place.findViewById(R.id.driver_num_rightImage2).performClick();
        String model1 = "tb甲" + System.nanoTime(), model2 = "tb乙" + System.nanoTime();
        row(place, R.id.order_carType1).getViewEdit().setText(model1);
        row(place, R.id.order_carType2).getViewEdit().setText(model2);
        submit.performClick();
        submit.performClick();
        // A cleared contact phone marks the end of the submit. The whole form is then reset, with
        // one driver and the second car's rows hidden and empty.
        waitFor(() -> row(place, R.id.order_jcPhone).getText().isEmpty());
        assertEquals(app().getString(R.string.text_place), ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.order_jcName, R.id.order_startAdd, R.id.order_endAdd, R.id.order_time,
                R.id.order_carType1}) {
            assertEquals("", row(place, id).getText());
        }
        assertEquals("1 人", ((TextView) place.findViewById(R.id.driver_num_tx)).getText().toString());
        assertEquals(View.GONE, place.findViewById(R.id.order_carType2).getVisibility());
        assertEquals("", row(place, R.id.order_carType2).getText());

        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        ListView list = history.findViewById(R.id.xListView);
        waitFor(() -> list.getCount() > 4);
        // The history lists one entry per car, newest first, so the second model comes before the
        // first.
        assertEquals(model2, item(list, 0).getStr("cart_models"));
        assertEquals(model1, item(list, 1).getStr("cart_models"));
        assertNotEquals(model2, item(list, 2).getStr("cart_models"));
    }

    @Test
    public void historyPagesRefreshesAndOpensDetails() {
        HistoryListActivity history = Robolectric.buildActivity(HistoryListActivity.class).setup().get();
        ListView list = history.findViewById(R.id.xListView);
        waitFor(() -> list.getCount() > 2);
        // The count includes one header and one footer view, so 10 data rows make up the first
        // page.
        assertEquals(10, list.getCount() - 2);
        // Adapter position 1 is the first order. Its row shows cart_plate in history_crenter_tv.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(item(list, 0).getStr("cart_plate"),
                ((TextView) row.findViewById(R.id.history_crenter_tv)).getText().toString());

        // Tapping the footer loads the next page. The ids must stay unique and keep falling across
        // the page boundary, from index 9 to index 10.
        View footer = (View) history.findViewById(R.id.xlistview_footer_content).getParent();
        footer.performClick();
        waitFor(() -> list.getCount() - 2 > 10);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < list.getCount() - 2; i++) {
            assertTrue(ids.add(item(list, i).getStr("id")));
        }
        assertTrue(item(list, 10).getInt("id") < item(list, 9).getInt("id"));

        // A downward drag from y 20 to 600 pulls the list to refresh, which reloads the first page
        // only and brings it back to 10 rows.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 600, 0));
        waitFor(() -> list.getCount() - 2 == 10);

        footer.performClick();
        waitFor(() -> list.getCount() - 2 > 10);
        // The title bar's right button also refreshes the list, dropping the extra pages.
        history.findViewById(R.id.right_it_view).performClick();
        waitFor(() -> list.getCount() - 2 == 10);

        String id = item(list, 3).getStr("id");
        // Order 3 sits at position 4 because of the header. getChildAt(4) assumes that the list is
        // scrolled to the top.
        list.performItemClick(list.getChildAt(4), 4, 4);
        assertEquals(id, next(DetailsActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void detailsShowStatusMileageAndDial() {
        // Order 1 shows status order_start3 and the mileage block. The total is 12058 − 12030 = 28
        // kilometres.
        DetailsActivity done = details("1");
        assertEquals("LD202403010001", row(done, R.id.order_no).getText());
        assertEquals("商务代驾", row(done, R.id.order_type).getText());
        assertEquals(app().getString(R.string.order_start3), row(done, R.id.order_start).getText());
        assertEquals("陈晨", row(done, R.id.order_jcName).getText());
        assertEquals("吴师傅", row(done, R.id.order_sjName).getText());
        assertEquals("火车站", row(done, R.id.order_endAdd).getText());
        assertEquals("2024-03-01 09:00", row(done, R.id.order_time).getText());
        assertEquals("京A12345", row(done, R.id.order_carcard).getText());
        assertEquals(View.VISIBLE, done.findViewById(R.id.order_mile_ll).getVisibility());
        assertEquals("12030 公里", row(done, R.id.order_startmile).getText());
        assertEquals("12058 公里", row(done, R.id.order_endmile).getText());
        assertEquals("28 公里", row(done, R.id.order_summile).getText());

        // The driver's phone row and the contact's phone row each start ACTION_CALL with that
        // row's number.
        done.findViewById(R.id.order_sjPhone).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
        done.findViewById(R.id.order_jcPhone).performClick();
        assertEquals("tel:13800000001", shadowOf(app()).getNextStartedActivity().getDataString());

        // Order 2 shows status order_start4 with the mileage block hidden.
        DetailsActivity cancelled = details("2");
        assertEquals(app().getString(R.string.order_start4), row(cancelled, R.id.order_start).getText());
        assertEquals(View.GONE, cancelled.findViewById(R.id.order_mile_ll).getVisibility());

        // An unknown order id is reported with the server's message as a toast.
        Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app(), DetailsActivity.class).putExtra("order_id", "99999")).setup();
        waitForToast("订单不存在");
    }

    /**
     * The order is loaded asynchronously, so the screen is returned only once the order number is
     * filled in.
     */
    private DetailsActivity details(String orderId) {
        DetailsActivity a = Robolectric.buildActivity(DetailsActivity.class,
                new Intent(app(), DetailsActivity.class).putExtra("order_id", orderId)).setup().get();
        waitFor(() -> !row(a, R.id.order_no).getText().isEmpty());
        return a;
    }

    private static BaseItemView row(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The order at index i of the history list (position i + 1, after the header). */
    private static FXJson item(ListView list, int i) {
        // Items come back as the FXJson objects that the adapter holds.
        return (FXJson) list.getItemAtPosition(i + 1);
    }

    /** Taps the row, checks the picker it opens, and hands the picker's result back. */
    private void handBack(Activity a, int rowId, Class<?> picker, Intent data) {
        a.findViewById(rowId).performClick();
        Intent pick = next(picker);
        // Each picker must be opened with activity_type set to true so that it returns a result
        // instead of acting on the tap.
        assertTrue(pick.getBooleanExtra("activity_type", false));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, data);
    }

    private Intent next(Class<?> type) {
        // Takes the started intent off the queue, so each call checks the next start in order.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private boolean shown(View popupView) {
        // The looper is idled first so that a posted dismiss is applied before the attached state
        // is read.
        idle();
        return popupView.isAttachedToWindow();
    }

    /** A view in the newest popup window that holds it. */
    private static View popup(int id) {
        // Searches the windows from newest to oldest, so the most recent popup that holds the id
        // wins. It fails the test if no window holds it.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no window shows " + id);
    }
}
