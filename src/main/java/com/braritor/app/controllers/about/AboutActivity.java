/*
 * About page inside the navigation-drawer screen: the about texts of its layout, and links to
 * the privacy policy, the terms of use and the shop's site, which open in the browser.
 */
package com.braritor.app.controllers.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import com.braritor.app.BusinessHelper;
import com.braritor.app.R;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.databinding.ActivityAboutBinding;

/**
 * Adds no fields of its own; the binding stays local to onCreate because the click listeners are
 * its only users after setup.
 */
public class AboutActivity extends NavigationDrawer {

    /**
     * Passes no extras, so AboutActivity needs nothing from its caller.
     */
    public static void startAboutActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with the drawer screen's inflater and appended to its container after
        // super.onCreate, the same order the other drawer screens follow.
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(inflater);
        container.addView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("About");
        // Binds the drawer to the toolbar's home icon; the open and close strings are read to
        // accessibility services when the drawer changes state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Each link passes this activity as the context, so navigateToUrl_external adds no
        // new-task flag and the browser opens on top of this task.
        binding.privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessHelper.navigateToUrl_external(AboutActivity.this, "https://app.example/privacy.html");
            }
        });
        binding.termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessHelper.navigateToUrl_external(AboutActivity.this, "https://app.example/terms-and-conditions.html");
            }
        });
        // The "contact us" row opens the shop's site in the browser rather than a mail or phone
        // app.
        binding.contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusinessHelper.navigateToUrl_external(AboutActivity.this, "https://shop.example/");
            }
        });
    }
}
