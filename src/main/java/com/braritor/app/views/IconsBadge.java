/*
 * Shows a count badge over a menu item's basket icon using the ActionItemBadge library, with badge
 * colors taken from app resources.
 */
package com.braritor.app.views;

import android.app.Activity;
import android.view.Menu;

import androidx.core.content.ContextCompat;

import com.braritor.app.R;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.mikepenz.actionitembadge.library.utils.BadgeStyle;

public class IconsBadge {

    public static void setIconBadge(Activity activity, int count, Menu mMenu, int mMenuID) {

        // The badge uses color_badge for both its normal and pressed states and color_white for
        // its text.
        BadgeStyle mBadgeStyle = new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.menu_action_item_badge, ContextCompat.getColor(activity, R.color.color_badge), ContextCompat.getColor(activity, R.color.color_badge), ContextCompat.getColor(activity, R.color.color_white));

        // A null menu makes the call do nothing.
        if(null != mMenu) {
           // The badge layout is set as the item's action view before update draws the icon and
           // count into it.
           mMenu.findItem(mMenuID).setActionView(R.layout.menu_action_item_badge);
           ActionItemBadge.update(activity, mMenu.findItem(mMenuID), ContextCompat.getDrawable(activity, R.drawable.ic_basket), mBadgeStyle, count);
       }
    }
}
