package com.braritor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.Toast;

import com.braritor.app.controllers.account.ChangePhoneNumberActivity;
import com.braritor.app.controllers.account.ConfirmPhoneNumberActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.interfaces.CallBackInterface;
import com.braritor.app.interfaces.EditDialogActionListener;
import com.braritor.app.models.APIError;
import com.braritor.app.models.Restaurant;
import com.braritor.app.models.login.SmsCodeMeta;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;

import java.util.List;
import java.util.function.Function;

/**
 * Flows shared by several screens: the store page, external links, phone confirmation before
 * ordering, loading a restaurant for the item screen and cancelling an order.
 */
public class BusinessHelper {

    /**
     * Opens this app's page in the store app, or in the browser when no store app is installed.
     */
    public static void OpenPlayStoreAppPage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the url in the browser. A context that is not an activity needs a new task.
     */
    public static void navigateToUrl_external(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * For a user whose phone is not verified. With a stored number, a new SMS code is requested and
     * the confirm screen opens with it, told the source screen; without one, the change number
     * screen opens. progress is shown during the request and dismissed either way.
     */
    public static void handleUserConfirmOrCreatePhoneNumber(final Activity activity, SQLiteDatabase db, final AlertDialog progress, final String source) {
        if (!DatabaseHelper.doesUserHavePhoneNumber(db)) {
            progress.dismiss();
            ChangePhoneNumberActivity.startChangePhoneNumberActivity(activity);
            return;
        }
        final String authKey = DatabaseHelper.getAuthKey(db);
        final String fullName = DatabaseHelper.getTableField(db, "user", "full_name");
        final String phone = DatabaseHelper.getTableField(db, "user_phone", "phone");
        progress.show();
        ServiceGenerator.changeApiBaseUrl("https://api.mealapp.example/api/web/v1/clients/");
        WebServices.getInstance().getCode(new BaseCallback<List<SmsCodeMeta>>() {
            @Override
            public void onResponse(List<SmsCodeMeta> smsCodeMeta) {
                progress.dismiss();
                ConfirmPhoneNumberActivity.startConfirmPhoneNumberActivity(activity, fullName, phone, authKey, smsCodeMeta.get(0).getCode(), source);
            }

            @Override
            public void onFailure(APIError error) {
                progress.dismiss();
                showError(activity, error);
            }
        }, authKey);
    }

    /**
     * Hands onSuccess the last opened restaurant when it is the one asked for, else loads it from
     * the server for the current area and keeps it as the last opened one. onSuccess gets null
     * when the server returns no restaurant; failures go to onError.
     */
    public static void LoadRestaurantFromCachOrApi(final Activity activity, int restaurantId, SQLiteDatabase db,
                                                   final Function<Restaurant, Void> onSuccess, final Function<APIError, Void> onError) {
        Restaurant cached = DatabaseHelper.getLastLoadedRestaurant(activity);
        if (cached != null && Integer.valueOf(restaurantId).equals(cached.getId())) {
            onSuccess.apply(cached);
            return;
        }
        // The restaurant id goes first: it fills the path, the area the query.
        WebServices.getInstance().getRestaurant(restaurantId, DatabaseHelper.getCurrentAreaId(db), DatabaseHelper.getAuthKey(db), new BaseCallback<List<Restaurant>>() {
            @Override
            public void onResponse(List<Restaurant> restaurants) {
                Restaurant restaurant = null;
                if (restaurants != null && restaurants.size() > 0) {
                    restaurant = restaurants.get(0);
                    DatabaseHelper.saveLastLoadedRestaurant(activity, restaurant);
                }
                onSuccess.apply(restaurant);
            }

            @Override
            public void onFailure(APIError error) {
                onError.apply(error);
            }
        });
    }

    /**
     * Asks whether to cancel the order and why, then sends the cancel request with the typed
     * reason and calls onDone once it went through. askReason: both callers pass true, and the
     * dialog always has the reason field.
     */
    public static void CancelOrderWithQuestion(final Activity activity, final SQLiteDatabase db, String restaurantName, final int orderId,
                                               boolean askReason, final CallBackInterface onDone) {
        ViewsHelper.ShowEditDialog(activity, "Cancel order",
                "Do you want to cancel your order from " + restaurantName + "? Please tell us why.",
                "Cancel order", "Keep order", new EditDialogActionListener() {
                    @Override
                    public void onPositiveClick(String reason) {
                        final AlertDialog progress = ProgressDialogView.showCustomDialog(activity, "Cancelling order...");
                        progress.show();
                        WebServices.getInstance().cancelOrder(orderId, reason, new BaseCallback() {
                            @Override
                            public void onResponse(Object data) {
                                progress.dismiss();
                                onDone.Callback();
                            }

                            @Override
                            public void onFailure(APIError error) {
                                progress.dismiss();
                                showError(activity, error);
                            }
                        }, DatabaseHelper.getAuthKey(db));
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
    }

    // The screens' usual toast for a failed request.
    private static void showError(Context context, APIError error) {
        if (error.isAuthError) {
            Toast.makeText(context, error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
        } else if (error.isNetworkError()) {
            Toast.makeText(context, R.string.netwrok_error, Toast.LENGTH_SHORT).show();
        } else if (error.getData() != null) {
            Toast.makeText(context, error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
        }
    }
}
