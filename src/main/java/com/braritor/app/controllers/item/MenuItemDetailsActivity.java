/*
 * Shows one menu item with its add-ons and item choices, lets the user set a quantity and a note,
 * and then either writes new rows into the local basket tables or updates the rows of an item
 * already in the basket. onCreate reads the intent to pick a path. The add path loads the item
 * from the web service in loadData, and the edit path rebuilds it from stored rows in
 * loadInternalData. Both run only after the restaurant has been loaded from cache or the API. The
 * activity implements the add-on and item-choice listener interfaces, and addOnsPrice and
 * itemChoiceData keep addOnData, itemChoicesData and the running totalPrice in step with the
 * quantity buttons handled in onClick. The basket button leads to insertOrderDetailsToDB or
 * updateOrderDetails, and each of them calls finish at its end.
 */
package com.braritor.app.controllers.item;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.braritor.app.BaseActivity;
import com.braritor.app.BusinessHelper;
import com.braritor.app.R;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.controllers.home.RestaurantModel;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.helpers.FloatNumbersUtils;
import com.braritor.app.models.APIError;
import com.braritor.app.models.PaymentMethod;
import com.braritor.app.models.Restaurant;
import com.braritor.app.models.basket.MenuItemDbModel;
import com.braritor.app.models.menu_item.AddOnsMeta;
import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.ItemChoicesData;
import com.braritor.app.models.menu_item.ItemChoicesMeta;
import com.braritor.app.models.menu_item.ItemMeta;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.IconsBadge;
import com.braritor.app.widget.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for item details page where user can select addOns and add item to their basket.
 * It is used both for editing a basket item and for adding a new order.
 */

public class MenuItemDetailsActivity extends BaseActivity implements View.OnClickListener, AddOnsListener, ItemChoicesListener {

    /**
     * Intent extra keys. The add branch of onCreate reads KEY_ID and KEY_RESTAURANT, the other
     * branch reads KEY_ITEM_ID and KEY_ORDER_ID, and both read KEY_SOURCE to choose between them.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_ITEM_ID = "item_id";
    private static final String KEY_RESTAURANT = "restaurant";
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_RESTAURANT_NAME = "restaurant_name";
    private static final String KEY_MINUMUM_ORDER = "minumu_order";


    private ExpandableListView expandableListView;
    private ExpandableListViewAdapter adapter;
    /**
     * Add-ons as returned by the web service. Only loadData fills this list, and it uses it to
     * seed addOnData.
     */
    private List<AddOnsMeta> addOns = new ArrayList<>();

    private ExpandableListView itemChoicesExpandableList;
    private ItemChoicesAdapter itemChoiceAdapter;
    /**
     * Item choices as returned by the web service. Only loadData fills this list, and it decides
     * from it whether the choice list is shown.
     */
    private List<ItemChoicesMeta> itemChoices = new ArrayList<>();

    private TextView decreaseNumber;
    private TextView priceQuantity;
    private TextView quantityNumber;
    private EditText specialInstructions;
    private Button addToBasket;
    /**
     * First item returned by getItemDetails. insertOrderDetailsToDB writes its fields and skips
     * the item and add-on rows while it is null, and only loadData sets it.
     */
    private ItemMeta itemResponse;
    /**
     * Value of the source extra. "add" selects the insert path and any other value takes the edit
     * path, while the button labels test for "edit" specifically.
     */
    private String purpose;
    private String name;
    private String description;
    private String image;
    /**
     * Latest label for the basket button: a resource string, the total rounded to two places, and
     * a closing parenthesis.
     */
    private String basketValue;
    private ViewGroup loading;
    /**
     * On the edit path this is taken from the first stored restaurant row, and it stays 0 when
     * that row is missing or its id is 0 or less.
     */
    private int restaurantId;
    /**
     * Number of stored orders. onResume refreshes it, and the basket icon shows it only when it is
     * positive.
     */
    private int badgeCount = 0;
    private int itemId;
    /**
     * Set only on the edit path. Together with itemId it selects the rows that updateOrderDetails
     * changes.
     */
    private int orderId;
    private float price;
    /**
     * Running total shown on the basket button. Each quantity step adds or removes one unit price
     * plus the current choice price. Add-on changes add their extras as given. A new choice adds
     * the price difference times the quantity.
     */
    private float totalPrice;
    /**
     * Per-unit price of the currently selected item choice, 0 while none is selected.
     */
    private float itemChoicePrice;
    /**
     * Starts from the quantity text in the layout. It never drops below 1, because the decrease
     * branch only runs when the value is above 1.
     */
    private int selectedQuantityNumber;
    private ImageLoader loader;
    private ImageView itemPageHeader;
    private TextView itemName;
    private TextView itemDescription;
    /**
     * Writable database kept for the whole activity. After each insert, this reference is replaced
     * by the database that insertIntoDb returns.
     */
    private SQLiteDatabase mDB;
    /**
     * Scratch values shared by every write step. Each step creates a fresh instance before filling
     * it.
     */
    private ContentValues mValues;
    /**
     * Restaurant from cache or API. The add path writes nothing while this is null.
     */
    private Restaurant restaurantObject;
    /**
     * Add-on selections. loadData seeds one entry per add-on with quantity 0, and addOnsPrice
     * replaces the whole list with the adapter's copy.
     */
    private List<DBAddOnData> addOnData = new ArrayList<>();
    /**
     * Item-choice states. They are replaced wholesale in itemChoiceData, and the list is empty on
     * the add path until the choice adapter reports.
     */
    private List<ItemChoicesData> itemChoicesData = new ArrayList<>();
    /**
     * Id of the order row inserted by insertOrderDetailsToDB. The item, add-on and choice rows
     * written after that insert use it as their order_id.
     */
    private int lastOrderId;

    //Starts this activity to add a new item from a restaurant menu
    public static void openItemActivity(Context context, int id, int restaurant, String source) {
        Intent intent = new Intent(context, MenuItemDetailsActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_RESTAURANT, restaurant);
        // onCreate calls equals on this value, so a null source would throw there.
        intent.putExtra(KEY_SOURCE, source);
        context.startActivity(intent);
    }


    //Starts this activity to edit an item that is already in the basket
    public static void startEditItemActivity(Activity mActivity, int itemId, int orderId, String restaurantName, String source) {
        Intent intent = new Intent(mActivity, MenuItemDetailsActivity.class);
        // The non-add branch of onCreate reads these. The restaurant id is not passed, because
        // that branch takes it from the database instead.
        intent.putExtra(KEY_ITEM_ID, itemId);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_RESTAURANT_NAME, restaurantName);
        intent.putExtra(KEY_SOURCE, source);
        mActivity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        // Opened once here and used by every database step below, including those that run inside
        // the asynchronous callbacks.
        mDB = new FoodTimeDatabase(this).getWritableDatabase();
        if (getIntent() != null) {
            Intent intent = getIntent();
            // This must not be null, because the next line and many later branches call equals on
            // it.
            purpose = intent.getStringExtra(KEY_SOURCE);
            if (purpose.equals("add")) {
                itemId = intent.getExtras().getInt(KEY_ID);
                restaurantId = intent.getExtras().getInt(KEY_RESTAURANT);
            } else {
                itemId = intent.getExtras().getInt(KEY_ITEM_ID);
                orderId = intent.getExtras().getInt(KEY_ORDER_ID);
                // The edit intent carries no restaurant id, so the id comes from the first stored
                // restaurant row.
                List<RestaurantModel> list = DatabaseHelper.getRestaurantDetails(mDB);
                if (list != null && list.size() > 0) {
                    if (list.get(0).getRestaurantId() > 0) {
                        restaurantId = list.get(0).getRestaurantId();
                    }
                }
            }
        }
        // setViews must run first so that the loading view, the lists and the button exist before
        // the callbacks touch them.
        setViews();
        loading.setVisibility(View.VISIBLE);
        // Loading the item waits until the restaurant is known, because both loaders and the
        // basket writes depend on it. The lambdas return null because the callback type expects a
        // returned value.
        BusinessHelper.LoadRestaurantFromCachOrApi(MenuItemDetailsActivity.this, restaurantId, mDB, restaurant -> {
            if (restaurant == null) {
                finish();
            }
            restaurantObject = restaurant;
            // "add" fetches the item from the web service. Any other source rebuilds the screen
            // from the stored basket rows.
            if (purpose.equals("add")) {
                loadData();
            } else {
                loadInternalData();
            }//------------Close Else Part--------------//
            return null;
        }, error -> {
            // An auth error shows the first server message and a network error shows a fixed
            // string. Any other failure only hides the loading view.
            if (error.isAuthError) {
                Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
            } else if (error.isNetworkError()) {
                Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
            }
            loading.setVisibility(View.GONE);
            return null;
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked. A tap outside the focused note field drops its focus
        // and hides the keyboard before the tap is delivered.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) { // Check if touch event is within an EditText
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are in screen space, which matches the global visible rect of
                // the field.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus(); // clear focus when the touch is outside of the EditText
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    specialInstructions.clearFocus();
                }
            }
        }
        // The event always continues through normal dispatch, so the tapped view still reacts to
        // it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Binds the views and installs the listeners. The item data is filled in later by loadData or
     * loadInternalData.
     */
    private void setViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loader = new ImageLoader(this);
        loading = findViewById(R.id.loadingview);
        loading.setVisibility(View.VISIBLE);

        itemPageHeader = findViewById(R.id.itemPageHeader);
        // The header image takes one third of the screen height.
        itemPageHeader.getLayoutParams().height = (DisplayUtils.screenHeight(MenuItemDetailsActivity.this) / 3);

        itemName = findViewById(R.id.itemName);
        itemDescription = findViewById(R.id.itemDescription);
        priceQuantity = findViewById(R.id.priceQuantity);

        //Decrease quantity
        decreaseNumber = findViewById(R.id.decreaseQuantity);
        decreaseNumber.setOnClickListener(this);

        //Increase quantity
        TextView increaseNumber = findViewById(R.id.increaseQuantity);
        increaseNumber.setOnClickListener(this);

        //Quantity number
        quantityNumber = findViewById(R.id.quantityNumber);
        // The initial quantity comes from the layout text, so that text must parse as an integer
        // or parseInt throws.
        selectedQuantityNumber = Integer.parseInt(quantityNumber.getText().toString());
        // Decrease starts disabled at 1 so that the quantity cannot go below one.
        if (selectedQuantityNumber == 1) {
            decreaseNumber.setEnabled(false);
        } else {
            decreaseNumber.setEnabled(true);
        }

        //AddOns List
        expandableListView = findViewById(R.id.addOnsList);

        //Item Choices list
        itemChoicesExpandableList = findViewById(R.id.itemChoiceList);
        itemChoicesExpandableList.setAdapter(adapter);

        //Special Instructions
        specialInstructions = findViewById(R.id.specialInstructions);
        //add on focus change listener to the instruction editText to show/hide hint when user write his note
        specialInstructions.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    specialInstructions.setHint("");
                } else {
                    specialInstructions.setHint(getResources().getString(R.string.special_instruction_hint));
                }
            }
        });

        //Add to basket button
        addToBasket = findViewById(R.id.addToBasket);
        addToBasket.setOnClickListener(this);
        // The button starts disabled. It is enabled when a loaded item has no choices, on the edit
        // path, or when a choice is selected.
        addToBasket.setEnabled(false);

        //When clicking on the item choice group, you expand the list by applying a click listener on the view
        itemChoicesExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true below consumes the click, so the list does not toggle the group
                // on its own; this handler does both the toggle and the resize.
                if (parent.isGroupExpanded(groupPosition)) {
                    //to close group that been clicked open
                    parent.collapseGroup(groupPosition);

                    //get matrix of screen to correctly calculate the measurements accorting to the screen resolution
                    TypedValue tv = new TypedValue();

                    // The collapsed height is 1.1 times the action bar height; for example, a 56
                    // px bar gives 61 px. Nothing is resized if the theme lacks the attribute.
                    if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                        ViewGroup.LayoutParams layoutParams = itemChoicesExpandableList.getLayoutParams();
                        layoutParams.height = (int) (actionBarHeight * 1.1);
                        itemChoicesExpandableList.setLayoutParams(layoutParams);
                        itemChoicesExpandableList.requestLayout();
                    }
                } else {
                    //list height depending on the amount of elements inside can be calculated
                    setListViewHeight(itemChoicesExpandableList, groupPosition);
                    //Then open the group
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });

        //When clicking on the addOn item, you expand the addOn list by applying a click lisenter on the view
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Same toggle-and-resize logic as the item-choice list, applied to the add-on
                // list.
                if (parent.isGroupExpanded(groupPosition)) {
                    //to close group that been clicked open
                    parent.collapseGroup(groupPosition);

                    //get matrix of screen to correctly calculate the measurements accorting to the screen resolution
                    TypedValue tv = new TypedValue();

                    if (getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                        int actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                        ViewGroup.LayoutParams layoutParams = expandableListView.getLayoutParams();
                        layoutParams.height = (int) (actionBarHeight * 1.1);
                        expandableListView.setLayoutParams(layoutParams);
                        expandableListView.requestLayout();
                    }
                } else {
                    //list height depending on the amount of elements inside can be calculated
                    setListViewHeight(expandableListView, groupPosition);
                    //Then open the group
                    parent.expandGroup(groupPosition);
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.increaseQuantity:
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                selectedQuantityNumber = selectedQuantityNumber + 1;
                // Both branches add the same amount when itemChoicePrice is 0. One step adds the
                // item price plus the per-unit choice price. For example, price 10 and choice 2
                // take a total of 12 at quantity 1 to 24 at quantity 2. Add-on extras are not
                // scaled here.
                if (itemChoicePrice != 0f) {
                    totalPrice = totalPrice + price + itemChoicePrice;
                } else {
                    totalPrice = totalPrice + price;
                }

                decreaseNumber.setEnabled(true);
                quantityNumber.setText(String.valueOf(selectedQuantityNumber));
                // The label prefix depends on purpose. The total is rounded to two decimals and
                // closed with a parenthesis.
                if (purpose.equals("edit")) {
                    basketValue = getResources().getString(R.string.edit_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
                } else {
                    basketValue = getResources().getString(R.string.add_to_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
                }
                addToBasket.setText(basketValue);
                break;
            case R.id.decreaseQuantity:
                // This guard keeps the quantity at 1 or above. A tap at 1 changes nothing.
                if (selectedQuantityNumber > 1) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    selectedQuantityNumber = selectedQuantityNumber - 1;
                    if (itemChoicePrice != 0f) {
                        totalPrice = totalPrice - price - itemChoicePrice;
                    } else {
                        totalPrice = totalPrice - price;
                    }
                    quantityNumber.setText(String.valueOf(selectedQuantityNumber));
                    if (purpose.equals("edit")) {
                        basketValue = getResources().getString(R.string.edit_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
                    } else {
                        basketValue = getResources().getString(R.string.add_to_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
                    }
                    addToBasket.setText(basketValue);
                }
                break;
            case R.id.addToBasket:
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The add path writes new rows. Any other purpose updates the existing rows
                // through updateOrderDetails.
                if (purpose.equals("add")) {
                    if (restaurantObject != null) {
                        // Outer transaction. The begin/end pairs inside insertOrderDetailsToDB
                        // nest inside it, so their rows commit when this one ends.
                        mDB.beginTransaction();
                        mValues = new ContentValues();
                        try {
                            mValues.put("restaurant_id", restaurantObject.getId());
                            mValues.put("restaurant_name", restaurantObject.getName());
                            mValues.put("address_id", 0);
                            List<PaymentMethod> list = restaurantObject.getPaymentMethods();
                            // Stores the first payment method name, or "Default" when the
                            // restaurant lists none.
                            mValues.put("payment_method", list.size() > 0 ? list.get(0).getName() : "Default");
                            mValues.put("delivery_fee", restaurantObject.getDeliveryFee());
                            mValues.put("minimum_order", restaurantObject.getMinimumOrderAmount());
                            mValues.put("delivery_time", restaurantObject.getDeliveryDuration());

                            mValues.put("is_taxable", restaurantObject.getIs_taxable() ? 1 : 0);
                            mValues.put("tax_value", restaurantObject.getTax_value());
                            mValues.put("accepts_vouchers", restaurantObject.getAccepts_vouchers() ? 1 : 0);

                            // The basket holds one restaurant. An empty restaurant_orders table
                            // gets this restaurant's row. A different restaurant with no orders is
                            // replaced silently. A different restaurant with orders needs
                            // confirmation. The same restaurant only gets new order rows.
                            int count = DatabaseHelper.getRowsCount(mDB, "restaurant_orders");
                            if (count == 0) {
                                mDB = DatabaseHelper.insertIntoDb("restaurant_orders", mValues, mDB);
                                insertOrderDetailsToDB();
                            } else {
                                int sameRestaurantRows = DatabaseHelper.getRowsCount(mDB, "restaurant_orders", "restaurant_id", restaurantObject.getId());
                                if (sameRestaurantRows == 0) {
                                    int orderRows = DatabaseHelper.getRowsCount(mDB, "orders");
                                    if (orderRows == 0) {
                                        // The restaurant row is inserted only when the delete
                                        // reports success.
                                        if (DatabaseHelper.deleteFromDB(mDB, "restaurant_orders", null, null)) {
                                            mDB = DatabaseHelper.insertIntoDb("restaurant_orders", mValues, mDB);
                                            insertOrderDetailsToDB();
                                        }
                                    } else {
                                        // The message names the restaurant currently stored in
                                        // restaurant_orders.
                                        String message = "Your cart contains items from " + DatabaseHelper.getTableField(mDB, "restaurant_orders", "restaurant_name") + ". Do you which to clear your cart and start a new order here?";
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("Clear Cart?");
                                        builder.setMessage(message);
                                        // This handler runs once the dialog is answered, after the
                                        // surrounding transaction has ended.
                                        // insertOrderDetailsToDB runs whether or not clearing
                                        // succeeded, and only the restaurant row depends on the
                                        // clear.
                                        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (DatabaseHelper.clearDbBasketTables(mDB)) {
                                                    mDB = DatabaseHelper.insertIntoDb("restaurant_orders", mValues, mDB);
                                                }
                                                insertOrderDetailsToDB();
                                            }
                                        });
                                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                } else {
                                    insertOrderDetailsToDB();
                                }
                            }
                            // Marked successful even when only the dialog was shown, since that
                            // branch writes nothing at this point.
                            mDB.setTransactionSuccessful();
                        } finally {
                            mDB.endTransaction();
                        }
                    }
                } else {
                    updateOrderDetails();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Measures every group header, plus the children of each group that will be open after the
     * clicked group toggles. It then fixes that sum as the list's height.
     */
    private void setListViewHeight(ExpandableListView listView, int group) {

        //retrieve the corresponding expandalbleList adapter
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();

        //set the totalHeight to 0 and then calculate the necessary list height for the element entered by the click lisetner
        int totalHeight = 0;
        // Each row is measured at exactly the list's current width with unbounded height, which
        // gives its natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            // Views are created without recycled convert views, just to be measured.
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

            totalHeight += groupItem.getMeasuredHeight();
            //check if the elements are expanded to then get the height of the childs
            if (((listView.isGroupExpanded(i)) && (i != group))
                    || ((!listView.isGroupExpanded(i)) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }

        //setting values to the corresponding listview
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers are added once between each pair of groups, not between children.
        int givenHeight = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A sum under 10 px falls back to 200 px.
        params.height = (givenHeight < 10) ? 200 : givenHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Writes the edited quantity, note, add-on quantities and choice states onto the rows matched
     * by orderId and itemId, then closes the screen.
     */
    private void updateOrderDetails() {
        String note;
        mDB.beginTransaction();
        mValues = new ContentValues();
        try {
            if (!specialInstructions.getText().toString().equals("")) {
                note = specialInstructions.getText().toString();
            } else {
                note = "";
            }

            // The quantity is taken from the displayed text and stored as a string.
            mValues.put("quantity", quantityNumber.getText().toString());
            mValues.put("note", note);
            // The ids are bound as selection arguments rather than built into the SQL text.
            String selection = "order_id = ? AND item_id = ?";
            String[] selectionArgs = {String.valueOf(orderId),
                    String.valueOf(itemId)};
            DatabaseHelper.updateDB(mDB, "items", mValues, selection, selectionArgs);
            mDB.setTransactionSuccessful();
        } finally {
            mDB.endTransaction();
        }

        // Each add-on and choice update runs in its own transaction, so a failure in one leaves
        // the earlier updates committed.
        if (addOnData.size() > 0) {
            for (int i = 0; i < addOnData.size(); i++) {
                mDB.beginTransaction();
                mValues = new ContentValues();
                try {
                    mValues.put("add_on_quantity", addOnData.get(i).getQuantity());
                    // Rows are matched by add-on id. An add-on that was never stored has no row,
                    // and an update does not create one.
                    String selection = "order_id = ? AND item_id = ? AND add_on_id = ?";
                    String[] selectionArgs = {String.valueOf(orderId),
                            String.valueOf(itemId),
                            String.valueOf(addOnData.get(i).getId())};
                    DatabaseHelper.updateDB(mDB, "add_ons", mValues, selection, selectionArgs);
                    mDB.setTransactionSuccessful();
                } finally {
                    mDB.endTransaction();
                }
            }
        }
        if (itemChoicesData.size() > 0) {
            for (int s = 0; s < itemChoicesData.size(); s++) {
                mDB.beginTransaction();
                mValues = new ContentValues();
                try {
                    int status;
                    // The clicked flag is stored as 1 or 0 in the choice row.
                    if (itemChoicesData.get(s).isClicked()) {
                        status = 1;
                    } else {
                        status = 0;
                    }

                    mValues.put("item_choices_status", status);

                    String selection = "order_id =? AND item_id =? AND item_choices_id =?";
                    String[] selectionArgs = {String.valueOf(orderId),
                            String.valueOf(itemId),
                            String.valueOf(itemChoicesData.get(s).getId())};
                    Log.wtf("orderId", String.valueOf(orderId));
                    Log.wtf("itemId", String.valueOf(itemId));
                    Log.wtf("itemChoiceId", String.valueOf(itemChoicesData.get(s).getId()));
                    DatabaseHelper.updateDB(mDB, "item_choices", mValues, selection, selectionArgs);
                    mDB.setTransactionSuccessful();
                } finally {
                    mDB.endTransaction();
                }
            }
        }
        finish();
    }

    /**
     * Inserts an order row, then the item, add-on and choice rows keyed by the new order id, and
     * closes the screen.
     */
    private void insertOrderDetailsToDB() {
        // The order row needs a loaded restaurant with a nonzero id and a nonzero item id.
        if ((restaurantObject != null) && (restaurantObject.getId() != 0) && (itemId != 0)) {
            mDB.beginTransaction();
            mValues = new ContentValues();
            try {
                mValues.put("restaurant_id", restaurantObject.getId());
                mValues.put("item_id", itemId);
                mDB = DatabaseHelper.insertIntoDb("orders", mValues, mDB);
                mDB.setTransactionSuccessful();
            } finally {
                mDB.endTransaction();
                // Read after endTransaction. If this block is skipped, lastOrderId keeps its
                // earlier value, which starts at 0.
                lastOrderId = DatabaseHelper.getLastInsertOrderId(mDB);
            }
        }

        // The item row needs itemResponse, which only loadData sets.
        if ((itemResponse != null) && (itemId != 0)) {
            mDB.beginTransaction();
            mValues = new ContentValues();
            try {
                String note;
                if (specialInstructions.getText().toString().equals("")) {
                    note = "";
                } else {
                    note = specialInstructions.getText().toString();
                }
                mValues.put("order_id", lastOrderId);
                mValues.put("item_id", itemId);
                mValues.put("item_name", itemResponse.getName());
                mValues.put("item_description", itemResponse.getDescription());
                mValues.put("quantity", quantityNumber.getText().toString());
                mValues.put("note", note);
                mValues.put("item_image", itemResponse.getImage());
                mValues.put("item_price", itemResponse.getPrice());
                mDB = DatabaseHelper.insertIntoDb("items", mValues, mDB);
                mDB.setTransactionSuccessful();
            } finally {
                mDB.endTransaction();
            }
        }
        // The guard checks the server's add-on list, while the loop walks addOnData. Every entry
        // with a positive id is written, including those still at quantity 0.
        if ((itemResponse != null) && (itemResponse.getAddOns().size() > 0)) {
            for (int i = 0; i < addOnData.size(); i++) {
                if (addOnData.get(i).getId() > 0) {
                    Log.wtf("id is: ", "" + addOnData.get(i).getId());
                    Log.wtf("quantity is: ", "" + addOnData.get(i).getQuantity());
                    mDB.beginTransaction();
                    mValues = new ContentValues();
                    try {
                        mValues.put("order_id", lastOrderId);
                        mValues.put("item_id", itemId);
                        mValues.put("add_on_id", addOnData.get(i).getId());
                        mValues.put("add_on_name", addOnData.get(i).getName());
                        mValues.put("add_on_price", addOnData.get(i).getPrice());
                        mValues.put("add_on_quantity", addOnData.get(i).getQuantity());
                        mDB = DatabaseHelper.insertIntoDb("add_ons", mValues, mDB);
                        mDB.setTransactionSuccessful();
                    } finally {
                        mDB.endTransaction();
                    }
                }
            }
        }
        // Every choice is written with its clicked flag, selected or not, so that
        // updateOrderDetails can later change the flag in place.
        if (itemChoicesData.size() > 0) {
            for (int j = 0; j < itemChoicesData.size(); j++) {
                mDB.beginTransaction();
                mValues = new ContentValues();
                try {
                    mValues.put("order_id", lastOrderId);
                    mValues.put("item_id", itemId);
                    mValues.put("item_choices_id", itemChoicesData.get(j).getId());
                    mValues.put("item_choices_name", itemChoicesData.get(j).getName());
                    mValues.put("item_choices_price", itemChoicesData.get(j).getPrice());
                    // ContentValues stores a boolean, which SQLite keeps as 1 or 0.
                    mValues.put("item_choices_status", itemChoicesData.get(j).isClicked());
                    mDB = DatabaseHelper.insertIntoDb("item_choices", mValues, mDB);
                    mDB.setTransactionSuccessful();
                } finally {
                    mDB.endTransaction();
                }
            }
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.details, menu);
        // The badge is drawn only when the count is positive.
        if (badgeCount > 0) {
            IconsBadge.setIconBadge(this, badgeCount, menu, R.id.basket);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.basket:
                AnalyticsHelper.trackEvents("Click", "basket icon", "event");
                BasketActivity.startBasketActivity(MenuItemDetailsActivity.this);
                break;
        }
        // Both handled cases still fall through to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounted on every resume so that coming back from the basket refreshes the badge.
        // invalidateOptionsMenu rebuilds the menu through onCreateOptionsMenu.
        badgeCount = DatabaseHelper.getOrdersCount(mDB);
        invalidateOptionsMenu();
    }

    /**
     * Fetches the item from the web service and fills the screen for a new order. Only the first
     * returned item is used.
     */
    private void loadData() {
        WebServices.getInstance().getItemDetails(itemId, new BaseCallback<List<ItemMeta>>() {
            @Override
            public void onResponse(List<ItemMeta> list) {
                // The response list must not be empty, since its first element is read directly.
                itemResponse = list.get(0);
                // Both adapters get the full response and the purpose, with the activity, which
                // implements their listener interfaces, passed first.
                adapter = new ExpandableListViewAdapter(MenuItemDetailsActivity.this, getApplicationContext(), list, purpose);
                itemChoiceAdapter = new ItemChoicesAdapter(MenuItemDetailsActivity.this, getApplicationContext(), list, purpose);
                name = list.get(0).getName();
                if (name != null) {
                    itemName.setText(name);
                }
                image = list.get(0).getImage();
                if (image != null) {
                    loader.loadImage(image, itemPageHeader);
                }
                price = list.get(0).getPrice();
                // The total starts at one unit, matching the default quantity of 1.
                totalPrice = price;
                // The price and button labels are set only when the price is nonzero.
                if (price != 0f) {
                    String value = "Price (RM" + FloatNumbersUtils.round(price, 2) + ")  * ";
                    priceQuantity.setText(value);
                    if (purpose.equals("edit")) {
                        basketValue = getResources().getString(R.string.edit_basket) + FloatNumbersUtils.round(price, 2) + ")";
                    } else {
                        basketValue = getResources().getString(R.string.add_to_basket) + FloatNumbersUtils.round(price, 2) + ")";
                    }
                    addToBasket.setText(basketValue);
                }

                description = list.get(0).getDescription();
                if (description != null) {
                    itemDescription.setText(description);
                }

                addOns = list.get(0).getAddOns();
                if (addOns.size() > 0) {
                    for (int i = 0; i < addOns.size(); i++) {
                        // One entry per add-on starts at quantity 0, so addOnData covers every
                        // add-on even if the adapter never reports.
                        addOnData.add(new DBAddOnData(addOns.get(i).getId(), 0, addOns.get(i).getPrice(), addOns.get(i).getName()));
                    }
                    // Visibility of the whole add-on list follows the status of the first add-on.
                    if (addOns.get(0).getStatus()) {
                        expandableListView.setVisibility(View.VISIBLE);
                        expandableListView.setAdapter(adapter);
                    } else {
                        expandableListView.setVisibility(View.GONE);
                    }
                } else {
                    expandableListView.setVisibility(View.GONE);
                }

                //get item choices being returned
                itemChoices = list.get(0).getItemChoices();
                if (itemChoices.size() > 0) {
                    // Visibility of the whole choice list follows the status of the first choice.
                    if (itemChoices.get(0).getStatus()) {
                        itemChoicesExpandableList.setVisibility(View.VISIBLE);
                        itemChoicesExpandableList.setAdapter(itemChoiceAdapter);
                        //expand all lists on the entering activity
                        for (int i = 0; i < itemChoiceAdapter.getGroupCount(); i++) {
                            setListViewHeight(itemChoicesExpandableList, i);
                            itemChoicesExpandableList.expandGroup(i);
                        }

                    } else {
                        itemChoicesExpandableList.setVisibility(View.GONE);
                    }
                } else {
                    // With no choices there is nothing to pick, so the button is enabled now.
                    // Otherwise itemChoiceData enables it once a choice is selected.
                    itemChoicesExpandableList.setVisibility(View.GONE);
                    addToBasket.setBackgroundColor(ContextCompat.getColor(MenuItemDetailsActivity.this, R.color.green));
                    addToBasket.setEnabled(true);
                }
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(APIError error) {
                // Same error handling as the restaurant load. Only the loading view is hidden in
                // every case.
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the screen from the stored basket rows for itemId and orderId, restoring the
     * quantity, note, add-on quantities and choice states, and computes the total from them.
     */
    private void loadInternalData() {
        List<MenuItemDbModel> list = DatabaseHelper.getItemDetails(mDB, itemId, orderId);
        List<DBAddOnData> addOnList = DatabaseHelper.getAddOnDetails(mDB, itemId, orderId);
        List<ItemChoicesData> choiceList = DatabaseHelper.getItemChoiceDetails(mDB, itemId, orderId);
        // Both adapters are built from the stored lists instead of a server response.
        adapter = new ExpandableListViewAdapter(addOnList, MenuItemDetailsActivity.this, getApplicationContext(), purpose);
        itemChoiceAdapter = new ItemChoicesAdapter(choiceList, MenuItemDetailsActivity.this, getApplicationContext(), purpose);
        Log.wtf("itemId", "" + itemId);
        Log.wtf("orderId", "" + orderId);
        // Only the first stored item row is used.
        if (list != null) {
            name = list.get(0).getItemName();
            if (name != null) {
                itemName.setText(name);
            }
            image = list.get(0).getItemImage();
            if (image != null) {
                loader.loadImage(image, itemPageHeader);
            }
            // The stored quantity replaces the layout default, and the decrease button follows it.
            selectedQuantityNumber = list.get(0).getItemQuantity();
            quantityNumber.setText(String.valueOf(selectedQuantityNumber));
            if (selectedQuantityNumber == 1) {
                decreaseNumber.setEnabled(false);
            } else {
                decreaseNumber.setEnabled(true);
            }
            price = list.get(0).getItemPrice();
            float addOnsTotal = 0;
            // Each add-on contributes price times its own quantity. The sum is not multiplied by
            // the item quantity.
            for (int i = 0; i < addOnList.size(); i++) {
                addOnsTotal = addOnsTotal + (addOnList.get(i).getPrice() * addOnList.get(i).getQuantity());
            }

            float itemChoicePrice = 0;
            if (choiceList.size() > 0) {
                for (int i = 0; i < choiceList.size(); i++) {
                    // If several choices are marked, the last one in list order sets the price.
                    if (choiceList.get(i).getStatus()) {
                        itemChoicePrice = choiceList.get(i).getPrice();
                    }//------------Close If(choiceList.get(i).getStatus())--------------//
                }//------------Close for loop--------------//
            }//------------Close if (choiceList.size() > 0)---------------//
            this.itemChoicePrice = itemChoicePrice;
            // For example, price 10, quantity 2, choice 3 and one add-on of 1.5 × 2 give 20 + 6 +
            // 3 = 29.
            totalPrice = (price * selectedQuantityNumber) + (itemChoicePrice * selectedQuantityNumber) + addOnsTotal;
            if (totalPrice != 0f) {
                // The price label shows the unit price, while the button shows the full total.
                String value = "Price (RM" + FloatNumbersUtils.round(price, 2) + ")  * ";
                priceQuantity.setText(value);
                if (purpose.equals("edit")) {
                    basketValue = getResources().getString(R.string.edit_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
                } else {
                    basketValue = getResources().getString(R.string.add_to_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
                }
                addToBasket.setText(basketValue);
            }

            description = list.get(0).getItemDescription();
            if (description != null) {
                itemDescription.setText(description);
            }

            if (list.get(0).getItemNote() != null) {
                specialInstructions.setText(list.get(0).getItemNote());
            }

        }//------------Close if (list != null)--------------//
        if (addOnList.size() > 0) {
            expandableListView.setVisibility(View.VISIBLE);
            expandableListView.setAdapter(adapter);
        } else {
            expandableListView.setVisibility(View.GONE);
        }

        // The button is enabled and green whether or not choices exist, unlike on the add path.
        if (choiceList.size() > 0) {
            itemChoicesExpandableList.setVisibility(View.VISIBLE);
            itemChoicesExpandableList.setAdapter(itemChoiceAdapter);
            addToBasket.setBackgroundColor(ContextCompat.getColor(MenuItemDetailsActivity.this, R.color.green));
            addToBasket.setEnabled(true);
        } else {
            itemChoicesExpandableList.setVisibility(View.GONE);
            addToBasket.setBackgroundColor(ContextCompat.getColor(MenuItemDetailsActivity.this, R.color.green));
            addToBasket.setEnabled(true);
        }
        loading.setVisibility(View.GONE);
    }

    /**
     * Adapter callback. It replaces addOnData with the adapter's list and adds extras to the total
     * as given, without scaling by quantity.
     */
    @Override
    public void addOnsPrice(float extras, List<DBAddOnData> addOnData) {
        this.addOnData.clear();
        this.addOnData.addAll(addOnData);
        totalPrice += extras;
        if (purpose.equals("edit")) {
            basketValue = getResources().getString(R.string.edit_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
        } else {
            basketValue = getResources().getString(R.string.add_to_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
        }
        addToBasket.setText(basketValue);
    }


    /**
     * Choice adapter callback. position points at the changed choice, and price is its per-unit
     * price.
     */
    @Override
    public void itemChoiceData(List<ItemChoicesData> itemChoicesData, int position, float price) {
        this.itemChoicesData.clear();
        this.itemChoicesData.addAll(itemChoicesData);
        // If the choice is now selected, the total moves by the price difference times the
        // quantity. For example, at quantity 2, going from a choice of 3 to one of 5 adds 4, and
        // itemChoicePrice becomes 5.
        if (itemChoicesData.get(position).getStatus()) {
            addToBasket.setBackgroundColor(ContextCompat.getColor(MenuItemDetailsActivity.this, R.color.green));
            addToBasket.setEnabled(true);
            totalPrice += (price - this.itemChoicePrice) * selectedQuantityNumber;
            this.itemChoicePrice = price;
            if (purpose.equals("edit")) {
                basketValue = getResources().getString(R.string.edit_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
            } else {
                basketValue = getResources().getString(R.string.add_to_basket) + FloatNumbersUtils.round(totalPrice, 2) + ")";
            }
            addToBasket.setText(basketValue);
        } else {
            // On deselection the button turns grey and disabled, and totalPrice and
            // itemChoicePrice are left as they were.
            addToBasket.setBackgroundColor(ContextCompat.getColor(MenuItemDetailsActivity.this, R.color.divider));
            addToBasket.setEnabled(false);
        }//------------Close else--------------//
    }
}
