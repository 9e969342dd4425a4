/*
 * Area choice: the states and their areas from the server in an expandable list, states as groups
 * and areas as children. Every area is written to the "states" table when the list arrives, which
 * DatabaseHelper.getAreaDetails joins with the chosen area; a pick stores the area and opens the
 * listing. "Detect my location" sends the device position and shows the areas serving it in
 * SearchResultsActivity, whose empty state offers RecommendActivity. Opened from the drawer it
 * shows the drawer toggle, otherwise an up arrow.
 */
package com.braritor.app.controllers.area;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.braritor.app.MyApp;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.databinding.ActivityAreaBinding;
import com.braritor.app.databinding.AreasListLayoutBinding;
import com.braritor.app.models.APIError;
import com.braritor.app.models.BaseModel;
import com.braritor.app.models.States;
import com.braritor.app.models.area.LatLng;
import com.braritor.app.models.area.LocationResponse;
import com.braritor.app.models.area.SpinnerData;
import com.braritor.app.models.login.LoginAreaData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no copy of the area list: the adapter reads the shared MyApp.states, which loadStates
 * replaces, and fromDrawer decides both the toolbar icon and the drawer item checked in onResume.
 */
public class AreaActivity extends NavigationDrawer {
    private ActivityAreaBinding binding;
    private AreasAdapter adapter;
    private boolean fromDrawer;

    /**
     * Plain Intents without the extra (as after logout) mean not from the drawer.
     */
    public static void openArea(Activity activity, boolean fromDrawer) {
        Intent intent = new Intent(activity, AreaActivity.class);
        // The key must match the one read in onCreate; without it that read falls back to false.
        intent.putExtra("fromDrawer", fromDrawer);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAreaBinding.inflate(inflater);
        container.addView(binding.getRoot());
        // Read before the toolbar is set up because it chooses between the up arrow and the drawer
        // toggle.
        fromDrawer = getIntent().getBooleanExtra("fromDrawer", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.areas));
            // The up arrow's android.R.id.home click is turned into a back press in
            // onOptionsItemSelected.
            if (!fromDrawer)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (fromDrawer) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }

        // Set before loadStates starts, so the list redraws as soon as the response calls
        // notifyDataSetChanged.
        adapter = new AreasAdapter();
        binding.expandableListView.setAdapter(adapter);
        binding.expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The tapped child is the LoginAreaData that getChild takes from MyApp.states, so
                // the id and name given to chooseArea are the same ones written to the "states"
                // table.
                LoginAreaData area = adapter.getChild(groupPosition, childPosition);
                SearchResultsActivity.chooseArea(AreaActivity.this, mdb, new SpinnerData(area.getId(), area.getName()));
                // Returning true marks the click as handled, so the list does no default handling
                // of its own.
                return true;
            }
        });
        binding.detectMyLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 7788 is the request code that onRequestPermissionsResult checks; with permission
                // already granted, the position is looked up at once without asking.
                if (ContextCompat.checkSelfPermission(AreaActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AreaActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7788);
                } else {
                    detectMyLocation();
                }
            }
        });
        // Called last, after the adapter and listeners are in place, so a fast response finds the
        // list ready.
        loadStates();
    }

    /**
     * Keeps the states in MyApp.states, which the list shows, and one "states" row per area.
     */
    private void loadStates() {
        WebServices.getInstance().getStates(new Callback<BaseModel<List<States>>>() {
            @Override
            public void onResponse(Call<BaseModel<List<States>>> call, Response<BaseModel<List<States>>> response) {
                // An HTTP error, an empty body or a body without data all end here: the toast
                // shows, and neither MyApp.states nor the table changes.
                if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                    Toast.makeText(AreaActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Replaces the shared list as a whole; the adapter sees it on the next notify
                // because it reads MyApp.states on every call.
                MyApp.states = response.body().getData();
                // Writes one row per area, repeating the state's id and name on each; for example,
                // two states with 3 and 4 areas give 7 inserts.
                for (States state : MyApp.states) {
                    for (LoginAreaData area : state.getAreas()) {
                        ContentValues values = new ContentValues();
                        values.put("state_id", state.getId());
                        values.put("state_name", state.getName());
                        values.put("area_id", area.getId());
                        values.put("area_name", area.getName());
                        // area_id is unique in the table, so a known area's row is replaced.
                        DatabaseHelper.insertIntoDb("states", values, mdb);
                    }
                }
                // Runs once after all the inserts, so the list redraws a single time per response.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<BaseModel<List<States>>> call, Throwable t) {
                // Retrofit calls this when no response arrived at all, such as a network or
                // parsing failure, so only the network message is shown.
                Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The last known position of the best enabled provider, or its next fix when it has none.
     */
    @SuppressLint("MissingPermission")
    private void detectMyLocation() {
        // Reached only after the fine location permission is granted, either from the click or
        // from the permission result, which is what the lint suppression relies on.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With empty Criteria and enabledOnly set to true, any enabled provider can be chosen, and
        // null means location is switched off on the device.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            Toast.makeText(this, "Please turn on your location", Toast.LENGTH_SHORT).show();
            return;
        }
        // Can be null when the provider has no stored fix yet, for example right after it was
        // switched on.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            sendLocation(location);
        } else {
            // A null looper delivers the single fix on the calling thread, which is the main
            // thread here, so sendLocation can build its dialog there.
            locationManager.requestSingleUpdate(provider, this::sendLocation, null);
        }
    }

    private void sendLocation(Location location) {
        // Dismissed in both callbacks, so it closes whether the request succeeds or fails.
        final android.app.AlertDialog progress = ViewsHelper.ShowProgressDialog(this, "Loading...", false);
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        WebServices.getInstance().sendLocation(latLng, new BaseCallback<List<LocationResponse>>() {
            @Override
            public void onResponse(List<LocationResponse> data) {
                progress.dismiss();
                List<SpinnerData> areas = new ArrayList<>();
                // A null answer becomes an empty list, and SearchResultsActivity still opens with
                // it.
                if (data != null) {
                    for (LocationResponse area : data) {
                        areas.add(new SpinnerData(area.getId(), area.getName()));
                    }
                }
                SearchResultsActivity.openSearchResultsActivity(AreaActivity.this, areas);
            }

            @Override
            public void onFailure(APIError error) {
                progress.dismiss();
                // Only a network error or a server message gives a toast; any other failure only
                // closes the dialog.
                if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null && error.getData().size() > 0) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results for other request codes, which only the super call handles.
        if (requestCode == 7788) {
            // The check on length covers an interrupted request, where Android delivers empty
            // result arrays.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectMyLocation();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume so the location item is checked again when the user comes back to this
        // screen; when the screen was not opened from the drawer, no item is checked.
        if (fromDrawer)
            navigationView.getMenu().findItem(R.id.nav_location).setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Turns the up arrow into a back press, then still passes the item to super, whose return
        // value is used.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * States as groups and their areas as children, both drawn with areas_list_layout; the arrow
     * shows on the state rows only.
     */
    private class AreasAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Counts the shared list on every call, so a list replaced in loadStates shows after a
            // notify.
            return MyApp.states.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getGroup(groupPosition).getAreas().size();
        }

        @Override
        public States getGroup(int groupPosition) {
            return MyApp.states.get(groupPosition);
        }

        @Override
        public LoginAreaData getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getAreas().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds returns false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again; because of that, every view
            // property that changes is set on each call.
            AreasListLayoutBinding row = convertView == null
                    ? AreasListLayoutBinding.inflate(getLayoutInflater(), parent, false)
                    : AreasListLayoutBinding.bind(convertView);
            row.tvVendorName.setText(getGroup(groupPosition).getName());
            // Made visible on every call because a reused row may have had its arrow hidden.
            row.arrow.setVisibility(View.VISIBLE);
            // Points up while the state is expanded and down while it is collapsed.
            row.arrow.setImageResource(isExpanded ? R.drawable.ic_keyboard_arrow_up_black_24dp : R.drawable.ic_expand_more_black_24dp);
            return row.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            AreasListLayoutBinding row = convertView == null
                    ? AreasListLayoutBinding.inflate(getLayoutInflater(), parent, false)
                    : AreasListLayoutBinding.bind(convertView);
            row.tvVendorName.setText(getChild(groupPosition, childPosition).getName());
            // INVISIBLE rather than GONE keeps the arrow's space, so area names line up with state
            // names.
            row.arrow.setVisibility(View.INVISIBLE);
            return row.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Must return true, otherwise the list does not deliver onChildClick and no area can
            // be picked.
            return true;
        }
    }
}
