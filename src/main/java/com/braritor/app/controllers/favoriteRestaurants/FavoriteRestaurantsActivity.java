/*
 * Shows the user's favorite restaurants inside the navigation-drawer screen. onCreate builds the
 * toolbar, drawer toggle and list, then calls loadFavoriteRestaurants, which asks WebServices for
 * restaurants filtered to favorites and hands the reply to RestaurantListAdapter; pull-to-refresh
 * repeats that same load. Row taps come back through the adapter's clickListener callbacks and
 * open restaurant details, the gallery or an info bottom sheet, while the options menu opens the
 * basket or search. The basket badge is recomputed from the locally stored orders count when the
 * menu is built and on every resume.
 */
package com.braritor.app.controllers.favoriteRestaurants;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.controllers.VendorGalleryActivity;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.controllers.home.CustomInfoDialog;
import com.braritor.app.controllers.home.RestaurantListAdapter;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.controllers.search.SearchActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.models.APIError;
import com.braritor.app.models.RestaurantMeta;
import com.braritor.app.models.area.SpinnerData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.IconsBadge;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both listener interfaces so the adapter and CustomInfoDialog call back into this
 * activity; mdb, inflater, container and drawer are not declared here and come from
 * NavigationDrawer.
 */
public class FavoriteRestaurantsActivity extends NavigationDrawer implements RestaurantListAdapter.clickListener, CustomInfoDialog.ClickListener {

    RecyclerView restaurantList;
    /**
     * Starts empty and is passed to the adapter by reference; each successful load reassigns it to
     * the reply list, which may be null.
     */
    private List<RestaurantMeta> favoriteRestaurants = new ArrayList<>();
    private TextView no_restaurants;
    boolean noRestaurants;
    private RestaurantListAdapter adapter;
    /**
     * Null until onCreateOptionsMenu runs, and UpdateBadgeCount skips the badge while it is null.
     */
    private Menu menu;
    private int badgeCount;

    /**
     * Query parameters kept across loads; each load overwrites the same three keys instead of
     * building a new map.
     */
    private Map<String, String> data = new HashMap<>();
    /**
     * Set by onTypeClick, and dismiss() closes whichever instance was stored last.
     */
    CustomInfoDialog customInfoDialog;
    @BindView(R.id.swipeToRefresh)
    MultiSwipeRefreshLayout swipeToRefresh;

    /**
     * Opens this screen with CLEAR_TOP and NEW_TASK, then finishes the calling activity so it does
     * not stay on the back stack.
     */
    public static void startActivity(Activity activity) {
        Intent in = new Intent(activity, FavoriteRestaurantsActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(in);
        activity.finish();
    }

    private void findViews() {
        restaurantList = findViewById(R.id.restaurant_list);
        no_restaurants = findViewById(R.id.tv_no_favorites);
        no_restaurants.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.lastClickedId=-1;
        // The layout goes into the drawer's container, and ButterKnife binds swipeToRefresh
        // against it before findViews and the first load use the views.
        View activityView = inflater.inflate(R.layout.activity_favorite_restaurants, null);
        container.addView(activityView);
        ButterKnife.bind(this, activityView);
        findViews();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_favorite);
            getSupportActionBar().setCustomView(R.layout.toolbar_clickable_title_layout);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }
        // The activity is both the click listener and the context; the list given is the
        // still-empty favoriteRestaurants.
        adapter = new RestaurantListAdapter(this, this, favoriteRestaurants);
        LinearLayoutManager linearLayoutManager =  new LinearLayoutManager(getApplicationContext());;
        restaurantList.setLayoutManager(linearLayoutManager);
        restaurantList.setAdapter(adapter);
        loadFavoriteRestaurants();

        if(swipeToRefresh!=null){
            swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary),
                    ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeToRefresh.setRefreshing(true);
                    loadFavoriteRestaurants();

                }
            });
        }
        // Starting badge count; UpdateBadgeCount reads it again on resume and when the menu is
        // built.
        badgeCount = DatabaseHelper.getOrdersCount(mdb);
        
    }

    /**
     * Without a local user profile no request is sent: the empty-state text shows, the list is
     * hidden and the spinner stops. Otherwise it sends favorite_only=true, new=1 and the stored
     * area_id with the saved auth key, and the callback updates the views when the reply arrives.
     */
    private void loadFavoriteRestaurants() {
        if (!DatabaseHelper.isUserProfileCreated(mdb)) {
            no_restaurants.setVisibility(View.VISIBLE);
            restaurantList.setVisibility(View.INVISIBLE);
            noRestaurants = true;
            swipeToRefresh.setRefreshing(false);
            return;
        }
        swipeToRefresh.setRefreshing(true);
        data.put("favorite_only", "true");
        data.put("new", "1");
        data.put("area", DatabaseHelper.getTableField(mdb, "area", "area_id"));
        String authKey = DatabaseHelper.getAuthKey(mdb);
        WebServices.getInstance().getRestaurants(data, authKey, new BaseCallback<List<RestaurantMeta>>() {
            @Override
            public void onFailure(APIError error) {
                // Auth errors show the first message in the error's data list and network errors a
                // fixed string; any other failure only stops the spinner.
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                if (swipeToRefresh.isRefreshing()) {
                    swipeToRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(List<RestaurantMeta> restaurantMetas) {
                FavoriteRestaurantsActivity.this.favoriteRestaurants = restaurantMetas;
                // A null or empty reply empties the list and shows the empty-state text;
                // pull-to-refresh stays enabled, so favourites added later can be loaded.
                if (favoriteRestaurants != null && favoriteRestaurants.size() > 0) {
                    adapter.setRestaurantMetas(favoriteRestaurants);
                    no_restaurants.setVisibility(View.GONE);
                    noRestaurants = false;
                    swipeToRefresh.setEnabled(true);
                } else {
                    adapter.setRestaurantMetas(new ArrayList<>());
                    no_restaurants.setVisibility(View.VISIBLE);
                    noRestaurants = true;
                    swipeToRefresh.setEnabled(true);
                }
                swipeToRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts orders so the badge matches the stored count each time the screen comes back to
        // the front.
        UpdateBadgeCount();
    }

    @Override
    public void onClick(final int id, String status, final String name) {

        if (status.equals("closed") || status.equals("busy")) {
            String message = "We're sorry, " + name + " is currently "+status+" and is not accepting orders at this time. You can continue adding items to your cart and order when restaurant is open.";
            String title = name +" "+status;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(message);

            builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    RestaurantDetailsActivity.openRestaurantDetails(FavoriteRestaurantsActivity.this, id);

                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        } else {
            RestaurantDetailsActivity.openRestaurantDetails(this, id);
        }
    }

    @Override
    public void onTypeClick() {
        customInfoDialog = new CustomInfoDialog(this);
        customInfoDialog.show(getSupportFragmentManager() , "");
    }

    @Override
    public void onRestaurantGalleryClick(int id) {
        VendorGalleryActivity.startActivity(this, id);
    }

    @Override
    public void dismiss() {customInfoDialog.dismiss();}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        this.menu = menu;
        inflater.inflate(R.menu.listing_item, menu);
        menu.findItem(R.id.filter);
        menu.removeItem(R.id.filter);
        UpdateBadgeCount();
        return true;
    }


    /**
     * Draws the badge on the basket item when there is at least one order and the menu exists;
     * with zero orders the plain basket icon comes back.
     */
    private void UpdateBadgeCount(){
        badgeCount=DatabaseHelper.getOrdersCount(mdb);
        if(badgeCount>0){
            if(menu!=null){
                IconsBadge.setIconBadge(this, badgeCount, menu, R.id.basket);
            }
        } else if (menu != null) {
            menu.findItem(R.id.basket).setActionView(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.basket:
                BasketActivity.startBasketActivity(this);
                break;
            case R.id.mnu_search:
                List<SpinnerData> areaDetails = DatabaseHelper.getAreaDetails(mdb);
                String area = "";
                if (areaDetails != null && areaDetails.size() > 0) {
                    area = areaDetails.get(0).getAreaName();
                }
                SearchActivity.startActivity(this, -1, area);
                break;
        }

        return true;
    }
}
