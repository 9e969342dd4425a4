/*
 * Follows an order from a menu item to a placed order and checks the prices on screen against the
 * basket rows read back through DatabaseHelper and against the orders the driver's server records.
 * setUp opens a writable database next to a new AppDriver. Tests use it to seed area and state
 * rows, to remove rows or flags so checkout takes a chosen branch, and to read the basket back.
 * The helpers open item screens with the extras the menu passes, add a Large Nasi Lemak, log in as
 * the seeded user and open checkout, and lastOrder takes the newest order on the server. The last
 * test writes an old-schema database file by hand and checks that opening FoodTimeDatabase
 * upgrades it.
 */
package com.braritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.braritor.app.AppDriver;
import com.braritor.app.controllers.account.AddAddressActivity;
import com.braritor.app.controllers.account.ConfirmPhoneNumberActivity;
import com.braritor.app.controllers.account.LoginActivity;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.controllers.checkout.CheckOutActivity;
import com.braritor.app.controllers.checkout.OrderConfirmationActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.item.MenuItemDetailsActivity;
import com.braritor.app.controllers.my_orders.OrderDetailsActivity;
import com.braritor.app.controllers.payment.PaymentActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.models.basket.MenuItemDbModel;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Item details, basket, checkout, online payment and order confirmation, with the basket's rules. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    private AppDriver app;
    /**
     * Shared by the helpers and asserts. The upgrade test swaps it for a handle opened after the
     * old file is built.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        app = new AppDriver();
        db = new FoodTimeDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Opens a menu item as the restaurant's menu does. */
    private void item(int id, int restaurant) {
        // Uses the same extras the restaurant menu sends: item id, restaurant id and source "add".
        app.launch(MenuItemDetailsActivity.class, new Intent().putExtra("id", id).putExtra("restaurant", restaurant).putExtra("source", "add"));
    }

    /** Nasi Lemak Biasa (RM8.50) as Large (+RM2), quantity 1 + more, into the basket. */
    private void nasiLemakLarge(int more) {
        item(101, 1);
        // Clicks the whole row of the second choice in the first group, which is Large. The line
        // then costs (8.50 + 2) per unit, so more = 1 gives quantity 2 and RM21.
        app.item("itemChoiceList", "0.1/rl_whole_item");
        for (int i = 0; i < more; i++) app.click("increaseQuantity");
        app.click("addToBasket");
    }

    /** The user picked Bangsar on the area screen. */
    private void pickArea() {
        ContentValues v = new ContentValues();
        v.put("area_id", 1);
        v.put("area_name", "Bangsar");
        // The states row below is written from the same ContentValues, so it also carries area_id
        // and area_name beside state_id and state_name.
        DatabaseHelper.insertIntoDb("area", v, db);
        v.put("state_id", 1);
        v.put("state_name", "Kuala Lumpur");
        DatabaseHelper.insertIntoDb("states", v, db);
    }

    /** Logs in as the seeded user (verified phone, an address in Bangsar) on the login screen in front. */
    private void signIn() {
        app.type("emailEditText", "demo@example.com");
        app.type("passwordEditText", "secret123");
        app.click("login");
    }

    private void logIn() {
        pickArea();
        app.launch(LoginActivity.class, null);
        signIn();
    }

    private void checkout() {
        app.launch(BasketActivity.class, null);
        app.click("checkOut");
        app.front(CheckOutActivity.class);
    }

    private MenuItemDbModel line(int itemId) {
        // Takes the first restaurant in the basket and its first order, then the first item row
        // for itemId. This throws IndexOutOfBoundsException if the basket holds none.
        int orderId = DatabaseHelper.getOrderDetails(db, DatabaseHelper.getRestaurantDetails(db).get(0).getRestaurantId()).get(0).getOrderId();
        return DatabaseHelper.getItemDetails(db, itemId, orderId).get(0);
    }

    private ObjectNode lastOrder() {
        List<ObjectNode> orders = app.server.orders();
        // The newest order is last in the list. An empty list throws.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void itemGoesIntoTheBasketWithItsChoiceAddOnsQuantityAndNote() {
        item(101, 1);
        // The Add button stays disabled until a required choice is picked.
        assertFalse("a choice is required", app.view("addToBasket").isEnabled());
        app.item("itemChoiceList", "0.1/rl_whole_item");
        app.item("addOnsList", "0");
        app.item("addOnsList", "0.0/increaseQuantity");
        app.click("increaseQuantity");
        app.type("specialInstructions", "no peanuts");
        // 22.5 = 1.5 for the add-on, added once, plus (8.5 + 2 for Large) × quantity 2.
        assertEquals("Add to basket (RM 22.5)", app.text("addToBasket"));
        app.click("addToBasket");
        // The item screen was launched on its own, so no activity is left in front after adding.
        assertNull(app.front());
        assertEquals("Nasi Lemak Corner", DatabaseHelper.getRestaurantDetails(db).get(0).getRestaurantName());
        MenuItemDbModel l = line(101);
        assertEquals(2, l.getItemQuantity());
        assertEquals("no peanuts", l.getItemNote());
        assertEquals(1, l.getAddOnData().get(0).getQuantity());
        // The add-on that was not picked is still stored, with quantity 0.
        assertEquals(0, l.getAddOnData().get(1).getQuantity());
        assertTrue(l.getItemChoiceData().get(1).getStatus());
        assertEquals(22.5f, DatabaseHelper.CalcWholeOrderCost(db, 1), 0.001);
    }

    @Test
    public void basketShowsLinesAndTotalsEditsAndDeletesLinesAndHandsCheckoutTheFeeAndTotal() {
        logIn();
        nasiLemakLarge(2);
        item(103, 1);
        app.click("addToBasket");
        app.launch(BasketActivity.class, null);
        String screen = app.screen();
        // Three Large at RM10.50 each make RM31.5, and Teh Tarik brings the subtotal to 35.0. The
        // 10% promotion takes off 3.5 and the RM3 fee is added: 35 − 3.5 + 3 = 34.5.
        assertTrue(screen, screen.contains("Teh Tarik") && screen.contains("RM 31.5") && screen.contains("10% off above RM30"));
        assertEquals("35.0", app.text("subtotalAmountId"));
        assertEquals(" RM3.0", app.text("deliveryFeeAmountId"));
        assertEquals("Check out (RM 34.5)", app.text("checkOut"));
        // Teh Tarik is row 0. Removing it leaves 31.5, still above RM30, so 31.5 − 3.15 + 3 =
        // 31.35.
        app.item("basketList", "0/trash");
        assertFalse(app.screen().contains("Teh Tarik"));
        assertEquals("Check out (RM 31.35)", app.text("checkOut"));
        // Editing reopens the item screen at quantity 3. Decreasing to 2 gives RM21.0, which is
        // under RM30, so checkout receives the fee of 3 and a total of 21 + 3 = 24 as float
        // extras.
        app.item("basketList", "0/edit");
        app.click("decreaseQuantity");
        app.click("addToBasket");
        app.front(BasketActivity.class);
        assertEquals("RM 21.0", app.text("itemTotalId"));
        assertEquals(2, line(101).getItemQuantity());
        app.click("checkOut");
        Intent started = app.front(CheckOutActivity.class).getIntent();
        assertEquals(3.0f, started.getFloatExtra("deliveryFee", 0), 0.001);
        assertEquals(24.0f, started.getFloatExtra("total", 0), 0.001);
    }

    @Test
    public void switchingChoicesAndCountingAddOnsAndQuantityPricesTheLineRight() {
        item(101, 1);
        app.item("itemChoiceList", "0.1/rl_whole_item");
        // Switching back to the first choice clears Large, and the line keeps the free choice, as
        // the price-0 assert below shows.
        app.item("itemChoiceList", "0.0/rl_whole_item");
        app.item("addOnsList", "0");
        app.item("addOnsList", "0.0/increaseQuantity");
        app.item("addOnsList", "0.0/increaseQuantity");
        app.item("addOnsList", "0.0/decreaseQuantity");
        app.click("increaseQuantity");
        app.click("increaseQuantity");
        app.click("decreaseQuantity");
        // add-ons once, item and choice per quantity: 1.5 + 8.5 x 2
        assertEquals("Add to basket (RM 18.5)", app.text("addToBasket"));
        app.click("addToBasket");
        assertEquals(0f, line(101).getItemChoiceData().get(0).getPrice(), 0.001);
        app.launch(BasketActivity.class, null);
        assertEquals("18.5", app.text("subtotalAmountId"));
    }

    @Test
    public void basketHoldsOneRestaurantAndGatesCheckoutOnItsMinimumOrder() {
        item(103, 1);
        app.click("addToBasket");
        // Item 401 belongs to another restaurant, so adding it brings up the one-restaurant
        // prompt. button2 keeps the old basket. button1 replaces it, leaving one order, for Roti
        // Canai House.
        item(401, 4);
        app.click("addToBasket");
        assertTrue(app.screen().contains("Your cart contains items from Nasi Lemak Corner"));
        app.click("android:id/button2");
        assertEquals("Nasi Lemak Corner", DatabaseHelper.getRestaurantDetails(db).get(0).getRestaurantName());
        app.click("addToBasket");
        app.click("android:id/button1");
        assertEquals("Roti Canai House", DatabaseHelper.getRestaurantDetails(db).get(0).getRestaurantName());
        assertEquals(1, DatabaseHelper.getOrdersCount(db));
        app.launch(BasketActivity.class, null);
        assertEquals("10.0", app.text("minimumOrderPrice"));
        // The single RM2 item is under the RM10 minimum, so checkout stays disabled.
        assertFalse("RM2 is under the RM10 minimum", app.view("checkOut").isEnabled());
    }

    @Test
    public void checkoutAsksForLoginAddressAndVerifiedPhoneAndStopsAtABusyRestaurant() {
        // Item 201 comes from Bangkok Street Kitchen. The user is not logged in, so the first
        // checkout opens the login screen.
        item(201, 2);
        app.item("itemChoiceList", "0.1/rl_whole_item");
        app.click("increaseQuantity");
        app.click("addToBasket");
        pickArea();
        app.launch(BasketActivity.class, null);
        app.click("checkOut");
        app.front(LoginActivity.class);
        signIn();
        app.click("checkOut");
        // The seeded user has an address and a verified phone, so the next stop is the dialog
        // saying the restaurant is busy.
        assertTrue(app.screen().contains("Bangkok Street Kitchen is currently busy"));
        app.click("android:id/button2");
        // With the phone marked unverified, the same tap goes to phone confirmation instead of the
        // busy dialog.
        DatabaseHelper.updateUserVerificationStatus(db, false);
        app.click("checkOut");
        app.front(ConfirmPhoneNumberActivity.class);
        app.back();
        // Deleting every local address makes checkout open the address form.
        DatabaseHelper.deleteFromDB(db, "user_address", null, null);
        app.click("checkOut");
        app.front(AddAddressActivity.class);
    }

    @Test
    public void checkoutPlacesTheOrderWithAddressFeeVoucherAndPaymentMethod() {
        // The extra address in area 2 is added on the server before logging in, so it reaches the
        // app with the other addresses. Picking it raises the fee from RM3 to RM5.
        app.server.user("demo@example.com").withArray("addresses").addObject().put("id", 90).put("area_id", 2).put("label", "Office").put("floor_unit", "5")
                .put("google_address", "Jalan Kiara, Mont Kiara").put("google_place_id", "demo-place-2").put("is_default", false);
        logIn();
        nasiLemakLarge(1);
        checkout();
        assertEquals("RM 3.0", app.text("deliveryAmount"));
        app.item("addressList", "1");
        assertEquals("RM 5.0", app.text("deliveryAmount"));
        app.type("promotionCodeEditText", "SAVE");
        // A four-letter code leaves redeem disabled, while the seven-letter NOPE123 can be sent
        // and is refused.
        assertFalse(app.view("redeemButton").isEnabled());
        app.type("promotionCodeEditText", "NOPE123");
        app.click("redeemButton");
        assertTrue(app.screen().contains("This voucher code is not valid"));
        app.type("promotionCodeEditText", "welcome5");
        app.click("redeemButton");
        app.back();
        assertEquals("-RM 5.0", app.text("tv_discountAmount"));
        app.click("radioButtonCash");
        // Marking the user unverified on the server sends placeOrder through SMS verification. The
        // code typed is the one the server holds.
        app.server.user("demo@example.com").put("is_verified", false);
        app.click("placeOrder");
        app.type("codeEditText", app.server.user("demo@example.com").path("sms_code").asText());
        app.click("verifyButton");
        app.click("placeOrder");
        app.front(OrderConfirmationActivity.class);
        ObjectNode o = lastOrder();
        assertEquals(90, o.path("address").path("id").asInt());
        // Both sides are compared in upper case, so the test passes whichever case the app sends
        // "welcome5" in.
        assertEquals("WELCOME5", o.path("voucher_code").asText().toUpperCase());
        // 1002 is the Large choice and 2 is the quantity from nasiLemakLarge(1).
        assertEquals(1002, o.path("lines").get(0).path("choice").path("id").asInt());
        assertEquals(2, o.path("lines").get(0).path("quantity").asInt());
        // (21 - 5) + 6% tax + RM5 to Mont Kiara
        assertEquals(21.96, o.path("total").asDouble(), 0.001);
        assertTrue(DatabaseHelper.IsBasketEmpty(db));
    }

    @Test
    public void anUnverifiedAddressGoesToTheEditorEvenPastTheVoucherPromptAndOrdersOnceFixed() {
        // An empty google_place_id makes this address count as unverified, and placing the order
        // sends the user to the address editor.
        app.server.user("demo@example.com").withArray("addresses").addObject().put("id", 90).put("area_id", 1).put("label", "Office").put("floor_unit", "5")
                .put("google_address", "Jalan Telawi, Bangsar").put("google_place_id", "").put("is_default", false);
        logIn();
        nasiLemakLarge(1);
        checkout();
        app.item("addressList", "1");
        app.back();
        app.click("radioButtonCash");
        app.type("promotionCodeEditText", "SAVE10");
        // SAVE10 is typed but not redeemed, so placeOrder first asks about the voucher. button2
        // goes on past the prompt to the address editor.
        app.click("placeOrder");
        app.click("android:id/button2");
        app.front(AddAddressActivity.class);
        app.click("googleAddressEditText");
        app.result(android.app.Activity.RESULT_OK, new Intent().putExtra("id", "p-7").putExtra("name", "Menara Telawi").putExtra("address", "Jalan Telawi 7"));
        // After a place is picked and the address is saved, the order goes through with the same
        // address id 90.
        app.click("updateUserAddress");
        app.click("placeOrder");
        app.front(OrderConfirmationActivity.class);
        assertEquals(90, lastOrder().path("address").path("id").asInt());
    }

    @Test
    public void onlinePaymentFailsBackToCheckoutOrEndsOnTheOrder() {
        logIn();
        nasiLemakLarge(1);
        checkout();
        app.click("radioButtonOnline");
        app.click("placeOrder");
        app.front(PaymentActivity.class);
        int id = lastOrder().path("id").asInt();
        // The payment screen loads the server's payment page for the order that was just created.
        assertTrue(app.screen().contains("payment.php?order_id=" + id));
        // where the server's payment page sends the browser back: unpaid
        app.web("payment.php?order_id=" + id + "&result=failed");
        assertTrue(app.screen().contains("Payment Failed"));
        assertFalse(DatabaseHelper.IsBasketEmpty(db));
        app.click("android:id/button1");
        app.click("placeOrder");
        app.web("payment.php?order_id=" + lastOrder().path("id").asInt() + "&result=return");
        // A "return" result opens the order's details and empties the basket. Going back shows the
        // confirmation with "Online" as the payment method.
        app.front(OrderDetailsActivity.class);
        assertTrue(DatabaseHelper.IsBasketEmpty(db));
        app.back();
        app.front(OrderConfirmationActivity.class);
        assertEquals("Online", app.text("paymentMethod"));
    }

    @Test
    public void confirmationShowsTheOrderAndLeadsToItOrHome() {
        logIn();
        nasiLemakLarge(1);
        checkout();
        app.click("radioButtonCash");
        app.click("placeOrder");
        ObjectNode o = lastOrder();
        app.front(OrderConfirmationActivity.class);
        assertEquals(o.path("reference_number").asText(), app.text("orderNumber"));
        assertEquals("Nasi Lemak Corner", app.text("restaurantName"));
        // The server's created timestamp equals the date and time fields joined by one space.
        assertEquals(o.path("created").asText(), app.text("transactionDate") + " " + app.text("transactionTime"));
        // 21 × 1.06 = 22.26, plus the RM3 Bangsar fee, gives RM25.26.
        assertEquals("RM25.26", app.text("total"));
        assertEquals("30 min", app.text("deliveryInfoLine"));
        assertEquals("Cash", app.text("paymentMethod"));
        app.click("viewOrder");
        app.front(OrderDetailsActivity.class);
        assertEquals(o.path("reference_number").asText(), app.text("orderNumber"));
        app.back();
        app.click("home");
        app.front(RestaurantListingActivity.class);
    }

    @Test
    public void aBasketDatabaseOfAnOlderVersionIsUpgradedByEveryStep() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The file is deleted first so the hand-built tables are the only ones in it.
        c.deleteDatabase("foodTime.db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(c.getDatabasePath("foodTime.db"), null);
        for (String table : new String[]{"restaurant_orders (restaurant_id INTEGER)", "items (order_id INTEGER)", "add_ons (order_id INTEGER)",
                "item_choices (order_id INTEGER, item_id INTEGER, item_choices_id INTEGER, item_choices_name TEXT, item_choices_status INTEGER)",
                "orders (order_id INTEGER)", "user_address (area_id INTEGER, address_id INTEGER, building_name TEXT, floor_unit TEXT, "
                + "street_number TEXT, label TEXT, is_default INTEGER, post_code TEXT, company TEXT)"})
            old.execSQL("CREATE TABLE " + table);
        // A stored version of 200 makes opening FoodTimeDatabase run its upgrade steps on these
        // tables.
        old.setVersion(200);
        old.close();
        db = new FoodTimeDatabase(c).getWritableDatabase();
        DatabaseHelper.InsertOrderItemChoices(db, 1, 101, 1002, "Large", 2, 1);
        // The upgrade adds a price column to item_choices, so the 2 passed in comes back as "2.0"
        // or a value that parses to 2.0.
        assertEquals(2.0, Double.parseDouble(DatabaseHelper.getTableField(db, "item_choices", "item_choices_price")), 0);
        ContentValues v = new ContentValues();
        v.put("address_id", 5);
        v.put("google_address", "Jalan Telawi 3");
        DatabaseHelper.insertIntoDb("user_address", v, db);
        // user_address gains a google_address column, which the address reader returns.
        assertEquals("Jalan Telawi 3", DatabaseHelper.getUserAddressData(db).get(0).getGoogle_address());
    }
}
