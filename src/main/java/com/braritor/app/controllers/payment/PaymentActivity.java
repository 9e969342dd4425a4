/*
 * Hosts a web payment page in a JavaScript-enabled WebView and turns its outcome into an activity
 * result. onCreate reads a start url and a serialized OrdersMeta from the intent, loads the page
 * and starts a timer. URLs seen by the two WebViewClient callbacks and by the 2-second timer poll
 * all go to HandlePaymentUrlChange. A url containing result=return clears the local basket tables
 * and opens the order confirmation screen, while result=failed sets a failure result and finishes.
 */
package com.braritor.app.controllers.payment;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braritor.app.BaseActivity;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.controllers.checkout.OrderConfirmationActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.models.make_order.OrdersMeta;

import java.util.Timer;
import java.util.TimerTask;

public class PaymentActivity extends BaseActivity {

    private SQLiteDatabase mdb;
    private WebView webview;
    private OrdersMeta OrderResponse;
    /**
     * Set once a result url has been acted on, so later sightings from any of the three url
     * sources are ignored.
     */
    private Boolean urlHandled = false;

    /**
     * Cancelled on success, on failure and in onDestroy, so polling stops with the screen.
     */
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_webview_shared);


        WebViewClient webViewClient = new WebViewClient() {
            /**
             * Checks the new URL for a payment result
             */
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Runs on every history update, so a redirect through a result url is checked
                // before the page finishes loading.
                HandlePaymentUrlChange(view,url);
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            /**
             * Checks the loaded URL for a payment result
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                HandlePaymentUrlChange(view, url);
                super.onPageFinished(view, url);
            }
        };

        mdb = initDB();

        webview = findViewById(R.id.webview);
        webview.setWebViewClient(webViewClient);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        Intent i = getIntent();
        String url = i.getStringExtra("url");
        // May be null when no order was passed; the success path then does nothing.
        OrderResponse = (OrdersMeta) i.getSerializableExtra("response");

        // Without a url nothing loads, and the timer keeps reporting a null url that the handler
        // ignores.
        if (url != null)
            webview.loadUrl(url);

        // Timer: check the current URL every 2 seconds on the UI thread
        //-----------------------------------------------------------------------------------------
        timer = new Timer();
        //scheduling the task at fixed rate
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // run on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("","Timer is working");
                        String currentUrl = webview.getUrl();
                        HandlePaymentUrlChange(webview, currentUrl);
                    }
                });
            }
        }, 0, 2 * 1000);// every 2 seconds

    }

    /**
     * When leaving page
     * then close timer
     */
    @Override
    protected void onDestroy() {
        Log.d("", "Timer is disabled");
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Payment cases
     *  - return: Order placed and paid successfuly
     *  - failed: got error while payment
     */
    private void HandlePaymentUrlChange(WebView webview, String url) {
        Log.d("", "-url : "+ url);

        // no page loaded yet
        if (url == null)
            return;

        // if payment returned
        if(url.contains("result=return")) {
            // if not alredy handled
            if(!urlHandled) {
                urlHandled = true;
                // Clearing history keeps the back button from returning into the payment pages.
                webview.clearHistory();

                handleDeleteOrderAndShowConfirmation();
            }
        } else {
            if (url.contains("result=failed"))
            {
                if(!urlHandled) {
                    urlHandled = true;

                    timer.cancel();
                    webview.clearHistory();

                    // The caller receives PaymentFailedActivityResultCode with no data intent.
                    setResult(Constants.PaymentFailedActivityResultCode);
                    finishActivity(Constants.paymentActivityRequestCode);
                    finish();
                }
            }
        }
    }

    private void handleDeleteOrderAndShowConfirmation() {

        // Success acts only when order details exist and the basket still has items; otherwise
        // urlHandled is already set and the page simply stays open.
        if(OrderResponse != null &&
                !DatabaseHelper.IsBasketEmpty(mdb))
        {
            // The basket tables are emptied before the confirmation screen opens.
            DatabaseHelper.clearDbBasketTables(mdb);
            timer.cancel();
            webview.loadUrl("about:blank");

            setResult(Constants.PaymentSucceedActivityResultCode);

            ShowOrderConfirmationActivity(OrderResponse);

            finishActivity(Constants.PaymentSucceedActivityResultCode);
        }

    }

    /**
     * Shows Order Confirmation Activity
     */
    private void ShowOrderConfirmationActivity(OrdersMeta OrderResponse) {
        String orderNumber = OrderResponse.getReference_number();
        String restaurantName = OrderResponse.getRestaurant_name();
        // Splits the combined date-time on whitespace, taking the first piece as the date and the
        // second as the time, so the value needs at least one space.
        String[] date_time = OrderResponse.getOrder_date_time().split("\\s+");
        String orderDate = date_time[0];
        String orderTime = date_time[1];
        String total = String.valueOf(OrderResponse.getTotal_with_voucher());
        String duration = String.valueOf(OrderResponse.getRestaurant_delivery_time());
        Integer paymentMethod = OrderResponse.getPaymentMethodId();

        // Stays empty for any payment method id other than 1 or 2.
        String paymentMethodName = "";

        // 1 = cash, 2 = online
        if (paymentMethod.equals(1))
            paymentMethodName = "Cash";
        else

            if (paymentMethod.equals(2) )
                paymentMethodName = "Online";

        OrderConfirmationActivity.startOrderConfirmationActivity(this, orderNumber, restaurantName, orderDate, orderTime, total, duration, paymentMethodName, OrderResponse.getId());
    }

    /**
     * Handle Android Back Button Pressed
     */
    @Override
    public void onBackPressed() {
        // Back moves through the payment pages first; only with no web history left does it blank
        // the page and leave the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            webview.loadUrl("about:blank");
            super.onBackPressed();
        }
    }
}
