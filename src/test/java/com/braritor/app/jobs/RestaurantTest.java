/*
 * Robolectric tests for restaurant details, favourites, search, app links and push messages, each
 * on a fresh AppDriver whose server has no survey. Most tests start by picking an area, which
 * opens the listing, and then move through the drawer, tabs and lists by position. WebView pages
 * are checked through Robolectric shadows (last loaded URL and headers), and favourites against
 * the server's user record. Links and pushes are fed to the driver as strings prefixed "link:" or
 * "push:".
 */
package com.braritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;

import com.braritor.app.AppDriver;
import com.braritor.app.R;
import com.braritor.app.controllers.VendorGalleryActivity;
import com.braritor.app.controllers.WebBrowserActivity;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.item.MenuItemDetailsActivity;
import com.braritor.app.controllers.my_orders.MyOrdersActivity;
import com.braritor.app.controllers.my_orders.OrderDetailsActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Restaurant details, favourites, search, deep links and push actions. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantTest {
    /**
     * The id of the framework SearchView's text field.
     */
    private static final String SEARCH = "android:id/search_src_text";
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
        app.server.data().withArray("survey").removeAll(); // no survey dialog over the listing
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Picks the area (group.child) on the area screen, which opens the listing. */
    private void area(String pos) {
        app.launch(AreaActivity.class, null);
        app.item("expandableListView", pos);
    }

    /**
     * Logs in from the drawer. Unlike the orders version, it does not wait for a particular screen
     * afterwards.
     */
    private void logIn() {
        app.drawer("login");
        app.type("emailEditText", "demo@example.com");
        app.type("passwordEditText", "secret123");
        app.click("login");
    }

    private SQLiteDatabase db() {
        // Uses the front activity as context, so a screen must be open when it is called.
        return new FoodTimeDatabase(app.front()).getReadableDatabase();
    }

    private String page(String id) {
        // The last URL loaded into the WebView with that id.
        return shadowOf((WebView) app.view(id)).getLastLoadedUrl();
    }

    private void search(String text) {
        app.type(SEARCH, text);
        app.submit(SEARCH);
    }

    @Test
    public void detailsShowTheRestaurantInTheChosenAreaItsPagesAndItsMenu() {
        area("0.1");
        logIn();
        app.item("restaurant_list", "0");
        app.front(RestaurantDetailsActivity.class);
        String s = app.screen();
        assertTrue(s, s.contains("Nasi Lemak Corner") && s.contains("Malay, Local") && s.contains("RM 15")
                && s.contains("10:00 - 22:00") && s.contains("Chef's pick") && s.contains("Accepts 96%"));
        // The same restaurant costs RM3.00 to deliver in area 0.0 (see the search test) and RM5.00
        // here in area 0.1. The fee follows the chosen area.
        assertEquals("Delivery: RM5.00 · 30 min", app.text("tv_deliveryInfo"));
        app.item("tabLayout", "1");
        assertTrue(page("wv_vendor_reviews").endsWith("/vendor_reviews.php?rid=1"));
        // The reviews page is loaded with an Authorization header holding the stored auth key.
        assertEquals(DatabaseHelper.getAuthKey(db()),
                shadowOf((WebView) app.view("wv_vendor_reviews")).getLastAdditionalHttpHeaders().get("Authorization"));
        app.item("tabLayout", "2");
        assertTrue(page("wv_vendor_info").endsWith("/vendor_info.php?rid=1"));
        app.click("cv_gallery_holder");
        app.front(VendorGalleryActivity.class);
        assertTrue(page("webview").endsWith("/vendor_gallery.php?rid=1"));
        app.back();
        // "1.0" means menu group 1, child 0.
        app.item("list", "1.0");
        app.front(MenuItemDetailsActivity.class);
        assertEquals("Teh Tarik", app.text("itemName"));
    }

    @Test
    public void theStarFavouritesAndUnfavouritesOnTheServer() {
        area("0.0");
        logIn();
        app.item("restaurant_list", "1");
        // Confirms the dialog that comes up when this restaurant opens.
        app.click("android:id/button1");
        app.click("iv_is_favorite");
        // The demo user already has restaurant 1, so the star adds 2, giving [1,2].
        assertEquals("[1,2]", app.server.user("demo@example.com").get("favourites").toString());
        // The star's background resource shows the favourite state.
        assertEquals(R.drawable.ic_star_gold_24dp, shadowOf(app.view("iv_is_favorite").getBackground()).getCreatedFromResId());
        app.click("iv_is_favorite");
        assertEquals("[1]", app.server.user("demo@example.com").get("favourites").toString());
        assertEquals(R.drawable.ic_star_grey_24dp, shadowOf(app.view("iv_is_favorite").getBackground()).getCreatedFromResId());
    }

    @Test
    public void theFavouritesListShowsTheServersFavourites() {
        area("0.0");
        logIn();
        app.drawer("nav_fav_resturants");
        String s = app.screen();
        assertTrue(s, s.contains("Nasi Lemak Corner") && !s.contains("Bangkok"));
        app.item("restaurant_list", "0");
        app.front(RestaurantDetailsActivity.class);
        assertEquals("Nasi Lemak Corner", app.text("tv_vendor_name"));
    }

    @Test
    public void theFavouritesListFollowsTheServerOnEachRefresh() {
        area("0.0");
        logIn();
        app.drawer("nav_fav_resturants");
        ArrayNode favourites = (ArrayNode) app.server.user("demo@example.com").get("favourites");
        // Empties the server favourites while the list is shown; the pull to refresh must load
        // them again.
        favourites.removeAll();
        app.pull("swipeToRefresh");
        assertFalse(app.screen(), app.screen().contains("Nasi Lemak Corner"));
        assertEquals("You have no favourite restaurants yet", app.text("tv_no_favorites"));
        favourites.add(2);
        app.pull("swipeToRefresh");
        assertTrue(app.screen(), app.screen().contains("Bangkok Street Kitchen"));
    }

    @Test
    public void detailsComeBackAfterARotationWithTheirRestaurantInEachTab() {
        area("0.0");
        app.launch(RestaurantDetailsActivity.class, new Intent().putExtra("id", 2));
        // Recreates the top activity, as a rotation does, and settle lets its pending work finish.
        app.stack.get(app.stack.size() - 1).recreate();
        app.settle();
        assertEquals("Bangkok Street Kitchen", app.text("tv_vendor_name"));
        app.item("tabLayout", "1");
        // After recreation, the tabs still load pages for restaurant 2.
        assertTrue(page("wv_vendor_reviews").endsWith("/vendor_reviews.php?rid=2"));
        app.item("tabLayout", "2");
        assertTrue(page("wv_vendor_info").endsWith("/vendor_info.php?rid=2"));
        app.item("tabLayout", "0");
        app.item("list", "0.0");
        assertEquals("Pad Thai", app.text("itemName"));
    }

    @Test
    public void loggedOutThereAreNoFavouritesAndNoStar() {
        area("0.0");
        app.drawer("nav_fav_resturants");
        assertEquals("You have no favourite restaurants yet", app.text("tv_no_favorites"));
        app.launch(RestaurantDetailsActivity.class, new Intent().putExtra("id", 1));
        // Logged out, the whole star holder is hidden.
        assertEquals(View.GONE, app.front().findViewById(R.id.cv_star_holder).getVisibility());
    }

    @Test
    public void searchFindsRestaurantsInTheAreaAndOpensThem() {
        area("0.0");
        app.menu("mnu_search");
        search("nasi");
        assertEquals("Delivery: RM3.00 · 30 min", app.text("tv_delivery_info1"));
        assertEquals("Nasi Lemak Corner", app.text("tv_name"));
        app.item("rv_complex", "0");
        app.front(RestaurantDetailsActivity.class);
        assertEquals("Nasi Lemak Corner", app.text("tv_vendor_name"));
    }

    @Test
    public void searchRefusesShortQueriesAndFindsMealsInTheAreaOrOneRestaurant() {
        area("0.0");
        app.menu("mnu_search");
        // After trimming, "  ab " has 2 characters, so it is refused even though the raw text has
        // 5.
        search("  ab ");
        assertEquals("Please type at least 3 chars", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Switches the search to food items.
        app.click("btn_sf_food");
        search("roti");
        app.item("rv2", "0");
        assertEquals("Roti Canai", app.text("itemName"));
        // Searching from a restaurant's details limits the results to that restaurant's meals.
        app.launch(RestaurantDetailsActivity.class, new Intent().putExtra("id", 1));
        app.menu("mnu_search");
        assertEquals("Searching in: Nasi Lemak Corner", app.text("tv_search_in"));
        search("rice");
        assertTrue(app.screen().contains("Nasi Goreng Kampung") && !app.screen().contains("Pad Thai"));
        app.item("rv2", "1");
        assertEquals("Nasi Goreng Kampung", app.text("itemName"));
    }

    @Test
    public void aLinkOpensItsRestaurant() {
        area("0.0");
        // The rid query value picks the restaurant to open.
        app.act("link:https://braritor.app.example/restaurant?rid=2");
        app.front(RestaurantDetailsActivity.class);
        assertEquals("Bangkok Street Kitchen", app.text("tv_vendor_name"));
    }

    @Test
    public void aLinkWithAnItemOpensTheItemAndABadOneTheNormalStart() {
        area("0.0");
        // The second value after the comma selects the item opened inside restaurant 2.
        app.act("link:https://braritor.app.example/menuitem?rid=2,201");
        assertEquals("Pad Thai", app.text("itemName"));
        // A non-numeric rid falls back to the normal listing.
        app.act("link:https://braritor.app.example/restaurant?rid=x");
        app.front(RestaurantListingActivity.class);
    }

    @Test
    public void aPushOpensTheRestaurantPage() {
        area("0.0");
        app.act("push:{\"action\":\"restaurant_page\",\"restaurant_id\":4}");
        assertEquals("Roti Canai House", app.text("tv_vendor_name"));
        // The pushed restaurant page replaces the stack rather than opening on top of the listing.
        assertEquals(1, app.stack.size());
    }

    @Test
    public void pushActionsOpenTheirScreensOrMarkThePhoneVerified() {
        area("0.0");
        logIn();
        // Marks the phone unverified first, so the push's effect can be seen.
        DatabaseHelper.updateUserVerificationStatus(db(), false);
        app.act("push:{\"action\":\"user_verify\"}");
        assertTrue(DatabaseHelper.isPhoneNumberVerified(db()));
        app.act("push:{\"action\":\"open_browser\",\"restaurant_id\":1,\"url\":\"https://braritor.app.example/offers\"}");
        app.front(WebBrowserActivity.class);
        assertEquals("https://braritor.app.example/offers", page("webview"));
        // The browser opens on top of the listing, which stays at the bottom of the stack.
        assertTrue(app.stack.get(0).get() instanceof RestaurantListingActivity);
        // Takes the id from the server's first order, which has number FT100001.
        app.act("push:{\"action\":\"order\",\"order_id\":" + app.server.orders().get(0).get("id") + "}");
        app.front(OrderDetailsActivity.class);
        assertEquals("FT100001", app.text("orderNumber"));
        app.act("push:{\"action\":\"list-orders\"}");
        app.front(MyOrdersActivity.class);
        app.act("push:{\"action\":\"weekend-deals\"}");
        app.front(RestaurantListingActivity.class);
    }

    @Test
    public void aPushedPageStaysWhenOneOfItsImagesFailsToLoad() {
        area("0.0");
        app.act("push:{\"action\":\"open_browser\",\"restaurant_id\":1,\"url\":\"https://braritor.app.example/offers\"}");
        WebView w = (WebView) app.view("webview");
        // Reports an error for a request that is not for the main frame; the error argument is
        // null.
        shadowOf(w).getWebViewClient().onReceivedError(w, new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return android.net.Uri.parse("https://braritor.app.example/banner.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        }, null);
        app.settle();
        // The page stays at the pushed offers URL after the failed image.
        assertEquals("https://braritor.app.example/offers", page("webview"));
    }
}
