/*
 * Runs the checkout screen for the basket kept in the local SQLite database. It reads the
 * restaurant row and saved addresses, then shows the address list, payment choice, voucher field
 * and cost breakdown, and sends the order to the server. Figures start from the intent extras.
 * Each resume and each address change requests the delivery fee and discount, and every reply
 * feeds updateCostsGui, which recomputes the shown totals from shared fields. Placing an order
 * runs a chain: payment choice check, phone verification request, a prompt about an unredeemed
 * voucher, address checks, then the order request. A cash reply clears the basket tables and opens
 * the confirmation screen; an online reply opens a payment screen whose result returns through
 * onActivityResult.
 */
package com.braritor.app.controllers.checkout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.braritor.app.BaseActivity;
import com.braritor.app.BusinessHelper;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.account.AddAddressActivity;
import com.braritor.app.controllers.home.RestaurantModel;
import com.braritor.app.controllers.my_orders.OrderDetailsActivity;
import com.braritor.app.controllers.payment.PaymentActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.FloatNumbersUtils;
import com.braritor.app.helpers.Function2;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.interfaces.DialogActionListener;
import com.braritor.app.models.APIError;
import com.braritor.app.models.BaseModel;
import com.braritor.app.models.address.VoucherData;
import com.braritor.app.models.area.UserAddressData;
import com.braritor.app.models.make_order.MenuItemData;
import com.braritor.app.models.make_order.OrderData;
import com.braritor.app.models.make_order.OrdersMeta;
import com.braritor.app.models.make_order.VoucherMeta;
import com.braritor.app.models.make_order.VoucherResponseData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The address adapter reports taps through onAddressChosen and long taps through
 * onAddressLongClick; both work on addressData and selectedAddress, the same fields onResume
 * rebuilds.
 */
public class CheckOutActivity extends BaseActivity implements AddressChoiceListener {

    /**
     * 1 means cash and 2 means online, matching the radio buttons. It is set in setViews and
     * getWholeOrderData, then overwritten by the server's reply in placeOrder;
     * ShowOrderConfirmationActivity reads that last value.
     */
    private Integer paymentMethodId;
    private AlertDialog progressBar;
    /**
     * Only element 0 is ever read, for restaurant id, tax value, taxable flag and delivery time,
     * so this list must hold at least one row before onResume or updateCostsGui run.
     */
    private List<RestaurantModel> orderData = new ArrayList<>();

    private SQLiteDatabase mdb;
    private List<UserAddressData> addressData = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * This is the address id that getWholeOrderData puts into the order. 0 counts as not set yet,
     * so updateAddresses then picks the first saved address.
     */
    private int addressId;
    private UserAddressData selectedAddress = null;
    private ViewGroup promotionCodeLayout;
    private EditText promotionCodeEditText;
    /**
     * Read once from the intent extras; updateCostsGui subtracts the discounts from it, and
     * checkForValidVoucher sends it with the code.
     */
    private float subTotal;
    /**
     * The extra read in onCreate is replaced on every updateCostsGui call. It stays 0 while
     * deliveryFee is unknown.
     */
    private float total;
    /**
     * Set from the redeemed voucher's value. updateCostsGui adds its absolute value to
     * discountAmount to get the full discount.
     */
    private float voucherAmount;
    /**
     * Set from the discount reply on resume. It is used as an absolute value, so a negative server
     * figure such as -5 still removes 5.
     */
    private float discountAmount;

    private TextView subTotalAmount;

    private TextView totalWithGSTAmount;
    private TextView grandTotalAmount;
    /**
     * True when the restaurant row's taxable flag is 1; set together with the visibility of the
     * tax row.
     */
    private boolean WithSST;
    private TextView deliveryAmount;

    private TextInputLayout promotionCodeInputLayout;
    private Button btn_placeOrder;
    private EditText deliveryNoteEditText;
    private Button redeemButton;
    private TextView deliveryTime;
    /**
     * null until the fee request answers. While null, the delivery line shows "-" and the grand
     * total shows "-" instead of a number.
     */
    Float deliveryFee = null;
    /**
     * Set only when a redeem reply carries a body. Until then it stays null and is passed as null
     * to calcDiscountAmount on each resume.
     */
    private String voucherCode;
    /**
     * Gates whether getWholeOrderData sends the typed code with the order. Only a successful
     * voucher reply sets it true, and a failed one sets it false.
     */
    private boolean isVoucherCodeValid = false;
    private ProgressBar voucherProgress;
    /**
     * Once true, preCheckThenPlaceOrder stops asking about an unredeemed code. The redeem button
     * and both prompt answers set it.
     */
    private boolean clickedOnRedeem = false;
    private Animation placeOrderAnimation;
    /**
     * The address object for which onAddressChosen last requested a fee. It is compared by
     * reference, not by id.
     */
    private UserAddressData oldSelectedAddress;
    /**
     * From the intent extras. setViews wraps it with Arrays.asList, so it has to be present when
     * the screen is built.
     */
    private String[] allowedPaymentMethods;
    private Integer orderId;
    private String orderNumber;
    private String restaurantName;
    private String orderDate;
    private String orderTime;
    private String totalWithVoucher;
    private int restaurantDeliveryTime;
    /**
     * The first entry of the order reply. onActivityResult reads its id after an online payment
     * succeeds, so it must be set before the payment screen returns.
     */
    private OrdersMeta OrderResponse;

    private TextView tv_discount_amount;

    /**
     * Packs the amounts and allowed methods into extras. onCreate never reads the "deliveryFee"
     * extra: the fee shown always comes from the server request made in onResume or
     * onAddressChosen.
     */
    public static void startCheckOutActivity(Activity context, float subTotal, float delFee, float total, String[] allowedPaymentMethods) {
        Intent activityIntent = new Intent(context, CheckOutActivity.class);
        activityIntent.putExtra("subTotal", subTotal);
        activityIntent.putExtra("deliveryFee", delFee);
        activityIntent.putExtra("total", total);
        activityIntent.putExtra("allowedPaymentMethods", allowedPaymentMethods);
        context.startActivity(activityIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out);

        // Without extras, subTotal and total stay 0 and allowedPaymentMethods stays null.
        if (getIntent().getExtras() != null) {
            subTotal = getIntent().getExtras().getFloat("subTotal");
            deliveryFee = null;
            this.total = getIntent().getExtras().getFloat("total");
            allowedPaymentMethods = getIntent().getExtras().getStringArray("allowedPaymentMethods");
        }

        // Every DatabaseHelper call in this screen uses this handle, so it must be opened before
        // the restaurant rows load and before setViews.
        mdb = initDB();
        //getRestaurant data to compute (delivery_time - taxable)
        orderData = DatabaseHelper.getRestaurantDetails(mdb);
        // Loaded once here; animatePlaceOrder sets its repeat and duration each time it starts.
        placeOrderAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        // Runs last because it reads orderData and allowedPaymentMethods and binds the views that
        // onResume's callbacks and updateCostsGui write to.
        setViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replaces addressData with rows read fresh from the database. If no address was chosen
        // yet, it selects the first saved one.
        updateAddresses();

        // addressData was just reloaded, so a selected address that was deleted in the address
        // editor no longer matches any id and the selection is dropped; an edited one is taken
        // as reloaded.
        if (selectedAddress != null) {
            // Matches by id, not by object. For example, a selected id 7 against reloaded ids [3,
            // 7] keeps the fresh object with id 7, while [3, 5] clears the selection.
            List<UserAddressData> userAddressDataList = addressData.stream().filter(userAddressData -> selectedAddress.getAddress_id() == userAddressData.getAddress_id()).collect(Collectors.toList());
            if (userAddressDataList.size() == 0) {
                selectedAddress = null;
            } else {
                selectedAddress = userAddressDataList.get(0);
            }
        }

        // The fee is requested for the selected address first, then the user's stored default
        // address, and -1 means neither exists, so no fee request is made.
        int defaultAddress = -1;

        Log.d(TAG, "onResume: Enter");
        if (selectedAddress != null) {
            Log.d(TAG, "Selected address " + selectedAddress.getAddress_id());
        } else {
            Log.d(TAG, "Selected address is null");
        }

        Log.d(TAG, "onResume: Exit");

        // One restaurant id serves both requests below; this throws if orderData is empty.
        int restaurantId = orderData.get(0).getRestaurantId();
        String AuthKey = DatabaseHelper.getTableField(mdb, "user", "authkey");

        if (selectedAddress != null) {
            defaultAddress = selectedAddress.getAddress_id();
        } else if (DatabaseHelper.getUserDefaultAddress(mdb) == null) {
            defaultAddress = -1;
        } else {
            defaultAddress = DatabaseHelper.getUserDefaultAddress(mdb).getAddress_id();
        }

        // With an address, the place order button is disabled and pulses until successCallback or
        // errorCallback restores it.
        if (defaultAddress != -1) {
            Log.d(TAG, "onResume: Calc the delivery fee for default");
            animatePlaceOrder();
            // Redraws with the current fields before the request, so the previous fee and discount
            // stay on screen until the reply arrives.
            updateCostsGui();

            WebServices.getInstance()
                    .calcDeliveryFee(AuthKey,
                            restaurantId,
                            defaultAddress,
                            object -> successCallback(object),
                            (e, s) -> errorCallback(e, s));
        } else {
            // With no address, the button is left as it is and the fee stays at its last value,
            // which is null on first entry, so the totals show "-".
            updateCostsGui();
        }


        // Runs on every resume, with or without an address. It sends the current basket and
        // voucherCode, and the success branch stores the discount amount and label and then
        // redraws. The error branch redraws and, like the fee callbacks, re-enables the button and
        // stops its animation, even while a fee request may still be pending.
        WebServices.getInstance()
                .calcDiscountAmount(AuthKey, restaurantId, voucherCode, getWholeOrderData(), new Function<JSONObject, Void>() {
            @Override
            public Void apply(JSONObject jsonObject) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = jsonObject.getJSONArray("data");
                    // Reads element 0 of the "data" array. A reply with a missing key or wrong
                    // shape is printed and leaves the previous discount and label unchanged.
                    discountAmount = (float) ((JSONObject) jsonArray.get(0)).getDouble("discount_amount");
                    discountText = ((JSONObject) jsonArray.get(0)).getString("discount_text");
                    updateCostsGui();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, new Function2<ANError, String, Void>() {
            @Override
            public Void apply(ANError anError, String s) {
                updateCostsGui();
                btn_placeOrder.setEnabled(true);
                btn_placeOrder.clearAnimation();
                btn_placeOrder.setText("Place Order");
                return null;
            }
        });
    }

    /**
     * Reloads the saved addresses and rebuilds the list adapter around the current selection. The
     * adapter gets this activity as listener and the selected id so that row can be marked.
     */
    private void updateAddresses() {
        addressData = DatabaseHelper.getUserAddressData(mdb);
        if (addressData.size() > 0) {
            // An existing choice survives reloads; only a missing id or selection falls back to
            // the first address.
            if (addressId == 0 || selectedAddress == null) {
                Log.d(TAG, "address id or selected address is null so lets update");
                addressId = addressData.get(0).getAddress_id();
                selectedAddress = addressData.get(0);
            }
            // With no saved addresses, this block is skipped, so the list keeps its previous
            // adapter and selectedAddress is left for onResume to clear.
            if (orderData != null) {
                CheckOutAddressAdapter adapter = new CheckOutAddressAdapter(this, addressData, selectedAddress.getAddress_id(), mdb, mRecyclerView);
                mRecyclerView.setAdapter(adapter);
            }
        }
    }

    private static final String TAG = "DEB**";
    /**
     * Label shown next to the discount line until the discount reply supplies its own text.
     */
    private String discountText = "Discount";
    private TextView tv_discount_text;

    /**
     * Binds every view and listener. It runs once from onCreate, before the first onResume,
     * because the fee and discount callbacks write into views found here.
     */
    private void setViews() {
        // Created here for the verification request; placeOrder replaces it with a new dialog of
        // the same text.
        progressBar = ProgressDialogView.showCustomDialog(this, "Sending your order..", false);
        updateActionBarTitle(getResources().getString(R.string.checkOut));

        deliveryTime = findViewById(R.id.deliveryInfoLine);

        mRecyclerView = findViewById(R.id.addressList);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemViewCacheSize(0);

        deliveryAmount = findViewById(R.id.deliveryAmount);

        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        TextView addUserNewAddress = findViewById(R.id.addUserNewAddress);
        addUserNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAddressActivity.startAddAddressActivity(CheckOutActivity.this, "add");

            }
        });
        final RadioButton rd_cash, rd_online;
        final RadioGroup rg_paymentMethod;
        rg_paymentMethod = findViewById(R.id.rg_paymentMethod);
        rd_cash = findViewById(R.id.radioButtonCash);
        rd_online = findViewById(R.id.radioButtonOnline);
        tv_discount_text = findViewById(R.id.tv_discount_text);
        // Both methods start disabled, and each is enabled only if its name appears in the allowed
        // list. For example, ["cash"] enables only cash.
        rd_online.setEnabled(false);
        rd_cash.setEnabled(false);
        List<String> gettingPaymentMethods = Arrays.asList(allowedPaymentMethods);
        if (gettingPaymentMethods.contains("cash")) {
            rd_cash.setEnabled(true);
        }
        if (gettingPaymentMethods.contains("online")) {
            rd_online.setEnabled(true);
        }

        // When exactly one method is allowed it is pre-checked. With both allowed, nothing is
        // checked and the place order click asks the user to choose.
        if (!rd_cash.isEnabled() && rd_online.isEnabled()) {
            rg_paymentMethod.check(R.id.radioButtonOnline);
        }

        if (rd_cash.isEnabled() && !rd_online.isEnabled()) {
            rg_paymentMethod.check(R.id.radioButtonCash);
        }

        // Returns -1 when nothing is checked, which leaves paymentMethodId unset here;
        // getWholeOrderData derives it again before each request.
        Integer id = rg_paymentMethod.getCheckedRadioButtonId();

        if (id == R.id.radioButtonCash) {
            paymentMethodId = 1;
        } else if (id == R.id.radioButtonOnline) {
            paymentMethodId = 2;
        }
        // The tax row, voucher controls, total views and place order button are bound only inside
        // this branch, so later code that touches them relies on the restaurant row being present.
        if (orderData != null) {
            if (orderData.get(0) != null) {
                ViewGroup gstLayout = findViewById(R.id.gstLayout);
                // A taxable flag of 1 shows the tax row; any other value hides it.
                if (orderData.get(0).isTaxable() == 1) {
                    gstLayout.setVisibility(View.VISIBLE);
                    WithSST = true;
                } else {
                    gstLayout.setVisibility(View.GONE);
                    WithSST = false;
                }

                totalWithGSTAmount = findViewById(R.id.totalWithGSTAmount);
                TextView gstLabel = findViewById(R.id.gstLabel);
                // The label gets the restaurant's tax value in brackets; for example, a tax value
                // of 6 gives the totalWithGST text followed by " (6%)".
                String totalWithGSTLabel = getResources().getString(R.string.totalWithGST) + " (" + orderData.get(0).getTaxValue() + "%)";
                gstLabel.setText(totalWithGSTLabel);

                redeemButton = findViewById(R.id.redeemButton);
                // Stays disabled until the text watcher accepts the typed code.
                redeemButton.setEnabled(false);
                voucherProgress = findViewById(R.id.voucherProgress);
                deliveryNoteEditText = findViewById(R.id.deliveryNoteEditText);
                promotionCodeInputLayout = findViewById(R.id.promotionCodeInputLayout);
                promotionCodeEditText = findViewById(R.id.promotionCodeEditText);
                promotionCodeEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Clearing the field also clears any error shown under it from an earlier
                        // redeem attempt.
                        if (editable.toString().isEmpty() || editable.toString().equals("")) {
                            promotionCodeInputLayout.setErrorEnabled(false);

                        }
                        // A code must pass InputValidation and be at least 5 characters: "ABCD"
                        // keeps the button grey and disabled, while a valid "ABCDE" turns it green
                        // and enables it.
                        if (InputValidation.isInputValid(editable.toString()) && editable.length() >= 5) {
                            redeemButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.green)));
                            redeemButton.setEnabled(true);
                        } else {
                            redeemButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.divider)));
                            redeemButton.setEnabled(false);
                        }
                    }
                });
                redeemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the request is sent, so the later prompt about an unredeemed
                        // code is skipped whatever the voucher reply is.
                        clickedOnRedeem = true;
                        voucherProgress.setVisibility(View.VISIBLE);
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // Repeats the text watcher's rule, since the button is only enabled when
                        // it holds.
                        if (InputValidation.isInputValid(promotionCodeEditText.getText().toString()) && promotionCodeEditText.getText().toString().length() >= 5) {
                            checkForValidVoucher();
                        }
                    }
                });
                promotionCodeEditText.setEnabled(true);
                subTotalAmount = findViewById(R.id.subTotalAmount);
                promotionCodeLayout = findViewById(R.id.promotionCodeLayout);

                tv_discount_amount = findViewById(R.id.tv_discountAmount);

                grandTotalAmount = findViewById(R.id.totalAmount);

                // First draw of the costs; deliveryFee is still null here, so the delivery line
                // and grand total show "-".
                updateCostsGui();

                btn_placeOrder = findViewById(R.id.placeOrder);
                // Starts the ordering chain: payment choice check, phone verification request,
                // then preCheckThenPlaceOrder once the number is verified.
                btn_placeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AnalyticsHelper.trackEvents("Click", "Place order", "event");

                        boolean canPlaceOrder = false;
                        // With neither radio checked, a dialog is shown and the click ends without
                        // any request.
                        if (!rd_cash.isChecked() && !rd_online.isChecked()) {
                            ViewsHelper.ShowDialogBox_SingleButton(CheckOutActivity.this, "OOops", HtmlCompat.fromHtml("Please select payment method first", HtmlCompat.FROM_HTML_MODE_LEGACY), "Ok", new DialogActionListener() {
                                @Override
                                public void onNegativeClick() {

                                }

                                @Override
                                public void onPositiveClick() {

                                }
                            });
                        } else {
                            canPlaceOrder = true;
                        }

                        if (!canPlaceOrder) {
                            return;
                        }

                        // Shown during the verification request; both callbacks dismiss it.
                        progressBar.show();
                        String AuthKey = DatabaseHelper.getAuthKey(mdb);

                        WebServices.getInstance().getUserPhoneVerificationStatus(AuthKey, new Function<JSONObject, Void>() {
                            @Override
                            public Void apply(JSONObject jsonObject) {
                                try {
                                    progressBar.dismiss();
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    // Element 0 of "data" is the verified flag. It is stored
                                    // locally before deciding the next step.
                                    boolean verification = jsonArray.getBoolean(0);
                                    DatabaseHelper.updateUserVerificationStatus(mdb, verification);
                                    if (!verification) {
                                        // An unverified user is handed to BusinessHelper with the
                                        // dialog and the "basket" tag; this click places no order.
                                        BusinessHelper.handleUserConfirmOrCreatePhoneNumber(CheckOutActivity.this, mdb, progressBar, "basket");

                                    } else {
                                        // If a voucher code was typed but not redeemed, ask about it before placing the order
                                        preCheckThenPlaceOrder();
                                    }
                                } catch (JSONException e) {
                                    progressBar.dismiss();
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }, new Function2<ANError, String, Void>() {
                            @Override
                            public Void apply(ANError anError, String s) {
                                progressBar.dismiss();
                                // The error text is rendered as HTML in a single-button dialog.
                                ViewsHelper.ShowDialogBox_SingleButton(CheckOutActivity.this, "Ooops", HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY), "Ok", new DialogActionListener() {
                                    @Override
                                    public void onNegativeClick() {

                                    }

                                    @Override
                                    public void onPositiveClick() {

                                    }
                                });
                                return null;
                            }
                        });


                    }
                });
                // Shows the restaurant's delivery time in minutes, for example 30 becomes "30
                // min".
                String deliveryTimeTxt = String.valueOf(orderData.get(0).getDeliveryTime()) + " min";
                deliveryTime.setText(deliveryTimeTxt);
            }
        }
    }

    /**
     * Places the order only after two checks. A typed but unredeemed code first opens a
     * non-cancellable prompt. "Yes" starts the redeem and places nothing, so the user has to tap
     * place order again; "No" comes back here with the prompt disabled. Then an address must be
     * selected and carry a place id before placeOrder runs.
     */
    private void preCheckThenPlaceOrder() {
        if (!promotionCodeEditText.getText().toString().isEmpty() && !clickedOnRedeem) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Redeem Voucher");
            builder.setCancelable(false);
            builder.setMessage("It seems you have forgot to redeem your voucher, Do you want to redeem the voucher?");
            builder.setPositiveButton("Yes, redeem voucher", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the voucher check runs here; placing the order needs another tap on the
                    // button.
                    checkForValidVoucher();
                    dialog.dismiss();
                    clickedOnRedeem = true;
                }
            });
            builder.setNegativeButton("No, place order", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Set before the recursive call so the call takes the else branch instead of
                    // showing the prompt again.
                    clickedOnRedeem = true;
                    preCheckThenPlaceOrder();
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            // The "No, place order" button comes back here past the prompt, so the address checks
            // run on both paths.
            if (selectedAddress == null) {
                Toast.makeText(this, "Please select an address first", Toast.LENGTH_SHORT).show();
                return;
            }

            // an unverified address (no place_id) has to be edited before the order can be placed
            if (selectedAddress.getGoogle_place_id() == null || selectedAddress.getGoogle_place_id().isEmpty()) {
                // Opens the address editor in "edit" mode with every stored field and the area
                // looked up by id; onResume reloads the edited address when the user comes back.
                AddAddressActivity.startChangeAddressActivity(CheckOutActivity.this, "edit"
                        , selectedAddress.getLabel(),
                        selectedAddress.getGoogle_address(),
                        selectedAddress.getGoogle_place_id(),
                        selectedAddress.getBuilding_name(),
                        selectedAddress.getFloor_unit(),
                        selectedAddress.getIs_default(),
                        selectedAddress.getAddress_id(),
                        selectedAddress.getAreaId(),
                        DatabaseHelper.getAreaById(mdb, "states", "area_id", selectedAddress.getAreaId())
                );
            } else {
                placeOrder();
            }

        }
    }

    /**
     * Shows a fresh progress dialog and disables the button for the whole request; onFailure and
     * onActivityResult re-enable it.
     */
    private void placeOrder() {
        progressBar = ProgressDialogView.showCustomDialog(CheckOutActivity.this, "Sending your order..", false);
        progressBar.show();
        btn_placeOrder.setEnabled(false);

        // The request is sent only when DatabaseHelper returns order data for the basket.
        OrderData data = getWholeOrderData();
        if (data != null) {
            WebServices.getInstance().getOrdersConfirmation(data, new BaseCallback<List<OrdersMeta>>() {
                @Override
                public void onResponse(List<OrdersMeta> response) {
                    // The server's payment method replaces the local choice, so the branch below
                    // follows the reply, not the radio button.
                    OrderResponse = response.get(0);
                    paymentMethodId = OrderResponse.getPaymentMethodId();
                    if (paymentMethodId == 2) { // Online payment: open the payment page in PaymentActivity
                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                        String url = OrderResponse.getPaymentUrl();
                        // The payment screen opens only when the reply carries a payment URL.
                        if (url != null) {
                            Intent paymentintent = new Intent(CheckOutActivity.this, PaymentActivity.class);
                            paymentintent.putExtra("url", url);
                            paymentintent.putExtra("response", OrderResponse);
                            startActivityForResult(paymentintent, Constants.paymentActivityRequestCode);
                        }

                    }
                    // A cash order is complete now, so the local basket is cleared before the
                    // confirmation screen opens.
                    if (paymentMethodId == 1) {
                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                        DeleteMyOrder();
                        ShowOrderConfirmationActivity(OrderResponse);
                    }
                }

                @Override
                public void onFailure(APIError error) {
                    // An auth error shows a toast with the first error entry, a network error
                    // shows the network string, and any other error with data opens a dialog.
                    // Every path then dismisses the progress dialog and re-enables the button.
                    if (error.isAuthError) {
                        Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                    } else if (error.isNetworkError()) {
                        Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                    } else if (error.getData() != null) {
                        String errorMessage = error.getData().get(0).getError();
                        ShowOnButtonDialog(CheckOutActivity.this, "Oops", errorMessage, "Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }
                    progressBar.dismiss();
                    btn_placeOrder.setEnabled(true);
                }
            }, DatabaseHelper.getTableField(mdb, "user", "authkey"));
        }
    }

    /**
     * Builds the order payload from the basket tables. It also resets paymentMethodId from the
     * radio group as a side effect, and onResume calls it too, through the discount request.
     */
    private OrderData getWholeOrderData() {
        List<MenuItemData> menuItemsData = DatabaseHelper.GetWholeOrder_SubOrders_MenuItems_Choices_Addons(mdb);
        // The typed code is sent only after a successful voucher reply; otherwise the field is
        // ignored.
        String voucherCode = isVoucherCodeValid ? promotionCodeEditText.getText().toString() : null;
        // Defaults to cash when no radio is checked, so the id is never left unset here.
        paymentMethodId = 1;
        RadioGroup radiobuttons = findViewById(R.id.rg_paymentMethod);
        Integer id = radiobuttons.getCheckedRadioButtonId();
        if (id == R.id.radioButtonCash) {
            paymentMethodId = 1;
        } else if (id == R.id.radioButtonOnline) {
            paymentMethodId = 2;
        }

        int restaurantId = orderData.get(0).getRestaurantId();
        // The order total is recomputed from the basket tables, not taken from the subTotal extra.
        float orderTotal = DatabaseHelper.CalcWholeOrderCost(mdb, restaurantId);
        return DatabaseHelper.GetWholeOrderDataWithAllInfo(mdb, restaurantId, voucherCode, paymentMethodId, menuItemsData, addressId, deliveryNoteEditText.getText().toString(), orderTotal);
    }

    /**
     * Shows a single-button dialog that cannot be dismissed by back or an outside tap, so only the
     * button closes it.
     */
    public void ShowOnButtonDialog(Context context, String title
            , String message
            , String btnText
            , DialogInterface.OnClickListener action) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(btnText, action);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);

    }

    /**
     * Handles the payment screen's result. Failure shows a message, success finishes checkout, and
     * anything else just lets the user try again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.paymentActivityRequestCode) {
            // After a failed payment the basket is kept and the button re-enabled, so another
            // method can be chosen.
            if (resultCode == Constants.PaymentFailedActivityResultCode) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Payment Failed");
                builder.setMessage("You can try other payment methods");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                btn_placeOrder.setEnabled(true);

            } else if (resultCode == Constants.PaymentSucceedActivityResultCode) {
                // Clears the basket, then opens order details for the id from OrderResponse with
                // CLEAR_TOP and closes this screen.
                DeleteMyOrder();
                Intent intent = new Intent(this, OrderDetailsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("id", OrderResponse.getId());
                startActivity(intent);
                finish();
            } else {
                // Any other result code, such as the user backing out of the payment screen, only
                // re-enables the button.
                btn_placeOrder.setEnabled(true);

            }
        }
    }

    /**
     * Deletes all rows of five basket tables in a fixed order. Each delete runs only if the
     * previous one returned true, so a false result stops the chain and leaves the later tables as
     * they were.
     */
    private void DeleteMyOrder() {
        if (DatabaseHelper.deleteFromDB(mdb, "orders", null, null)) {
            if (DatabaseHelper.deleteFromDB(mdb, "items", null, null)) {
                if (DatabaseHelper.deleteFromDB(mdb, "item_choices", null, null)) {
                    if (DatabaseHelper.deleteFromDB(mdb, "add_ons", null, null)) {
                        DatabaseHelper.deleteFromDB(mdb, "restaurant_orders", null, null);
                    }
                }
            }
        }

    }


    /**
     * Copies the reply into fields and opens the confirmation screen. The date-time string is
     * split on whitespace, so it must hold a date part and a time part separated by at least one
     * space. The total is rounded to two places, and the payment label is "Cash" for 1, "Online"
     * for 2 and empty otherwise.
     */
    private void ShowOrderConfirmationActivity(OrdersMeta OrderResponse) {
        orderNumber = OrderResponse.getReference_number();
        restaurantName = OrderResponse.getRestaurant_name();
        String s[] = OrderResponse.getOrder_date_time().split("\\s+");
        orderDate = s[0];
        orderTime = s[1];
        totalWithVoucher = String.valueOf(FloatNumbersUtils.round(OrderResponse.getTotal_with_voucher(), 2));
        restaurantDeliveryTime = OrderResponse.getRestaurant_delivery_time();
        String orderPaymentMethod = "";
        if (paymentMethodId == 1) {
            orderPaymentMethod = "Cash";
        } else if (paymentMethodId == 2) {
            orderPaymentMethod = "Online";
        }
        String deliveryTimeModified = String.valueOf(restaurantDeliveryTime);
        OrderConfirmationActivity.startOrderConfirmationActivity(CheckOutActivity.this, orderNumber, restaurantName, orderDate, orderTime, totalWithVoucher, deliveryTimeModified, orderPaymentMethod, OrderResponse.getId());
    }

    /**
     * Voucher details from the last successful redeem reply; its value becomes voucherAmount.
     */
    private VoucherResponseData voucherData;

    /**
     * Sends the restaurant id, subTotal and typed code for validation. The raw-response override
     * shows the server message, records voucherCode and clears the field error. The list override
     * applies the voucher amount, locks the field and marks the code valid. onFailure shows the
     * error and marks the code invalid.
     */
    private void checkForValidVoucher() {

        VoucherData data = new VoucherData(orderData.get(0).getRestaurantId(),
                subTotal,
                promotionCodeEditText.getText().toString());

        WebServices.getInstance().getVoucher(data, new BaseCallback<List<VoucherMeta>>() {
            @Override
            public void onResponse(Call<BaseModel<List<VoucherMeta>>> call, Response<BaseModel<List<VoucherMeta>>> response) {
                super.onResponse(call, response);
                if (response.body() != null) {
                    // The server message is rendered as HTML in a single-button dialog with no
                    // title.
                    ViewsHelper.ShowDialogBox_SingleButton(CheckOutActivity.this, "", HtmlCompat.fromHtml(response.body().getMessage(), HtmlCompat.FROM_HTML_MODE_LEGACY), "Ok", new DialogActionListener() {
                        @Override
                        public void onNegativeClick() {

                        }

                        @Override
                        public void onPositiveClick() {

                        }
                    });
                    voucherCode = promotionCodeEditText.getText().toString();
                    promotionCodeInputLayout.setErrorEnabled(false);
                    setErrorTextColor(promotionCodeInputLayout, ContextCompat.getColor(CheckOutActivity.this, R.color.green));
                    promotionCodeInputLayout.setError("");
                    voucherProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(List<VoucherMeta> response) {
                voucherData = response.get(0).getVoucher();
                // Redrawing after this subtracts the voucher value from subTotal together with the
                // discount.
                voucherAmount = voucherData.getValue();

                updateCostsGui();

                // the voucher is applied now, so redeeming and editing the code are disabled
                redeemButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.divider)));
                redeemButton.setEnabled(false);
                promotionCodeEditText.setEnabled(false);
                updateCostsGui();
                // From here on, getWholeOrderData sends the code with the order.
                isVoucherCodeValid = true;
                voucherProgress.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(APIError error) {
                // Auth and network errors go to toasts; any other error with data shows its first
                // message under the field.
                promotionCodeInputLayout.setErrorEnabled(true);
                setErrorTextColor(promotionCodeInputLayout, ContextCompat.getColor(CheckOutActivity.this, R.color.colorPrimary));
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    promotionCodeInputLayout.setError(error.getData().get(0).getError());
                }
                // After a failed check the code is left out of the order, though the field stays
                // editable for another try.
                isVoucherCodeValid = false;
                voucherProgress.setVisibility(View.GONE);
            }
        }, DatabaseHelper.getTableField(mdb, "user", "authkey"));
    }


    /**
     * The action bar's home arrow behaves like the back button; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads element 0's "amount" from "data", rounds it to two places, stores it as deliveryFee
     * and redraws. The button is restored even when parsing fails, and then the previous fee stays
     * in place.
     */
    private Void successCallback(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            double feeD = ((JSONObject) jsonArray.get(0)).getDouble("amount");
            Log.d(TAG, "onResponse: " + feeD);
            deliveryFee = FloatNumbersUtils.round((float) feeD, 2);
            updateCostsGui();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        btn_placeOrder.setEnabled(true);
        btn_placeOrder.clearAnimation();
        btn_placeOrder.setText("Place Order");
        return null;
    }

    /**
     * Shows the server message, redraws with the previous fee and restores the button so the user
     * is not blocked.
     */
    private Void errorCallback(ANError e, String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        updateCostsGui();
        btn_placeOrder.setEnabled(true);

        btn_placeOrder.clearAnimation();
        btn_placeOrder.setText("Place Order");
        return null;
    }

    /**
     * Sets addressId first, even if the id matches no loaded address. A matching address without a
     * place id opens the editor and skips the fee request. Otherwise the fee is requested only
     * when the chosen object differs from the last one.
     */
    @Override
    public void onAddressChosen(int address_id) {
        addressId = address_id;

        for (UserAddressData address : addressData) {
            if (address.getAddress_id() == address_id) {
                selectedAddress = address;
                Log.d(TAG, "onAddressChosen: " + selectedAddress.getAddress_id());
                // an unverified address (no place_id) has to be edited first
                if (selectedAddress.getGoogle_place_id() == null || selectedAddress.getGoogle_place_id().isEmpty()) {
                    AddAddressActivity.startChangeAddressActivity(CheckOutActivity.this, "edit"
                            , selectedAddress.getLabel(),
                            selectedAddress.getGoogle_address(),
                            selectedAddress.getGoogle_place_id(),
                            selectedAddress.getBuilding_name(),
                            selectedAddress.getFloor_unit(),
                            selectedAddress.getIs_default(),
                            selectedAddress.getAddress_id(),
                            selectedAddress.getAreaId(),
                            DatabaseHelper.getAreaById(mdb, "states", "area_id", selectedAddress.getAreaId())
                    );
                } else {
                    // This compares objects. Because updateAddresses reloads fresh objects,
                    // picking the same address after a resume counts as a change and requests the
                    // fee again.
                    if (oldSelectedAddress != selectedAddress) {
                        animatePlaceOrder();

                        int restaurantId = orderData.get(0).getRestaurantId();
                        String AuthKey = DatabaseHelper.getTableField(mdb, "user", "authkey");

                        updateCostsGui();

                        WebServices.getInstance()
                                .calcDeliveryFee(AuthKey,
                                        restaurantId,
                                        selectedAddress.getAddress_id(),
                                        jsonObject -> {
                                            return successCallback(jsonObject);
                                        },
                                        (e, s) -> errorCallback(e, s));
                    }

                    // Recorded only on the verified-address path, so an address sent to the editor
                    // does not block a later fee request.
                    oldSelectedAddress = selectedAddress;
                }

                break;
            }
        }
    }

    /**
     * Looks up the long-tapped address in the database and opens it in the editor; nothing happens
     * if no row matches.
     */
    @Override
    public void onAddressLongClick(int addressId) {
        UserAddressData dataClick = DatabaseHelper.getUserAddressById(addressId, true, mdb);
        if (dataClick != null) {
            AddAddressActivity.startChangeAddressActivity(CheckOutActivity.this, "edit"
                    , dataClick.getLabel(),
                    dataClick.getGoogle_address(),
                    dataClick.getGoogle_place_id(),
                    dataClick.getBuilding_name(),
                    dataClick.getFloor_unit(),
                    dataClick.getIs_default(),
                    dataClick.getAddress_id(),
                    dataClick.getAreaId(),
                    DatabaseHelper.getAreaById(mdb, "states", "area_id", dataClick.getAreaId())
            );
        }
    }

    /**
     * Pulses the disabled button endlessly, 200 ms per scale step, reversing each repeat, until a
     * fee or discount callback clears the animation.
     */
    private void animatePlaceOrder() {
        placeOrderAnimation.setRepeatCount(Animation.INFINITE);
        placeOrderAnimation.setRepeatMode(Animation.REVERSE);
        placeOrderAnimation.setDuration(200);
        btn_placeOrder.setText("Please Wait ...");
        btn_placeOrder.setEnabled(false);
        btn_placeOrder.startAnimation(placeOrderAnimation);
    }

    /**
     * Recomputes and shows every cost line from subTotal, the two discounts, the tax value and
     * deliveryFee. For example, subTotal 50, discountAmount -5, voucherAmount 3 and tax 6 give
     * discount 8, totalWithTax 42.00, tax 2.52 and taxed total 44.52; a fee of 4 makes the grand
     * total 48.52.
     */
    private void updateCostsGui() {
        // Both parts are made positive before adding, so the server's sign does not matter.
        float discount = Math.abs(discountAmount) + Math.abs(voucherAmount);

        // Turns the percentage into a fraction, for example 6 becomes 0.06.
        float taxValue = orderData.get(0).getTaxValue() / 100f;

        String deliveryFeeStr;
        if (deliveryFee == null) {
            deliveryFeeStr = "-";
        } else if (deliveryFee == 0) {
            deliveryFeeStr = "Free";
        } else {
            deliveryFeeStr = "RM " + FloatNumbersUtils.round(deliveryFee, 2);
        }
        deliveryAmount.setText(deliveryFeeStr);

        // Reset on every call and left at 0 while the fee is unknown, so a stale total never
        // remains.
        total = 0;
        float totalWithTax = FloatNumbersUtils.round(subTotal - Math.abs(discount), 2);
        float totalWithGST = totalWithTax * (1 + taxValue);
        float _sst = totalWithTax * taxValue;

        if (deliveryFee != null) {
            total = totalWithGST + deliveryFee;
        }
        tv_discount_amount.setText("-" + "RM " + FloatNumbersUtils.round(Math.abs(discount), 2));
        tv_discount_text.setText(discountText);
        subTotalAmount.setText("RM " + FloatNumbersUtils.round(subTotal, 2));
        // The tax row shows the tax amount itself, 2.52 in the example above, not the taxed total.
        totalWithGSTAmount.setText("RM " + FloatNumbersUtils.round(_sst, 2));
        if (deliveryFee != null) {
            grandTotalAmount.setText("RM " + FloatNumbersUtils.round(total, 2));
        } else {
            grandTotalAmount.setText("-");
        }
    }

    private static void setErrorTextColor(TextInputLayout layout, int color) {
    }
}
