/*
 * Robolectric tests that drive the order screens through a fresh AppDriver per test, as the demo
 * user. Most tests log in from the orders screen's prompt, then read the rendered screen as text,
 * tap list items by position path and edit the driver's server data (orders, restaurants) between
 * steps to steer what the app loads next. Results are checked on screen, in the server's stored
 * orders and reviews, and in the local database opened through FoodTimeDatabase. Some tests set
 * static Constants flags before launching, and those flags are not reset by tearDown.
 */
package com.braritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.braritor.app.AppDriver;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.controllers.my_orders.MyOrdersActivity;
import com.braritor.app.controllers.my_orders.OrderDetailsActivity;
import com.braritor.app.controllers.my_orders.RateOrderActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My orders, order details, reorder, cancel and rate, as the demo user (order 1 delivered, order 2 pending). */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Built in setUp and closed in tearDown, so each test drives its own AppDriver.
     */
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * Opens a new readable database on the application context on each call. The reorder tests use
     * it to check what reorder wrote to the local basket tables.
     */
    private static SQLiteDatabase db() {
        return new FoodTimeDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase();
    }

    /** From the orders screen's login prompt. */
    private void logIn() {
        app.click("toLogin");
        app.type("emailEditText", "demo@example.com");
        app.type("passwordEditText", "secret123");
        app.click("login");
        app.front(MyOrdersActivity.class);
    }

    /** The list's rows as the screen shows them (1: newest order). */
    private String[] rows() {
        // Element 0 is the text before the first vendor-name view, so rows start at index 1. Each
        // row runs up to the next vendor name and so includes the buttons drawn after the name.
        // rows[1] is list position "0" and rows[2] is position "1"; with two orders the array has
        // three elements.
        return app.screen().split("#id/tv_vendor_name");
    }

    /**
     * Returns the live server node, so put() on it changes what the app gets on its next request.
     * A missing id fails the test through the AssertionError.
     */
    private ObjectNode order(int id) {
        for (ObjectNode o : app.server.orders()) if (o.path("id").asInt() == id) return o;
        throw new AssertionError("no order " + id);
    }

    @Test
    public void myOrdersAskToLogInThenShowEachOrderWithTheButtonsItsStatusAllows() {
        // Set before launch so the rows draw the meal images checked on rows[2].
        Constants.ShowOldOrdersImages = true;
        app.launch(MyOrdersActivity.class, null);
        assertTrue(app.screen().contains("Log in to see your orders"));
        logIn();
        String[] rows = rows();
        // The newest row is the pending order 2, which only offers cancelling.
        assertTrue(rows[1], rows[1].contains("\"Roti Canai House\"") && rows[1].contains("\"Pending\"") && rows[1].contains("btn_cancel_order")
                && !rows[1].contains("btn_reorder") && !rows[1].contains("btn_rate_restaurant"));
        // The delivered order 1 offers rating and reordering but not cancelling.
        assertTrue(rows[2], rows[2].contains("\"Delivered\"") && rows[2].contains("\"RM 31.09\"") && rows[2].contains("btn_rate_restaurant")
                && rows[2].contains("btn_reorder") && !rows[2].contains("btn_cancel_order") && rows[2].contains("img_meal2"));
        // "0/btn_call_restaurant" taps the call button inside list item 0. The driver records the
        // outgoing intent as app.external.
        app.item("myOrdersList", "0/btn_call_restaurant");
        assertEquals("tel:+60379005500", app.external.getDataString());
    }

    @Test
    public void orderImagesFollowTheFlagShowThreeOfManyAndAServerErrorIsReadable() {
        // Adds copies of the first two lines, so order 1 has more lines than its row shows images
        // for. The row must still show img_meal3.
        ArrayNode lines = (ArrayNode) order(1).get("lines");
        lines.add(lines.get(0).deepCopy()).add(lines.get(1).deepCopy());
        Constants.ShowOldOrdersImages = false;
        app.launch(MyOrdersActivity.class, null);
        logIn();
        // With the flag off, no meal image is drawn in any row.
        assertFalse(app.screen().contains("img_meal1"));
        Constants.ShowOldOrdersImages = true;
        app.launch(MyOrdersActivity.class, null);
        assertTrue(rows()[2], rows()[2].contains("img_meal3"));
        // Points order 2 at a restaurant id the server data does not hold. Reloading the list must
        // then end in a toast starting with "Server error".
        order(2).put("restaurant_id", 99);
        app.launch(MyOrdersActivity.class, null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Server error"));
    }

    @Test
    public void anEmptyAnswerClearsTheOrdersShownBefore() {
        app.launch(MyOrdersActivity.class, null);
        logIn();
        // Opening order details first puts the list behind, so the app loads it again when the
        // test goes back.
        app.item("myOrdersList", "0");
        // Empties the server's orders while the list still shows both. After back, the empty
        // answer must remove the old rows rather than leave them on screen.
        app.server.orders().clear();
        app.back();
        String s = app.screen();
        assertFalse(s, s.contains("Roti Canai House") || s.contains("Nasi Lemak Corner"));
    }

    @Test
    public void aTapWhileTheListIsUpdatingDoesNothing() {
        app.launch(MyOrdersActivity.class, null);
        logIn();
        RecyclerView list = (RecyclerView) app.view("myOrdersList");
        // a refresh has just changed the list, which is not laid out again yet
        list.getAdapter().notifyDataSetChanged();
        list.getChildAt(0).findViewById(R.id.btn_cancel_order).performClick();
        list.getChildAt(0).findViewById(R.id.btn_call_restaurant).performClick();
        assertFalse(app.screen().contains("dialog:"));
    }

    @Test
    public void orderDetailsShowTheWholeOrderAndTheRestaurantCardOpensTheRestaurant() {
        // The voucher shows below as the promoCode value "RM 2.5".
        order(1).put("voucher_value", 2.5);
        // Reaches the orders through an area pick and the drawer, then the orders screen's login
        // prompt.
        app.launch(AreaActivity.class, null);
        app.item("expandableListView", "0.0");
        app.drawer("nav_order");
        logIn();
        // Position 1 is the older order 1.
        app.item("myOrdersList", "1");
        app.front(OrderDetailsActivity.class);
        String s = app.screen();
        assertTrue(s, s.contains("\"Nasi Lemak Corner\"") && s.contains("\"FT100001\"") && s.contains("\"Nasi Lemak Biasa\"") && s.contains("\"RM22.5\"")
                && s.contains("\"Sirap Bandung\"") && s.contains("\"RM 31.09\"") && s.contains("btn_reorder") && s.contains("btn_rate_restaurant"));
        assertEquals("Delivered", app.text("status"));
        // Only the shape of the date and time is checked, not their values.
        assertTrue(app.text("date").matches("\\d{4}-\\d\\d-\\d\\d") && app.text("time").matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("12-3, Jalan Telawi 3, Bangsar, Kuala Lumpur", app.text("addressDetails"));
        assertEquals("Cash", app.text("paymentMethod"));
        // Subtotal, delivery and GST add up to the total shown earlier: 26.5 + 3.0 + 1.59 = 31.09.
        assertEquals("RM 26.5 RM 3.0 RM 1.59 RM 2.5", app.text("subTotal") + " " + app.text("delivery") + " " + app.text("gstValue") + " " + app.text("promoCode"));
        app.click("order_restaurant_card");
        app.front(RestaurantDetailsActivity.class);
        assertEquals("Nasi Lemak Corner", app.text("tv_vendor_name"));
    }

    @Test
    public void reorderPutsTheAvailableLinesInTheBasketAskingFirstWhenItHoldsSomething() {
        app.launch(MyOrdersActivity.class, null);
        logIn();
        // With an empty basket there is no clear-basket question, only the notice about
        // unavailable items.
        app.item("myOrdersList", "1/btn_reorder");
        assertEquals("Some items are no longer available; the others are in your basket.", app.text("android:id/message"));
        app.click("android:id/button1");
        app.front(BasketActivity.class);
        app.back();
        // The basket now holds the first reorder, so the app first asks to clear it.
        app.item("myOrdersList", "1/btn_reorder");
        assertEquals("Your basket will be cleared first?", app.text("android:id/message"));
        // The first OK answers the clear-basket question and the second the unavailable-items
        // notice.
        app.click("android:id/button1");
        app.click("android:id/button1");
        app.front(BasketActivity.class);
        String s = app.screen();
        // Only the still-available Nasi Lemak Biasa is copied; Sirap Bandung is left out.
        assertTrue(s, s.contains("\"Nasi Lemak Biasa\"") && !s.contains("Sirap Bandung"));
        // Exactly one local order remains, so the second reorder replaced the first rather than
        // adding a second order.
        assertEquals(1, DatabaseHelper.getOrdersCount(db()));
        assertEquals(101, DatabaseHelper.GetWholeOrderAndSubOrders(db()).get(0).getId());
    }

    @Test
    public void reorderFromAClosedRestaurantOrAnsweredCancelLeavesTheBasketAsItIs() {
        app.launch(MyOrdersActivity.class, null);
        logIn();
        // Fills the basket first, so each later reorder begins with the clear-basket question.
        app.item("myOrdersList", "1/btn_reorder");
        app.click("android:id/button1");
        app.back();
        ((ObjectNode) app.server.data().path("restaurants").get(0)).put("status", "Closed");
        app.item("myOrdersList", "1/btn_reorder");
        // Answering No to the clear-basket question ends the reorder with no further dialog.
        app.click("android:id/button2");
        assertFalse(app.screen().contains("dialog:"));
        app.item("myOrdersList", "1/btn_reorder");
        // With Yes, the closed restaurant is reported instead, and the screen stays on the order
        // list.
        app.click("android:id/button1");
        assertEquals("Nasi Lemak Corner is closed at the moment.", app.text("android:id/message"));
        app.click("android:id/button1");
        app.front(MyOrdersActivity.class);
        // The basket still holds its single earlier order even though clearing was confirmed.
        assertEquals(1, DatabaseHelper.getOrdersCount(db()));
    }

    @Test
    public void cancelAsksForAReasonAndTheServerCancelsThePendingOrder() {
        app.launch(MyOrdersActivity.class, null);
        logIn();
        app.item("myOrdersList", "0/btn_cancel_order");
        assertEquals("Do you want to cancel your order from Roti Canai House? Please tell us why.", app.text("android:id/message"));
        // The reason is typed into the dialog's text field and sent to the server with the cancel.
        app.type("android:id/edit", "Ordered by mistake");
        app.click("android:id/button1");
        // The row updates to Cancelled and loses its cancel button without the test reloading.
        assertTrue(rows()[1], rows()[1].contains("\"Cancelled\"") && !rows()[1].contains("btn_cancel_order"));
        assertEquals("Cancelled", order(2).path("status").asText());
        assertEquals("Ordered by mistake", order(2).path("reason").asText());
        app.item("myOrdersList", "0");
        // Order details show the reason the server stored.
        assertEquals("Ordered by mistake", app.text("reasonValue"));
    }

    @Test
    public void onlyAPendingOrderIsCancelledAndOnlyOnConfirmation() {
        app.launch(MyOrdersActivity.class, null);
        logIn();
        app.item("myOrdersList", "0");
        // Cancels from the order details screen; the No answer must leave the server order
        // Pending.
        app.click("btn_cancel_order");
        app.click("android:id/button2");
        assertEquals("Pending", order(2).path("status").asText());
        // Changes the server status behind the open screen, so the app must learn the status at
        // confirmation time. It then shows a toast and leaves the order Delivered.
        order(2).put("status", "Delivered");
        app.click("btn_cancel_order");
        app.click("android:id/button1");
        assertEquals("This order can no longer be cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals("Delivered", order(2).path("status").asText());
        app.front(OrderDetailsActivity.class);
    }

    @Test
    public void rateADeliveredOrderWithAGeneratedReview() {
        // This flag shows the button that offers generated review texts.
        Constants.ShowAutoGenComments = true;
        app.launch(MyOrdersActivity.class, null);
        logIn();
        app.item("myOrdersList", "1/btn_rate_restaurant");
        app.front(RateOrderActivity.class);
        app.click("btn_gen_review");
        // Picks the second generated text, which begins by naming the order's first item.
        app.item("select_dialog_listview", "1");
        assertTrue(app.text("commentEditText").startsWith("Loved the Nasi Lemak Biasa, it arrived hot and fresh."));
        // The driver types the star count into the rating view.
        app.type("rating", "4");
        app.type("titleEditText", "Tasty");
        app.click("sendReview");
        assertEquals("Thank you for rating this order. Your review will be published shortly.", app.text("android:id/message"));
        app.click("android:id/button1");
        // After sending, the delivered order's row no longer offers rating.
        assertFalse(rows()[2], rows()[2].contains("btn_rate_restaurant"));
        JsonNode r = app.server.reviews().get(app.server.reviews().size() - 1);
        // Joins three fields into one string: order id 1, rank 4 read as the double 4.0, and the
        // title.
        assertEquals("1 4.0 Tasty", r.path("order_id").asInt() + " " + r.path("rank").asDouble() + " " + r.path("title").asText());
        assertTrue(r.path("comment").asText().startsWith("Loved the"));
    }

    @Test
    public void aReviewNeedsStarsAndAnOrderIsRatedOnce() {
        Constants.ShowAutoGenComments = false;
        // The review count before the test, so the last check can prove that nothing was posted.
        int reviews = app.server.reviews().size();
        app.launch(MyOrdersActivity.class, null);
        logIn();
        app.item("myOrdersList", "1/btn_rate_restaurant");
        assertFalse(app.screen().contains("btn_gen_review"));
        // Sending with no stars only shows a toast.
        app.click("sendReview");
        assertEquals("Please rate the restaurant", ShadowToast.getTextOfLatestToast());
        app.type("rating", "5");
        // Marks the order rated on the server after the rate screen has opened. The send must
        // still be refused, and the app must stay on RateOrderActivity.
        order(1).put("rated", true);
        app.click("sendReview");
        assertEquals("You have already rated this order", ShadowToast.getTextOfLatestToast());
        assertEquals(reviews, app.server.reviews().size());
        app.front(RateOrderActivity.class);
    }

    @Test
    public void reorderKeepsAChoicePriceWithCents() {
        ((ObjectNode) app.server.data().path("restaurants").get(0).path("menu").get(0).path("items").get(0).path("choices").get(1)).put("price", 2.5);
        app.launch(MyOrdersActivity.class, null);
        logIn();
        app.item("myOrdersList", "1/btn_reorder");
        app.click("android:id/button1");
        app.front(BasketActivity.class);
        // The local basket must store 2.5 as given, keeping the fraction.
        assertEquals("2.5", DatabaseHelper.getTableField(db(), "item_choices", "item_choices_price"));
    }
}
