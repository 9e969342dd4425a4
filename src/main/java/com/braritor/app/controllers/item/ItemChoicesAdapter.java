/*
 * Drives the item-choice section as one expandable group whose rows come from the first ItemMeta's
 * choices or from a saved ItemChoicesData list. itemChoicesData holds one entry per row and is the
 * record of which row is clicked: getChildView draws each tick from it and copies the whole list
 * into itemChoicesOriginal on every bind. A row click rebuilds every entry as not clicked from
 * that copy, hides the ticks of visible rows, then marks the tapped row and reports it to the
 * ItemChoicesListener. The ticked flag then hides the header's prompt while the group is
 * collapsed.
 */
package com.braritor.app.controllers.item;

import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.braritor.app.R;
import com.braritor.app.models.menu_item.ItemChoicesData;
import com.braritor.app.models.menu_item.ItemChoicesMeta;
import com.braritor.app.models.menu_item.ItemMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of item choices: selecting one clears the others and reports the choice.
 * Source "add" builds itemChoicesData from itemChoices; other sources use a given
 * list.
 */
class ItemChoicesAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ItemMeta> itemChoices;
    private ItemChoicesListener listener;
    private String source;
    /**
     * False until a row is chosen through this adapter; the click handler sets it true and nothing
     * sets it back.
     */
    private boolean ticked = false;
    /**
     * Shared by all rows: each bind sets it from the current row's entry, and that bind reads it
     * to show or hide the tick.
     */
    private boolean status;
    private List<ItemChoicesData> itemChoicesData = new ArrayList<>();
    /**
     * Copy of itemChoicesData taken on each bind; the click handler takes each entry's id, name
     * and price from it.
     */
    private List<ItemChoicesData> itemChoicesOriginal = new ArrayList<>();

    /**
     * For "add" mode: itemChoicesData starts empty and is built from itemChoices while rows are
     * drawn.
     */
    ItemChoicesAdapter(ItemChoicesListener listener, Context context, List<ItemMeta> itemChoices, String source) {
        this.context = context;
        this.itemChoices = itemChoices;
        this.listener = listener;
        this.source = source;
    }

    /**
     * itemChoices stays null here, so this constructor must be used with a source other than
     * "add".
     */
    ItemChoicesAdapter(List<ItemChoicesData> itemChoicesData, ItemChoicesListener listener, Context context, String source) {
        this.context = context;
        this.itemChoicesData = itemChoicesData;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public int getGroupCount() {
        // Exactly one group, so groupPosition is always 0 and only the first ItemMeta's choices
        // are read.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Compared with equals on source, so source must not be null.
        if (source.equals("add")) {
            return itemChoices.get(groupPosition).getItemChoices().size();
        } else {
            return itemChoicesData.size();
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (source.equals("add")) {
            return itemChoices.get(groupPosition).getItemChoices().get(childPosition);
        } else {
            return itemChoicesData.get(childPosition);
        }

    }

    @Override
    public long getGroupId(int groupPosition) {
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
        if (get_row == null) {
            get_row = LayoutInflater.from(context).inflate(R.layout.header_add_on, parent, false);
        }
        ImageView iconImg = (ImageView) get_row.findViewById(R.id.icon);
        TextView headerTxt = (TextView) get_row.findViewById(R.id.tv_vendor_name);
        headerTxt.setText(context.getResources().getString(R.string.item_choices));

        TextView itemChoiceText = (TextView) get_row.findViewById(R.id.chooseItemChoice);
        // Shown by default; only the collapsed branch below may hide it again.
        itemChoiceText.setVisibility(View.VISIBLE);


        if (isExpanded) {
            get_row.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            headerTxt.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            iconImg.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            // Once a choice is made, collapsing the group hides the prompt; before that, the
            // prompt stays.
            if (ticked) {
                itemChoiceText.setVisibility(View.GONE);
            } else {
                itemChoiceText.setVisibility(View.VISIBLE);
            }
            get_row.setBackgroundColor(ContextCompat.getColor(context, R.color.color_grey_background));
            headerTxt.setTextColor(ContextCompat.getColor(context, R.color.textColorDark));
            iconImg.setImageResource(R.drawable.ic_expand_more_black_24dp);
        }
        return get_row;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        final String itemChoiceName;
        final float itemChoicePrice;
        final Holder holder;

        if (source.equals("add")) {
            final ItemChoicesMeta itemMeta = (ItemChoicesMeta) getChild(groupPosition, childPosition);

            // Adds an entry only while the list is shorter than the choice count, so drawing a row
            // again does not add a second entry.
            if (itemChoicesData.size() < itemChoices.get(groupPosition).getItemChoices().size()) {
                // The last argument false starts each new entry unclicked, so no tick shows until
                // a row is tapped.
                itemChoicesData.add(childPosition, new ItemChoicesData(itemMeta.getId(), itemMeta.getName(), itemMeta.getPrice(), itemMeta.getStatus(), false));
            }

            itemChoiceName = itemMeta.getName();
            itemChoicePrice = itemMeta.getPrice();
            status = itemChoicesData.get(childPosition).isClicked();

        } else {

            itemChoiceName = itemChoicesData.get(childPosition).getName();
            itemChoicePrice = itemChoicesData.get(childPosition).getPrice();
            // status carries the saved selection into the row below.
            status = itemChoicesData.get(childPosition).isClicked();
        }

        View get_row = convertView;
        if (get_row == null) {
            get_row = LayoutInflater.from(context).inflate(R.layout.content_item_choices, parent, false);
            holder = new Holder();
            holder.itemChoiceName = (TextView) get_row.findViewById(R.id.itemChoiceName);
            holder.rl_whole_item = (RelativeLayout) get_row.findViewById(R.id.rl_whole_item);
            holder.itemChoiceTicker = (ImageView) get_row.findViewById(R.id.tick);
            get_row.setTag(holder);
        } else {
            holder = (Holder) get_row.getTag();
        }
        // A recycled row is filled again for this child. Free choices show just the name; priced
        // ones add a red "(+RMx)" line.
        if (itemChoicePrice == 0) {
            holder.itemChoiceName.setText(itemChoiceName);
        } else {
            // A price of 0.5 shows as (+RM0.5) in red under the name.
            String htmStr = itemChoiceName + "<br> <span style='color:red;'>(+RM" + String.valueOf(itemChoicePrice) + ")</span>";
            holder.itemChoiceName.setText(HtmlCompat.fromHtml(htmStr, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        // Set on every bind so a recycled row does not keep the tick of the row it showed before.
        holder.itemChoiceTicker.setVisibility(status ? View.VISIBLE : View.GONE);
        holder.itemChoiceName.setTag(childPosition);
        // The click handler reads the child position from this tag, since the handler's view is
        // this layout.
        holder.rl_whole_item.setTag(childPosition);

        itemChoicesOriginal.clear();
        // Refreshed on every bind, so a click always builds from the entries as they stand after
        // the last draw.
        itemChoicesOriginal.addAll(itemChoicesData);

        // Set again on each bind, so a recycled row's click acts on the child it now shows.
        holder.rl_whole_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Tapping the row that is already ticked does nothing, so a choice is changed by
                // tapping another row, not cleared.
                if (!holder.itemChoiceTicker.isShown()) {

                    for (int i = 0; i < itemChoicesData.size(); i++) {

                        // i + 1 skips the group header; a row scrolled out of the list has no view
                        // and shows its tick from the data when drawn again.
                        View view = parent.getChildAt(i + 1 - ((ExpandableListView) parent).getFirstVisiblePosition());
                        // Every entry, the tapped one included, is rebuilt from the copy with its
                        // last argument false, which leaves no row clicked.
                        itemChoicesData.set(i, new ItemChoicesData(itemChoicesOriginal.get(i).getId(), itemChoicesOriginal.get(i).getName(), itemChoicesOriginal.get(i).getPrice(), true, false));
                        ImageView tick = view == null ? null : view.findViewById(R.id.tick);
                        if (tick != null) {
                            tick.setVisibility(View.GONE);
                        }

                    }


                    // For the third choice the tag is 2, so entry 2 is rebuilt with its last
                    // argument true and 2 is the position reported.
                    int tag = (int) v.getTag();

                    if (!holder.itemChoiceTicker.isShown()) {

                        holder.itemChoiceTicker.setVisibility(View.VISIBLE);
                        itemChoicesData.set(tag, new ItemChoicesData(itemChoicesOriginal.get(tag).getId(), itemChoicesOriginal.get(tag).getName(), itemChoicesOriginal.get(tag).getPrice(), true, true));

                        // The whole list goes out, so the caller sees exactly one entry marked
                        // clicked.
                        listener.itemChoiceData(itemChoicesData, tag, itemChoicesOriginal.get(tag).getPrice());
                        // Lets getGroupView hide the choose prompt the next time the group is
                        // drawn collapsed.
                        ticked = true;

                    }
                }

            }
        });

        return get_row;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; choosing goes through the row's click listener.
        return false;
    }

    /**
     * Caches the row's name text, tick and clickable layout, found once when the row is inflated
     * and stored as its tag.
     */
    private class Holder {
        TextView itemChoiceName;
        ImageView itemChoiceTicker;
        RelativeLayout rl_whole_item;

    }

}
