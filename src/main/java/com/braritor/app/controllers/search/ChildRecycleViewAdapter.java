/*
 * Lists one restaurant's menu items inside a parent card. Each row is inflated from a layout id
 * chosen by the caller, so the same adapter can draw list cards or grid cards. Each bind fills the
 * name, the HTML price, an optional description and an optional image. It also wires a click that
 * passes the position, the item, the restaurant id and the card view to the callback interface.
 */
package com.braritor.app.controllers.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braritor.app.R;
import com.braritor.app.controllers.search.interfaces.RestaurantMealsCardInterface;
import com.braritor.app.controllers.search.models.MenuItemDetails;

import java.util.ArrayList;

public class ChildRecycleViewAdapter extends RecyclerView.Adapter<ChildRecycleViewAdapter.MyViewHolder> {

    int lastPosition = -1;
    /**
     * Passed unchanged to every click callback, so a click tells which restaurant the item belongs
     * to.
     */
    int restaurantId;
    /**
     * Layout resource used for every row. The parent adapter passes a horizontal card layout or a
     * grid card layout.
     */
    int usedLayout;
    ArrayList<MenuItemDetails> items;
    private final RestaurantMealsCardInterface rvInterface;

    Context context;

    public ChildRecycleViewAdapter(RestaurantMealsCardInterface rvInterface, ArrayList<MenuItemDetails> items, int restaurantId, Context context, int usedLayout) {
        this.rvInterface = rvInterface;
        this.items = items;
        this.context = context;
        this.restaurantId = restaurantId;
        this.usedLayout = usedLayout;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        View v = LayoutInflater.from(parent.getContext()).inflate(usedLayout, parent, false);
        return new MyViewHolder(v, rvInterface, items, restaurantId);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Read from the holder and captured by the click listener below, so a click reports the
        // position the holder had when it was bound.
        int adapterPosition = holder.getAdapterPosition();

        holder.tv_item_name.setText(items.get(adapterPosition).name);
        // The formatted price may carry HTML markup, so it is parsed rather than set as plain
        // text.
        holder.tv_item_price.setText(HtmlCompat.fromHtml(items.get(adapterPosition).priceFormatted, HtmlCompat.FROM_HTML_MODE_COMPACT));
        // Hidden first so a recycled row never keeps the previous item's description, and shown
        // again only when the text is non-empty.
        holder.tv_item_desc.setVisibility(View.GONE);

        if(items.get(adapterPosition).desc != null && !items.get(adapterPosition).desc.isEmpty()){
            holder.tv_item_desc.setText(items.get(adapterPosition).desc);
            holder.tv_item_desc.setVisibility(View.VISIBLE);
        }

        // Cleared before loading so a recycled row doesn't show the old picture while the new one
        // loads, or at all when imageUrl is null.
        holder.img.setImageResource(android.R.color.transparent);
        if (items.get(adapterPosition).imageUrl != null)
            Glide.with(context).load(items.get(adapterPosition).imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);

        holder.cv_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is checked against NO_POSITION before items is indexed,
                // and a null callback makes the click do nothing.
                if (rvInterface != null && adapterPosition != RecyclerView.NO_POSITION) {
                    MenuItemDetails selectedItem = items.get(adapterPosition);
                    rvInterface.OnChildItemClick(adapterPosition, selectedItem, restaurantId, holder.cv_child);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item_name, tv_item_price, tv_item_desc;
        ImageView img;
        View cv_child;
        ArrayList<MenuItemDetails> items;
        int restaurantId;

        public MyViewHolder(View itemView, RestaurantMealsCardInterface rmci, ArrayList<MenuItemDetails> items, int restaurantId) {
            super(itemView);


            this.items = items;
            this.restaurantId = restaurantId;

            img = itemView.findViewById(R.id.img_vendor);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_price = itemView.findViewById(R.id.tv_item_price);
            cv_child = itemView.findViewById(R.id.child_cardView);
            tv_item_desc = itemView.findViewById(R.id.tv_item_desc);
        }
    }


}
