/*
 * Shows a list of areas handed in by the caller, and lets the user pick one, which is saved to the
 * database before the restaurant listing opens. openSearchResultsActivity packs the list into a
 * Bundle under "BUNDLE" and "areas", and onCreate reads it back from those same keys, so the two
 * must stay in step. A row click goes from the adapter's callback to chooseArea with the database
 * handle opened in onCreate. An empty or missing list shows an alternate layout, and a button
 * opens the recommendation screen.
 */
package com.braritor.app.controllers.area;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.recommendation.RecommendActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.models.area.SpinnerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResultsActivity extends BaseActivity {
    private List<SpinnerData> areas = new ArrayList<>();
    private SQLiteDatabase mdb;

    public static void openSearchResultsActivity(Activity activity, List<SpinnerData> areas) {
        Intent intent = new Intent(activity, SearchResultsActivity.class);
        Bundle args = new Bundle();
        // The list travels as one Serializable extra; onCreate casts it back to ArrayList, so
        // callers should pass an ArrayList whose items can be serialized.
        args.putSerializable("areas", (Serializable) areas);
        intent.putExtra("BUNDLE", args);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_results);
        updateActionBarTitle(getResources().getString(R.string.areas));
        areas = (ArrayList<SpinnerData>) getIntent().getBundleExtra("BUNDLE").getSerializable("areas");
        RecyclerView recyclerView = findViewById(R.id.areas_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SearchResultsAdapter adapter = new SearchResultsAdapter(getApplicationContext(), areas);
        recyclerView.setAdapter(adapter);
        ViewGroup noAreas = findViewById(R.id.noAreasLayout);
        Button recommend = findViewById(R.id.recommendButton);
        // The click listener reads the mdb field at click time, so the handle only has to be set
        // before the first click, which this order ensures.
        mdb = initDB();
        adapter.setOnItemClickedListener(new SearchResultsAdapter.OnAreaClicked() {
            @Override
            public void onAreaClicked(int position) {
                // The adapter holds this same list object, so the position it reports indexes the
                // matching area here.
                chooseArea(SearchResultsActivity.this, mdb, areas.get(position));
            }
        });
        // Checks null first because the extra may hold no list; either way exactly one of the list
        // and the empty layout is visible.
        if (areas != null && areas.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noAreas.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noAreas.setVisibility(View.VISIBLE);
        }
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecommendActivity.openRecommendActivity(SearchResultsActivity.this, false);
            }
        });
    }

    /**
     * Stores the picked area and opens the listing; AreaActivity picks through here too. Only one
     * row in the "area" table is kept. The first pick inserts it, and later picks overwrite every
     * row because the where clause is null.
     */
    public static void chooseArea(Activity activity, SQLiteDatabase mdb, SpinnerData area) {
        ContentValues values = new ContentValues();
        values.put("area_id", area.getAreaId());
        values.put("area_name", area.getAreaName());
        if (DatabaseHelper.getRowsCount(mdb, "area") <= 0) {
            DatabaseHelper.insertIntoDb("area", values, mdb);
        } else {
            DatabaseHelper.updateDB(mdb, "area", values, null, null);
        }
        // Opens the listing only after the area row has been written.
        RestaurantListingActivity.openRestaurantListing(activity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) button is handled here, as a back press; any other item is left to
        // the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
