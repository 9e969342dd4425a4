/*
 * Robolectric tests of the app's opening path: the splash screen and its version check, the
 * occasion slideshow, the popup ad, choosing an area, the restaurant listing with its badges,
 * sorting and filter, the survey and the navigation drawer. Each test gets a new AppDriver and a
 * writable handle on the app's database. Tests set up state by changing the server's data through
 * app.server.data() or by writing rows with storeArea, then launch a screen and check what is on
 * top. Listing rows are read by laying out the RecyclerView by hand in row().
 */
package com.braritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braritor.app.AppDriver;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.controllers.MyReviewsActivity;
import com.braritor.app.controllers.MyVouchersActivity;
import com.braritor.app.controllers.OccasionActivity;
import com.braritor.app.controllers.SplashActivity;
import com.braritor.app.controllers.UserSettingsActivity;
import com.braritor.app.controllers.VendorGalleryActivity;
import com.braritor.app.controllers.about.AboutActivity;
import com.braritor.app.controllers.Improvments.ImprovementsActivity;
import com.braritor.app.controllers.account.LoginActivity;
import com.braritor.app.controllers.account.ProfileActivity;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.area.SearchResultsActivity;
import com.braritor.app.controllers.favoriteRestaurants.FavoriteRestaurantsActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.my_orders.MyOrdersActivity;
import com.braritor.app.controllers.recommendation.RecommendActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.models.OccasionModel;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.navigation.NavigationView;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Start, popup ad, area, home listing, survey, drawer. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = new AppDriver();
        // The handle is opened on the application context, and tests later read back through it
        // what the app itself stored, such as the current area id.
        db = new FoodTimeDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // popupAdInfo is static, so it is cleared here; otherwise an ad fetched in an earlier test
        // would carry over into the popup ad test.
        Constants.popupAdInfo = null;
    }

    @After
    public void tearDown() {
        // Closing the driver after each test keeps one test's screens and server from reaching the
        // next.
        app.close();
    }

    private void storeArea(int id, String name) {
        ContentValues v = new ContentValues();
        v.put("area_id", id);
        v.put("area_name", name);
        // The states row below is written with the same ContentValues, so it also carries area_id
        // and area_name, besides state_id 1 and the state name.
        DatabaseHelper.insertIntoDb("area", v, db);
        v.put("state_id", 1);
        v.put("state_name", "State");
        DatabaseHelper.insertIntoDb("states", v, db);
    }

    /** The listing of a stored area, without the survey. */
    private void listing(int areaId, String name) {
        storeArea(areaId, name);
        // Removing the survey stops the survey from showing over the listing, and lets tests check
        // only the rows. surveyAnswerIsSentOnceAndNotOfferedAgain keeps it and stores the area
        // itself.
        app.server.data().remove("survey");
        app.launch(RestaurantListingActivity.class, null);
    }

    /** Row pos of the restaurant list, laid out. */
    private View row(int pos) {
        RecyclerView r = (RecyclerView) app.view("restaurant_list");
        // A RecyclerView only makes view holders for rows it has laid out. Measuring it 1080 wide
        // and up to 20000 high binds every row of these short lists. Without this,
        // findViewHolderForAdapterPosition gives null.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, r.getMeasuredWidth(), r.getMeasuredHeight());
        return r.findViewHolderForAdapterPosition(pos).itemView;
    }

    private String names() {
        RecyclerView r = (RecyclerView) app.view("restaurant_list");
        List<String> names = new ArrayList<>();
        // Joins the vendor name of each adapter position in order, for example "Nasi Lemak Corner,
        // Midnight Burger Kiosk, Roti Canai House".
        for (int i = 0; i < r.getAdapter().getItemCount(); i++) names.add(((TextView) row(i).findViewById(R.id.tv_vendor_name)).getText().toString());
        return String.join(", ", names);
    }

    @Test
    public void firstStartSetsTheFlagsAndEndsOnTheAreaScreenWithTheServersStates() {
        app.server.data().with("flags").put("support_phone", "+60111222333").put("show_vouchers_page", false);
        app.launch(SplashActivity.class, null);
        app.front(AreaActivity.class);
        String screen = app.screen();
        // The screen text is passed as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(screen, screen.contains("Kuala Lumpur") && screen.contains("Selangor"));
        assertEquals("+60111222333", Constants.Support_Phone_Number);
        Menu drawer = ((NavigationView) app.front().findViewById(R.id.nav_view)).getMenu();
        assertFalse(drawer.findItem(R.id.nav_vouchers).isVisible());
        assertTrue(drawer.findItem(R.id.nav_call_support).isVisible());
    }

    @Test
    public void versionCheckShowsTheUpdateOrTheMaintenanceDialog() {
        // A minimum version above the app's own makes the splash show the forced update dialog.
        app.server.data().with("version").put("minimum", 999);
        app.launch(SplashActivity.class, null);
        assertTrue(app.screen().contains("Please update to continue"));
        // android:id/button1 is the AlertDialog's positive button. It opens an external link that
        // names the app's package and leaves no screen of the app open.
        app.click("android:id/button1");
        assertTrue(app.external.getData().toString(), app.external.getData().toString().contains("com.braritor.app"));
        assertNull(app.front());

        // The minimum stays at 999 while maintenance is turned on. The maintenance text still
        // shows, and the splash stays on top rather than closing.
        app.server.data().with("version").put("maintenance", true);
        app.launch(SplashActivity.class, null);
        assertTrue(app.screen().contains("We are improving the service."));
        app.front(SplashActivity.class);
    }

    @Test
    public void occasionsShowOneAfterAnotherAndASwipeGoesOnToTheListing() {
        storeArea(1, "Bangsar");
        ArrayList<OccasionModel> list = new ArrayList<>();
        for (String text : new String[]{"First", "Second", "Third"})
            list.add(new ObjectMapper().convertValue(java.util.Map.of("text", text, "image_url", app.server.baseUrl() + "/images/o.png"), OccasionModel.class));
        OccasionActivity a = Robolectric.buildActivity(OccasionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OccasionActivity.class).putExtra("occasionData", list)).setup().get();
        TextView text = a.findViewById(R.id.occasionText);
        for (String expected : new String[]{"First", "Second"}) {
            // The occasion screen changes slides on a real-time timer. The loop polls for up to 5
            // seconds of wall time and runs the main looper between sleeps, so the posted ticks
            // get to run.
            long end = System.currentTimeMillis() + 5000;
            while (!text.getText().toString().equals(expected) && System.currentTimeMillis() < end) {
                SystemClock.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(expected, text.getText().toString());
        }
        View image = a.findViewById(R.id.occasionImage);
        // A touch that goes down at x 500 and up at x 50 is a 450-pixel drag from right to left.
        // It must close the slideshow and start the listing.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 500, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 500, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        assertTrue(a.isFinishing());
        assertEquals(RestaurantListingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void popupAdIsFetchedOnceTheCoolDownHasPassedAndShownOnTheListing() {
        storeArea(1, "Bangsar");
        app.server.data().remove("survey");
        app.launch(SplashActivity.class, null);
        // Before the later(59) call the ad must not have been fetched. It only appears after the
        // further later(61) call.
        app.later(59);
        assertNull(Constants.popupAdInfo);
        assertFalse(app.screen().contains("btn_ad_positive"));
        app.later(61);
        app.front(RestaurantListingActivity.class);
        assertEquals("Order now", app.text("btn_ad_positive"));
        app.click("btn_ad_positive");
        // Pressing the ad's button with the default server data opens the details of restaurant 1.
        assertEquals(1, app.front(RestaurantDetailsActivity.class).getIntent().getIntExtra("id", -1));

        ((ObjectNode) app.server.data().get("popup_ad")).put("action", "navigate_to_url").put("navigation_url", "https://offers.example/week");
        // Another 61 passes the cool-down again, so the ad is fetched anew with the changed action
        // and now opens the URL outside the app.
        app.later(61);
        app.click("btn_ad_positive");
        assertEquals("https://offers.example/week", app.external.getData().toString());
    }

    @Test
    public void choosingAnAreaStoresItAndOpensItsListingAlsoFromTheDrawer() {
        app.launch(AreaActivity.class, null);
        // Picks the entry addressed "1.0" in the expandable area list, which the server data maps
        // to Petaling Jaya, area 3.
        app.item("expandableListView", "1.0");
        app.front(RestaurantListingActivity.class);
        assertTrue(app.screen().contains("\"Petaling Jaya\""));
        assertEquals("Nasi Lemak Corner, Midnight Burger Kiosk, Roti Canai House", names());
        assertEquals("Petaling Jaya", DatabaseHelper.getAreaDetails(db).get(0).getAreaName());
        assertEquals(3, DatabaseHelper.getCurrentAreaId(db));

        // Choosing an area again from the drawer must replace the stored area. One row stays in
        // the area table, and the current id becomes 2.
        app.drawer("nav_location");
        app.item("expandableListView", "0.1");
        assertEquals("Nasi Lemak Corner, Bangkok Street Kitchen", names());
        assertEquals(1, DatabaseHelper.getRowsCount(db, "area"));
        assertEquals(2, DatabaseHelper.getCurrentAreaId(db));
    }

    @Test
    public void detectMyLocationListsTheAreasServingThePosition() {
        app.launch(AreaActivity.class, null);
        app.click("detectMyLocation");
        // Answers with RESULT_OK the screen that the button started, before a position is
        // reported.
        app.result(Activity.RESULT_OK, null);
        // This position lies in an area that the server says Petaling Jaya serves.
        app.location(3.1073, 101.6067);
        app.front(SearchResultsActivity.class);
        assertTrue(app.screen().contains("Petaling Jaya"));
        app.item("areas_list", "0");
        app.front(RestaurantListingActivity.class);
        assertEquals(3, DatabaseHelper.getCurrentAreaId(db));
    }

    @Test
    public void listingShowsTheAreasRestaurantsWithTheirBadgesSortedAndFiltered() {
        listing(3, "Petaling Jaya");
        assertEquals("Nasi Lemak Corner, Midnight Burger Kiosk, Roti Canai House", names());
        // Row 0 is halal and has offers. Row 1 is not halal and shows the closed badge.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.halal).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.halal).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.closed).getVisibility());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.hasOffersText).getVisibility());

        app.menu("filter");
        app.click("cl_sort_delivery_fee");
        // Sorting by delivery fee reorders all three rows.
        assertEquals("Midnight Burger Kiosk, Roti Canai House, Nasi Lemak Corner", names());
        app.menu("filter");
        app.click("cl_sort_halal");
        // The halal filter then drops Midnight Burger Kiosk.
        assertEquals("Roti Canai House, Nasi Lemak Corner", names());
        app.menu("filter");
        app.click("cl_sort_delivery_fee");
        // A second tap on delivery fee turns that sort off again. The default order comes back,
        // and the halal filter stays.
        assertEquals("Nasi Lemak Corner, Roti Canai House", names());
    }

    @Test
    public void listingRowsOpenDetailsAskingFirstWhenBusyOrClosed() {
        listing(1, "Bangsar");
        // Row 1 is busy, so a tap first asks. The negative button (button2) keeps the listing, and
        // the positive button (button1) opens the details.
        app.item("restaurant_list", "1");
        assertTrue(app.screen().contains("Bangkok Street Kitchen busy"));
        app.click("android:id/button2");
        app.front(RestaurantListingActivity.class);
        app.item("restaurant_list", "1");
        app.click("android:id/button1");
        assertEquals(2, app.front(RestaurantDetailsActivity.class).getIntent().getIntExtra("id", -1));
        // The details screen repeats the halal badge of restaurant 2.
        assertTrue(app.view("halal").isShown());
        app.back();
        app.item("restaurant_list", "0");
        // Row 0 is neither busy nor closed, so it opens its details at once, without a dialog.
        assertEquals(1, app.front(RestaurantDetailsActivity.class).getIntent().getIntExtra("id", -1));
    }

    @Test
    public void listingInfoSheetGalleryRefreshAndBasketBadge() {
        ContentValues line = new ContentValues();
        line.put("restaurant_id", 1);
        line.put("item_id", 101);
        // A stored order line for restaurant 1 makes the basket badge on the listing show "1".
        DatabaseHelper.insertIntoDb("orders", line, db);
        listing(1, "Bangsar");
        assertEquals("1", app.text("menu_badge"));

        // "0/restaurant_type" taps that child view inside row 0, which opens the info sheet.
        // Closing it must leave no fragment behind.
        app.item("restaurant_list", "0/restaurant_type");
        app.click("btn_close");
        assertTrue(app.front(RestaurantListingActivity.class).getSupportFragmentManager().getFragments().isEmpty());

        ((ObjectNode) app.server.data().get("restaurants").get(0)).put("status", "Closed");
        // The pull makes the listing fetch again, so the changed status shows as the closed badge.
        // The spinner must stop afterwards.
        app.pull("swipeToRefresh");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) app.view("swipeToRefresh");
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.closed).getVisibility());
        assertFalse(swipe.isRefreshing());

        // The gallery view inside row 0 opens the gallery with the restaurant's id as "rid".
        app.item("restaurant_list", "0/iv_gallery");
        assertEquals(1, app.front(VendorGalleryActivity.class).getIntent().getIntExtra("rid", -1));
    }

    @Test
    public void recycledListingCardsShowTheirOwnStatusLabelAndMinimumOrder() {
        listing(1, "Bangsar");
        // Laying the rows out once first means the refresh rebinds holders that already show the
        // earlier values.
        row(0);
        for (com.fasterxml.jackson.databind.JsonNode r : app.server.data().get("restaurants"))
            ((ObjectNode) r).put("status", "Closed").put("is_new", true).putNull("promo").putNull("minimum_order");
        ((SwipeRefreshLayout.OnRefreshListener) field(app.view("swipeToRefresh"), SwipeRefreshLayout.class, "mListener")).onRefresh();
        app.settle();
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, row(i).findViewById(R.id.iv_busy).getVisibility());
            TextView label = row(i).findViewById(R.id.newRestaurant);
            assertEquals("New", label.getText().toString());
            assertNull(label.getBackgroundTintList());
            assertEquals("", ((TextView) row(i).findViewById(R.id.minOrderLine)).getText().toString());
        }
    }

    /**
     * Looks the field up only on the given class, not on its superclasses. Any reflection failure
     * becomes an AssertionError, so the test fails without a throws clause.
     */
    private static Object field(Object o, Class<?> cls, String name) {
        try {
            java.lang.reflect.Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theInfoSheetComesBackAfterARotationAndCloses() {
        listing(1, "Bangsar");
        app.item("restaurant_list", "0/restaurant_type");
        // Recreating the top activity is like a rotation. The fragment manager restores the info
        // sheet, and its close button must still work afterwards.
        app.stack.get(app.stack.size() - 1).recreate();
        app.settle();
        app.click("btn_close");
        assertTrue(app.front(RestaurantListingActivity.class).getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void surveyAnswerIsSentOnceAndNotOfferedAgain() {
        storeArea(1, "Bangsar");
        app.launch(RestaurantListingActivity.class, null);
        assertTrue(app.screen().contains("Social media"));
        // Submitting with nothing chosen sends nothing, and the survey stays.
        app.click("submit");
        assertTrue(app.screen().contains("Social media"));
        app.item("surveyList", "1");
        app.click("submit");
        assertFalse(app.screen().contains("Social media"));
        // Only the chosen answer, index 1, gains a vote on the server.
        assertEquals(1, app.server.data().get("survey").get(1).path("votes").asInt());
        assertEquals(0, app.server.data().get("survey").get(0).path("votes").asInt());

        app.back();
        // A fresh launch of the listing must not offer the survey again.
        app.launch(RestaurantListingActivity.class, null);
        assertFalse(app.screen().contains("Social media"));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        // listing() launches the listing directly, without the splash that sets these values from
        // the server's flags, so the test sets them itself.
        Constants.ShowVoucherPage = true;
        Constants.Support_Phone_Number = "+60123456789";
        listing(1, "Bangsar");
        app.drawer("nav_fav_resturants");
        app.front(FavoriteRestaurantsActivity.class);
        app.drawer("nav_restaurant");
        app.front(RestaurantListingActivity.class);
        // Each pair is a drawer item and the screen it must bring to the front. Back returns to
        // the listing before the next item.
        Object[][] items = {{"nav_recomendation", RecommendActivity.class},
                {"nav_order", MyOrdersActivity.class}, {"nav_location", AreaActivity.class}, {"nav_vouchers", MyVouchersActivity.class},
                {"nav_settingss", UserSettingsActivity.class}, {"nav_about", AboutActivity.class}, {"login", LoginActivity.class}};
        for (Object[] item : items) {
            app.drawer((String) item[0]);
            app.front((Class<? extends Activity>) item[1]);
            app.back();
        }
        app.drawer("nav_call_support");
        // The support item opens a WhatsApp link that carries the phone number set above.
        assertEquals("https://api.whatsapp.com/send?phone=+60123456789", app.external.getData().toString());
        app.drawer("in");
        assertEquals("instagram://user?username=example.shop", app.external.getData().toString());

        // After logging in, the drawer offers items that only a signed-in user gets. The profile
        // picture in the drawer header also opens the profile.
        app.drawer("login");
        app.type("emailEditText", "demo@example.com");
        app.type("passwordEditText", "secret123");
        app.click("login");
        app.front(RestaurantListingActivity.class);
        Object[][] logged = {{"nav_my_reviews", MyReviewsActivity.class}, {"nav_improvements", ImprovementsActivity.class}, {"profile_pic_basic", ProfileActivity.class}};
        for (Object[] item : logged) {
            app.drawer((String) item[0]);
            app.front((Class<? extends Activity>) item[1]);
            app.back();
        }
    }

    // ---- occasions route once and close their screen; failed start calls go on

    private ActivityController<OccasionActivity> occasions(String... texts) {
        ArrayList<OccasionModel> list = new ArrayList<>();
        for (String text : texts)
            list.add(new ObjectMapper().convertValue(java.util.Map.of("text", text, "image_url", app.server.baseUrl() + "/images/o.png"), OccasionModel.class));
        // setup() runs the activity through create, start and resume. The controller is returned
        // so a caller can drive the rest of the lifecycle.
        return Robolectric.buildActivity(OccasionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OccasionActivity.class).putExtra("occasionData", list)).setup();
    }

    /** Runs the main thread for that long in real time, as the app's timer ticks. */
    private static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Each pass sleeps 20 ms of wall time, then lets the main looper run what is due
            // within 10 ms of its clock. This way both the app's real-time timer and posted work
            // make progress.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
    }

    /** Waits that long in real time while the main thread is busy: the timer's ticks queue up. */
    private static void busyFor(long ms) {
        try {
            // Nothing runs on the main thread during the sleep, so timer ticks pile up and all run
            // at the next idle.
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static int started(Activity a) {
        int n = 0;
        while (shadowOf(a).getNextStartedActivity() != null) n++;
        return n;
    }

    @Test
    public void occasionsWithoutAListGoOnAndCloseTheirScreen() {
        // Without an occasion list and with no stored area, the screen goes on to the area screen
        // and finishes. That leaves one screen on the stack.
        app.launch(OccasionActivity.class, null);
        app.front(AreaActivity.class);
        assertEquals(1, app.stack.size());
    }

    @Test
    public void occasionsRouteOnceWhenTicksQueueUpOrSkipMeetsTheEndAndNotAfterBack() {
        storeArea(1, "Bangsar");
        OccasionActivity a = occasions("First", "Second").get();
        // Ticks queue up for 2.6 s and then run together. The last slide must stay on "Second",
        // and the listing must be started once, not once per tick.
        busyFor(2600);
        runFor(1500);
        assertEquals("Second", ((TextView) a.findViewById(R.id.occasionText)).getText().toString());
        assertTrue(a.isFinishing());
        assertEquals(1, started(a));

        a = occasions("Only").get();
        runFor(300);
        busyFor(1200);
        // With a single slide, skip is pressed after ticks have queued, near the end. A skip and a
        // tick together must still start just one screen.
        a.findViewById(R.id.tv_skip_occasion1).performClick();
        runFor(100);
        assertEquals(1, started(a));

        ActivityController<OccasionActivity> c = occasions("Only");
        runFor(300);
        // After back and destroy, the timer's later ticks must start nothing.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        runFor(1500);
        assertEquals(0, started(c.get()));
    }

    @Test
    public void aVersionCheckOrOccasionsCallThatFailsWithAnUnreadableAnswerGoesOn() {
        // The "down" entry makes the named call fail with an answer the app cannot read. The
        // splash must still go on to the area screen, first for the version check and then for the
        // occasions call.
        app.server.data().put("down", "checkupdate");
        app.launch(SplashActivity.class, null);
        app.front(AreaActivity.class);
        app.server.data().put("down", "checkoccasion");
        app.launch(SplashActivity.class, null);
        app.front(AreaActivity.class);
    }
}
