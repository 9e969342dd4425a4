/*
 * Shows the basket for the restaurant stored in the local SQLite database, rebuilds its item list
 * and price summary, and gates checkout. The restaurant, order rows, items, auth key and address
 * all come from DatabaseHelper over one writable connection opened in onCreate. Three pieces feed
 * one price display: the subtotal recomputed from the database, a discount fetched from the
 * server, and a delivery fee fetched from the server. Each of them ends in updatePricesOnGui,
 * which derives the total and enables checkout only when the subtotal meets the restaurant
 * minimum. Checkout first walks login, address and phone checks, then asks the server whether the
 * restaurant is open before opening CheckOutActivity.
 */
package com.braritor.app.controllers.basket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.braritor.app.BaseActivity;
import com.braritor.app.BusinessHelper;
import com.braritor.app.R;
import com.braritor.app.controllers.account.AddAddressActivity;
import com.braritor.app.controllers.account.LoginActivity;
import com.braritor.app.controllers.checkout.CheckOutActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.home.RestaurantModel;
import com.braritor.app.controllers.item.MenuItemDetailsActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.models.APIError;
import com.braritor.app.models.area.SpinnerData;
import com.braritor.app.models.area.UserAddressData;
import com.braritor.app.models.basket.BasketItemModel;
import com.braritor.app.models.basket.MenuItemDbModel;
import com.braritor.app.models.basket.RestaurantStatus;
import com.braritor.app.models.basket.SingleOrderModel;
import com.braritor.app.models.basket.TotalAmountListener;
import com.braritor.app.models.make_order.MenuItemData;
import com.braritor.app.models.make_order.OrderData;
import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.ItemChoicesData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.braritor.app.helpers.FloatNumbersUtils.round;

/**
 * Registers itself with the adapter as total-amount listener, size listener and click target, so
 * basket edits made in the list come back through reCalcWholeOrderCosts and dataSize.
 */
public class BasketActivity extends BaseActivity implements TotalAmountListener, DataSizeListener, View.OnClickListener {
    private static final String TAG = "DEB**";
    private float minimumOrderPrice;
    private AlertDialog progressBar;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RestaurantStatus responseData;
    private List<BasketItemModel> data = new ArrayList<>();
    private List<RestaurantModel> restaurantData = new ArrayList<>();
    private TextView minimumOrder;
    private Button checkOutButton;
    private TextView tv_discount_basket;
    private Button addItem;
    private TextView tv_subTotalAmount;
    private TextView tv_deliveryFeeAmount;
    private TextView tv_discount_amount;
    private LinearLayout ll_discount_info;
    private CardView cv_basket_pre_checkout;
    /**
     * Only _delivery and _total are read elsewhere; both are written by updatePricesOnGui and
     * handed to checkout.
     */
    private float _subTotal;
    private float _delivery;
    private float _total;
    /**
     * Pre-discount subtotal of the whole order; it is compared against minimumOrderPrice and
     * passed to checkout as the subtotal.
     */
    private float OrderSubTotalAmount;

    private int restaurantId;
    private ViewGroup infoSection;
    private ViewGroup minimumOrderLayout;
    private SQLiteDatabase mDB;
    private String restaurantName;

    /**
     * Adds no extras; the basket rebuilds everything it needs from the local database.
     */
    public static void startBasketActivity(Activity activity) {
        Intent intent = new Intent(activity, BasketActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket);
        setSupportActionBar(findViewById(R.id.toolbar));
        setViews();
        // The dialog is created and dismissed at once, so the instance exists to be passed to
        // BusinessHelper during the phone-number check.
        progressBar = ProgressDialogView.showCustomDialog(BasketActivity.this, "Loading...");
        progressBar.dismiss();
        FoodTimeDatabase dbHelper = new FoodTimeDatabase(getApplicationContext());
        mDB = dbHelper.getWritableDatabase();
        // Only the first restaurant row is used, so the basket always belongs to a single
        // restaurant.
        restaurantData = DatabaseHelper.getRestaurantDetails(mDB);
        if (restaurantData != null) {
            restaurantId = restaurantData.get(0).getRestaurantId();
            restaurantName = restaurantData.get(0).getRestaurantName();
        }
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // The adapter shares the data list by reference, which is why loadData mutates it in
            // place and calls notifyDataSetChanged instead of replacing it.
            mAdapter = new BasketAdapter(this, this, this, getApplicationContext(), data, restaurantId);
            mRecyclerView.setAdapter(mAdapter);
        }
        // Fetching the delivery fee happens once per creation, while discount and subtotal are
        // refreshed on every resume.
        loadDeliveryFee(restaurantId);

    }

    /**
     * Checks run in order: profile, then address, then phone verification, and only then the
     * server status check. The button is disabled up front to block repeat taps while a check or
     * request is under way.
     */
    private void loadRestaurant(int restaurantId) {
        checkOutButton.setEnabled(false);
        String authKey = DatabaseHelper.getAuthKey(mDB);
        boolean userCreated = DatabaseHelper.isUserProfileCreated(mDB);
        if (!userCreated) {
            LoginActivity.startLoginActivity(BasketActivity.this);
            checkOutButton.setEnabled(true);
            return;
        }
        boolean userHasAnyAddress = DatabaseHelper.doesUserHaveAnyAddress(mDB);
        if (!userHasAnyAddress) {
            AddAddressActivity.startAddAddressActivity(BasketActivity.this, "add");
            checkOutButton.setEnabled(true);
            return;
        }

        boolean isVerifiedPhoneNumber = DatabaseHelper.isPhoneNumberVerified(mDB);
        if (!isVerifiedPhoneNumber) {
            // This branch returns with the checkout button still disabled; it is re-enabled later
            // by loadData or updatePricesOnGui.
            BusinessHelper.handleUserConfirmOrCreatePhoneNumber(BasketActivity.this, mDB, progressBar, "basket");
            return;
        }

        HandleRestaurantStatusThenShowCheckoutActivity(restaurantId);

    }


    private void HandleRestaurantStatusThenShowCheckoutActivity(int restaurantId) {
        // Uses the first stored area's id for the status request.
        List<SpinnerData> areaDetails = DatabaseHelper.getAreaDetails(mDB);
        WebServices.getInstance().getRestaurantStatus(restaurantId, areaDetails.get(0).getAreaId(), new BaseCallback<RestaurantStatus>() {

            @Override
            public void onFailure(APIError error) {
                // Re-enabled before reporting so the user can retry. Errors that are neither auth
                // nor network errors re-enable the button without any toast.
                checkOutButton.setEnabled(true);
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onResponse(RestaurantStatus response) {
                responseData = response;

                if (responseData != null) {
                    // The status string is compared case-sensitively against "Busy" and "Closed";
                    // any other value is treated as open and proceeds to checkout.
                    if (responseData.getStatus().equals("Busy") || responseData.getStatus().equals("Closed")) {
                        String message = restaurantName + " is currently " + responseData.getStatus().toLowerCase()
                                + " and is not accepting orders at this time. Would you like to view more restaurants near you?";

                        String title = restaurantName + " " + responseData.getStatus().toLowerCase();

                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(BasketActivity.this);
                        builder.setTitle(title);
                        builder.setMessage(message);

                        builder.setPositiveButton("Restaurants nearby", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int Id) {
                                RestaurantListingActivity.openRestaurantListing(BasketActivity.this);
                            }
                        });

                        // negative button text and action
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        androidx.appcompat.app.AlertDialog alert = builder.create();
                        // Showing a dialog on an activity that is finishing would fail because its
                        // window is going away, so the callback skips it.
                        if (!isFinishing())
                            alert.show();

                    } else {
                        String[] allowed_payment_methods = responseData.getAllowed_payment_methods();
                        // Passes OrderSubTotalAmount, the pre-discount subtotal, alongside
                        // _delivery and _total as last shown by updatePricesOnGui.
                        CheckOutActivity.startCheckOutActivity(BasketActivity.this,
                                OrderSubTotalAmount, _delivery, _total, allowed_payment_methods);
                    }
                }


                // Runs after both the dialog and the checkout branches, and also when the response
                // is null.
                checkOutButton.setEnabled(true);
            }
        });
    }


    /**
     * Order matters: loadData resets the subtotal to zero while rebuilding the list, getTotal
     * restores it from the database and redraws, and calcDiscountAmount then updates the discount
     * asynchronously.
     */
    @Override
    protected void onResume() {

        super.onResume();
        loadData();
        getTotal();
        calcDiscountAmount();

    }


    /**
     * Defaults show no discount row until the server reports a nonzero amount.
     */
    private float discountAmount = 0.0f;
    private String discountText = "Discount";
    /**
     * Stays false until a delivery fee response parses, so the fee reads "-" and is left out of
     * the total.
     */
    private boolean IsDeliveryFeeCalculated = false;

    /**
     * Builds the full order payload from the database and asks the server for the discount on it.
     * On success, the amount and label come from the first element of the "data" array. A JSON
     * parse failure leaves the previous discount in place without redrawing.
     */
    private void calcDiscountAmount() {
        String authKey = DatabaseHelper.getAuthKey(mDB);

        //get address id
        UserAddressData d = DatabaseHelper.getUserDefaultAddress(mDB);
        // -1 marks "no usable default address" when none is stored or its id is not positive.
        int address_id = -1;
        if (d != null && d.getAddress_id() > 0) {
            address_id = d.getAddress_id();
        }

        // get order
        List<MenuItemData> menuItemData = DatabaseHelper.GetWholeOrder_SubOrders_MenuItems_Choices_Addons(mDB);

        //get amount
        float amount_before_any_discount = DatabaseHelper.CalcWholeOrderCost(mDB, restaurantId);
        OrderData orderData = DatabaseHelper.GetWholeOrderDataWithAllInfo(mDB, restaurantId, null, 1, menuItemData
                , address_id, "", amount_before_any_discount);

        WebServices.getInstance().calcDiscountAmount(authKey, restaurantId, "", orderData, jsonObject -> {

            try {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                JSONObject object = (JSONObject) jsonArray.get(0);

                discountAmount = (float) object.getDouble("discount_amount");
                discountText = ((JSONObject) jsonArray.get(0)).getString("discount_text");

                updatePricesOnGui();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }, (anError, s) -> {
            // Redraws with whatever discount was last stored, then replaces the amount text with "
            // - " so no stale figure is shown.
            updatePricesOnGui();
            tv_discount_amount.setText(" - ");
            return null;
        });


    }
    private ViewGroup emptyBasketLayout;

    /**
     * All sections start hidden; loadData shows them only after it finds order rows.
     */
    private void setViews() {
        mRecyclerView = findViewById(R.id.basketList);
        minimumOrderLayout = findViewById(R.id.minimumOrderLayout);
        minimumOrder = findViewById(R.id.minimumOrderPrice);
        addItem = findViewById(R.id.addItem);
        addItem.setOnClickListener(this);
        infoSection = findViewById(R.id.infoSection);
        tv_subTotalAmount = findViewById(R.id.subtotalAmountId);
        tv_deliveryFeeAmount = findViewById(R.id.deliveryFeeAmountId);
        cv_basket_pre_checkout = findViewById(R.id.cv_basket_pre_checkout);
        checkOutButton = findViewById(R.id.checkOut);
        ll_discount_info = findViewById(R.id.ll_discount_info);
        tv_discount_amount = findViewById(R.id.tv_discount_amount);
        tv_discount_basket = findViewById(R.id.tv_discount_basket_text);
        checkOutButton.setOnClickListener(this);
        hideViews();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.checkOut:
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                loadRestaurant(restaurantId);
                break;
            case R.id.addItem:
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                RestaurantDetailsActivity.openRestaurantDetails(this, restaurantId);
                // The basket closes so that returning from the restaurant screen opens a fresh
                // basket that reloads from the database.
                finish();
                break;
        }
    }

    private void setToolBar(String name) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(name);
        }
    }


    /**
     * Rebuilds the shared list from the database: each order row gives an order id and item id,
     * and each of its item records becomes a BasketItemModel. Inserting at index 0 reverses the
     * order, so the last stored item appears first. With no restaurant or no order rows, the empty
     * view is shown instead.
     */
    private void loadData() {
        checkOutButton.setEnabled(true);
        OrderSubTotalAmount = 0f;
        if (restaurantData != null) {
            List<BasketItemModel> addData = new ArrayList<>();
            setToolBar(restaurantName);

            minimumOrderPrice = restaurantData.get(0).getMinimumOrder();
            minimumOrder.setText(String.valueOf(minimumOrderPrice));
            List<SingleOrderModel> orders = DatabaseHelper.getOrderDetails(mDB, restaurantId);
            if (orders != null) {
                for (int i = 0; i < orders.size(); i++) {
                    int orderId = orders.get(i).getOrderId();
                    int items_id = orders.get(i).getItemId();
                    List<MenuItemDbModel> orderItems = DatabaseHelper.getItemDetails(mDB, items_id, orderId);
                    if (orderItems != null) {
                        for (int j = 0; j < orderItems.size(); j++) {
                            String itemName = orderItems.get(j).getItemName();
                            String itemPicture = orderItems.get(j).getItemImage();
                            float itemPrice = orderItems.get(j).getItemPrice();
                            int itemQuantity = orderItems.get(j).getItemQuantity();
                            String itemNote = orderItems.get(j).getItemNote();
                            List<DBAddOnData> addOnDBData = orderItems.get(j).getAddOnData();
                            List<ItemChoicesData> itemChoicesData = orderItems.get(j).getItemChoiceData();
                            // The item id comes from the order row, not the item record, and is
                            // later used to open the edit screen for that row.
                            BasketItemModel item = new BasketItemModel(items_id, itemName, itemPicture, itemPrice, itemQuantity,
                                    itemNote, addOnDBData, orderId, itemChoicesData);
                            addData.add(0, item);
                        }
                        // The copy runs after every order row, but addData keeps growing, so after
                        // the last row data holds every item.
                        data.clear();
                        data.addAll(addData);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                showViews();
                ((BasketAdapter) mAdapter).setOnItemClickListener(new BasketAdapter.MyClickListener() {
                    @Override
                    public void onItemClickListener(int position, View v) {
                        Log.wtf("size", data.size() + "");
                        MenuItemDetailsActivity.startEditItemActivity(BasketActivity.this, data.get(position).getItemId(), data.get(position).getOrderId(), restaurantName, "edit");

                    }
                });
            } else {
                showEmptyView(false);
            }


        } else {
            showEmptyView(false);

        }
    }


    /**
     * Recomputes the pre-discount subtotal from the database before redrawing; the delivery fee
     * callback also comes through here.
     */
    private void getTotal() {
        OrderSubTotalAmount = DatabaseHelper.CalcWholeOrderCost(mDB, restaurantId);
        updatePricesOnGui();
    }

    private void hideViews() {
        mRecyclerView.setVisibility(View.GONE);
        minimumOrderLayout.setVisibility(View.GONE);
        addItem.setVisibility(View.GONE);
        infoSection.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.GONE);
        cv_basket_pre_checkout.setVisibility(View.GONE);
    }

    private void showViews() {
        mRecyclerView.setVisibility(View.VISIBLE);
        addItem.setVisibility(View.VISIBLE);
        infoSection.setVisibility(View.VISIBLE);
        checkOutButton.setVisibility(View.VISIBLE);
        cv_basket_pre_checkout.setVisibility(View.VISIBLE);
    }


    /**
     * The flag chooses the toolbar title: the restaurant name when the list was emptied by
     * editing, or "Basket" when there was nothing to load.
     */
    private void showEmptyView(boolean keepRestaurantName) {
        hideViews();
        if (keepRestaurantName)
            setToolBar(restaurantName);
        else
            setToolBar("Basket");
        emptyBasketLayout = findViewById(R.id.emptyBasket);
        emptyBasketLayout.setVisibility(View.VISIBLE);
        Button buttonEmpty = findViewById(R.id.addItemEmpty);
        buttonEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A nonzero restaurant id means a restaurant was loaded. In that case the
                // restaurant_orders table is cleared with null selection and arguments before
                // browsing elsewhere.
                if (restaurantId != 0)
                    DatabaseHelper.deleteFromDB(mDB, "restaurant_orders", null, null);

                RestaurantListingActivity.openRestaurantListing(BasketActivity.this);
                emptyBasketLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter callback after an item changes. The passed amount is not used; the subtotal is
     * recomputed from the database. The GUI is redrawn at once with the old discount, and then
     * again when the discount request returns.
     */
    @Override
    public void reCalcWholeOrderCosts(float amount, boolean basketEmpty) {
        if (basketEmpty) {
            showEmptyView(true);

        } else {

            OrderSubTotalAmount = DatabaseHelper.CalcWholeOrderCost(mDB, restaurantId);
            calcDiscountAmount();
            updatePricesOnGui();
        }
    }

    /**
     * Total equals subtotal minus the absolute discount, plus the delivery fee once known. For
     * example, subtotal 30 with discount 5 (or -5) gives 25, and a fee of 4 makes it 29. _delivery
     * is overwritten only after the fee is known, so before that it keeps its previous value,
     * which is 0 at first.
     */
    private void updatePricesOnGui() {
        float _total_without_delivery = OrderSubTotalAmount - Math.abs(discountAmount);
        float total_with_delivery = _total_without_delivery;

        if (IsDeliveryFeeCalculated) {
            total_with_delivery += deliveryFee;
            _delivery = deliveryFee;
        }
        _total = total_with_delivery;


        tv_subTotalAmount.setText(String.valueOf(round(OrderSubTotalAmount, 2)));
        // The check_out string resource is followed by the rounded total and a closing
        // parenthesis.
        checkOutButton.setText(getResources().getString(R.string.check_out) + round(total_with_delivery, 2) + ")");

        ll_discount_info.setVisibility(View.GONE);
        if (discountAmount != 0) {
            ll_discount_info.setVisibility(View.VISIBLE);
        }

        tv_discount_amount.setText(" RM" + round(discountAmount, 2));
        tv_discount_basket.setText(discountText);

        tv_subTotalAmount.setText("" + round(OrderSubTotalAmount, 2));

        if (IsDeliveryFeeCalculated) {
            if (deliveryFee == 0.0f) {
                tv_deliveryFeeAmount.setText("Free");
            } else {
                tv_deliveryFeeAmount.setText(" RM" + round(deliveryFee, 2));
            }
        } else {
            tv_deliveryFeeAmount.setText("-");
        }

        // The minimum applies to the pre-discount subtotal, so discounts and delivery do not
        // affect it. With a minimum of 20, a subtotal of 18 disables the button and greys it, even
        // if the total with delivery is above 20.
        if (OrderSubTotalAmount >= minimumOrderPrice) {
            minimumOrderLayout.setVisibility(View.GONE);
            checkOutButton.setEnabled(true);
            checkOutButton.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(getApplicationContext(), R.color.quantum_googred)
                    ));

        } else {
            checkOutButton.setEnabled(false);
            minimumOrderLayout.setVisibility(View.VISIBLE);
            checkOutButton.setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(getApplicationContext(), R.color.divider)
                    ));
        }

    }


    /**
     * Adapter callback; reaching zero items switches to the empty view with the generic title.
     */
    @Override
    public void dataSize(int size) {

        if (size == 0)
            showEmptyView(false);
    }


    /**
     * Without a default address or a non-empty auth key, no request is made; the prices are
     * redrawn with the delivery fee shown as "-". A request is also skipped when there are no
     * order rows.
     */
    private void loadDeliveryFee(int restaurantId) {
        String authKey = DatabaseHelper.getTableField(mDB, "user", "authkey");
        UserAddressData d = DatabaseHelper.getUserDefaultAddress(mDB);
        if (d == null || authKey == null || authKey.isEmpty()) {
            updatePricesOnGui();
            return;
        }
        List<SingleOrderModel> singleOrderModel = DatabaseHelper.getOrderDetails(mDB, restaurantId);
        if (singleOrderModel != null && singleOrderModel.size() > 0) {

            // Cleared before the request so the fee is left out of totals until this response
            // arrives.
            IsDeliveryFeeCalculated = false;
            WebServices.getInstance().calcDeliveryFee(authKey, restaurantId, d.getAddress_id(),
                    object -> successCallback(object)
                    , (anError, s) -> errorCallback(anError, s));
        }

    }

    /**
     * Reads the fee from the first element of the "data" array. It then marks the fee as known and
     * runs getTotal, so the subtotal and the whole display refresh together. On a parse error the
     * flag stays false.
     */
    private Void successCallback(JSONObject object) {
        try {
            JSONArray jsonArray = object.getJSONArray("data");
            JSONObject o = ((JSONObject) jsonArray.get(0));
            double amount = o.getDouble("amount");
            Log.d(TAG, "onResponse: " + amount);
            deliveryFee = (float) amount;
            IsDeliveryFeeCalculated = true;
            getTotal();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private float deliveryFee;

    /**
     * Does nothing, so after a failed fee request the fee stays unknown and displays as "-".
     */
    private Void errorCallback(ANError anError, String s) {
        return null;
    }


}
