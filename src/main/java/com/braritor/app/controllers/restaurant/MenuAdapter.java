/*
 * Adapter for an expandable restaurant menu: each group is a MenuCategory, and its children are
 * that category's items. Group rows show the category name as HTML, with colours and an arrow icon
 * that switch on expanded state. Child rows show the item's name, price and thumbnail. Both kinds
 * of row reuse convertView when the list passes one in, and ids are plain positions.
 */
package com.braritor.app.controllers.restaurant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.braritor.app.R;
import com.braritor.app.models.MenuCategoriesItem;
import com.braritor.app.models.MenuCategory;

import java.util.List;

class MenuAdapter extends BaseExpandableListAdapter {

    private Context _context;
    /**
     * Group and child lookups index straight into this list and each category's item list, so
     * positions must stay within range.
     */
    private List<MenuCategory> menuCategories; // header titles

    MenuAdapter(Context context, List<MenuCategory> listDataHeader) {
        this._context = context;
        this.menuCategories = listDataHeader;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.menuCategories.get(groupPosition).getMenuCategoriesItems().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions within the group, which matches hasStableIds returning
        // false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final MenuCategoriesItem menuItem = (MenuCategoriesItem) getChild(groupPosition, childPosition);

        // A new row is inflated only when there is no recycled view; otherwise the old row is
        // refilled.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu_item, parent,false);
        }

        TextView txtListChild = (TextView) convertView.findViewById(R.id.menu_item_name);
        // menuItem is dereferenced here and on the next price line, so the later null check
        // cannot prevent a crash on a null item.
        txtListChild.setText(menuItem.getName());
        TextView menuPrice = (TextView) convertView.findViewById(R.id.menu_item_price);

        String price = "RM " + menuItem.getPrice();
        // A non-empty formatted price is shown as HTML; otherwise the price is shown as "RM"
        // followed by the raw price with no space, e.g. "RM12.5".
        if (menuItem != null && menuItem.price_formatted != null && !menuItem.price_formatted.isEmpty())
            menuPrice.setText(HtmlCompat.fromHtml(menuItem.price_formatted, HtmlCompat.FROM_HTML_MODE_LEGACY));
        else
            menuPrice.setText("RM" + menuItem.getPrice());

        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        // Glide shows the placeholder until the thumbnail loads, which also covers the stale image
        // in a reused row.
        Glide.with(_context).load(menuItem.getImage_thumbnail()).placeholder(R.drawable.place_holder).into(img);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.menuCategories.get(groupPosition).getMenuCategoriesItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.menuCategories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.menuCategories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, like child ids.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {


        MenuCategory category = (MenuCategory) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.menu_header, parent,false);
        }

        TextView lblListHeader = (TextView) convertView.findViewById(R.id.tv_vendor_name);
        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);

        // Both branches set background, text colour and icon, because a reused header row may
        // carry the other state.
        if(isExpanded){
            convertView.setBackgroundColor(ContextCompat.getColor(_context,R.color.colorPrimary));
            lblListHeader.setTextColor(ContextCompat.getColor(_context,R.color.icons));
            icon.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(_context,R.color.icons));
            lblListHeader.setTextColor(ContextCompat.getColor(_context,R.color.textColorDark));
            icon.setImageResource(R.drawable.ic_expand_more_black_24dp);
        }

        // The category name is parsed as HTML before display.
        lblListHeader.setText(HtmlCompat.fromHtml(category.getName(), HtmlCompat.FROM_HTML_MODE_LEGACY));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child click listeners on the list receive taps.
        return true;
    }

}
