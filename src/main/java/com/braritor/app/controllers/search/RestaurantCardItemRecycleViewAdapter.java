/*
 * Shows search results as restaurant cards, each with a nested list of its meals drawn by
 * ChildRecycleViewAdapter. When perRestaurantSearch is true, the restaurant section is hidden and
 * only the meals are shown. The list-or-grid choice is one flag shared by the whole adapter. Any
 * card's switch button flips it and rebinds every card, and each bind then builds a matching row
 * layout, layout manager and child adapter. Restaurant taps go to rvInterface, and meal taps go to
 * crvInterface through the child adapters.
 */
package com.braritor.app.controllers.search;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.VendorGalleryActivity;
import com.braritor.app.controllers.search.interfaces.RestaurantCardInterface;
import com.braritor.app.controllers.search.interfaces.RestaurantMealsCardInterface;
import com.braritor.app.controllers.search.models.MenuItemDetails;
import com.braritor.app.controllers.search.models.RestaurantInfo;
import com.braritor.app.models.RestaurantCustomFields;

import java.util.ArrayList;

public class RestaurantCardItemRecycleViewAdapter extends RecyclerView.Adapter<RestaurantCardItemRecycleViewAdapter.MyViewHolder> {

    ArrayList<RestaurantInfo> restaurantInfo;
    private final RestaurantMealsCardInterface crvInterface;
    private final RestaurantCardInterface rvInterface;
    Context context;
    /**
     * Holds the items of the card bound most recently and is overwritten on every bind, so it
     * doesn't belong to any one card.
     */
    ArrayList<MenuItemDetails> Meals;
    /**
     * Like Meals, it refers only to the child adapter created by the last bind.
     */
    ChildRecycleViewAdapter child_rva;
    /**
     * Fixed at construction, so every card takes the same branch in onBindViewHolder.
     */
    boolean perRestaurantSearch = false;
    LinearLayoutManager usedLayoutManager = null;
    LinearLayoutManager linearLayoutManager = null;
    GridLayoutManager gridLayoutManager = null;

    /**
     * Shared by all cards: true gives single-column rows, and false gives a two-column grid.
     */
    private boolean horizontalDirection = true;

    /**
     * Row layout passed to the child adapter. It is set again from horizontalDirection on every
     * bind.
     */
    int usedLayout = R.layout.meal_item_card_horizontal;

    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    public RestaurantCardItemRecycleViewAdapter(Context context, ArrayList<RestaurantInfo> restaurantInfo, boolean perRestaurantSearch, RestaurantCardInterface rvInterface, RestaurantMealsCardInterface crvInterface) {
        this.context = context;
        this.restaurantInfo = restaurantInfo;
        this.rvInterface = rvInterface;
        this.crvInterface = crvInterface;
        this.perRestaurantSearch = perRestaurantSearch;

        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context, not the parent's.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.restaurant_with_meals_card, parent, false);
        return new MyViewHolder(v, rvInterface);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RestaurantInfo ritem = restaurantInfo.get(position);
        // Hidden by default. It is made visible again below only when the restaurant has custom
        // fields.
        holder.cv_vendor_performance.setVisibility(View.GONE);

        if(!perRestaurantSearch) {
            holder.tv_restaurant_name.setText(ritem.restaurantName);
            holder.tv_delivery_info.setText(HtmlCompat.fromHtml(ritem.deliveryInfo, HtmlCompat.FROM_HTML_MODE_LEGACY));
            // A null performance is shown as empty text.
            String performanceContent = ritem.performance == null ? "" : ritem.performance;
            holder.tv_performaance.setText(HtmlCompat.fromHtml(performanceContent, HtmlCompat.FROM_HTML_MODE_COMPACT));
            // rating is set directly as the star value of the bar.
            holder.v_rating_stars.setRating(ritem.rating);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and ritem are the values captured at bind time, so the click
                    // reports that restaurant's id.
                    if (rvInterface != null && position != RecyclerView.NO_POSITION) {
                        rvInterface.OnRestaurantCardItemClick(ritem.id, holder.itemView);
                    }
                }
            });

            holder.tv_cuisines.setText(HtmlCompat.fromHtml(ritem.cuisines, HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder.iv_gallery.setVisibility(ritem.show_gallery ? View.VISIBLE : View.GONE);
            holder.iv_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter's context must be an Activity for this cast. The null check
                    // covers only a null context.
                    Activity activity = (Activity)context;
                    if (activity != null)
                    {
                        VendorGalleryActivity.startActivity(activity, ritem.id);
                    }
                }
            });

            // Six text slots in fixed order. UpdateCustomField uses cf.FieldNumber to pick which
            // slot to fill.
            ArrayList<TextView> customViews = new ArrayList<>();
            customViews.add(holder.tv_custom1);
            customViews.add(holder.tv_custom2);
            customViews.add(holder.tv_custom3);
            customViews.add(holder.tv_custom4);
            customViews.add(holder.tv_custom5);
            customViews.add(holder.tv_custom6);

            if (ritem.custom_fields != null && ritem.custom_fields.size() > 0)
            {
                // Resetting first clears text left by the restaurant this recycled card showed
                // before. When there are no fields, the whole performance card is hidden instead.
                ViewsHelper.ResetCustomFields(customViews);
                for (int i = 0; i < ritem.custom_fields.size(); i ++)
                {
                    RestaurantCustomFields cf = ritem.custom_fields.get(i);
                    Log.d("", "In Restaurant Details, Update " + cf.FieldNumber);
                    ViewsHelper.UpdateCustomField(customViews, cf.FieldNumber, cf.Text, cf.TextColor, cf.BackColor);
                }

                holder.cv_vendor_performance.setVisibility(View.VISIBLE);
            }
            else
                holder.cv_vendor_performance.setVisibility(View.GONE);

            // Both status views are hidden first and at most one is shown again. Any
            // OperationStatus other than "Busy" or "Closed" shows neither, and OperationStatus
            // must be non-null for these equals calls.
            holder.iv_closed_status.setVisibility(View.GONE);
            holder.cl_busy_status.setVisibility(View.GONE);
            // The non-halal marker is shown exactly when halal is false.
            holder.iv_non_halal.setVisibility(ritem.halal ? View.GONE: View.VISIBLE);
            holder.iv_vendor_type.setImageResource(ViewsHelper.getVendorTypeImage(ritem.vendorType));

            if (ritem.OperationStatus.equals("Busy"))
            {
                Log.d("***", "set busy visible");
                holder.cl_busy_status.setVisibility(View.VISIBLE);
            }
            else if (ritem.OperationStatus.equals("Closed"))
            {
                Log.d("***", "set closed visible");
                holder.iv_closed_status.setVisibility(View.VISIBLE);
            }

            // Loaded on every bind in this branch, replacing whatever a recycled card showed.
            Glide.with(context).load(ritem.restaurantImage).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
        }
        else {
            // hide restaurant info
            holder.cl_restaurant_info.setVisibility(View.GONE);
        }

        // The child adapter below receives this restaurant's items list itself, not a copy.
        Meals = ritem.items;

        // Every card's switch shows the icon of the shared mode.
        holder.btn_switchViews.setBackgroundResource(horizontalDirection ? R.drawable.ic_grid : R.drawable.ic_list);

        holder.btn_switchViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Flipping the shared flag and notifying rebinds every card, and each one then
                // picks its layout below.
                horizontalDirection = !horizontalDirection;
                notifyDataSetChanged();
                // Set right icon
                if(horizontalDirection){
                    holder.btn_switchViews.setBackgroundResource(R.drawable.ic_grid);
                }else{
                    holder.btn_switchViews.setBackgroundResource(R.drawable.ic_list);
                }
            }
        });

        RecyclerView child_rv = holder.child_rv;

        // A new layout manager is created on every bind because one manager can be attached to
        // only one RecyclerView. For example, grid mode makes two columns of meal_item_card rows.
        if (horizontalDirection) {
            usedLayout = R.layout.meal_item_card_horizontal;
            usedLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        } else {
            usedLayout = R.layout.meal_item_card;
            usedLayoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);

        }

        // A fresh child adapter is built for each bind, carrying this restaurant's id so meal
        // clicks report the right restaurant.
        child_rva = new ChildRecycleViewAdapter(crvInterface, Meals, ritem.id, context, usedLayout);
        child_rv.setLayoutManager(usedLayoutManager);
        child_rv.setAdapter(child_rva);
    }

    @Override
    public int getItemCount() {
        return restaurantInfo.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_restaurant_name, tv_delivery_info, tv_performaance, tv_cuisines, tv_custom1, tv_custom2, tv_custom3, tv_custom4, tv_custom5, tv_custom6;
        ConstraintLayout cl_busy_status, cl_restaurant_info;
        ImageView img, btn_switchViews, iv_closed_status, iv_non_halal, iv_vendor_type, iv_gallery;
        RecyclerView child_rv;
        AppCompatRatingBar v_rating_stars;
        CardView cv_vendor_performance;
        View cv_searchResult;

        public MyViewHolder(View itemView, RestaurantCardInterface rci) {
            super(itemView);
            // Every view is looked up once here and reused each time the card is rebound.
            btn_switchViews = itemView.findViewById(R.id.btn_sw);
            img = itemView.findViewById(R.id.img_vendor);
            iv_closed_status = itemView.findViewById(R.id.iv_closed);
            cl_busy_status = itemView.findViewById(R.id.cl_status);
            cl_restaurant_info = itemView.findViewById(R.id.cl_vendor_section);
            iv_non_halal = itemView.findViewById(R.id.img_NotHalal);
            iv_vendor_type = itemView.findViewById(R.id.img_vendorType);
            tv_restaurant_name = itemView.findViewById(R.id.tv_name);
            tv_delivery_info = itemView.findViewById(R.id.tv_delivery_info1);
            tv_performaance = itemView.findViewById(R.id.tv_performance);
            v_rating_stars = itemView.findViewById(R.id.v_rating_stars);
            tv_cuisines = itemView.findViewById(R.id.tv_cuisines);
            iv_gallery = itemView.findViewById(R.id.iv_gallery);
            tv_custom1 = itemView.findViewById(R.id.tv_custom1);
            tv_custom2 = itemView.findViewById(R.id.tv_custom2);
            tv_custom3 = itemView.findViewById(R.id.tv_custom3);
            tv_custom4 = itemView.findViewById(R.id.tv_custom4);
            tv_custom5 = itemView.findViewById(R.id.tv_custom5);
            tv_custom6 = itemView.findViewById(R.id.tv_custom6);
            cv_vendor_performance = itemView.findViewById(R.id.cv_vendor_performance);
            child_rv = itemView.findViewById(R.id.rv2);
            cv_searchResult = itemView.findViewById(R.id.cv_searchResult);
        }
    }
}
