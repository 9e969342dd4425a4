/*
 * Shows the summary of an order that was just placed: restaurant, order number, date, time,
 * delivery estimate, total and payment method, all passed as string extras together with the order
 * id. startOrderConfirmationActivity writes the extras under the same keys that onCreate reads
 * back, and it finishes the calling activity so Back does not return there. From this screen the
 * user can open the order details for the stored id or go to the restaurant listing. The home
 * button and the up arrow both close this screen; viewing the order leaves it on the back stack.
 */
package com.braritor.app.controllers.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.my_orders.OrderDetailsActivity;
import com.braritor.app.helpers.AnalyticsHelper;

public class OrderConfirmationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled from the intent extras in onCreate. If there are no extras they stay
     * null and id stays 0, and setViews displays whatever values they hold.
     */
    private String orderNumber;
    private String restaurantName;
    private String date;
    private String time;
    private String total;
    private String deliveryTime;
    private String paymentMethod;
    private int id;

    /**
     * The keys written here must match those read in onCreate; renaming a key on only one side
     * leaves that field null.
     */
    public static void startOrderConfirmationActivity(Activity activity, String orderNumber, String restaurantName, String date,
                                                      String time, String total, String deliveryTime, String paymentMethod, int id) {
        Intent intent = new Intent(activity, OrderConfirmationActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("restaurantName", restaurantName);
        intent.putExtra("date", date);
        intent.putExtra("time", time);
        intent.putExtra("total", total);
        intent.putExtra("deliveryTime", deliveryTime);
        intent.putExtra("paymentMethod", paymentMethod);
        intent.putExtra("id", id);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        // getExtras returns null when the intent carries no extras, so every read happens inside
        // this check.
        if (getIntent().getExtras() != null) {
            orderNumber = getIntent().getExtras().getString("orderNumber");
            restaurantName = getIntent().getExtras().getString("restaurantName");
            date = getIntent().getExtras().getString("date");
            time = getIntent().getExtras().getString("time");
            total = getIntent().getExtras().getString("total");
            deliveryTime = getIntent().getExtras().getString("deliveryTime");
            paymentMethod = getIntent().getExtras().getString("paymentMethod");
            id = getIntent().getExtras().getInt("id");
        }
        // Runs after setContentView, because it looks up views in the inflated layout.
        setViews();
    }

    private void setViews() {
        updateActionBarTitle(getResources().getString(R.string.orderConfirmation));
        TextView restaurantNameTxt = findViewById(R.id.restaurantName);
        TextView topMessage = findViewById(R.id.topText);
        TextView orderNumberTxt = findViewById(R.id.orderNumber);
        TextView transDate = findViewById(R.id.transactionDate);
        TextView transTime = findViewById(R.id.transactionTime);
        TextView deliveryTimeLine = findViewById(R.id.deliveryInfoLine);
        TextView totalTxt = findViewById(R.id.total);
        TextView paymentTxt = findViewById(R.id.paymentMethod);
        Button viewOrderButton = findViewById(R.id.viewOrder);
        Button homeButton = findViewById(R.id.home);

        restaurantNameTxt.setText(restaurantName);
        // The header is a string resource followed by a space and the restaurant name.
        topMessage.setText(getResources().getString(R.string.awaiting_confirmation_from) + " " + restaurantName);
        transDate.setText(date);
        transTime.setText(time);
        // deliveryTime is shown as a number of minutes with a fixed suffix.
        deliveryTimeLine.setText(deliveryTime + " min");

        orderNumberTxt.setText(orderNumber);

        // total is expected to be already-formatted text; only a prefix is added here.
        totalTxt.setText("RM" + total);

        paymentTxt.setText(paymentMethod);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        viewOrderButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow works like the home button: it opens the restaurant listing and closes
            // this screen instead of going back.
            case android.R.id.home:
                RestaurantListingActivity.openRestaurantListing(this);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home:
                AnalyticsHelper.trackEvents("Click", "Confirmation Home", "event");
                RestaurantListingActivity.openRestaurantListing(this);
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                finish();
                break;
            case R.id.viewOrder:
                AnalyticsHelper.trackEvents("Click", "Confirmation View order", "event");
                // This screen is not finished here, so Back from the details screen returns to the
                // confirmation.
                OrderDetailsActivity.startOrderDetailsActivity(this, id, false);
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                break;
        }
    }
}
