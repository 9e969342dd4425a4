/*
 * Shows a vendor gallery web page for one restaurant id in a WebView. startActivity passes the id
 * as the "rid" extra. onCreate reads the id, sets up the WebView client and settings, and shows a
 * local "Loading" page. It then requests the gallery URL with the stored auth key as the
 * Authorization header, and that response replaces the placeholder. Links that match the
 * restaurant or menu item prefixes go to SplashActivity's intent handler instead of loading in the
 * WebView.
 */
package com.braritor.app.controllers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;

import java.util.HashMap;
import java.util.Map;

public class VendorGalleryActivity extends BaseActivity {
    /**
     * Kept as a field so the client's error handler can blank the page.
     */
    private WebView webview;
    private int restaurantId;
    private SQLiteDatabase mdb;

    public static void startActivity(Activity activity, int rid) {
        Log.d("", "Try Start VendorGalleryActivity");
        Intent intent = new Intent(activity, VendorGalleryActivity.class);
        intent.putExtra("rid", rid);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstnaceState) {
        super.onCreate(savedInstnaceState);

        setContentView(R.layout.layout_webview_shared);

        Intent intent = getIntent();
        // Defaults to -1 when no "rid" extra is present, and that value is still added to the
        // gallery URL.
        restaurantId = intent.getIntExtra("rid", -1);

        // doUpdateVisitedHistory and onPageFinished only call super; the error and URL overrides
        // do the real work.
        WebViewClient myWebClient = new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Only the page itself failing blanks it; a failed image or script leaves it.
                if (request.isForMainFrame()) {
                    Toast.makeText(VendorGalleryActivity.this, "Your Internet Connection may not be active", Toast.LENGTH_LONG).show();
                    webview.loadUrl("about:blank");
                }
                super.onReceivedError(view, request, error);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                try {

                    String url = request.getUrl().toString();
                    // A plain substring match on the two string resources; returning true stops
                    // the WebView from loading the link itself.
                    if(url.contains(getResources().getString(R.string.resturant_prefix)) ||
                            url.contains(getResources().getString(R.string.menuitem_prefix))) {
                        SplashActivity.handleIntentFilter(VendorGalleryActivity.this, Intent.ACTION_VIEW, Uri.parse(url));
                        return true;
                    }

                } catch (ActivityNotFoundException e) {
                    Log.e("****", "Could not load url" +request);
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
        webview = findViewById(R.id.webview);
        webview.setWebViewClient(myWebClient);

        // Initialize the webView setting
        WebSettings webSettings = webview.getSettings();
        // JavaScript and DOM storage are turned on for the gallery page's own scripts.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits the page to the screen width; pinch zoom works
        // but the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        String html = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0' /></head><body> <h3 style='text-align:center;margin-top:180px;color:darkgrey;'>Loading ... </h3>" +
                " </body></html>";
        // Base64 keeps characters such as '#' and '%' in the markup from being read as URL syntax
        // by loadData; NO_PADDING leaves off the trailing '=' characters.
        String encoded = android.util.Base64.encodeToString(html.getBytes(), android.util.Base64.NO_PADDING);
        webview.loadData(encoded, "text/html", "base64");

        mdb=initDB();
        // The auth key is read from the "authkey" column of the "user" table.
        String authKey =  DatabaseHelper.getTableField(mdb, "user", "authkey");
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", authKey);
        String galleryUrl = "https://api.vendor.example/"+"/web/public/vendor_gallery.php?rid="+restaurantId;

        // The headers go only with this first request; the WebView does not add them to later
        // navigations inside the page.
        webview.loadUrl(galleryUrl,headers);

        Log.d("", "*** Start show dialog");

    }
}
