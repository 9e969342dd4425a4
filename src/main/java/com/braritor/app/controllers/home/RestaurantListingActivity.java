/*
 * Home screen inside the navigation-drawer screen: the restaurants serving the chosen area, loaded
 * from the server into RestaurantListAdapter as FavoriteRestaurantsActivity loads the favourites.
 * The filter item of the options menu opens a panel that sorts the list by rating, delivery time,
 * delivery fee or minimum order, or keeps only halal restaurants; both work on the loaded list.
 * Row taps open details (with a warning for a closed or busy restaurant), the gallery or the type
 * info sheet. On resume it shows the popup ad SplashActivity prepared, once; on create it asks for
 * the survey and shows it when there is one.
 */
package com.braritor.app.controllers.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.controllers.VendorGalleryActivity;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.controllers.home.adapter.SurveyAdapter;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.controllers.search.SearchActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.databinding.ActivityRestaurantListingBinding;
import com.braritor.app.databinding.SurveyLayoutBinding;
import com.braritor.app.interfaces.AdDialogListner;
import com.braritor.app.interfaces.DialogActionListener;
import com.braritor.app.models.APIError;
import com.braritor.app.models.RestaurantMeta;
import com.braritor.app.models.advertisments.PopupAdInfo;
import com.braritor.app.models.survey.SurveyModelData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.IconsBadge;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own listener for three callbacks: row taps arrive in onClick, onTypeClick
 * and onRestaurantGalleryClick, the info sheet's close arrives in dismiss, and survey taps arrive
 * in onItemClicked.
 */
public class RestaurantListingActivity extends NavigationDrawer implements RestaurantListAdapter.clickListener,
        CustomInfoDialog.ClickListener, SurveyAdapter.OnItemClicked {

    /**
     * Set in onCreate; every list, filter and panel call goes through it, so none of them can run
     * before onCreate.
     */
    private ActivityRestaurantListingBinding binding;
    /**
     * Created empty in onCreate; showRestaurants replaces its rows with each filtered and sorted
     * copy.
     */
    private RestaurantListAdapter adapter;
    /**
     * The server's reply; the adapter gets a sorted or filtered copy of it.
     */
    private List<RestaurantMeta> restaurants = new ArrayList<>();
    /**
     * Request parameters reused on every load; put overwrites the same two keys, so repeated
     * refreshes never pile up entries.
     */
    private Map<String, String> data = new HashMap<>();
    /**
     * Read once in onCreate; used as the toolbar title and handed to the search screen.
     */
    private String areaName;
    /**
     * Null until onCreateOptionsMenu runs, which is why UpdateBadgeCount checks it before drawing
     * the badge.
     */
    private Menu menu;
    /**
     * Holds the sheet opened by the latest onTypeClick, so dismiss can close it; dismiss expects
     * onTypeClick to have run first.
     */
    private CustomInfoDialog customInfoDialog;
    /**
     * The chosen sort and the tick of its row; both null keep the server's order.
     */
    private Comparator<RestaurantMeta> sortBy;
    /**
     * The identity of this view is how sortRow tells a repeat tap on the same row from a tap on
     * another row.
     */
    private View sortTick;
    /**
     * Independent of the sort: both apply together, so halal restaurants can also be ordered by
     * fee.
     */
    private boolean halalOnly;
    /**
     * Position last tapped in the survey list; while it is NO_POSITION (-1), submit ignores taps.
     */
    private int surveyChoice = RecyclerView.NO_POSITION;

    /**
     * CLEAR_TOP brings back the home screen already in the task instead of stacking another one.
     */
    public static void openRestaurantListing(Activity activity) {
        Intent intent = new Intent(activity, RestaurantListingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRestaurantListingBinding.inflate(inflater);
        // The listing layout goes into the inherited container view instead of being set as the
        // whole content view.
        container.addView(binding.getRoot());
        // The area name comes from the local database, not from the server reply.
        areaName = DatabaseHelper.getTableField(mdb, "area", "area_name");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(areaName);
        // The toggle ties the drawer to the toolbar's navigation icon, and syncState draws that
        // icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Starts with no rows; they appear once the server answers and showRestaurants runs.
        adapter = new RestaurantListAdapter(this, this, new ArrayList<RestaurantMeta>());
        binding.restaurantList.setLayoutManager(new LinearLayoutManager(this));
        binding.restaurantList.setAdapter(adapter);
        binding.swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary),
                ContextCompat.getColor(this, R.color.colorAccent));
        // A pull reloads from the server, and the current sort and halal filter still apply
        // because showRestaurants re-applies them to the new reply.
        binding.swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRestaurants();
            }
        });
        // Filters are wired and the panel hidden before the first load; the survey request runs
        // alongside the restaurant request, independently of it.
        setUpFilters();
        loadRestaurants();
        loadSurvey();
    }

    private void loadRestaurants() {
        // The spinner is shown for the first load as well, not only after a pull.
        binding.swipeToRefresh.setRefreshing(true);
        data.put("new", "1");
        // The area id is read again on each load, so a refresh after the area changes asks for the
        // new area.
        data.put("area", DatabaseHelper.getTableField(mdb, "area", "area_id"));
        WebServices.getInstance().getRestaurants(data, DatabaseHelper.getAuthKey(mdb), new BaseCallback<List<RestaurantMeta>>() {
            @Override
            public void onFailure(APIError error) {
                // An auth error shows the server's first error entry, and a network error shows a
                // fixed message. Any other error shows nothing, but the spinner still stops, and
                // the list keeps its previous rows.
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                binding.swipeToRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(List<RestaurantMeta> restaurantMetas) {
                // A null reply becomes an empty list, so showRestaurants always iterates a real
                // list and the screen clears.
                restaurants = restaurantMetas != null ? restaurantMetas : new ArrayList<RestaurantMeta>();
                showRestaurants();
                binding.swipeToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Applies the halal filter and the chosen sort to the loaded list; the sort is stable, so
     * equal restaurants keep the server's order.
     */
    private void showRestaurants() {
        // Filtering into a fresh list leaves restaurants untouched, so switching halal off or
        // clearing the sort brings back the full list in the server's order.
        List<RestaurantMeta> shown = new ArrayList<>();
        for (RestaurantMeta meta : restaurants) {
            // getHalal yields a Boolean; comparing with Boolean.TRUE treats null as not halal
            // instead of failing on unboxing.
            if (!halalOnly || Boolean.TRUE.equals(meta.getHalal()))
                shown.add(meta);
        }
        // Example with fees 5.0, null and 2.0, sorted by fee: the list becomes 2.0, 5.0, null,
        // because nullsLast puts missing values at the end.
        if (sortBy != null)
            shown.sort(sortBy);
        adapter.setRestaurantMetas(shown);
    }

    private void setUpFilters() {
        // Rating sorts highest first; the other three rows sort ascending, with restaurants
        // lacking the value placed last.
        sortRow(binding.clSortRating, binding.ratingTick,
                Comparator.comparingDouble(RestaurantMeta::getReviewsRank).reversed());
        sortRow(binding.clSortDeliveryTime, binding.timeTick,
                Comparator.comparing(RestaurantMeta::getDeliveryDuration, Comparator.nullsLast(Comparator.<Integer>naturalOrder())));
        sortRow(binding.clSortDeliveryFee, binding.deliveryTick,
                Comparator.comparing(RestaurantMeta::getDeliveryFee, Comparator.nullsLast(Comparator.<Double>naturalOrder())));
        sortRow(binding.clSortMinOrder, binding.orderTick,
                Comparator.comparing(RestaurantMeta::getMinimumOrderAmount, Comparator.nullsLast(Comparator.<Integer>naturalOrder())));
        // The halal tick starts hidden, matching halalOnly being false.
        binding.halalTick.setVisibility(View.GONE);
        binding.clSortHalal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the filter, closes the panel and redraws at once, so no confirm
                // step is needed.
                halalOnly = !halalOnly;
                binding.halalTick.setVisibility(halalOnly ? View.VISIBLE : View.GONE);
                showFilters(false);
                showRestaurants();
            }
        });
        // A tap on the dimmed overlay outside the panel closes it and changes nothing.
        binding.overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilters(false);
            }
        });
        // The panel starts closed; the filter menu item opens it.
        showFilters(false);
    }

    /**
     * A tap on a sort row sorts by it; a second tap on the same row goes back to the server's
     * order.
     */
    private void sortRow(View row, final View tick, final Comparator<RestaurantMeta> comparator) {
        // Every tick starts hidden, matching sortBy being null.
        tick.setVisibility(View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one sort can be active, so the previous row's tick is hidden before the new
                // choice is applied.
                if (sortTick != null)
                    sortTick.setVisibility(View.GONE);
                // Example: tapping rating with nothing chosen sets sortBy to the rating comparator
                // and sortTick to ratingTick. Tapping rating again finds sortTick == tick, so
                // sortBy and sortTick both become null. Tapping fee after rating hides ratingTick
                // and switches to the fee sort.
                sortBy = sortTick == tick ? null : comparator;
                // Must follow the previous line, because it reads the sortBy value just set.
                sortTick = sortBy == null ? null : tick;
                tick.setVisibility(sortBy == null ? View.GONE : View.VISIBLE);
                showFilters(false);
                showRestaurants();
            }
        });
    }

    /**
     * The panel and the overlay always change together, so an overlay tap always has an open panel
     * to close.
     */
    private void showFilters(boolean show) {
        binding.filterLay.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.overlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the survey without a token; a failure only leaves the survey out.
     */
    private void loadSurvey() {
        WebServices.getInstance().getSurvey(new BaseCallback<List<SurveyModelData>>() {
            @Override
            public void onResponse(List<SurveyModelData> surveys) {
                // A null or empty reply shows no dialog at all.
                if (surveys != null && surveys.size() > 0)
                    showSurvey(surveys);
            }

            @Override
            public void onFailure(APIError error) {
                // No survey this time.
            }
        });
    }

    /**
     * Submit sends the chosen answer and closes the dialog; without a choice it does nothing.
     */
    private void showSurvey(final List<SurveyModelData> surveys) {
        SurveyLayoutBinding survey = SurveyLayoutBinding.inflate(getLayoutInflater());
        // The adapter reports row taps to onItemClicked through this activity, which stores them
        // in surveyChoice.
        SurveyAdapter surveyAdapter = new SurveyAdapter(this, surveys);
        surveyAdapter.setOnItemClickedListener(this);
        survey.surveyList.setLayoutManager(new LinearLayoutManager(this));
        survey.surveyList.setAdapter(surveyAdapter);
        // show() returns the dialog it opens; the reference is kept so submit can close it.
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(survey.getRoot()).show();
        survey.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (surveyChoice == RecyclerView.NO_POSITION)
                    return;
                // surveyChoice indexes the same list the dialog displays, so the id sent is that
                // of the tapped entry.
                WebServices.getInstance().sendSurvey(surveys.get(surveyChoice).getId(), new BaseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(APIError error) {
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
                // The dialog closes right away, without waiting for the reply; the toast reports
                // the outcome when the reply arrives.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClicked(int pos) {
        // Later taps overwrite earlier ones, so only the last choice is sent.
        surveyChoice = pos;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks the home entry in the drawer each time this screen comes back to the front.
        navigationView.getMenu().findItem(R.id.nav_restaurant).setChecked(true);
        // Refreshed on every resume, so basket changes made on other screens show here; before the
        // menu exists this does nothing.
        UpdateBadgeCount();
        // The ad is cleared before it shows, so it shows once.
        final PopupAdInfo ad = Constants.popupAdInfo;
        // An ad that exists but is not ready stays in Constants and is checked again on the next
        // resume.
        if (ad != null && ad.isReady) {
            Constants.popupAdInfo = null;
            // Both the button and the image run the ad's own action.
            ViewsHelper.showAdDialog(this, ad.image, ad.positiveButtonText, true, new AdDialogListner() {
                @Override
                public void onPositiveClick() {
                    ad.handleRelatedResponse(RestaurantListingActivity.this);
                }

                @Override
                public void onNegativeClick() {
                    // Closing the ad needs nothing more.
                }

                @Override
                public void onImageClick() {
                    ad.handleRelatedResponse(RestaurantListingActivity.this);
                }
            });
        }
    }

    @Override
    public void onClick(final int id, String status, final String name) {
        // Only "closed" and "busy" get the warning; any other status opens the details directly.
        if (status.equals("closed") || status.equals("busy")) {
            String message = "We're sorry, " + name + " is currently " + status + " and is not accepting orders at this time. You can continue adding items to your cart and order when restaurant is open.";
            // Example: name "Grill" with status "busy" gives the dialog title "Grill busy";
            // Continue still opens the details.
            ViewsHelper.ShowDialogBox_DoubleButton(this, name + " " + status, message, "Continue", "Cancel", new DialogActionListener() {
                @Override
                public void onPositiveClick() {
                    RestaurantDetailsActivity.openRestaurantDetails(RestaurantListingActivity.this, id);
                }

                @Override
                public void onNegativeClick() {
                    // Cancel only closes the warning.
                }
            });
        } else {
            RestaurantDetailsActivity.openRestaurantDetails(this, id);
        }
    }

    @Override
    public void onTypeClick() {
        // Each tap builds a new sheet, and the field keeps the latest one for dismiss.
        customInfoDialog = new CustomInfoDialog(this);
        customInfoDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onRestaurantGalleryClick(int id) {
        VendorGalleryActivity.startActivity(this, id);
    }

    @Override
    public void dismiss() {
        // Called by CustomInfoDialog through its ClickListener to close the sheet.
        customInfoDialog.dismiss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.listing_item, menu);
        // Drawn here as well, because the resume call may have run before the menu existed.
        UpdateBadgeCount();
        return true;
    }

    /**
     * As in the favourites screen, the badge is drawn only with at least one order; with none the
     * plain basket icon comes back.
     */
    private void UpdateBadgeCount() {
        int badgeCount = DatabaseHelper.getOrdersCount(mdb);
        if (badgeCount > 0 && menu != null)
            IconsBadge.setIconBadge(this, badgeCount, menu, R.id.basket);
        else if (menu != null)
            menu.findItem(R.id.basket).setActionView(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.basket:
                BasketActivity.startBasketActivity(this);
                break;
            case R.id.mnu_search:
                SearchActivity.startActivity(this, -1, areaName);
                break;
            case R.id.filter:
                // The filter item toggles the panel: it opens when hidden and closes when shown.
                showFilters(binding.filterLay.getVisibility() != View.VISIBLE);
                break;
        }
        // Reports every item as handled, including any that are not in the switch.
        return true;
    }
}
