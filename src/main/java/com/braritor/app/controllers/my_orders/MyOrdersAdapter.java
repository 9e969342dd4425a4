/*
 * Binds each order to one row: restaurant logo and name, status text with a colour per status,
 * total cost, date, reference number and optional meal thumbnails. Which of the rate, cancel, call
 * and reorder buttons appears depends on the order's status and fields, and each of these is reset
 * before being set because RecyclerView reuses rows. Taps on cancel, call and reorder go back to
 * the MyOrderViewInterface listener, while the rating and order-details screens are opened
 * directly from here. Click handlers look up the order by the holder's current adapter position at
 * tap time, not by the position it was bound at.
 */
package com.braritor.app.controllers.my_orders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.FloatNumbersUtils;
import com.braritor.app.models.my_orders.MyOrdersMeta;
import com.braritor.app.widget.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class MyOrdersAdapter extends RecyclerView.Adapter<MyOrdersAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list. The caller changes that list in place
     * and calls notifyDataSetChanged, so binding and getItemCount read its current contents.
     */
    private List<MyOrdersMeta> data = new ArrayList<>();
    private Context context;
    /**
     * Holds only the most recently inflated row; each row's own views are reached through its
     * ViewHolder.
     */
    private View view;
    private Activity activity;
    /**
     * One loader, built from the constructor's context, serves the logo and all thumbnails.
     */
    private ImageLoader loader;

    private MyOrderViewInterface listener;
    MyOrdersAdapter(Activity activity, Context context, List<MyOrdersMeta> data,MyOrderViewInterface listener){
        this.activity = activity;
        this.context = context;
        this.data = data;
        this.listener =listener;
        loader = new ImageLoader(context);
    }

    @Override
    public MyOrdersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_orders, parent, false);
        return new MyOrdersAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        loader.loadImage(data.get(position).getRestaurant_logo(), holder.iv_image);
        holder.tv_restaurant_name.setText(data.get(position).getRestaurant_name());

        // All three buttons are hidden first so a reused holder doesn't keep buttons from the
        // order it showed before; the switch and phone check below show only the ones that apply.
        holder.btn_rate_restaurant.setVisibility(View.GONE);
        holder.btn_cancel_order.setVisibility(View.GONE);
        holder.btn_call_reestaurant.setVisibility(View.GONE);
        // A status not listed here keeps whatever text colour the holder last had. Only Delivered
        // with is_rateable true shows the rate button, and only Pending shows cancel.
        switch (data.get(position).getStatus()){
            case "Delivered":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.green));
                if (data.get(position).getIs_rateable())
                    holder.btn_rate_restaurant.setVisibility(View.VISIBLE);
                break;
            case "Cancelled":
            case "Declined":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                break;
            case "Pending":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
                holder.btn_cancel_order.setVisibility(View.VISIBLE);
                break;
            case "Shipped":
            case "In-progress":
            case "Accepted":
                holder.tv_status.setTextColor(ContextCompat.getColor(context, R.color.color_orange));
                break;
        }

        holder.tv_status.setText(data.get(position).getStatus());
        // The total goes through FloatNumbersUtils.round with 2 decimal places and is prefixed
        // with Constants.Currency.
        holder.tv_old_order_cost.setText(Constants.Currency + FloatNumbersUtils.round(data.get(position).getOrder_total_cost(),2)) ;
        String date = data.get(position).getOrder_date_time();
        holder.tv_date.setText(date);
        holder.tv_orderNumber.setText(data.get(position).getReference_number());


        holder.btn_rate_restaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time because the row may have moved since binding.
                // NO_POSITION (-1) means the holder is mid-update, and because real positions are
                // never negative, the > test works the same as a != test.
                if (data.size() > 0 && holder.getAdapterPosition()>RecyclerView.NO_POSITION)
                    RateOrderActivity.startRateRestaurantActivity(activity, data.get(holder.getAdapterPosition()).getRestaurant_name(),
                                                                            data.get(holder.getAdapterPosition()).getRestaurant_id(),
                                                                            data.get(holder.getAdapterPosition()).getId());
            }
        });

        holder.btn_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition()>RecyclerView.NO_POSITION)
                    listener.onCancelClicked(data.get(holder.getAdapterPosition()).getRestaurant_name(),data.get(holder.getAdapterPosition()).getId());
            }
        });

        // The phone field can hold a Boolean instead of a number. With either Boolean value the
        // call button stays hidden from the reset above; any other value shows it, and its
        // toString() is what gets dialed.
        if (data.get(position).getPhoneNumber() instanceof Boolean) {
            if (!((Boolean) data.get(position).getPhoneNumber())) {
                holder.btn_call_reestaurant.setVisibility(View.GONE);
            }
        }else
            holder.btn_call_reestaurant.setVisibility(View.VISIBLE);


        holder.btn_call_reestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // The analytics event, labelled with the restaurant name, is recorded before the
                // listener opens the dialer.
                AnalyticsHelper.trackEvents("Call",
                        "Call Restaurant " + data.get(holder.getAdapterPosition()).getRestaurant_name().toString(),
                        "event");
                listener.onCallClicked(data.get(holder.getAdapterPosition()).getPhoneNumber().toString());
            }
        });

        boolean can_reorder = data.get(position).can_reorder;
        // Hidden first for reused rows. The listener is set only when the button is shown, so a
        // listener left over from an earlier order sits on a hidden button that cannot be tapped.
        holder.btn_reorder.setVisibility(View.GONE);
        if (can_reorder){
            holder.btn_reorder.setVisibility(View.VISIBLE);
            holder.btn_reorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.getAdapterPosition()>RecyclerView.NO_POSITION)
                        listener.onReOrderClicked(data.get(holder.getAdapterPosition()).getId());
                }
            });
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The order id is looked up at tap time, but can_reorder is the value captured
                // when this row was bound.
                if (data != null && data.size() > 0 && holder.getAdapterPosition()>RecyclerView.NO_POSITION)
                    OrderDetailsActivity.startOrderDetailsActivity(activity,data.get(holder.getAdapterPosition()).getId(),can_reorder);
            }
        });


        // The thumbnail strip stays hidden unless the ShowOldOrdersImages constant is on and the
        // order has at least one image.
        holder.linearLayout_imgs.setVisibility(View.GONE);
        if (Constants.ShowOldOrdersImages) {
            int count = data.get(position).getItem_images().size();
            holder.img_meal1.setVisibility(View.GONE);
            holder.img_meal2.setVisibility(View.GONE);
            holder.img_meal3.setVisibility(View.GONE);
            // All three thumbnails get the same background colour before any image is loaded into
            // them.
            holder.img_meal1.setBackgroundColor(Color.parseColor("#80000000"));
            holder.img_meal2.setBackgroundColor(Color.parseColor("#80000000"));
            holder.img_meal3.setBackgroundColor(Color.parseColor("#80000000"));
            // Up to three thumbnails are shown, one per image; with more images the first three.
            if (count > 0) {
                holder.linearLayout_imgs.setVisibility(View.VISIBLE);
                List<String> imgs = data.get(position).getItem_images();
                // For example, a count of 1 shows only img_meal1 with image 0, and a count of 2
                // shows images 0 and 1. A count of 5 falls to the else branch, which loads images
                // 0 to 2 and ignores the rest.
                if (count < 2){
                    holder.img_meal1.setVisibility(View.VISIBLE);
                    loader.loadImage(imgs.get(0), holder.img_meal1);
                    holder.img_meal2.setVisibility(View.GONE);
                    holder.img_meal3.setVisibility(View.GONE);
                }else if (count < 3){
                    holder.img_meal1.setVisibility(View.VISIBLE);
                    holder.img_meal2.setVisibility(View.VISIBLE);
                    loader.loadImage(imgs.get(0), holder.img_meal1);
                    loader.loadImage(imgs.get(1), holder.img_meal2);
                    holder.img_meal3.setVisibility(View.GONE);
                }else {
                    holder.img_meal1.setVisibility(View.VISIBLE);
                    holder.img_meal2.setVisibility(View.VISIBLE);
                    holder.img_meal3.setVisibility(View.VISIBLE);
                    loader.loadImage(imgs.get(0), holder.img_meal1);
                    loader.loadImage(imgs.get(1), holder.img_meal2);
                    loader.loadImage(imgs.get(2), holder.img_meal3);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list, so after the activity clears it and notifies, the
        // list shows no rows.
        return data.size();
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so binding doesn't repeat
     * findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_image, img_meal1, img_meal2, img_meal3;
        TextView tv_restaurant_name , tv_status , tv_date , tv_orderNumber, tv_old_order_cost;
        LinearLayoutCompat linearLayout_imgs;
        AppCompatButton btn_rate_restaurant, btn_cancel_order, btn_call_reestaurant, btn_reorder;
        ViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.image);
            tv_restaurant_name = itemView.findViewById(R.id.tv_vendor_name);
            tv_status = itemView.findViewById(R.id.status);
            tv_date = itemView.findViewById(R.id.date);
            tv_orderNumber = itemView.findViewById(R.id.orderNumber);
            btn_rate_restaurant = itemView.findViewById(R.id.btn_rate_restaurant);
            btn_cancel_order = itemView.findViewById(R.id.btn_cancel_order);
            btn_call_reestaurant = itemView.findViewById(R.id.btn_call_restaurant);
            btn_reorder = itemView.findViewById(R.id.btn_reorder);
            tv_old_order_cost = itemView.findViewById(R.id.tv_old_order_cost);

            img_meal1 = itemView.findViewById(R.id.img_meal1);
            img_meal2 = itemView.findViewById(R.id.img_meal2);
            img_meal3 = itemView.findViewById(R.id.img_meal3);
            linearLayout_imgs = itemView.findViewById(R.id.ll_old_order_imgs);
        }
    }

    /**
     * MyOrdersActivity implements this: it cancels and then reloads, opens the dialer, and
     * reorders through OrdersHelper.
     */
    public interface MyOrderViewInterface{
        void onCancelClicked(String restaurantName, int orderID);
        void onCallClicked(String phoneNumber);
        void onReOrderClicked(int OrderID);
    }
}
