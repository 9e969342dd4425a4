/*
 * The signed-in user's vouchers: a page of the server shown in the shared WebView layout inside
 * the navigation-drawer screen, loaded the same way as MyReviewsActivity's page.
 */
package com.braritor.app.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import com.braritor.app.R;

/**
 * Inherits inflater, container, drawer and mdb from NavigationDrawer and uses them without
 * declaring any of its own; the page is the only content added to the container.
 */
public class MyVouchersActivity extends NavigationDrawer {
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyVouchersActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then added to the drawer screen's container, so the shared
        // layout becomes this screen's body.
        View view = inflater.inflate(R.layout.layout_webview_shared, null);
        container.addView(view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be the support action bar before the title is set and before the
        // toggle below is bound to it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("My vouchers");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState after the listener is added makes the toolbar's drawer icon match whether the
        // drawer is open or closed.
        toggle.syncState();
        WebView webview = view.findViewById(R.id.webview);
        // Loaded once here; unlike the reviews screen, no pull-to-refresh is wired, so the page
        // reloads only when the screen is created again.
        MyReviewsActivity.loadPage(webview, "https://api.reviews-host.example/web/public/my_vouchers.php", mdb);
    }
}
