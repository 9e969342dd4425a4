/*
 * Android search screen that sends a typed query to a remote endpoint and lists the matching
 * restaurants and meals as cards. It is opened through startActivity, optionally with a restaurant
 * id: with one, the search is limited to that restaurant, and a link offers a search of the whole
 * current area instead; without one, three domain buttons pick what kind of match to search for.
 * The options menu builds the SearchView, whose submit calls DoSearch, and the domain buttons call
 * DoSearch again with the last submitted text. DoSearch reads the area id and auth key from the
 * local database, and each response replaces the adapter's list. Taps on cards open the item or
 * restaurant details screens.
 */
package com.braritor.app.controllers.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.controllers.item.MenuItemDetailsActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.controllers.search.interfaces.RestaurantCardInterface;
import com.braritor.app.controllers.search.interfaces.RestaurantMealsCardInterface;
import com.braritor.app.controllers.search.models.MenuItemDetails;
import com.braritor.app.controllers.search.models.RestaurantInfo;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.widget.MultiSwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends NavigationDrawer implements RestaurantCardInterface, RestaurantMealsCardInterface {
    RecyclerView rv_main;
    TextView tv_empty, tv_search_in, tv_expand_search;
    RestaurantCardItemRecycleViewAdapter rvca;
    SearchView sv;
     MultiSwipeRefreshLayout swipeToRefresh;
    /**
     * Last submitted query. It stays null until the first submit, and the domain buttons only
     * search again once it holds text.
     */
    private String searchForText;
    /**
     * Empty list handed to the adapter at creation. Later responses replace the adapter's list
     * rather than filling this one.
     */
    ArrayList<RestaurantInfo> MealsSearchResults = new ArrayList<>();
    /**
     * -1 means the search is not limited to one restaurant. Both searchInRestaurant and the
     * restaurant_id query parameter depend on this value.
     */
    int restaurantId = -1;
    boolean searchInRestaurant = false;
    /**
     * Sent as the search_domain parameter. Starts as "restaurants" and is replaced by the tag of
     * whichever domain button is pressed.
     */
    private String searchDomain = "restaurants";
    LinearLayout ll_search_domain;
    Button btn_sf_cuisine, btn_sf_meal, btn_sf_restaurant;

    /**
     * The id extra is only added when it is not -1, so the receiving screen reads its default of
     * -1 and searches the whole area. restaurantName becomes the "Searching in:" label text.
     */
    public static void startActivity(Activity activity, int restaurantId, String restaurantName) {
        Intent intent = new Intent(activity, SearchActivity.class);
        if (restaurantId != -1) {
            intent.putExtra("restaurant_id", restaurantId);
        }
        intent.putExtra("search_in", restaurantName);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the inherited container, not set as the content view.
        View v_main = inflater.inflate(R.layout.activity_search, null);
        container.addView(v_main);
        // mdb must be set here, before the area lookup below and before any DoSearch or card click
        // reads the database.
        mdb = initDB();
        restaurantId = getIntent().getIntExtra("restaurant_id", -1);
        searchInRestaurant = (restaurantId != -1) ? true : false;

        // Same condition as searchInRestaurant; it tells the adapter whether cards should show
        // restaurant details.
        boolean showRestaurantInfo = (restaurantId != -1) ? true : false;

        Log.d("***", "Search activity with RestaurantId: " + restaurantId);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // =========Views==============
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Search");
            getSupportActionBar().setCustomView(R.layout.toolbar_clickable_title_layout);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
        }

        rv_main = findViewById(R.id.rv_complex);
        tv_empty = findViewById(R.id.tv_empty);
        tv_search_in = findViewById(R.id.tv_search_in);
        tv_expand_search = findViewById(R.id.tv_search_inarea);
        ll_search_domain = findViewById(R.id.ll_search_domain);
        // The domain buttons are hidden by default and shown only for an area-wide search.
        ll_search_domain.setVisibility(View.GONE);
        if (!searchInRestaurant) {
            ll_search_domain.setVisibility(View.VISIBLE);
            btn_sf_restaurant = findViewById(R.id.btn_sf_restaurant);
            btn_sf_cuisine = findViewById(R.id.btn_sf_cousines);
            btn_sf_meal = findViewById(R.id.btn_sf_food);

            List<Button> btns = new ArrayList<>();
            btns.add(btn_sf_restaurant);
            btns.add(btn_sf_cuisine);
            btns.add(btn_sf_meal);
            // One listener serves all three buttons. It greys every button, then highlights the
            // tapped one in green with white text, so exactly one button looks selected.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (Button btn : btns) {
                        btn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.color_grey_background)));
                        btn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.textColorDark));
                    }
                    v.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getApplicationContext(), R.color.green)));
                    Button btn = (Button) v;
                    btn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_white));
                    // The button's tag holds the search domain it selects
                    searchDomain = (String) btn.getTag();
                    // Without a submitted query, the chosen domain is only stored and is used by
                    // the next submit.
                    if (searchForText != null && !searchForText.isEmpty()) {
                        if (!searchDomain.isEmpty()) {
                            DoSearch(searchForText, searchDomain);
                        }
                    }
                }
            };
            btn_sf_meal.setOnClickListener(onClickListener);
            btn_sf_restaurant.setOnClickListener(onClickListener);
            btn_sf_cuisine.setOnClickListener(onClickListener);
        }

        // The "search in area instead" link appears only inside a restaurant search, and only when
        // the database holds at least one area. The first area's name is used.
        tv_expand_search.setVisibility(View.GONE);
        if (searchInRestaurant) {
            if (DatabaseHelper.getAreaDetails(mdb).size()>0) {
                tv_expand_search.setVisibility(View.VISIBLE);
                String areaName = DatabaseHelper.getAreaDetails(mdb).get(0).getAreaName();
                tv_expand_search.setText(Html.fromHtml("Search in <span style='color:white'><b><u > " + areaName + "</u><b></span> instead"));
                tv_expand_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current screen closes and a new one opens with id -1, so the new
                        // screen searches area-wide and shows the area name as its "Searching in:"
                        // label.
                        finish();
                        startActivity(SearchActivity.this,-1,areaName);
                    }
                });
            }
        }
        tv_search_in.setText("Searching in: " + getIntent().getStringExtra("search_in"));

        // This activity is passed twice, once as each card click interface, so the card taps below
        // arrive here.
        rvca = new RestaurantCardItemRecycleViewAdapter(SearchActivity.this, MealsSearchResults, showRestaurantInfo, this, this);
        rv_main.setAdapter(rvca);
        rv_main.setLayoutManager(new LinearLayoutManager(this));
        rvca.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu_bar, menu);
        MenuItem item = menu.findItem(R.id.mnu_search);

        // Collapsing the search field closes the whole screen, so leaving the search means leaving
        // the activity.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                Log.d("***", "onActionViewExpanded111111111: ");
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }
        });
        sv = (SearchView) item.getActionView();
        // Closing the SearchView also finishes the activity, matching the collapse behaviour
        // above.
        sv.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finish();
                return false;
            }
        });


        if (searchInRestaurant) {
            sv.setQueryHint("Search by meals");
        } else {
            sv.setQueryHint("Search by meals, cuisine, restaurant");
        }


        Log.d("***", "onCreateOptionsMenu: Expand the search");
        // The search field is expanded right away, so the screen opens ready for typing.
        item.expandActionView();
        sv.onActionViewExpanded();
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit finishes the activity. The lines below still run, and DoSearch
                // then shows its too-short message.
                if (query.length() == 0) {
                    finish();
                }
                searchForText = query;
                DoSearch(query, searchDomain);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newTextquery) {
                if (newTextquery != null) {
                    newTextquery.length();
                }
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Queries shorter than 3 characters after trimming are rejected. For example, " ab " trims to
     * "ab" (length 2) and is refused, while "abc" goes ahead. The untrimmed query is what gets
     * sent. Returns true on rejection and false otherwise; neither caller uses the result.
     */
    private boolean DoSearch(String query, String searchDomain) {
        if (query.trim().length() < 3) {
            tv_empty.performHapticFeedback(HapticFeedbackConstants.REJECT);
            Toast.makeText(SearchActivity.this, "Please type at least 3 chars", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            Log.d("***", "Doing Api call");

            int areaId = DatabaseHelper.getCurrentAreaId(mdb);
            // The progress dialog is not cancelable, and it is dismissed in both onResponse and
            // onError.
            final android.app.AlertDialog progressDialog = ViewsHelper.ShowProgressDialog(this, "Loading ... ", false);
            String authKey = DatabaseHelper.getAuthKey(mdb);
            // Asynchronous GET carrying the stored auth key as the Authorization header, with the
            // current area id, the domain and the query as parameters.
            ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get("https://api.mealsearch.example/api/web/v1/clients/searchmeal")
                    .addHeaders("Authorization", authKey)
                    .addQueryParameter("area_id", "" + areaId)
                    .addQueryParameter("search_domain", "" + searchDomain)
                    .addQueryParameter("search_for", query)
                    .setTag("Search meal")
                    .setPriority(Priority.HIGH);


            // restaurant_id is sent only for a restaurant-limited search, which narrows the
            // results to that restaurant.
            if (restaurantId != -1) {
                getRequestBuilder.addQueryParameter("restaurant_id", "" + restaurantId);
            }

            getRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    try {
                        // Results are read from the first element of the "data" array, which must
                        // itself be an array. If "data" is missing, or its first element is not an
                        // array, a JSONException is thrown: the list keeps its previous contents
                        // and the same message as a failed request is shown.
                        JSONArray jsonArray = response.getJSONArray("data").getJSONArray(0);
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<RestaurantInfo>>() {
                        }.getType();
                        // Gson maps each element of the inner array to a RestaurantInfo, using the
                        // TypeToken so the generic list type survives erasure.
                        ArrayList<RestaurantInfo> restaurantInfo = gson.fromJson(jsonArray.toString(), listType);

                        // The adapter's list is swapped for the new results, and the view scrolls
                        // back to the top so a new search starts from its first result.
                        rvca.restaurantInfo = restaurantInfo;
                        if (rv_main.getLayoutManager() != null) {
                            rv_main.getLayoutManager().scrollToPosition(0);
                        }
                        rvca.notifyDataSetChanged();

                        // With no results, the empty message takes the list's place. INVISIBLE
                        // keeps the list's layout space instead of collapsing it.
                        if (restaurantInfo.size() == 0) {
                            tv_empty.setVisibility(View.VISIBLE);
                            rv_main.setVisibility(View.INVISIBLE);

                        } else {
                            tv_empty.setVisibility(View.INVISIBLE);
                            rv_main.setVisibility(View.VISIBLE);

                        }
                        // Focus is cleared, typically from the search field, once the results are
                        // shown.
                        if (getCurrentFocus() != null) {
                            getCurrentFocus().clearFocus();
                        }
                        Log.d("***", "onResponse: " + restaurantInfo);

                    } catch (JSONException e) {
                        Log.d("***", "onResponse: error parsing");
                        Toast.makeText(getApplicationContext(), "Something went wrong, Please try again later", Toast.LENGTH_LONG).show();
                    }


                }

                @Override
                public void onError(ANError anError) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something went wrong, Please try again later", Toast.LENGTH_LONG).show();

                }
            });
        }
        return false;
    }

    @Override
    public void OnChildItemClick(int position, final MenuItemDetails menuItemDetails, int restaurantId, View view) {
        Log.d("***", "Click b" + menuItemDetails.name + " " + menuItemDetails.id);
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        final String authKey = DatabaseHelper.getAuthKey(mdb);

        // The card's restaurant id is passed along with the item id, and "add" is given as the
        // opening mode.
        MenuItemDetailsActivity.openItemActivity(this, menuItemDetails.id, restaurantId, "add");
    }


    @Override
    public void OnRestaurantCardItemClick(int restaurantId, View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        int area_id = DatabaseHelper.getAreaDetails(mdb).get(0).getAreaId();

        // The adapter passes the card's restaurant id, and that id opens the details.
        RestaurantDetailsActivity.openRestaurantDetails(this, restaurantId);
    }


}
