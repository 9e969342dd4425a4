/*
 * Vendor-info page for one restaurant, shown as a web page inside a parallax pager fragment.
 * onCreateView reads the restaurant id from the arguments, opens the local database, configures
 * the WebView and shows a placeholder page. onResume loads the real page with an Authorization
 * header taken from the database, but only while the fragment is visible. The requestSend flag
 * limits that load to once per fragment instance. setUserVisibleHint re-runs onResume when the
 * page is swiped into view after the fragment has already resumed.
 */
package com.braritor.app.controllers.restaurant;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.desmond.parallaxviewpager.RecyclerViewFragment;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;

import java.util.HashMap;

public class InfoFragments extends RecyclerViewFragment {
    private WebView webview;
    private int restaurantId;
    private LinearLayoutManager mLayoutMgr;
    FoodTimeDatabase foodTimeDB;
    private SQLiteDatabase mdb;
    private boolean requestSend = false;
    private InfoListAdapter adapter;
    private SwipeRefreshLayout str_reviews;

    /**
     * A no-argument constructor lets the system recreate the fragment; the id then comes from the
     * saved arguments.
     */
    public InfoFragments() {
    }

    public InfoFragments(int restaurantId) {
        this.restaurantId = restaurantId;
        // Kept in the arguments too, for the fragment the system recreates after a rotation
        Bundle args = new Bundle();
        args.putInt("restaurantId", restaurantId);
        setArguments(args);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager swipes change the visibility hint without calling onResume again, so this makes
        // the page load when it first becomes visible.
        if (isVisibleToUser && isResumed()) {
           onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fragments held by the pager off screen are resumed too; they return here and load
        // nothing until they become visible.
        if (!this.getUserVisibleHint())
            return;
        Log.d("@@@", "onResume: ");
        if (!requestSend && this.getUserVisibleHint()) {

            HashMap<String, String> headers = new HashMap<String, String>();
            // The auth key comes from the database opened in onCreateView, which the fragment
            // lifecycle runs before onResume.
            headers.put("Authorization", DatabaseHelper.getAuthKey(mdb));

            webview.loadUrl("https://api.vendor-portal.example/web/public/vendor_info.php?rid="+restaurantId, headers);

            // The flag stays set for the life of this instance, so swiping back to the page does
            // not reload it.
            requestSend = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_vendor_info, container, false);
        // The id is read from the arguments set by the int constructor, so a recreated fragment
        // still gets it.
        restaurantId = getArguments().getInt("restaurantId");
        webview = (WebView) v.findViewById(R.id.wv_vendor_info);

        mLayoutMgr = new LinearLayoutManager(getActivity());
        foodTimeDB = new FoodTimeDatabase(getActivity());
        // The database helper is kept in a field so onDestroy can close it.
        mdb = foodTimeDB.getWritableDatabase();

        WebSettings websettings = webview.getSettings();

        // The page runs scripts and uses DOM storage, so both are enabled before anything loads.
        websettings.setJavaScriptEnabled(true);
        websettings.setDomStorageEnabled(true);
        // Overview mode and a wide viewport together scale the page to fit the screen width.
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(true);
        // Pinch zoom is allowed, but the on-screen zoom buttons are hidden.
        websettings.setBuiltInZoomControls(true);
        websettings.setDisplayZoomControls(false);
        websettings.setSupportZoom(true);
        websettings.setDefaultTextEncodingName("utf-8");

        WebViewClient mywebviewClient = new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                str_reviews.setRefreshing(false);
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                str_reviews.setRefreshing(false);
                webview.loadUrl("about:blank");
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                }
                return true;
            }
        };

        // A small centred loading page is shown until onResume loads the real info page. It is
        // base64-encoded and passed with the base64 encoding to loadData.
        String str= "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0' /></head><body> <h3 style='text-align:center;margin-top:180px;color:darkgrey;'>Loading ... </h3> </body></html>";
        String base64src = Base64.encodeToString(str.getBytes(), Base64.NO_PADDING);
        webview.loadData(base64src,"text/html", "base64");

        return v;
    }

    @Override
    public void onDestroy() {
        // The WebView is released through the shared helper before the database helper is closed.
        ViewsHelper.destroyWebView(webview);
        if (foodTimeDB != null) foodTimeDB.close();
        super.onDestroy();
    }

    @Override
    protected void setScrollOnLayoutManager(int dis) {
        // Scrolls the layout manager to the first position with a negative offset equal to the
        // parallax scroll distance dis.
        mLayoutMgr.scrollToPositionWithOffset(0, -dis);
    }
}
