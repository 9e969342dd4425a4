/*
 * Shows a restaurant's reviews as a web page inside a WebView instead of native rows. On view
 * creation it shows a local "Loading" page. The first time the fragment is both resumed and
 * visible, it loads the reviews page for restaurantId and sends the stored auth key as the
 * Authorization header. A swipe-to-refresh reloads the page, and onDestroy disposes of the
 * WebView.
 */
package com.braritor.app.controllers.restaurant;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.desmond.parallaxviewpager.RecyclerViewFragment;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;

import java.util.HashMap;

public class ReviewFragment extends RecyclerViewFragment {

    FoodTimeDatabase foodTimeDB;
    private SQLiteDatabase mdb;
    private LinearLayoutManager mLayoutMgr;
    private WebView webview;
    /**
     * Becomes true after the first request, so later resumes or visibility changes don't reload
     * the page.
     */
    private boolean requestSend = false;
    private int restaurantId;
    private SwipeRefreshLayout str_reviews;

    public ReviewFragment() {
    }

    public ReviewFragment(int restaurantId) {
        this.restaurantId = restaurantId;
        // Kept in the arguments too, for the fragment the system recreates after a rotation
        Bundle args = new Bundle();
        args.putInt("restaurantId", restaurantId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vendor_review, container, false);
        restaurantId = getArguments().getInt("restaurantId");

        webview = view.findViewById(R.id.wv_vendor_reviews);
        mLayoutMgr = new LinearLayoutManager(getActivity());

        foodTimeDB = new FoodTimeDatabase(getActivity());
        // Kept open so onResume can read the auth key from it; closed in onDestroy.
        mdb = foodTimeDB.getWritableDatabase();

        str_reviews = view.findViewById(R.id.str_reviews);
        str_reviews.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reload webview
                webview.reload();
                // The spinner stops right away and does not wait for the reload to finish.
                str_reviews.setRefreshing(false);
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Placeholder page shown until onResume starts the real request. It is encoded with Base64
        // and passed with the matching "base64" encoding argument.
        String unencodedHtml = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0' /></head><body> <h3 style='text-align:center;margin-top:180px;color:darkgrey;'>Loading ... </h3> </body></html>";
        String encodedHtml = Base64.encodeToString(unencodedHtml.getBytes(),
                Base64.NO_PADDING);

        webview.loadData(encodedHtml, "text/html", "base64");
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager a page can become visible without a new resume, so onResume is called
        // directly when the fragment is already resumed.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pages that are resumed early while off screen return here and make no request.
        if (!getUserVisibleHint()) {
            return;
        }

        Log.d("@@@", "onResume: ");
        // Load the reviews page only once, the first time the fragment is visible
        if (requestSend == false && getUserVisibleHint() == true) {
            HashMap<String, String> headers = new HashMap<>();
            // The header value comes from the local database on every first load, so the user must
            // already hold an auth key.
            headers.put("Authorization", DatabaseHelper.getAuthKey(mdb));

            webview.loadUrl("https://api.reviews-host.example/web/public/vendor_reviews.php?rid=" + restaurantId, headers);
            // Set only after loadUrl is called, so each fragment instance loads the reviews page
            // once.
            requestSend = true;
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is torn down before the fragment's own destruction runs.
        ViewsHelper.destroyWebView(webview);
        if (foodTimeDB != null) foodTimeDB.close();
        super.onDestroy();
    }

    @Override
    protected void setScrollOnLayoutManager(int offset) {
        // Puts position 0 offset pixels above the top edge. For example, offset 120 scrolls it to
        // -120.
        mLayoutMgr.scrollToPositionWithOffset(0, -offset);
    }
}
