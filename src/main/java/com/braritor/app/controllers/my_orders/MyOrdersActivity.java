/*
 * Shows the signed-in user's orders in a swipe-to-refresh list inside the navigation drawer
 * screen, with separate views for a logged-out user and for an empty order list. onCreate builds
 * the views and hands the adapter the same list object that getMyOrders later clears and refills
 * from the web service, so every load must be followed by notifyDataSetChanged. onResume uses the
 * local user table to choose between fetching orders and showing the login prompt, so the list
 * reloads whenever the screen comes back to the foreground. Cancel, call and reorder taps come
 * back from the adapter through its interface, and the basket badge is redrawn from the local
 * order count.
 */
package com.braritor.app.controllers.my_orders;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braritor.app.BusinessHelper;
import com.braritor.app.R;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.controllers.account.LoginActivity;
import com.braritor.app.controllers.basket.BasketActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.interfaces.CallBackInterface;
import com.braritor.app.models.APIError;
import com.braritor.app.models.my_orders.MyOrdersMeta;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.IconsBadge;
import com.braritor.app.widget.MultiSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends NavigationDrawer implements MyOrdersAdapter.MyOrderViewInterface {
    /**
     * Shared with MyOrdersAdapter by reference: the adapter reads this exact list, so it is only
     * changed in place with clear and addAll, never reassigned.
     */
    private List<MyOrdersMeta> data = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Local database handle opened in onCreate; used for the login check, the auth key, the basket
     * count and the cancel and reorder helpers.
     */
    private SQLiteDatabase mdb;
    private ViewGroup notLoggedView, noOrdersView;

    /**
     * Options menu kept from onCreateOptionsMenu; it is null until that runs, which
     * updateBadgeCount checks before touching the basket item.
     */
    private Menu menu;
    private int badgeCount;
    //Opens MyOrdersActivity
    public static void startMyOrdersActivity(Activity activity){
        Intent intent = new Intent(activity,MyOrdersActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database is opened before updateBadgeCount and any order load, which both read from
        // it.
        mdb =  this.initDB();
        setView();
        // If the options menu has not been created yet, this only refreshes badgeCount;
        // onCreateOptionsMenu calls it again once the menu exists.
        updateBadgeCount();
    }

    private void setView() {
        //add layout to container
        View v = inflater.inflate(R.layout.activity_my_orders, null);
        container.addView(v);
        //Setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null)
            getSupportActionBar().setTitle("My orders");
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle= new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        //Setup Recycler view
        recyclerView = v.findViewById(R.id.myOrdersList);
        recyclerView.setHasFixedSize(true);
        // The list stays hidden until a load returns at least one order.
        recyclerView.setVisibility(View.GONE);

        swipeRefreshLayout = v.findViewById(R.id.swipeToRefresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // This activity is passed both as the Activity the adapter uses to open rating and detail
        // screens and as the listener for cancel, call and reorder taps.
        adapter = new MyOrdersAdapter(MyOrdersActivity.this, getApplicationContext(), data,this);
        recyclerView.setAdapter(adapter);

        //setup multiple views
        notLoggedView = v.findViewById(R.id.notLoggedView);
        // Both state views start hidden; onResume and getMyOrders decide which one shows.
        notLoggedView.setVisibility(View.GONE);
        Button toLogin = v.findViewById(R.id.toLogin);
        toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.startLoginActivity(MyOrdersActivity.this);
            }
        });

        noOrdersView = v.findViewById(R.id.noOrdersView);
        noOrdersView.setVisibility(View.GONE);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary)
                    , ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefreshLayout.setRefreshing(true);
                    getMyOrders();
                }
            });
        }
    }

    /**
     * Fetches the orders for the auth key stored in the local user table, then either swaps the
     * list contents or shows a toast. The spinner is turned on first and turned off on both
     * success paths and on failure.
     */
    private void getMyOrders() {
        swipeRefreshLayout.setRefreshing(true);
        WebServices.getInstance().getMyOrdersDetails(new BaseCallback<List<MyOrdersMeta>>() {
            @Override
            public void onResponse(List<MyOrdersMeta> myOrdersMetas) {
                // An empty result clears the previous data and shows the no-orders view instead.
                if (myOrdersMetas.size() > 0) {
                    // Clearing before addAll replaces the rows instead of appending to them, so
                    // repeated refreshes don't duplicate orders.
                    data.clear();
                    data.addAll(myOrdersMetas);
                    // Needed because the adapter holds the same list object and gets no other
                    // notice of the change.
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    noOrdersView.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                }else {
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    data.clear();
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.GONE);
                    noOrdersView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(APIError error) {
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                // A failure leaves the current list and views as they were. The toast is chosen in
                // this order: an auth error shows the error text of the first data entry, a
                // network error shows a fixed string, other errors with data show the first
                // entry's toString, and the rest show the error message.
                if (error != null){
                    if (error.isAuthError)
                        Toast.makeText(getApplicationContext(),error.getData().get(0).getError(),Toast.LENGTH_SHORT).show();
                    else if (error.isNetworkError())
                        Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                    else if (error.getData() != null)
                        Toast.makeText(getApplicationContext(),error.getData().get(0).toString(),Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getApplicationContext(), error.message(), Toast.LENGTH_LONG).show();
                }
            }
        }, DatabaseHelper.getTableField(mdb, "user", "authkey"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the fourth drawer entry (index 3) as the current screen.
        navigationView.getMenu().getItem(3).setChecked(true);
        // Any row in the local user data counts as logged in. In that case the orders are reloaded
        // on every resume, so a return from the login screen fills the list.
        if (DatabaseHelper.getUserData(mdb).size() > 0){
            getMyOrders();
            notLoggedView.setVisibility(View.GONE);
        }else
            notLoggedView.setVisibility(View.VISIBLE);
        // Refreshed here so that a basket changed on another screen shows its new count on return.
        updateBadgeCount();
    }

    @Override
    public void onCancelClicked(String restaurantName, int orderID) {
        // The true flag is passed on to BusinessHelper unchanged; when the cancel completes, the
        // callback reloads the list so the rows match what the server now returns.
        BusinessHelper.CancelOrderWithQuestion(this, mdb, restaurantName, orderID, true, new CallBackInterface() {
            @Override
            public void Callback() {
                getMyOrders();
            }
        });
    }

    @Override
    public void onCallClicked(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    public void onReOrderClicked(int orderId) {
        // Reorder handling is left entirely to OrdersHelper, which is given this activity and the
        // database.
        new OrdersHelper().HandleReorderOrder(this,mdb,orderId);
    }

    //Show Cart option if there is item on the basket
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Kept so that updateBadgeCount can reach the basket item later.
        this.menu = menu;
        menuInflater.inflate(R.menu.listing_item,menu);
        menu.findItem(R.id.filter);
        // The shared listing menu also has filter and search items; this screen removes them and
        // keeps the basket.
        menu.removeItem(R.id.filter);
        menu.removeItem(R.id.mnu_search);
        // Runs again here because the call in onCreate may have happened before this menu existed.
        updateBadgeCount();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.basket){
            BasketActivity.startBasketActivity(this);
        }
        // Returns true for every item, so all menu selections are treated as handled here.
        return true;
    }

    //Update basket count
    private void updateBadgeCount(){
        // The count comes from the local database, so the badge reflects the basket without a
        // network call.
        badgeCount = DatabaseHelper.getOrdersCount(mdb);
        // The badge is set only when the count is above zero and the menu exists. When the count
        // falls to zero, the plain basket icon comes back.
        if (badgeCount > 0 && menu != null){
            IconsBadge.setIconBadge(this,badgeCount,menu,R.id.basket);
        } else if (menu != null) {
            menu.findItem(R.id.basket).setActionView(null);
        }
    }
}
