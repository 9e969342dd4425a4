/*
 * Shows one past order. The screen starts with a full-height loading overlay and fetches the order
 * from the web service using the stored auth key. It then fills the restaurant header, status,
 * date and time, address, item list and money lines from the first element of the response and
 * reveals the content. Which action buttons appear depends on the response and the launch extras:
 * cancel only for a pending order, rate only for a delivered rateable one, and reorder only when
 * the caller passed can_reorder. The restaurant name and id from the response feed the restaurant
 * card, cancel and rate actions, and the local database handle is shared with the cancel and
 * reorder helpers.
 */
package com.braritor.app.controllers.my_orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.BaseActivity;
import com.braritor.app.BusinessHelper;
import com.braritor.app.R;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.helpers.FloatNumbersUtils;
import com.braritor.app.interfaces.CallBackInterface;
import com.braritor.app.models.APIError;
import com.braritor.app.models.my_orders.ItemsDetailsData;
import com.braritor.app.models.my_orders.OrderDetailsMeta;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.widget.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Packs the order id under "id" and the reorder flag under "can_reorder", the two keys
     * onCreate reads back.
     */
    public static void startOrderDetailsActivity(Activity activity, int order_id, boolean can_reorder) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("id", order_id);
        intent.putExtra("can_reorder",can_reorder);
        activity.startActivity(intent);
    }

    private TextView name,status,date,time,orderNumber,addressDetails,deliveryTime,subTotal,deliveryFee,promoCode,total,paymentMethod,gstValue;
    private ViewGroup promoCodeLayout,reasonLayout,contentsLayout;
    private TextView reasonValue;
    private ImageView image;
    private FrameLayout loadingView;
    private int order_id;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private ImageLoader imageLoader;
    Button rateButton;
    /**
     * Launch flag; when false the reorder button stays hidden after the order loads.
     */
    public boolean can_reorder;
    private Button btn_reorder;
    private Button btn_cancel_order;
    private RelativeLayout order_restaurant_card;
    /**
     * Set only in loadOrder's success callback and read by the restaurant card, cancel and rate
     * click handlers.
     */
    private String restaurantName;
    private int restaurantId;
    /**
     * Local database handle opened in onCreate; used to read the auth key and passed to the cancel
     * and reorder helpers.
     */
    private SQLiteDatabase mdb;
    private AlertDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Without extras, order_id stays 0 and can_reorder stays false.
        if (getIntent().getExtras() !=null ){
            order_id = getIntent().getExtras().getInt("id");
            can_reorder = getIntent().getExtras().getBoolean("can_reorder");
        }

        // The database must be open before setViews, because setViews calls loadOrder, which reads
        // the auth key from it.
        mdb = initDB();

        setViews();
    }


    /**
     * Binds the views, wires the click handlers and starts the order request; the cancel and rate
     * buttons start hidden and only loadOrder can show them.
     */
    private void setViews() {
        updateActionBarTitle("Order details");
        imageLoader = new ImageLoader(this);
        loadingView = findViewById(R.id.loadingview);
        // The overlay is stretched to the full screen height and brought in front of the content
        // so it covers the screen until the order response hides it.
        loadingView.getLayoutParams().height = DisplayUtils.screenHeight(this);
        loadingView.bringToFront();
        loadingView.setVisibility(View.VISIBLE);

        contentsLayout = findViewById(R.id.contentsLayout);
        image = findViewById(R.id.image);
        name = findViewById(R.id.tv_vendor_name);
        status = findViewById(R.id.status);
        date = findViewById(R.id.date);
        time = findViewById(R.id.time);
        orderNumber = findViewById(R.id.orderNumber);
        addressDetails = findViewById(R.id.addressDetails);
        paymentMethod = findViewById(R.id.paymentMethod);
        deliveryTime = findViewById(R.id.deliveryInfoLine);
        subTotal = findViewById(R.id.subTotal);
        deliveryFee = findViewById(R.id.delivery);
        promoCode = findViewById(R.id.promoCode);
        total = findViewById(R.id.total);
        reasonLayout = findViewById(R.id.reasonLayout);
        reasonValue = findViewById(R.id.reasonValue);
        btn_reorder = findViewById(R.id.btn_reorder);
        btn_cancel_order = findViewById(R.id.btn_cancel_order);
        btn_cancel_order.setVisibility(View.GONE);
        order_restaurant_card = findViewById(R.id.order_restaurant_card);
        order_restaurant_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                RestaurantDetailsActivity.openRestaurantDetails(OrderDetailsActivity.this,restaurantId);
            }
        });
        btn_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the cancel flow reports completion, the callback reopens the orders list
                // and finishes this screen.
                BusinessHelper.CancelOrderWithQuestion(OrderDetailsActivity.this,mdb,restaurantName,order_id,true,new CallBackInterface() {
                    @Override
                    public void Callback() {
                        MyOrdersActivity.startMyOrdersActivity(OrderDetailsActivity.this);
                        finish();
                    }
                });
            }
        });
        gstValue = findViewById(R.id.gstValue);
        rateButton = findViewById(R.id.btn_rate_restaurant);
        rateButton.setVisibility(View.GONE);
        promoCodeLayout = findViewById(R.id.promoCodeLayout);
        recyclerView = findViewById(R.id.orderSummaryList);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The rate listener below reads restaurantName and restaurantId only when clicked, so it
        // uses whatever the response has set by then.
        loadOrder();
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateOrderActivity.startRateRestaurantActivity(OrderDetailsActivity.this,restaurantName,restaurantId, order_id);
            }
        });

    }

    /**
     * Requests the order by id, passing the stored auth key as the last argument, and renders it
     * on success; the overlay is hidden and contentsLayout shown only at the end of onResponse.
     */
    private void loadOrder(){
        WebServices.getInstance().getOrderDetails(order_id, new BaseCallback<List<OrderDetailsMeta>>() {
            @Override
            public void onResponse(List<OrderDetailsMeta> response) {
                // Only the first element of the response list is used.
                OrderDetailsMeta orderDetailsMeta=response.get(0);
                restaurantName = response.get(0).getRestaurant_name();
                restaurantId = response.get(0).getRestaurant_id();
                imageLoader.loadImage(response.get(0).getRestaurant_logo(),image);
                name.setText(response.get(0).getRestaurant_name());
                // Cancelled or Declined use the primary colour; Delivered is green and shows the
                // rate button when rateable; Accepted, In-progress, Shipped and Pending are
                // orange, and only Pending shows cancel. Any other status keeps the default text
                // colour.
                switch (response.get(0).getStatus()){
                    case "Cancelled":
                    case "Declined":
                        status.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
                        break;
                    case "Delivered":
                        status.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                        if (response.get(0).getIs_rateable()){
                            rateButton.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "Accepted":
                    case "In-progress":
                    case "Shipped":

                        status.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_orange));
                        break;
                    case "Pending":
                        btn_cancel_order.setVisibility(View.VISIBLE);
                        status.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_orange));
                        break;
                }
                status.setText(response.get(0).getStatus());
                // The date-time value is split on runs of whitespace; the first token goes to the
                // date field and the second to the time field, so a value like "D  T" shows D and
                // T.
                String[] split = response.get(0).getOrder_date_time().split("\\s+");
                date.setText(split[0]);
                time.setText(split[1]);
                orderNumber.setText(response.get(0).getReference_number());
                // The address line is the floor/unit, a comma, then the map address.
                String address = response.get(0).getAddress().getFloor_unit()+", "+response.get(0).getAddress().getGoogle_address();
                addressDetails.setText(address);
                // Each item is copied field by field into an ItemsDetailsData for the adapter.
                List<ItemsDetailsData> data = new ArrayList<>();
                for (int i=0; i<response.get(0).getItems().size();i++){
                    data.add(new ItemsDetailsData(response.get(0).getItems().get(i).getOrder_item_id(),response.get(0).getItems().get(i).getMenu_item_id(),
                            response.get(0).getItems().get(i).getMenu_item_name(),response.get(0).getItems().get(i).getPrice(),
                            response.get(0).getItems().get(i).getQuantity(),response.get(0).getItems().get(i).getNote(),
                            response.get(0).getItems().get(i).getImage(),response.get(0).getItems().get(i).getAddOns(),
                            response.get(0).getItems().get(i).getItemChoices()));
                }

                // Built with the application context and the copied list, replacing any earlier
                // adapter.
                adapter = new OrderDetailsAdapter(getApplicationContext(),data);
                recyclerView.setAdapter(adapter);

                // Cash is the default label, replaced by the payment method's name when the order
                // has one.
                paymentMethod.setText(getResources().getString(R.string.cash));
                if (orderDetailsMeta.getPaymentMethod() != null){
                    paymentMethod.setText(orderDetailsMeta.getPaymentMethod().getName());
                }
                // The delivery line is the restaurant's delivery duration followed by " min".
                String deliveryInfoLine = response.get(0).getRestaurant_delivery_duration()+" min";
                deliveryTime.setText(deliveryInfoLine);
                // Subtotal, GST and final total are rounded to two decimals, while the delivery
                // fee and voucher value are printed as received; all are prefixed with the
                // currency string resource.
                String sub_total = getResources().getString(R.string.rm)+String.valueOf(FloatNumbersUtils.round(response.get(0).getTotal(),2));
                subTotal.setText(sub_total);

                String deliveryFeeText = getResources().getString(R.string.rm)+String.valueOf(response.get(0).getOrder_delivery_fee());
                deliveryFee.setText(deliveryFeeText);

                String gstFee = getResources().getString(R.string.rm)+String.valueOf(FloatNumbersUtils.round(response.get(0).getOrder_gst_fee(),2));
                gstValue.setText(gstFee);

                // A voucher value of exactly 0 hides the promo row.
                if (response.get(0).getVoucher_value() == 0){
                    promoCodeLayout.setVisibility(View.GONE);
                }else {
                    String promoCodeValue = getResources().getString(R.string.rm)+String.valueOf(response.get(0).getVoucher_value());
                    promoCodeLayout.setVisibility(View.VISIBLE);
                    promoCode.setText(promoCodeValue);
                }
                // The reason row appears only when the order carries a non-null reason.
                if (response.get(0).getReason() != null){
                    reasonLayout.setVisibility(View.VISIBLE);
                    reasonValue.setText(response.get(0).getReason());
                }else {
                    reasonLayout.setVisibility(View.GONE);
                }
                // Hidden first, then shown with a reorder handler only when the launch flag allows
                // it.
                btn_reorder.setVisibility(View.GONE);
                if (can_reorder){
                    btn_reorder.setVisibility(View.VISIBLE);
                    btn_reorder.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A new helper per click; it asks before replacing a non-empty basket.
                            OrdersHelper ordersHelper = new OrdersHelper();
                            ordersHelper.HandleReorderOrder(OrderDetailsActivity.this,mdb,order_id);
                        }
                    });
                }



                // The total shown is the voucher-adjusted total from the server, not recomputed
                // from the lines above.
                String total_with_voucher = getResources().getString(R.string.rm)+String.valueOf(FloatNumbersUtils.round(response.get(0).getTotal_with_voucher(),2));
                total.setText(total_with_voucher);
                loadingView.setVisibility(View.GONE);
                contentsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(APIError error) {
                // Auth errors and server errors show the first error message from the payload,
                // network errors a fixed string, and if none applies nothing is shown. The loading
                // overlay is not hidden on failure.
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError())
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                else if (error.getData() != null)
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_LONG).show();
            }
        },DatabaseHelper.getTableField(mdb,"user","authkey"));
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button behaves like the back button.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
