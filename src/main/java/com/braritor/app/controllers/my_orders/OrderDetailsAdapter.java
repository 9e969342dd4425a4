/*
 * Lists the items of one order, one row per item, showing image, name, quantity, a unit price and
 * a line total computed from the item's base price, add-ons and chosen options.
 */
package com.braritor.app.controllers.my_orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.R;
import com.braritor.app.helpers.FloatNumbersUtils;
import com.braritor.app.models.menu_item.AddOnsMeta;
import com.braritor.app.models.menu_item.ItemChoicesMeta;
import com.braritor.app.models.my_orders.ItemsDetailsData;
import com.braritor.app.widget.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder> {

    private List<ItemsDetailsData> data = new ArrayList<>();
    private ImageLoader loader;

    /**
     * Keeps the given list reference and builds its own image loader from the context.
     */
    OrderDetailsAdapter(Context context,List<ItemsDetailsData> data) {
        this.data = data;
        loader = new ImageLoader(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_order_summary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        loader.loadImage(data.get(position).getImage(),holder.image);
        List<AddOnsMeta> addOns = new ArrayList<>();
        List<ItemChoicesMeta> itemChoices = new ArrayList<>();
        holder.name.setText(data.get(position).getMenu_item_name());
        holder.quantity.setText(String.valueOf(data.get(position).getQuantity()));

        addOns.addAll(data.get(position).getAddOns());
        itemChoices.addAll(data.get(position).getItemChoices());
        float addOnsPrice = 0,subTotal = 0, itemChoicePrice = 0, priceValue = 0;

        // Each add-on adds its own price times its own quantity, independent of the item quantity.
        for (int i = 0; i < addOns.size(); i++){
            addOnsPrice += addOns.get(i).getPrice() * addOns.get(i).getQuantity();
        }


        // Only the last choice with a positive price counts: priceValue is that single price and
        // itemChoicePrice is it times the item quantity. Choices priced 0, 2 and 3 give priceValue
        // 3.
        if (itemChoices.size()>0){
            itemChoicePrice = 0;
            priceValue = 0;
            for (int i=0; i<itemChoices.size(); i++){
                if (itemChoices.get(i).getPrice()>0){
                    priceValue = itemChoices.get(i).getPrice();
                    itemChoicePrice = priceValue * data.get(position).getQuantity();
                }
            }
        }
        // The unit price is the base price plus the counted choice price, with add-ons left out.
        // With base 10, choice 2, quantity 2 and one add-on at 1.5 x 2, the unit price is 12 and
        // the line total is 20 + 3 + 4 = 27.
        String price = "RM"+FloatNumbersUtils.round(data.get(position).getPrice()+priceValue,2);
        holder.price.setText(price);
        // The line total is base price times quantity, plus add-ons, plus choice price times
        // quantity, rounded to two decimals.
        String total = "RM"+FloatNumbersUtils.round(data.get(position).getPrice() * data.get(position).getQuantity() + addOnsPrice + itemChoicePrice,2);
        holder.total.setText(total);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the row's image and text views, looked up once per inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView image;
        private TextView name,price,quantity,total;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.tv_vendor_name);
            price = itemView.findViewById(R.id.price);
            quantity = itemView.findViewById(R.id.quantity);
            total = itemView.findViewById(R.id.total);
        }
    }
}
