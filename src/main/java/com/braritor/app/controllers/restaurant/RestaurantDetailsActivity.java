/*
 * Shows one restaurant's details screen: a parallax header with cover, logo, rating, badges and
 * notes, above a three-page pager of menu, reviews and info. onCreate binds the views and opens
 * the local database for the auth key and customer area. It then requests the restaurant from the
 * web service, and the response fills the header through fillData and hides the loading overlay.
 * The menu categories reach the menu page through a two-sided handoff: whichever of fillData and
 * the fragment's menuReady callback runs second passes them on. Header translation follows the
 * pager scroll and is saved and restored across recreation, and the options menu shows a basket
 * badge refreshed on every resume.
 */
package com.braritor.app.controllers.restaurant;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.desmond.parallaxviewpager.ParallaxFragmentPagerAdapter;
import com.desmond.parallaxviewpager.ParallaxViewPagerBaseActivity;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.VendorGalleryActivity;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.controllers.item.MenuItemDetailsActivity;
import com.braritor.app.controllers.search.SearchActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.helpers.Function2;
import com.braritor.app.models.APIError;
import com.braritor.app.models.MenuCategory;
import com.braritor.app.models.Restaurant;
import com.braritor.app.models.RestaurantCustomFields;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.IconsBadge;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides initValues, setupAdapter and scrollHeader from the parallax base class and uses its
 * inherited mViewPager, mHeader, mAdapter and header-size fields.
 */
public class RestaurantDetailsActivity extends ParallaxViewPagerBaseActivity
        implements MenuFragment.ClickListener, MenuFragment.MenuReady {

    /**
     * Taken from the "id" extra, and -1 when that extra is absent; passed to the request, the
     * pager fragments, search and item details.
     */
    private int restaurantId;
    private ImageView img;
    /**
     * Null until the first non-empty response arrives; search in the options menu waits for it.
     */
    private Restaurant restaurantObject;
    private TextView name, cuisine;
    private TabLayout tabLayout;
    private ImageView halal, status, closed;
    /**
     * Writable handle opened once in onCreate; the auth key is read from it on each request and on
     * each favourite tap.
     */
    SQLiteDatabase mdb;
    FoodTimeDatabase foodTimeDB;
    /**
     * Area id of the first stored area row, sent with the restaurant request; it stays 0 when the
     * database is not open.
     */
    int customerAreaId;
    private RatingBar rating;
    /**
     * Holds the favourite state the server last reported; the star click sends its negation and
     * the response overwrites it.
     */
    boolean is_favourite;
    private ImageView iv_is_favorite;
    private ImageView cover;
    private CardView cv_image_lay;
    private CardView cv_star_holder;
    private CardView cv_show_gallery;
    private LinearLayoutCompat ll_restaurant_performance;
    @BindView(R.id.loading_progress)
    ProgressBar progressBar;
    @BindView(R.id.loadingview)
    FrameLayout loadingView;
    private TextView minOrder, deliverTime, note, openingHour, toolbar_title;
    private TextView tv_performance_info, tv_deliveryInfo;
    private TextView tv_custom1;
    private TextView tv_custom2;
    private TextView tv_custom3;
    private TextView tv_custom4;
    private TextView tv_custom5;
    private TextView tv_custom6;
    private ConstraintLayout cl_custom_fields;
    private NestedScrollView nsv_nestedscroll_view;
    private ViewGroup headerTop;
    /**
     * Order count read in onResume and drawn as a badge on the basket icon when above zero.
     */
    private int badgeCount;
    private ViewGroup noteLayout;
    /**
     * Only categories that contain at least one item; null until fillData runs.
     */
    private ArrayList<MenuCategory> menuCategories;
    /**
     * Set by the menu fragment's menuReady callback; together with menuCategories it decides which
     * side hands the categories to the fragment.
     */
    private boolean menuReady = false;
    private boolean infoReady = false;
    private int deliveryDuration;

    /**
     * Starts the screen for a restaurant id; NEW_TASK lets a non-activity context start it, and
     * CLEAR_TOP removes activities above an existing instance in the task.
     */
    public static void openRestaurantDetails(
            Context c,
            int restaurantId) {
        Intent intent = new Intent(c, RestaurantDetailsActivity.class);
        intent.putExtra("id", restaurantId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);
    }

    /**
     * Same launch as openRestaurantDetails, adding a nextAction string and a selected menu item id
     * as extras.
     */
    public static void openRestaurantDetailsWithAction(
            Context c,
            int restaurantId,
            String nextAction,
            int selectedMenuItemId) {
        Intent intent = new Intent(c, RestaurantDetailsActivity.class);
        intent.putExtra("selectedMenuItemId", selectedMenuItemId);
        intent.putExtra("nextAction", nextAction);
        intent.putExtra("id", restaurantId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        c.startActivity(intent);
    }

    /**
     * Looks up every header and pager view once; it must run before anything touches these fields,
     * so onCreate calls it right after setContentView.
     */
    private void findViews(){
        cover = findViewById(R.id.cover);
        //set cover view height as 1/4 of screen
        cover.getLayoutParams().height = DisplayUtils.screenHeight(this) / 4;
        img = findViewById(R.id.img);
        rating = findViewById(R.id.rating);
        name = findViewById(R.id.tv_vendor_name);
        cuisine = findViewById(R.id.cuisine);
        halal = findViewById(R.id.halal);
        tabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.pager);
        minOrder = findViewById(R.id.min_order);
        deliverTime = findViewById(R.id.deliver_time);
        openingHour = findViewById(R.id.opening_hour);
        mHeader = findViewById(R.id.header);
        headerTop = findViewById(R.id.header_top);
        status = findViewById(R.id.status);
        closed = findViewById(R.id.closed);
        toolbar_title = findViewById(R.id.toolbar_title);
        note = findViewById(R.id.note);
        noteLayout = findViewById(R.id.noteLayout);
        cv_star_holder = findViewById(R.id.cv_star_holder);
        cv_image_lay = findViewById(R.id.cv_image_lay);
        iv_is_favorite = findViewById(R.id.iv_is_favorite);
        cv_show_gallery = findViewById(R.id.cv_gallery_holder);
        ll_restaurant_performance = findViewById(R.id.ll_restaurant_performance);
        tv_performance_info = findViewById(R.id.tv_performance_info);
        tv_deliveryInfo = findViewById(R.id.tv_deliveryInfo);
        cl_custom_fields = findViewById(R.id.cl_custom_fields);
        // Hidden until fillData finds at least one custom field.
        cl_custom_fields.setVisibility(View.GONE);

        tv_custom1 = findViewById(R.id.tv_custom1);
        tv_custom2 = findViewById(R.id.tv_custom2);
        tv_custom3 = findViewById(R.id.tv_custom3);
        tv_custom4 = findViewById(R.id.tv_custom4);
        tv_custom5 = findViewById(R.id.tv_custom5);
        tv_custom6 = findViewById(R.id.tv_custom6);

        nsv_nestedscroll_view = findViewById(R.id.nsv_nestedscroll_view);

        // The toolbar title follows the selected tab's text, which setupWithViewPager takes from
        // getPageTitle. It therefore reads "Menu", "Review" or "Info", even though the tabs
        // themselves show custom views with localized strings.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                toolbar_title.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details);
        findViews();

        // The database is opened before the request because loadRestaurant reads the auth key from
        // it and the area id is read from it just below.
        foodTimeDB = new FoodTimeDatabase(getApplicationContext());
        mdb = foodTimeDB.getWritableDatabase();

        // Binding must come before loadRestaurant, which shows the loading overlay bound here and
        // later hides the bound progress bar.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");
        if (getSupportActionBar() != null) {
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        restaurantId = getIntent().getIntExtra("id", -1);


        if (mdb != null && mdb.isOpen()) {
            customerAreaId = DatabaseHelper.getAreaDetails(mdb).get(0).getAreaId();
        }
        // The request is asynchronous, and its callback fills the header only for a non-empty
        // list, so an empty response leaves the loading overlay showing.
        loadRestaurant(restaurantId, new Function<List<Restaurant>, Void>() {
            @Override
            public Void apply(List<Restaurant> restaurants) {
                if (restaurants != null && restaurants.size() > 0) {
                    // Only the first restaurant of the returned list is used.
                    restaurantObject = restaurants.get(0);
                    fillData(restaurantObject);
                    //update last loaded Restaurant Data in Database
                    if (restaurantObject != null && restaurantObject.getId() >0)
                        DatabaseHelper.saveLastLoadedRestaurant(RestaurantDetailsActivity.this,restaurantObject);

                    // Content and tabs become visible only after the data is in place.
                    loadingView.setVisibility(View.GONE);
                    nsv_nestedscroll_view.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                }
                return null;
            }
        });

        // The pager is set up at once, without waiting for the response; the menu page gets its
        // categories later through the menuReady and fillData handoff.
        setupAdapter();

        Log.e("Customer Area Id", "" + customerAreaId
        );
        // Restores the header offsets saved by onSaveInstanceState, so a recreated screen keeps
        // its header scroll position.
        if (savedInstanceState != null) {
            headerTop.setTranslationY(savedInstanceState.getFloat("image_translation_y"));
            mHeader.setTranslationY(savedInstanceState.getFloat("header_translation_y"));
        }
        stretchViewPager();
    }

    /**
     * Same steps as the onCreate callback, for a restaurant already in hand: fill the header, then
     * reveal the content.
     */
    void doRestaurantActions(Restaurant r) {
        fillData(r);
        loadingView.setVisibility(View.GONE);
        nsv_nestedscroll_view.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
    }

    // stretch the view pager to the screen height minus a fixed offset
    private void stretchViewPager() {
        Log.d("@@@", "set viewpager X: ");
        ViewGroup.LayoutParams params;
        params = mViewPager.getLayoutParams();
        // Uses the system display height, e.g. 1920 px gives a pager 1620 px tall; menuReady calls
        // this again once the menu page exists.
        params.height = Resources.getSystem().getDisplayMetrics().heightPixels - 300;
        Log.d("@@@", "set viewpager X: " + params.height);
        mViewPager.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the basket badge counts orders added elsewhere
        // since it was last shown.
        super.onResume();
        // чтение кол-ва заказов и присвоение его переменной badgeCount
        badgeCount = DatabaseHelper.getOrdersCount(new FoodTimeDatabase(RestaurantDetailsActivity.this).getWritableDatabase());
        // принудительный вызов метода onCreateOptionsMenu() для перерисовки меню
        invalidateOptionsMenu();
    }


    @Override
    protected void initValues() {
        // mMinHeaderTranslation is how far up the header may move: with a 200 px minimum header
        // and 50 px tabs it is -150.
        final int tabHeight = getResources().getDimensionPixelSize(R.dimen.tab_height);
        mMinHeaderHeight = getResources().getDimensionPixelSize(R.dimen.min_header_height);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.header_height);
        mMinHeaderTranslation = -mMinHeaderHeight + tabHeight;
        // mNumFragments feeds the adapter created in setupAdapter and has to match the three pages
        // and tabs set up there.
        mNumFragments = 3;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys must match those read back in onCreate.
        outState.putFloat("image_translation_y", headerTop.getTranslationY());
        outState.putFloat("header_translation_y", mHeader.getTranslationY());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void setupAdapter() {
        // Reuses an existing adapter, so repeated setup keeps the same fragment instances.
        if (mAdapter == null) {
            mAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), mNumFragments, restaurantId);
        }
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mNumFragments);
        tabLayout.setupWithViewPager(mViewPager);
        // This later call is the one in effect, so the offscreen limit is 2; with three pages that
        // still keeps every page alive whichever one is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Custom tab views show localized strings; getTabAt relies on setupWithViewPager having
        // created the three tabs from getCount.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.tablayout_txt, null);
        tabOne.setText(getResources().getString(R.string.menu));
        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.tablayout_txt, null);
        tabTwo.setText(getResources().getString(R.string.review));
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.tablayout_txt, null);
        tabThree.setText(getResources().getString(R.string.info));
        tabLayout.getTabAt(2).setCustomView(tabThree);
    }

    @Override
    protected void scrollHeader(int scrollY) {
        // Clamps upward travel at mMinHeaderTranslation: with a limit of -150, scrollY 90 gives
        // -90 and scrollY 400 gives -150.
        float newTranslationY = Math.max(-scrollY, mMinHeaderTranslation);
        mHeader.setTranslationY(newTranslationY);
        // The top part moves down by a third of the header's upward travel, e.g. 30 px for -90, so
        // it lags behind the header.
        headerTop.setTranslationY(-newTranslationY / 3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.restaurant_details_search_menu_bar, menu);
        //добавление бейджа
        if (badgeCount > 0) {
            // The badge is drawn only for a positive count; a count of zero leaves the plain
            // basket icon.
            IconsBadge.setIconBadge(RestaurantDetailsActivity.this, badgeCount, menu, R.id.basket);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        //handle up navigation for item in action bar
        if (id == android.R.id.home) {
            // There is no return here, so the home press also reaches the superclass handler.
            onBackPressed();
        }
        if (id == R.id.basket) {
            img.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            BasketActivity.startBasketActivity(this);
        }
        if (id == R.id.mnu_search) {
            img.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            final Restaurant r = restaurantObject;
            // Search opens only once the restaurant has loaded, since it needs the name; before
            // that the tap falls through to the superclass.
            if (r != null) {
                SearchActivity.startActivity(this, restaurantId, r.getName());
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void menuReady() {
        // Marks the fragment ready so that a later fillData pushes the categories itself; if
        // fillData already ran, they are pushed here instead.
        menuReady = true;
        if (menuCategories != null) {
            ((MenuFragment) mAdapter.getItem(0)).setData(menuCategories, restaurantId);
        }
        // Re-applies the pager height now that the menu page is attached.
        stretchViewPager();
    }



    /**
     * Shows the loading overlay and sends the restaurant id, area id and stored auth key; on
     * success the list goes to doOnCallback, and a null callback drops it.
     */
    private void loadRestaurant(final int id, final Function<List<Restaurant>, Void> doOnCallback) {
        loadingView.setVisibility(View.VISIBLE);
        String token = DatabaseHelper.getAuthKey(mdb);
        WebServices.getInstance().getRestaurant(id, customerAreaId, token, new BaseCallback<List<Restaurant>>() {
            @Override
            public void onFailure(APIError error) {
                // An auth error toasts the server's first error message and a network error a
                // fixed string; other errors show nothing. Only the progress bar is hidden here.
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(List<Restaurant> apiResponse) {
                // The progress bar is hidden before the callback runs, whatever the list holds.
                progressBar.setVisibility(View.GONE);
                if (doOnCallback != null) {
                    doOnCallback.apply(apiResponse);
                }
            }
        });
    }


    /**
     * Pager adapter holding one fragment per tab, all three created in the constructor.
     */
    public class SectionsPagerAdapter extends ParallaxFragmentPagerAdapter {
        MenuFragment menuFragment;
        ReviewFragment reviewFragment;
        InfoFragments infoFragments;
        private int restaurantId;
        SectionsPagerAdapter(FragmentManager fm, int numFragments, int restaurantId) {
            super(fm, numFragments);
            // All three fragments get the constructor argument.
            menuFragment = MenuFragment.newInstance(0, restaurantId);
            this.restaurantId = restaurantId;
            reviewFragment = new ReviewFragment(restaurantId);
            infoFragments = new InfoFragments(restaurantId);
        }

        /**
         * After a rotation the pager shows the fragments the system recreated, not the ones made
         * here: the menu page it shows is the one that gets the categories.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = super.instantiateItem(container, position);
            if (position == 0) menuFragment = (MenuFragment) page;
            return page;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position past 2 falls back to the info page.
            switch (position) {
                case 0: {
                    return menuFragment;
                }
                case 1:
                    return reviewFragment;
                case 2:
                    return infoFragments;

                default: {
                    return infoFragments;
                }
            }
        }

        @Override
        public int getCount() {
            // Fixed at three; it has to stay equal to mNumFragments and to the tabs set up in
            // setupAdapter.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Hard-coded English titles, and any unknown position also gets "Info".
            switch (position) {
                case 0:
                    return "Menu";
                case 1:
                    return "Review";
                case 2:
                    return "Info";

            }

            return "Info";
        }
    }

    /**
     * Copies one restaurant into the header, info views, favourite star and status badges, and
     * collects its menu categories; a null restaurant changes nothing.
     */
    private void fillData(final Restaurant restaurant) {
        if(restaurant !=null) {
            // Images load asynchronously with the application context; only the logo has a
            // placeholder while loading.
            Glide.with(getApplicationContext()).load(restaurant.getImageBackground()).into(cover);
            Glide.with(getApplicationContext())
                    .load(restaurant.getImage())
                    .placeholder(R.drawable.place_holder)
                    .into(img);
            // send screen name to analytics
            AnalyticsHelper.trackScreen(restaurant.getName());
            rating.setRating(restaurant.getReviewsRank());
            halal.setVisibility(restaurant.getHalal() ? View.VISIBLE : View.GONE);
            //If Restaurant Notes added
            if (restaurant.getNote() == null || restaurant.getNote().equals("")) {
                noteLayout.setVisibility(View.GONE);
            } else {
                noteLayout.setVisibility(View.VISIBLE);
                // On API 24 and above the trimmed note is parsed in legacy mode; older devices use
                // the one-argument form on the untrimmed note.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    note.setText(Html.fromHtml(restaurant.getNote().trim(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    note.setText(Html.fromHtml(restaurant.getNote()));
                }
            }

            // Joins cuisine names with ", ", e.g. Thai and Indian give "Thai, Indian"; no cuisines
            // leave an empty string.
            String c = "";
            for (int i = 0; i < restaurant.getCuisine().size(); i++) {
                if (i == 0)
                    c = c + restaurant.getCuisine().get(i).getName();
                else
                    c = c + ", " + restaurant.getCuisine().get(i).getName();
            }

            // INVISIBLE keeps the cuisine line's space in the layout, unlike GONE.
            if (c.equals(""))
                cuisine.setVisibility(View.INVISIBLE);
            else
                cuisine.setText(c);
            name.setText(restaurant.getName());
            // The minimum order amount is shown after the "RM " prefix.
            minOrder.setText("RM " + restaurant.getMinimumOrderAmount());
            openingHour.setText(restaurant.getOrder_time_string());
            // The delivery duration in minutes, e.g. 30 shows "30 min".
            deliveryDuration = restaurant.getDeliveryDuration();
            String time = deliveryDuration + " min";
            deliverTime.setText(time);
            // Rebuilt on every call, dropping categories whose item list is null or empty.
            menuCategories = new ArrayList<>();
            for (MenuCategory category : restaurant.getMenuCategories()) {
                if (category.getMenuCategoriesItems() != null && category.getMenuCategoriesItems().size() > 0)
                    menuCategories.add(category);
            }
            // If the menu fragment already reported ready, it gets the categories now; otherwise
            // menuReady delivers them.
            if (menuReady && mAdapter != null)
                ((MenuFragment) mAdapter.getItem(0)).setData(menuCategories, restaurantId);

            // Hidden first, so a reload without performance text clears an earlier one.
            ll_restaurant_performance.setVisibility(View.GONE);
            if (restaurant.performance_info != null && !(restaurant.performance_info.isEmpty())) {
                ll_restaurant_performance.setVisibility(View.VISIBLE);
                tv_performance_info.setText(HtmlCompat.fromHtml(restaurant.performance_info, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }

            // Delivery info is always rendered as HTML, with no empty check.
            tv_deliveryInfo.setText(HtmlCompat.fromHtml(restaurant.delivery_info, HtmlCompat.FROM_HTML_MODE_LEGACY));

            // The gallery card is shown and wired only when the flag is set; its click opens the
            // gallery for this restaurant's id.
            if (restaurant.show_gallery) {
                cv_show_gallery.setVisibility(View.VISIBLE);
                cv_show_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VendorGalleryActivity.startActivity(RestaurantDetailsActivity.this, restaurant.getId());
                    }
                });
            } else {
                cv_show_gallery.setVisibility(View.GONE);
            }

            // Hidden first and shown again only when there are fields to render.
            cl_custom_fields.setVisibility(View.GONE);
            if (restaurant.custom_fields != null && (restaurant.custom_fields.size() > 0)) {
                ArrayList<TextView> tvCustoms = new ArrayList<TextView>();
                tvCustoms.add(tv_custom1);
                tvCustoms.add(tv_custom2);
                tvCustoms.add(tv_custom3);
                tvCustoms.add(tv_custom4);
                tvCustoms.add(tv_custom5);
                tvCustoms.add(tv_custom6);

                // All six slots are reset before the fields are applied, so slots that no
                // FieldNumber names stay in their reset state.
                ViewsHelper.ResetCustomFields(tvCustoms);

                for (int ci = 0; ci < restaurant.custom_fields.size(); ci++) {
                    RestaurantCustomFields customField = restaurant.custom_fields.get(ci);
                    Log.d("", "In Restaurant Details, Update " + customField.FieldNumber);

                    // Each field goes to the slot chosen by its FieldNumber, with its own text and
                    // colours.
                    ViewsHelper.UpdateCustomField(tvCustoms, customField.FieldNumber, customField.Text, customField.TextColor, customField.BackColor);
                }
                cl_custom_fields.setVisibility(View.VISIBLE);
            }

            // hide favorite view if the user was not logged in
            cv_star_holder.setVisibility(View.GONE);
            // The star is set up and shown only when a non-empty auth key is stored.
            if (DatabaseHelper.getAuthKey(mdb) != null && !DatabaseHelper.getAuthKey(mdb).isEmpty()) {
                Log.d("***", "Is Favorite: " + restaurant.getFavourIt());
                cv_star_holder.setVisibility(View.GONE);
                iv_is_favorite.setBackground(null);
                is_favourite = restaurant.getFavourIt();
                // Gold marks a favourite and grey a non-favourite, both at load and on each tap.
                if (restaurant.getFavourIt()) {
                    iv_is_favorite.setBackgroundResource(R.drawable.ic_star_gold_24dp);
                } else {
                    iv_is_favorite.setBackgroundResource(R.drawable.ic_star_grey_24dp);
                }
                iv_is_favorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String authKey = DatabaseHelper.getAuthKey(mdb);
                        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        // The star flips at once, before the server answers; is_favourite itself
                        // changes only from the response.
                        if (!is_favourite) {
                            iv_is_favorite.setBackgroundResource(R.drawable.ic_star_gold_24dp);
                        } else {
                            iv_is_favorite.setBackgroundResource(R.drawable.ic_star_grey_24dp);
                        }
                        // Requests the opposite of the current state for this restaurant.
                        WebServices.getInstance().updateFavorite(authKey, restaurant.getId(), !is_favourite, new Function<JSONObject, Void>() {
                            @Override
                            public Void apply(JSONObject jsonObject) {
                                try {
                                    // Reads "fresult" from the first object of the "data" array as
                                    // the new state; a parse error leaves is_favourite unchanged.
                                    if (jsonObject.getJSONArray("data").getJSONObject(0).getBoolean("fresult")) {
                                        is_favourite = true;
                                    } else {
                                        is_favourite = false;
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }
                        }, new Function2<ANError, String, Void>() {
                            @Override
                            public Void apply(ANError anError, String s) {
                                // Failures only show the returned message in a long toast.
                                Toast.makeText(RestaurantDetailsActivity.this, s, Toast.LENGTH_LONG).show();
                                return null;
                            }
                        });
                    }
                });

                // show favourite view after all of data is ready to show
                cv_star_holder.setVisibility(View.VISIBLE);

            }

            // The status badges are set last, from the restaurant's status string.
            setStatusViews(restaurant.getResStatus());
        }
        }

    /**
     * Exact, case-sensitive match: "Closed" shows the closed image, "Busy" shows the status image,
     * and "Open" or any other value hides both.
     */
    private void setStatusViews(String status) {
        switch (status) {
            case "Open":
                closed.setVisibility(View.GONE);
                this.status.setVisibility(View.GONE);
                break;
            case "Closed":
                closed.setVisibility(View.VISIBLE);
                this.status.setVisibility(View.GONE);
                break;
            case "Busy":
                closed.setVisibility(View.GONE);
                this.status.setVisibility(View.VISIBLE);
                break;
            default:
                closed.setVisibility(View.GONE);
                this.status.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void click(int restaurantId, int itemId) {
        // Menu item taps open that item's details with the "add" action for this restaurant.
        MenuItemDetailsActivity.openItemActivity(this, itemId, restaurantId, "add");
    }
}
