/*
 * Shows each basket line in a RecyclerView and works out its price from the base price, quantity,
 * add-ons and the selected choice. The list passed in is shared with the caller and is edited in
 * place when a row is deleted. Taps on a row or its edit icon go to the static click listener with
 * the current adapter position. The trash icon deletes the sub-order from the local database,
 * subtracts the row total through the total-amount listener, removes the row and reports the new
 * size through the data-size listener. setOnItemClickListener must be called before any tap,
 * because the listener is called without a null check.
 */
package com.braritor.app.controllers.basket;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.FloatNumbersUtils;
import com.braritor.app.models.basket.BasketItemModel;
import com.braritor.app.models.basket.TotalAmountListener;
import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.ItemChoicesData;
import com.braritor.app.widget.AspectRatioView;
import com.braritor.app.widget.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class BasketAdapter extends RecyclerView.Adapter<BasketAdapter.ViewHolder> implements AddOnDialogListener {


    /**
     * Static, so every instance of this adapter shares whichever listener was set last by any of
     * them.
     */
    private static MyClickListener mListener;
    private ViewTreeObserver.OnGlobalLayoutListener swipeGlobalLayoutListener;

    private List<BasketItemModel> data = new ArrayList<>();
    private TotalAmountListener totalAmountlistener;
    private DataSizeListener dataSizeListener;
    private ImageLoader imageLoader;
    private boolean deleteTag = false;

    private SQLiteDatabase mDB;
    private View view;

    /**
     * Keeps a reference to the caller's list rather than copying it, so rows deleted here also
     * disappear from the caller's list. A writable database handle is opened once here and used
     * later by the trash handler.
     */
    BasketAdapter(TotalAmountListener totalAmountlistener, DataSizeListener dataSizeListener, Activity activity, Context context, List<BasketItemModel> data, int restaurantId) {
        this.data = data;
        this.totalAmountlistener = totalAmountlistener;
        this.dataSizeListener = dataSizeListener;
        notifyDataSetChanged();
        deleteTag = false;
        imageLoader = new ImageLoader(context);
        mDB = new FoodTimeDatabase(context).getWritableDatabase();
    }

    void setOnItemClickListener(MyClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_basket_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        view.setTag(holder);

        holder.itemName.setText(data.get(position).getItemName());
        imageLoader.loadImage(data.get(position).getItemImage(), holder.itemImage);

        int quantity = data.get(position).getItemQuantity();


        holder.itemQuantity.setText(String.valueOf(quantity));

        // Base unit price, used for the row total; the price text shown on the row adds the
        // selected choice's price to it.
        float itemPrice = data.get(position).getItemPrice();
        /* Adding Add On Prices */
        float totalAddOnPrice = 0;
        List<DBAddOnData> addOndata = data.get(position).getAddOn();


        // Add-ons are summed as add-on price × add-on quantity and are not multiplied by the item
        // quantity; for example, two add-ons at 1.50 each give 3.00 at any item quantity.
        if (addOndata.size() > 0) {
            for (int i = 0; i < addOndata.size(); i++) {
                totalAddOnPrice = totalAddOnPrice + (addOndata.get(i).getPrice() * addOndata.get(i).getQuantity());
            }
            // The add-on labels are shown only when the sum is positive, so a list of free add-ons
            // is hidden just like an empty list; the GONE branches also reset labels left visible
            // on recycled rows.
            if (totalAddOnPrice > 0) {
                holder.addOnTitle.setVisibility(View.VISIBLE);
                holder.addOnPrice.setVisibility(View.VISIBLE);
                holder.addOnRm.setVisibility(View.VISIBLE);
                holder.addOnPrice.setText((String.valueOf(FloatNumbersUtils.round(totalAddOnPrice, 2))));
            } else {
                holder.addOnPrice.setText(String.valueOf(0));
                holder.addOnTitle.setVisibility(View.GONE);
                holder.addOnPrice.setVisibility(View.GONE);
                holder.addOnRm.setVisibility(View.GONE);
            }
        } else {
            holder.addOnPrice.setText(String.valueOf(0));
            holder.addOnTitle.setVisibility(View.GONE);
            holder.addOnPrice.setVisibility(View.GONE);
            holder.addOnRm.setVisibility(View.GONE);
        }

        /* Checking whether choices are applied */
        float totalChoicePrice = 0;
        float itemChoicePrice = 0;
        List<ItemChoicesData> choiceData = data.get(position).getItemChoice();

        // Only choices whose status is true count, and each match overwrites the previous values
        // instead of adding to them, so if several are true the last one in the list sets the
        // price.
        if (choiceData.size() > 0) {
            for (int i = 0; i < choiceData.size(); i++) {
                if (choiceData.get(i).getStatus()) {
                    totalChoicePrice = (quantity * choiceData.get(i).getPrice());
                    itemChoicePrice = choiceData.get(i).getPrice();

                }
            }
        }


        /*Calculating Item Price*/
        holder.itemPrice.setText(String.valueOf(FloatNumbersUtils.round(data.get(position).getItemPrice() + itemChoicePrice, 2)));

        // if the item has note, display the note
        String note = data.get(position).getItemNote();
        // The note must not be null. An empty note hides the view, so a recycled row does not keep
        // showing an earlier item's note.
        if (!note.equals("")) {
            holder.itemNote.setVisibility(View.VISIBLE);
            holder.itemNote.setText(note);
        } else {
            holder.itemNote.setVisibility(View.GONE);
        }

        // Row total = add-on sum + base price × quantity + choice price × quantity. For example,
        // price 10.00, quantity 2, a selected choice at 3.00 and add-ons summing to 3.00 give 3 +
        // 20 + 6 = 29.00, while the unit price shown is 10 + 3 = 13.00.
        float Totalprice = totalAddOnPrice + (itemPrice * data.get(position).getItemQuantity()) + totalChoicePrice;


        holder.itemTotal.setText(Constants.Currency + String.valueOf(FloatNumbersUtils.round(Totalprice, 2)));
        // The unrounded total is kept on the view so the trash handler can subtract exactly this
        // amount from the order total, not the rounded text.
        holder.itemTotal.setTag(Totalprice);

        // Row taps and edit taps both pass getAdapterPosition, which follows the row after earlier
        // deletions, unlike the position this method was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mListener.onItemClickListener(holder.getAdapterPosition(), view);
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                AnalyticsHelper.trackEvents("Edit", "Edit icon", "event");
                mListener.onItemClickListener(holder.getAdapterPosition(), view);
            }
        });

        holder.trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                AnalyticsHelper.trackEvents("Delete", "Delete icon", "event");
                // getAdapterPosition returns -1 once the holder is no longer bound, so this guard
                // keeps the list index in range. The database row is deleted before the list entry
                // is removed, because both ids are read from that entry.
                if (holder.getAdapterPosition() > RecyclerView.NO_POSITION) {
                    DatabaseHelper.deleteSubOrder(mDB, data.get(holder.getAdapterPosition()).getOrderId(), data.get(holder.getAdapterPosition()).getItemId());
                    // Subtracts the stored row total, only for a row that is deleted; the flag
                    // passed with it is always false here.
                    totalAmountlistener.reCalcWholeOrderCosts(-Float.parseFloat(holder.itemTotal.getTag() + ""), false);
                }

                if (holder.getAdapterPosition() > RecyclerView.NO_POSITION) {
                    int removed = holder.getAdapterPosition();
                    data.remove(removed);
                    notifyItemRemoved(removed);
                    // Rebinds the rows after the removed one so their positions and handlers
                    // reflect the shift.
                    notifyItemRangeChanged(removed, data.size());
                    dataSizeListener.dataSize(data.size());
                    deleteTag = true;
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void totalAddOnPrice(float price, int position) {

    }

    interface MyClickListener {
        void onItemClickListener(int position, View v);
    }

    /**
     * Finds each child view once, when the holder is created, so each bind reuses the stored
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        TextView addOnTitle;
        TextView itemPrice;
        TextView addOnRm;
        TextView addOnPrice;
        TextView itemQuantity;
        TextView itemTotal;
        TextView itemNote;
        AspectRatioView aspectRatioView;
        ImageView edit;
        ImageView trash;

        ImageView itemImage;

        ViewHolder(final View view) {
            super(view);

            itemName = view.findViewById(R.id.itemName);
            itemImage = view.findViewById(R.id.itemImage);
            edit = view.findViewById(R.id.edit);
            trash = view.findViewById(R.id.trash);
            itemPrice = view.findViewById(R.id.itemPriceId);
            itemQuantity = view.findViewById(R.id.itemQuantityId);
            itemTotal = view.findViewById(R.id.itemTotalId);
            aspectRatioView = view.findViewById(R.id.aspect);
            addOnTitle = view.findViewById(R.id.itemAddOns);
            addOnRm = view.findViewById(R.id.itemAddOnsRM);
            addOnPrice = view.findViewById(R.id.itemAddOnsPrice);
            itemNote = view.findViewById(R.id.itemNote);

        }


    }
}
