/*
 * The signed-in user's reviews: a page of the server shown in a WebView inside the
 * navigation-drawer screen. The page gets the stored auth key as its Authorization header, as the
 * restaurant's review tab does, and pull to refresh loads it again.
 */
package com.braritor.app.controllers;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.databinding.ActivityMyReviewsBinding;

import java.util.HashMap;
import java.util.Map;

public class MyReviewsActivity extends NavigationDrawer {
    private static final String PAGE_URL = "https://api.reviews-host.example/web/public/my_reviews.php";
    private ActivityMyReviewsBinding binding;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, MyReviewsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyReviewsBinding.inflate(inflater);
        container.addView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("My reviews");
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        binding.multiSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Loaded again rather than reloaded, so the Authorization header goes out again.
                loadPage(binding.webview, PAGE_URL, mdb);
                binding.multiSwipe.setRefreshing(false);
            }
        });
        loadPage(binding.webview, PAGE_URL, mdb);
    }

    /**
     * Shared with MyVouchersActivity: the WebView settings of the other page screens, links kept
     * inside the WebView, and the stored auth key as Authorization header.
     */
    static void loadPage(WebView webview, String url, SQLiteDatabase mdb) {
        webview.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", DatabaseHelper.getAuthKey(mdb));
        webview.loadUrl(url, headers);
    }
}
