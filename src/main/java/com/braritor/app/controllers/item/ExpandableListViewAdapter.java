/*
 * Shows add-ons as one expandable group whose rows each carry a quantity with increase and
 * decrease controls. The source string picks the mode: "add" reads the first ItemMeta's add-ons
 * and builds addOnData as rows are drawn, each starting at quantity 0, while any other source uses
 * a DBAddOnData list passed in with its saved quantities. Every quantity change replaces that
 * row's entry in addOnData and calls the AddOnsListener with the unit price, positive for an
 * increase and negative for a decrease, plus the whole list, so the caller can keep a running
 * total.
 */
package com.braritor.app.controllers.item;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.braritor.app.R;
import com.braritor.app.models.menu_item.AddOnsMeta;
import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.ItemMeta;

import java.util.ArrayList;
import java.util.List;

class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ItemMeta> addOns;
    private AddOnsListener listener;
    /**
     * Scratch value for the click handlers; each click reads it again from the row's text, so it
     * carries nothing from one click to the next.
     */
    private int quantity = 0;
    private String source;
    /**
     * Unit price of the add-on clicked last, set in each click just before the listener call.
     */
    private float itemPrice;
    /**
     * One entry per child row, indexed by child position; it starts empty in "add" mode and is
     * filled by getChildView.
     */
    private List<DBAddOnData> addOnData = new ArrayList<>();



    /**
     * For "add" mode: addOnData starts empty and is built from addOns while rows are drawn.
     */
    ExpandableListViewAdapter(AddOnsListener listener, Context context, List<ItemMeta> addOns, String source) {
        this.context = context;
        this.addOns = addOns;
        this.listener = listener;
        this.source = source;
    }

    /**
     * addOns stays null here, so this constructor must be used with a source other than "add".
     */
    ExpandableListViewAdapter(List<DBAddOnData> dbAddOnData, AddOnsListener listener, Context context, String source) {
        this.context = context;
        this.addOnData = dbAddOnData;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public int getGroupCount() {
        // Exactly one group, so groupPosition is always 0 and only the first ItemMeta's add-ons
        // are read.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Compared with equals on source, so source must not be null.
        if(source.equals("add")){
            return addOns.get(groupPosition).getAddOns().size();
        }else {
            return addOnData.size();
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        if(source.equals("add")){
            return addOns.get(groupPosition).getAddOns().get(childPosition);

        }else {
            return addOnData.get(childPosition);
        }

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        View get_row = convertView;
        // Inflates the header only when no recycled view is offered; the text, colours and icon
        // below are set on every call.
        if (get_row == null) {
            get_row = LayoutInflater.from(context).inflate(R.layout.header_add_on, parent, false);
        }
        ImageView iconImg = (ImageView) get_row.findViewById(R.id.icon);
        TextView headerTxt = (TextView) get_row.findViewById(R.id.tv_vendor_name);
        headerTxt.setText(context.getResources().getString(R.string.add_ons));

        TextView itemChoiceText = (TextView) get_row.findViewById(R.id.chooseItemChoice);
        // The shared header layout holds a choice prompt, which the add-on header always hides.
        itemChoiceText.setVisibility(View.GONE);


        // Expanded headers use the primary colour with white text and an up arrow; collapsed ones
        // use grey with dark text and a down arrow.
        if (isExpanded) {
            get_row.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            headerTxt.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            iconImg.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            get_row.setBackgroundColor(ContextCompat.getColor(context, R.color.color_grey_background));
            headerTxt.setTextColor(ContextCompat.getColor(context, R.color.textColorDark));
            iconImg.setImageResource(R.drawable.ic_expand_more_black_24dp);
        }
        return get_row;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        final String addOnName;
        final float addOnPrice;
        final Holder holder;

        if(source.equals("add")){

            final AddOnsMeta addOnsMeta = (AddOnsMeta) getChild(groupPosition, childPosition);

            // Adds an entry only while the list is shorter than the add-on count, so drawing a row
            // again does not add a second entry.
            if(addOnData.size() < addOns.get(groupPosition).getAddOns().size()) {
                // The new entry copies id, price and name from the add-on and starts at quantity
                // 0.
                addOnData.add(childPosition, new DBAddOnData(addOnsMeta.getId(), 0, addOnsMeta.getPrice(), addOnsMeta.getName()));
            }

            addOnName = addOnsMeta.getName();
            addOnPrice = addOnsMeta.getPrice();
        }else {
            addOnName = addOnData.get(childPosition).getName();
            addOnPrice = addOnData.get(childPosition).getPrice();

        }

        View get_row = convertView;

        if (get_row == null) {
            get_row = LayoutInflater.from(context).inflate(R.layout.content_add_on, parent, false);
            holder = new Holder();
            holder.addOnName = (TextView) get_row.findViewById(R.id.addOnName);
            holder.addOnQuantity = (TextView) get_row.findViewById(R.id.addOnQuantity);
            holder.increaseQuantity = (TextView) get_row.findViewById(R.id.increaseQuantity);
            holder.decreaseQuantity = (TextView) get_row.findViewById(R.id.decreaseQuantity);
            get_row.setTag(holder);
        } else {
            holder = (Holder) get_row.getTag();
        }

        // A recycled row is filled again for this child: the quantity held for it (0 for a new
        // add-on, the saved one in "edit" mode), its name and price.
        holder.addOnQuantity.setText(String.valueOf(addOnData.get(childPosition).getQuantity()));
        String htmStr = addOnName + "<br> <span style='color:red;'>(+RM" + String.valueOf(addOnPrice) + ")</span>";
        // Legacy HTML mode turns the br into a line break; a price of 1.5 shows as (+RM1.5) in red
        // under the name.
        holder.addOnName.setText(HtmlCompat.fromHtml(htmStr, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // Decrease is enabled only while a quantity is held.
        holder.decreaseQuantity.setEnabled(addOnData.get(childPosition).getQuantity() != 0);

        // Handlers are set again on each bind, so a recycled row's buttons act on the
        // childPosition it now shows.
        holder.increaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The count is parsed from the shown text, so the text and addOnData must agree; a
                // shown 2 becomes 3 after this click.
                quantity = Integer.parseInt(holder.addOnQuantity.getText().toString());
                itemPrice = addOnData.get(childPosition).getPrice();
                quantity++;
                holder.decreaseQuantity.setEnabled(true);
                holder.addOnQuantity.setText(String.valueOf(quantity));

                // Replaces the entry with a new DBAddOnData carrying the new quantity and the same
                // id, price and name.
                addOnData.set(childPosition, new DBAddOnData(addOnData.get(childPosition).getId(), quantity, addOnData.get(childPosition).getPrice(), addOnData.get(childPosition).getName()));

                // Sends the unit price, not a total: raising a 1.5 add-on from 2 to 3 reports 1.5.
                listener.addOnsPrice(itemPrice, addOnData);
            }
        });

        holder.decreaseQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                quantity = Integer.parseInt(holder.addOnQuantity.getText().toString());
                itemPrice = addOnData.get(childPosition).getPrice();

                // At 0 the click does nothing, with no haptic feedback and no listener call, so a
                // quantity never goes below 0.
                if (quantity > 0) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    quantity--;
                    holder.addOnQuantity.setText(String.valueOf(quantity));

                    addOnData.set(childPosition, new DBAddOnData(addOnData.get(childPosition).getId(), quantity, addOnData.get(childPosition).getPrice(), addOnData.get(childPosition).getName()));

                    // The negated unit price lets the caller subtract it from a running total.
                    listener.addOnsPrice(-itemPrice, addOnData
                    );
                }
            }
        });

        return get_row;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; all input goes through the increase and decrease buttons.
        return false;
    }

    /**
     * Caches the row's four views, found once when the row is inflated and stored as its tag.
     */
    private class Holder {
        TextView addOnName, decreaseQuantity, addOnQuantity, increaseQuantity;
    }

}
