/*
 * Turns a list of RestaurantMeta into restaurant cards for a RecyclerView and reports taps through
 * clickListener. onBindViewHolder fills every view of a card from one entry: name, image, rating
 * text, promo labels, up to six custom fields, cuisines and status badges. The badges set by
 * setStatusViews are read back by the row click handler to decide whether to report "closed",
 * "busy" or "open". The list is held by reference and replaced whole through setRestaurantMetas,
 * which redraws all rows.
 */
package com.braritor.app.controllers.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.models.RestaurantCustomFields;
import com.braritor.app.models.RestaurantMeta;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListAdapter extends RecyclerView.Adapter<RestaurantListAdapter.viewHolder> {
    /**
     * Shares the caller's list; the constructor stores that list itself and setRestaurantMetas
     * swaps in another one.
     */
    private List<RestaurantMeta> restaurantMeta = new ArrayList<>();
    private clickListener clickListener;
    private Context context;
    /**
     * Written by the row click handler just before it is passed to clickListener.onClick.
     */
    private String resStatus;


    public RestaurantListAdapter(RestaurantListAdapter.clickListener clickListener, Context context, List<RestaurantMeta> restaurantMetas) {
        this.clickListener = clickListener;
        this.context = context;
        restaurantMeta = restaurantMetas;
    }

 
    /**
     * Each holder gets the adapter's listener, which its gallery icon uses.
     */
    public RestaurantListAdapter.viewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.restaurant_card_item, viewGroup, false);
        return new viewHolder(view , clickListener);
    }


    /**
     * Each view is set on every bind because holders are recycled; a view left unset would keep
     * what the previous entry put there.
     */
    public void onBindViewHolder(final RestaurantListAdapter.viewHolder holder, int position) {
        final RestaurantMeta meta = restaurantMeta.get(position);
        if (meta != null) {
            holder.name.setText(meta.getName());
            Glide.with(context).load(meta.getImage()).into(holder.img);
            setStatusViews(holder, meta.getResStatus());
            // Shown when getHalal() is true and hidden when it is false.
            holder.halal.setVisibility(meta.getHalal() ? View.VISIBLE : View.GONE);
            holder.rating.setRating((float) meta.getReviewsRank());
            holder.restaurant_type.setImageResource(ViewsHelper.getVendorTypeImage(meta.getType()));
            if (meta.getShow_orders_count())
                holder.orders.setText(meta.getOrders_count() + " Orders");
            else
                holder.orders.setText("");
            // Rating text by total_reviews: 1 gives "(1 rating)", 5 gives "(5 ratings)", 0 gives
            // "(No rating)", and null gives "No ratings" without parentheses.
            String num_ratings = "";
            if (meta.getTotal_reviews() != null) {
                if (meta.getTotal_reviews() > 0) {
                    if (meta.getTotal_reviews() == 1)
                        num_ratings = '(' + String.valueOf(meta.getTotal_reviews()) + " rating)";
                    else
                        num_ratings = '(' + String.valueOf(meta.getTotal_reviews()) + " ratings)";
                } else {
                    num_ratings = "(No rating)";
                }
            } else
                num_ratings = "No ratings";

            if (meta.getIsNew()) {
                // The layout's own label, as a recycled card may still carry an earlier promo tag
                holder.newRestaurant.setText("New");
                holder.newRestaurant.setTextColor(Color.WHITE);
                holder.newRestaurant.setBackgroundTintList(null);
                holder.newRestaurant.setVisibility(View.VISIBLE);
            } else {
                holder.newRestaurant.setVisibility(View.GONE);
            }

            if (meta.getIs_offered()) {
                holder.hasOffersText.setText(meta.getOffere_value());
                holder.hasOffersText.setVisibility(View.VISIBLE);

            } else {
                holder.hasOffersText.setVisibility(View.GONE);
            }
            // A second promo tag reuses the "new" label with its own text and colours
            if (meta.getSecond_promo_tag() != null && meta.getSecond_promo_tag().text != null && !meta.getSecond_promo_tag().text.isEmpty())
            {
                // This runs after the isNew check, so a non-empty tag shows the label even for
                // restaurants that are not new. color and bgcolor must be strings Color.parseColor
                // accepts, such as "#RRGGBB".
                holder.newRestaurant.setText(meta.getSecond_promo_tag().text);
                holder.newRestaurant.setTextColor(Color.parseColor(meta.getSecond_promo_tag().color));
                holder.newRestaurant.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(meta.getSecond_promo_tag().bgcolor)));

                holder.newRestaurant.setVisibility(View.VISIBLE);
            }
            // show_gallery decides whether the gallery icon, and so onRestaurantGalleryClick, can
            // be reached.
            holder.iv_vendor_gallery.setVisibility(meta.show_gallery ? View.VISIBLE : View.GONE);

            holder.numOfRatings.setText(num_ratings);
            String minor = "Min order RM " + meta.getMinimumOrderAmount();
            Spannable wordtoSpan = new SpannableString("Min order RM " + meta.getMinimumOrderAmount());
            wordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textColorDark)), 10, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Delivery info arrives as HTML and is shown with legacy HTML parsing.
            holder.deliveryTime.setText(HtmlCompat.fromHtml(meta.getDeliveryInfo(), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // Reset custom fields
            ArrayList<TextView> customViews = new ArrayList<>();
            customViews.add(holder.tv_custom1); customViews.add(holder.tv_custom2); customViews.add(holder.tv_custom3); customViews.add(holder.tv_custom4); customViews.add(holder.tv_custom5); customViews.add(holder.tv_custom6);
            // All six slots are reset and the container hidden first, so a recycled card never
            // shows fields from its previous entry; each field is then routed to its slot by
            // FieldNumber.
            ViewsHelper.ResetCustomFields(customViews);
            holder.ll_customFields.setVisibility(View.GONE);
            if (meta.custom_fields != null && meta.custom_fields.size() > 0) {
                holder.ll_customFields.setVisibility(View.VISIBLE);
                for (int i = 0; i < meta.custom_fields.size(); i++) {
                    RestaurantCustomFields field = meta.custom_fields.get(i);

                    Log.d("", "onBindViewHolder: Update " + field.FieldNumber);
                    ViewsHelper.UpdateCustomField(customViews, field.FieldNumber, field.Text, field.TextColor, field.BackColor);
                }
            }


            if(meta.getMinimumOrderAmount() != null)
            {
                holder.minOrderLine.setText("Min Order: RM" +meta.getMinimumOrderAmount() );
            }
            else
                holder.minOrderLine.setText("");
            
        }
        // Joins cuisine names with ", ": ["Thai", "Indian"] becomes "Thai, Indian". With no
        // cuisines the view is made INVISIBLE, so it still takes up its space in the card.
        String cuisineString = "";
        for (int i = 0; i < meta.getCuisine().size(); i++) {
            if (i == 0) {
                cuisineString = cuisineString + meta.getCuisine().get(i).getName();
            } else {
                cuisineString = cuisineString + ", " + meta.getCuisine().get(i).getName();
            }
        }
        if(cuisineString.equals("")){
            holder.cuisine.setVisibility(View.INVISIBLE);
        }else
        {
            holder.cuisine.setVisibility(View.VISIBLE);
            holder.cuisine.setText(cuisineString);
        }

        // The status is read from badge visibility: a "Closed" entry shows closed and reports
        // "closed", "Busy" shows status and reports "busy", anything else reports "open". isShown
        // also requires every parent to be visible. The name passed is the text on screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.closed.isShown()) {
                    resStatus = "closed";
                } else if (holder.status.isShown()) {
                    resStatus = "busy";
                } else {
                    resStatus = "open";
                }
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                clickListener.onClick(meta.getId(), resStatus, holder.name.getText().toString());

            }
        });
        // The type icon opens the shared info sheet through onTypeClick and does not depend on
        // which restaurant the row holds.
        holder.restaurant_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTypeClick();

            }
        });
    }

    /**
     * Matches "Busy" and "Closed" case-sensitively; any other value, lowercase forms included,
     * hides all three badges.
     */
    private void setStatusViews(viewHolder holder, String status) {
        switch (status) {
            case "Busy":
                holder.view_busy.setVisibility(View.VISIBLE);
                holder.closed.setVisibility(View.GONE);
                holder.status.setVisibility(View.VISIBLE);
                break;
            case "Closed":
                holder.view_busy.setVisibility(View.GONE);
                holder.closed.setVisibility(View.VISIBLE);
                holder.status.setVisibility(View.GONE);
                break;
            default:
                holder.view_busy.setVisibility(View.GONE);
                holder.closed.setVisibility(View.GONE);
                holder.status.setVisibility(View.GONE);
                break;
        }
    }

   
    public int getItemCount() {
        return restaurantMeta.size();
    }


    /**
     * Looks up each card view once, and onBindViewHolder then writes to these fields directly.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView cuisine;
        public TextView deliveryTime;
        public TextView minOrderLine;
        public ImageView halal;
        public AppCompatRatingBar rating;
        public LinearLayout status;

        ImageView img;
        ImageView restaurant_type;
        TextView orders;
        ImageView closed;
        View view_busy;
        private TextView numOfRatings;
        private TextView newRestaurant;
        private TextView hasOffersText;
        ImageView iv_vendor_gallery;
        LinearLayout ll_customFields;
        private LinearLayout ll_customLine1, ll_customLine2;
        private TextView tv_custom1, tv_custom2, tv_custom3, tv_custom4, tv_custom5, tv_custom6;


        viewHolder(View restaurant, RestaurantListAdapter.clickListener listener) {
            super(restaurant);
            img = restaurant.findViewById(R.id.img);
            restaurant_type = restaurant.findViewById(R.id.restaurant_type);
            orders = restaurant.findViewById(R.id.orders);
            name = restaurant.findViewById(R.id.tv_vendor_name);
            status = restaurant.findViewById(R.id.status);
            closed = restaurant.findViewById(R.id.closed);
            view_busy = restaurant.findViewById(R.id.iv_busy);
            cuisine = restaurant.findViewById(R.id.cuisine);
            deliveryTime = restaurant.findViewById(R.id.deliveryInfoLine);
            minOrderLine = restaurant.findViewById(R.id.minOrderLine);
            rating = restaurant.findViewById(R.id.rating);
            halal = restaurant.findViewById(R.id.halal);
            numOfRatings = restaurant.findViewById(R.id.numOfRatings);
            newRestaurant = restaurant.findViewById(R.id.newRestaurant);
            hasOffersText = restaurant.findViewById(R.id.hasOffersText);
            iv_vendor_gallery = restaurant.findViewById(R.id.iv_gallery);
            ll_customFields = restaurant.findViewById(R.id.ll_customFields);

            ll_customLine1 = restaurant.findViewById(R.id.ll_restaurant_custom);
            ll_customLine2 = restaurant.findViewById(R.id.ll_restaurant_custom2);

            tv_custom1 = restaurant.findViewById(R.id.tv_custom1); tv_custom2 = restaurant.findViewById(R.id.tv_custom2);
            tv_custom3 = restaurant.findViewById(R.id.tv_custom3); tv_custom4 = restaurant.findViewById(R.id.tv_custom4);
            tv_custom5 = restaurant.findViewById(R.id.tv_custom5); tv_custom6 = restaurant.findViewById(R.id.tv_custom6);

            // Set once per holder, this listener finds the entry from the adapter position at tap
            // time, so it stays correct after rebinding; taps while the position is NO_POSITION,
            // as during a list recalculation, are ignored.
            iv_vendor_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION)
                            listener.onRestaurantGalleryClick(restaurantMeta.get(position).getId());
                    }
                }
            });
            // Fixed at 10 scaled pixels, overriding whatever size the layout sets.
            hasOffersText.setTextSize(10);
        }
    }

    /**
     * Replaces the list reference rather than its contents and redraws every row; the list passed
     * must not be null, since getItemCount calls size() on it.
     */
    public void setRestaurantMetas(List<RestaurantMeta> restaurantMetas) {
        this.restaurantMeta = restaurantMetas;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the hosting screen; onClick's status is always "closed", "busy" or "open", as
     * the row click handler derives it.
     */
    public interface clickListener {
        void onClick(int id, String status, String name);
        void onTypeClick();
        void onRestaurantGalleryClick(int id);
    }

}
