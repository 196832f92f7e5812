/*
 * Robolectric tests for the contact list, the saved-route picker, the add-route screen and the map
 * address picker, all run with the seeded account logged in. Each test builds an activity and
 * waits on its asynchronous loads through the base class's waitFor. It then drives the activity
 * through its views and checks either the intent it starts or the result it finishes with. Results
 * that one screen hands to another are replayed with receiveResult. Helpers read row text, touch
 * the letter bar at a computed height, find the floating letter among the window views, and list
 * the group and child labels of the expandable route list.
 */
package com.bralarex.app.ldj4s;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.bralarex.app.framework.view.BaseItemView;
import com.bralarex.app.framework.view.LoginItemView;
import com.bralarex.app.framework.view.MyLetterListView;
import com.bralarex.app.ldj4s.activity.address.SaveAddActivity;
import com.bralarex.app.ldj4s.activity.address.SelectAddActivity;
import com.bralarex.app.ldj4s.activity.contact.ContactActivity;
import com.bralarex.app.ldj4s.activity.map.GeoCoderActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 9, 10, 11: contacts, saved routes, map picker. */
public class ContactRouteTest extends AppTestBase {

    /**
     * Runs before every test, so each screen below starts with the seeded account logged in.
     */
    @Before
    public void login() {
        loginSeededAccount();
    }

    @Test
    public void contactsListSearchAndLetterBar() {
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView list = contacts.findViewById(R.id.contact_list);
        // The contact rows arrive asynchronously. Eight is the seeded contact count, and the loop
        // below indexes all eight rows.
        waitFor(() -> list.getCount() == 8);
        String[] names = {"安然", "陈晨", "陈立", "黄海", "刘洋", "李雷", "王芳", "赵强"};
        // A null header means the row shares its initial with the row above, so its letter header
        // must be hidden. For example, 陈立 follows 陈晨, and both fall under C.
        String[] headers = {"A", "C", null, "H", "L", null, "W", "Z"};
        for (int i = 0; i < names.length; i++) {
            // With a null convertView the adapter inflates and binds a fresh row, so the check
            // covers the binding whether or not the row is laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(names[i], text(row, R.id.name));
            TextView alpha = row.findViewById(R.id.alpha);
            assertEquals(headers[i] == null ? View.GONE : View.VISIBLE, alpha.getVisibility());
            if (headers[i] != null) {
                assertEquals(headers[i], alpha.getText().toString());
            }
        }

        MyLetterListView bar = contacts.findViewById(R.id.LetterListView);
        // Touching C scrolls the list to the first row whose header is C, which is 陈晨 at position
        // 1.
        touchLetter(bar, 'C');
        assertEquals(1, list.getFirstVisiblePosition());
        TextView overlay = overlay();
        assertEquals("C", overlay.getText().toString());
        // No contact starts with B, so the list must stay where C left it.
        touchLetter(bar, 'B');
        assertEquals(1, list.getFirstVisiblePosition());
        touchLetter(bar, 'A');
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals("A", overlay.getText().toString());
        // Advancing the main looper by two seconds runs the overlay's delayed hide, so the
        // floating letter is GONE afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, overlay.getVisibility());

        ((LoginItemView) contacts.findViewById(R.id.search_edit)).getViewEdit().setText("陈");
        // The search replaces the list with the contacts whose names contain the query, keeping
        // the sorted order.
        contacts.findViewById(R.id.search_btn).performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("陈晨", text(list.getAdapter().getView(0, null, list), R.id.name));
        assertEquals("陈立", text(list.getAdapter().getView(1, null, list), R.id.name));
    }

    @Test
    public void contactTapDialsOrReturnsPick() {
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView list = contacts.findViewById(R.id.contact_list);
        waitFor(() -> list.getCount() == 8);
        // Without the activity_type extra, a tap dials the contact with ACTION_CALL and the
        // contact screen stays open.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());
        assertFalse(contacts.isFinishing());

        // With activity_type set to true, the same screen acts as a picker for other screens.
        Intent asPicker = new Intent(app(), ContactActivity.class).putExtra("activity_type", true);
        ContactActivity picker = Robolectric.buildActivity(ContactActivity.class, asPicker).setup().get();
        ListView pickList = picker.findViewById(R.id.contact_list);
        waitFor(() -> pickList.getCount() == 8);
        pickList.performItemClick(pickList.getChildAt(3), 3, 3);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("黄海", result.getStringExtra("contact_name"));
        assertEquals("13800000003", result.getStringExtra("contact_phone"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void savedRoutesListSearchAndPick() {
        SelectAddActivity select = Robolectric.buildActivity(SelectAddActivity.class).setup().get();
        ExpandableListView list = select.findViewById(R.id.expand_list);
        // Each group is a route's start address and its children are the end addresses. 市政府 being
        // present means the routes have loaded.
        waitFor(() -> groups(list).contains("市政府"));
        int g = groups(list).indexOf("软件园一期");
        // The groups come up already expanded. 物流园 must not appear among them.
        assertTrue(list.isGroupExpanded(g));
        assertTrue(children(list, g).contains("火车站"));
        assertTrue(children(list, g).contains("国际机场"));
        assertFalse(groups(list).contains("物流园"));

        ((LoginItemView) select.findViewById(R.id.search_edit)).getViewEdit().setText("市政");
        select.findViewById(R.id.search_btn).performClick();
        // After the search, only the groups whose start contains the query remain.
        waitFor(() -> !groups(list).contains("软件园一期"));
        for (String group : groups(list)) {
            assertTrue(group, group.contains("市政"));
        }
        g = groups(list).indexOf("市政府");
        int c = children(list, g).indexOf("会展中心");
        // The packed child position is converted to the list's flat index, which counts every
        // group header and every expanded child above it. For example, child 0 of group 0 has flat
        // index 1.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        // getChildAt(flat) assumes that the list is scrolled to the top, so that the flat index
        // equals the child index among the laid-out rows.
        list.performItemClick(list.getChildAt(flat), flat, c);
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("市政府", result.getStringExtra("address_start"));
        assertEquals("会展中心", result.getStringExtra("address_end"));
    }

    @Test
    public void addRouteWithMapStartSavesAndHandsOn() {
        SelectAddActivity select = Robolectric.buildActivity(SelectAddActivity.class).setup().get();
        // The add button starts SaveAddActivity. The test builds it from that same intent so that
        // the later receiveResult on the route screen matches the request.
        select.findViewById(R.id.select_addBtn).performClick();
        Intent addIntent = shadowOf(app()).getNextStartedActivity();
        assertEquals(SaveAddActivity.class.getName(), addIntent.getComponent().getClassName());
        SaveAddActivity add = Robolectric.buildActivity(SaveAddActivity.class, addIntent).setup().get();
        View save = add.findViewById(R.id.add_btn);
        // With both addresses empty, the start address is checked first and the hint_srtadd toast
        // is shown.
        save.performClick();
        assertEquals(app().getString(R.string.hint_srtadd), ShadowToast.getTextOfLatestToast());

        // Tapping the start row opens the map picker.
        add.findViewById(R.id.order_startAdd).performClick();
        Intent map = shadowOf(app()).getNextStartedActivity();
        assertEquals(GeoCoderActivity.class.getName(), map.getComponent().getClassName());
        // The nanoTime suffix makes both addresses unique per run, so the reload at the end finds
        // exactly this route under its own start group.
        String start = "tb起点" + System.nanoTime(), end = "tb终点" + System.nanoTime();
        // This replays the map picker finishing with an address and coordinates. The start row
        // then shows that address.
        shadowOf(add).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("map_address", start)
                .putExtra("map_lat", 39.9).putExtra("map_lon", 116.4));
        assertEquals(start, ((BaseItemView) add.findViewById(R.id.order_startAdd)).getText());
        // Reopening the map must pass the chosen address and coordinates back, so the map opens on
        // the point already picked.
        add.findViewById(R.id.order_startAdd).performClick();
        map = shadowOf(app()).getNextStartedActivity();
        assertEquals(start, map.getStringExtra("map_address"));
        assertEquals(39.9, map.getDoubleExtra("map_lat", 0), 1e-9);
        assertEquals(116.4, map.getDoubleExtra("map_lon", 0), 1e-9);

        // Once the start address is set, the missing end address is what blocks saving.
        save.performClick();
        assertEquals(app().getString(R.string.hint_edit_endadd), ShadowToast.getTextOfLatestToast());
        ((BaseItemView) add.findViewById(R.id.order_endAdd)).getViewEdit().setText(end);
        save.performClick();
        // Saving goes to the server, and the screen finishes only after the reply arrives.
        waitFor(add::isFinishing);
        Intent saved = shadowOf(add).getResultIntent();
        assertEquals(start, saved.getStringExtra("address_start"));
        assertEquals(end, saved.getStringExtra("address_end"));
        // SaveAddActivity's result is forwarded to the route screen, which then finishes at once
        // with the new route as if it had been picked from the list.
        shadowOf(select).receiveResult(addIntent, shadowOf(add).getResultCode(), saved);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(start, shadowOf(select).getResultIntent().getStringExtra("address_start"));
        assertEquals(end, shadowOf(select).getResultIntent().getStringExtra("address_end"));

        // A fresh route screen reloads from the server. The new start group must hold just the one
        // end address.
        SelectAddActivity again = Robolectric.buildActivity(SelectAddActivity.class).setup().get();
        ExpandableListView list = again.findViewById(R.id.expand_list);
        waitFor(() -> groups(list).contains(start));
        assertEquals(List.of(end), children(list, groups(list).indexOf(start)));
    }

    @Test
    public void mapShowsPassedAddressSearchesAndReturnsMarker() {
        // Markers are TextView children of the MapView. A passed address and its coordinates give
        // a single marker labelled with that address.
        Intent intent = new Intent(app(), GeoCoderActivity.class).putExtra("map_address", "软件园一期")
                .putExtra("map_lat", 39.9817).putExtra("map_lon", 116.3065);
        GeoCoderActivity geo = Robolectric.buildActivity(GeoCoderActivity.class, intent).setup().get();
        MapView map = geo.findViewById(R.id.map);
        waitFor(() -> map.getChildCount() == 1);
        assertEquals("软件园一期", ((TextView) map.getChildAt(0)).getText().toString());

        LoginItemView search = geo.findViewById(R.id.search_edit);
        search.getViewEdit().setText("火星");
        geo.findViewById(R.id.search_btn).performClick();
        // The query 火星 finds nothing, which is reported with the geocoder_error toast.
        waitForToast(app().getString(R.string.geocoder_error));
        search.getViewEdit().setText("北京");
        geo.findViewById(R.id.search_btn).performClick();
        // The query 北京 yields four markers in result order. They replace the earlier marker, so
        // the count is exactly four.
        waitFor(() -> map.getChildCount() == 4);
        List<String> marks = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            marks.add(((TextView) map.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("北京站", "北京西站", "北京南站", "北京大学"), marks);

        // Tapping a marker finishes the screen with that marker's name and coordinates.
        map.getChildAt(1).performClick();
        assertTrue(geo.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(geo).getResultCode());
        Intent result = shadowOf(geo).getResultIntent();
        assertEquals("北京西站", result.getStringExtra("map_address"));
        assertEquals(39.902040, result.getDoubleExtra("map_lat", 0), 1e-9);
        assertEquals(116.328270, result.getDoubleExtra("map_lon", 0), 1e-9);
    }

    @Test
    public void mapLocatesWithoutAddress() {
        // No address extra is passed below. These properties set the location that the screen is
        // expected to show, and the finally block clears them so that later tests do not see them.
        System.setProperty("baidu.location.lat", "31.2304");
        System.setProperty("baidu.location.lon", "121.4737");
        System.setProperty("baidu.location.city", "上海市");
        System.setProperty("baidu.location.address", "上海市黄浦区人民大道");
        try {
            GeoCoderActivity geo = Robolectric.buildActivity(GeoCoderActivity.class).setup().get();
            MapView map = geo.findViewById(R.id.map);
            waitFor(() -> map.getChildCount() == 1);
            assertEquals("上海市黄浦区人民大道", ((TextView) map.getChildAt(0)).getText().toString());
            LoginItemView search = geo.findViewById(R.id.search_edit);
            // This search must yield two markers, with 上海站 first.
            search.getViewEdit().setText("站");
            geo.findViewById(R.id.search_btn).performClick();
            waitFor(() -> map.getChildCount() == 2);
            assertEquals("上海站", ((TextView) map.getChildAt(0)).getText().toString());
            // An empty query is rejected with the hint_geocoder toast, and the markers are left in
            // place.
            search.getViewEdit().setText("");
            geo.findViewById(R.id.search_btn).performClick();
            assertEquals(app().getString(R.string.hint_geocoder), ShadowToast.getTextOfLatestToast());

            map.getChildAt(0).performClick();
            Intent result = shadowOf(geo).getResultIntent();
            assertEquals("上海站", result.getStringExtra("map_address"));
            assertEquals(31.256490, result.getDoubleExtra("map_lat", 0), 1e-9);
        } finally {
            // The properties are cleared even when an assertion fails.
            for (String k : new String[]{"lat", "lon", "city", "address"}) {
                System.clearProperty("baidu.location." + k);
            }
        }
    }

    /**
     * Reads the text of a TextView inside a row. The view with that id is assumed to be a
     * TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The bar's height is split into 27 equal bands, A to Z followed by #, and the touch lands in
     * the middle of the chosen band. For example, with a height of 540, 'C' has index 2 and y =
     * 2.5 × 540 / 27 = 50. A bar that has not been laid out has height 0, which would put every
     * letter at y = 0, hence the assertion.
     */
    private void touchLetter(MyLetterListView bar, char letter) {
        assertTrue(bar.getHeight() > 0);
        int index = letter == '#' ? 26 : letter - 'A';
        float y = (index + 0.5f) * bar.getHeight() / 27f;
        long t = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same point counts as one touch. The idle() call then
        // runs the work that the touch posted.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
        idle();
    }

    /** The floating letter the contact screen puts in a window of its own. */
    private static TextView overlay() {
        // Scans the window views from newest to oldest. It returns the first visible root that is
        // a plain TextView and not a container, and fails the test if there is none.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View v = windows.get(i);
            if (v instanceof TextView && !(v instanceof ViewGroup) && v.getVisibility() == View.VISIBLE) {
                return (TextView) v;
            }
        }
        throw new AssertionError("no letter overlay shown");
    }

    /**
     * Binds each group view afresh with a null convertView and collects its base_text label, in
     * adapter order.
     */
    private static List<String> groups(ExpandableListView list) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.getGroupCount(); i++) {
            names.add(text(a.getGroupView(i, false, null, list), R.id.base_text));
        }
        return names;
    }

    /**
     * Collects the base_text labels of the given group's children, in adapter order. Each child
     * view is built afresh.
     */
    private static List<String> children(ExpandableListView list, int group) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.getChildrenCount(group); i++) {
            names.add(text(a.getChildView(group, i, false, null, list), R.id.base_text));
        }
        return names;
    }
}
