/*
 * Lists the user's saved addresses from the local database in a vertical RecyclerView and opens
 * AddAddressActivity to add new ones. onResume reloads the list and shows the empty-state view
 * when the user_address table has no rows, so changes made on the add or edit screen appear on
 * return. The add button is disabled on click and enabled again in onPostResume to avoid launching
 * the add screen twice.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.models.area.UserAddressData;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "DEB**";
    private RecyclerView mRecyclerView;
    private SQLiteDatabase mdb;
    private ViewGroup emptyAddressBookView;
    /**
     * Replaced with a fresh list from the database on every load.
     */
    private List<UserAddressData> data = new ArrayList<>();

    public static void startAddressBookActivity(Activity v) {
        Intent i = new Intent(v, AddressBookActivity.class);
        v.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_book);
        mdb = initDB();
        // The first adapter is set before setViews adds the layout manager; onResume runs right
        // after and loads again.
        loadUserAddresses();
        setViews();

    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        // Re-enables the add button that onClick disabled before launching AddAddressActivity.
        Button newAddressBtn = (Button) findViewById(R.id.addUserNewAddress);
        if (newAddressBtn != null)
            newAddressBtn.setEnabled(true);
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so the list always
     * reflects the current table contents.
     */
    private void loadUserAddresses() {
        Log.d(TAG, "loadUserAddresses: ");
        data = DatabaseHelper.getUserAddressData(mdb);
        mRecyclerView = (RecyclerView) findViewById(R.id.addressesList);
        AddressBookAdapter adapter = new AddressBookAdapter(this, data);
        mRecyclerView.setAdapter(adapter);
    }

    private void setViews() {
        updateActionBarTitle(getResources().getString(R.string.addressBook));
        emptyAddressBookView = (ViewGroup) findViewById(R.id.emptyAddressBookView);
        Button newAddressBookButton = (Button) findViewById(R.id.addUserNewAddress);
        newAddressBookButton.setOnClickListener(this);


        mRecyclerView = (RecyclerView) findViewById(R.id.addressesList);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserAddresses();
        // The empty view depends on a separate row count of user_address rather than on the size
        // of the loaded list.
        if (DatabaseHelper.getRowsCount(mdb, "user_address") > 0) {
            emptyAddressBookView.setVisibility(View.GONE);
        } else {
            emptyAddressBookView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.addUserNewAddress:
                v.setEnabled(false);
                AddAddressActivity.startAddAddressActivity(this, "add");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
