/*
 * Rebuilds the basket from a past order. HandleReorderOrder fetches straight away when the local
 * basket is empty and otherwise asks the user first. The fetch shows a progress dialog and
 * requests the old order's details with the stored auth key. On success the basket tables are
 * replaced with the returned order and the user is told the outcome. The activity and progress
 * dialog fields are shared by these steps and the error callback, so HandleReorderOrder must run
 * first to set them.
 */
package com.braritor.app.controllers.my_orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.androidnetworking.error.ANError;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.interfaces.DialogActionListener;
import com.braritor.app.models.menu_item.DTO_RestaurantOrderDetails;
import com.braritor.app.remote.WebServices;

public class OrdersHelper {
    Activity activity;
    AlertDialog pd;

    public void HandleReorderOrder(Activity activity, SQLiteDatabase mdb,int order_id) {
        this.activity = activity;
            if (DatabaseHelper.IsBasketEmpty(mdb))
                RetreiveOrderDetailsAndInsertIntoBasket(activity,mdb,order_id);
            else
                ViewsHelper.ShowDialogBox_DoubleButton(activity,"Clear basket","Your basket will be cleared first?","Clear","Cancel", new DialogActionListener(){
                    @Override
                    public void onPositiveClick() {
                        // Confirming only starts the fetch; the basket is cleared later in
                        // UpdateBasketItems, and only if the server accepts the reorder.
                        RetreiveOrderDetailsAndInsertIntoBasket(activity,mdb,order_id);
                    }

                    // Cancelling leaves the basket untouched and fetches nothing.
                    @Override
                    public void onNegativeClick() {
                    }
                });
    }

    private void RetreiveOrderDetailsAndInsertIntoBasket(Activity activity, SQLiteDatabase mdb,int order_id) {
        String authkey = DatabaseHelper.getTableField(mdb, "user", "authkey");
        pd = ViewsHelper.ShowProgressDialog(activity, "Processing ...", false);
        WebServices.getInstance().getOldOrderDetails(authkey, order_id,
                (details) -> {
                    pd.dismiss();
                    // Passing true makes a successful reorder open the basket screen once the user
                    // acknowledges the result dialog.
                    UpdateBasketItems(activity,mdb,details,true);
                    return null;
                },(anError, msg) -> errorCallback(anError, msg));

    }

    /**
     * Uses the activity stored by HandleReorderOrder, shows the error message and closes the
     * progress dialog.
     */
    private Void errorCallback(ANError anError, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        pd.dismiss();
        return null;
    }

    private Void UpdateBasketItems(Activity activity, SQLiteDatabase db, DTO_RestaurantOrderDetails restaurantOrderDetails, boolean StartBasketActivityOnSuccess) {

        boolean Result = false;
        // Default message, replaced by the server's message rendered as HTML when one is present.
        Spanned dialogMessage = HtmlCompat.fromHtml("OOps, Seems we can't add that order anymore.", HtmlCompat.FROM_HTML_MODE_LEGACY);
        if (restaurantOrderDetails != null && restaurantOrderDetails.message != null)
            dialogMessage = HtmlCompat.fromHtml(restaurantOrderDetails.message, HtmlCompat.FROM_HTML_MODE_LEGACY);

        try {
            if (restaurantOrderDetails != null && restaurantOrderDetails.restaurant_details != null && restaurantOrderDetails.order_details != null) {
                // Only results "C" and "P" are accepted: the basket tables are cleared before the
                // order's details are inserted, and Result becomes true only if both steps finish
                // without throwing.
                if (restaurantOrderDetails.result.equals("C") || restaurantOrderDetails.result.equals("P")) {
                    DatabaseHelper.clearDbBasketTables(db);
                    DatabaseHelper.InsertOrderRelatedDetailsInDb(db,restaurantOrderDetails);
                    Result = true;
                }

            }
        } catch (Exception e) {
            // Any exception is logged and leaves Result false, so the dialog below still appears
            // but will not open the basket.
            Log.d("***", "Error storing the received old order " + e.getMessage());
        }

        // Copied into an effectively final local so the anonymous listener can capture it.
        boolean finalResult = Result;

        ViewsHelper.ShowDialogBox_SingleButton(activity, "", dialogMessage, "Ok", new DialogActionListener() {
            @Override
            public void onPositiveClick() {
                // The basket opens only when the insert succeeded and the caller asked for it;
                // otherwise OK just closes the dialog.
                if (finalResult && StartBasketActivityOnSuccess) {
                    BasketActivity.startBasketActivity(activity);
                }
            }

            @Override
            public void onNegativeClick() {
            }
        });
        // Returns null only to satisfy the Void return type.
        return null;
    }
}
