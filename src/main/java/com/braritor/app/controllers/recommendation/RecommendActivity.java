/*
 * Shows a form for recommending a new restaurant inside the navigation-drawer screen, sends it to
 * the server and then moves the user on. onCreate inflates the form, and findViews wires the
 * submit button and reads the stored auth key. Only after that does onCreate read fromDrawer and
 * build the toolbar, drawer toggle, text watchers and progress dialog. A click validates name and
 * address, builds a NewRestaurant and posts it with the auth key. A successful reply shows a
 * blocking alert, and its OK button opens the restaurant listing or the area screen, depending on
 * fromDrawer.
 */
package com.braritor.app.controllers.recommendation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braritor.app.R;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.models.APIError;
import com.braritor.app.models.BaseModel;
import com.braritor.app.models.NewRestaurant;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The form fields are filled by findViews. fromDrawer and dialog are set later in onCreate, but
 * only the click handler and its callbacks read them.
 */
public class RecommendActivity extends NavigationDrawer {
    private EditText name, address, phone, note;
    private Button recommend;
    private String authKey;
    private boolean fromDrawer;
    private ProgressDialog dialog;
    private TextInputLayout inputLayoutName, inputLayoutAddress;

    /**
     * Entry point for other screens; fromDrawer decides whether this screen shows the drawer
     * toggle or an up arrow, and where OK leads after a successful submit.
     */
    public static void openRecommendActivity(Activity activity, boolean fromDrawer) {
        Intent intent = new Intent(activity, RecommendActivity.class);
        intent.putExtra("fromDrawer", fromDrawer);
        activity.startActivity(intent);
    }

    private void findViews(View homeLayout){
        inputLayoutName = (TextInputLayout) homeLayout.findViewById(R.id.input_layout_name);
        name = (EditText) homeLayout.findViewById(R.id.tv_vendor_name);
        inputLayoutAddress = (TextInputLayout) homeLayout.findViewById(R.id.input_layout_address);
        address = (EditText) homeLayout.findViewById(R.id.address);
        phone = (EditText) homeLayout.findViewById(R.id.phone);
        // The auth key is read once from the local user table when the views are wired; every
        // later submit sends this same value.
        authKey = DatabaseHelper.getTableField(initDB(), "user", "authkey");
        note = (EditText) homeLayout.findViewById(R.id.note);
        recommend = (Button) homeLayout.findViewById(R.id.recommend);
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click check only tests for zero length, separately from the watchers'
                // InputValidation rule. Name is checked before address, so with both empty only
                // the name error appears on this click.
                if (name.getText().toString().length() == 0){
                    inputLayoutName.setError(getString(R.string.required));
                }else if (address.getText().toString().length() == 0){
                    inputLayoutAddress.setError(getString(R.string.required));
                }else {
                    // Earlier required errors are cleared before the request goes out, since the
                    // watchers may have left them on.
                    inputLayoutName.setErrorEnabled(false);
                    inputLayoutAddress.setErrorEnabled(false);
                    // The progress dialog is not cancelable, so it stays up until onFailure or
                    // onResponse(data) dismisses it.
                    dialog.show();
                    NewRestaurant newRestaurant = new NewRestaurant();
                    newRestaurant.setAddress(address.getText().toString());
                    newRestaurant.setName(name.getText().toString());
                    // A note is sent in its own field, only when one is entered.
                    if (note.getText().toString().length() > 0){
                        newRestaurant.setNote(note.getText().toString());
                    }
                    // Like the note, the phone is set only when something was typed; an empty
                    // field leaves it unset on the request object.
                    if (phone.getText().toString().length() > 0) {
                        newRestaurant.setPhone(phone.getText().toString());
                    }
                    WebServices.getInstance().createRestaurant(newRestaurant, new BaseCallback<List<NewRestaurant>>() {
                        @Override
                        public void onFailure(APIError error) {
                            dialog.dismiss();
                            // Auth errors and other server errors both show the first error
                            // message from the error data. Network errors show a fixed string
                            // instead. When none of these branches applies, nothing is shown
                            // beyond dismissing the dialog.
                            if (error.isAuthError) {
                                Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                            } else if (error.isNetworkError()) {
                                Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                            } else if (error.getData() !=null && error.getData().get(0) != null) {
                                Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponse(List<NewRestaurant> data) {
                            dialog.dismiss();
                        }
                        @Override
                        public void onResponse(Call<BaseModel<List<NewRestaurant>>> call,
                                               Response<BaseModel<List<NewRestaurant>>> response) {
                            // The base callback's own handling runs first. The success alert is
                            // built only when the response has a body, and it shows the server's
                            // message.
                            super.onResponse(call, response);
                            if (response.body() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(RecommendActivity.this);
                                builder.setMessage(response.body().getMessage());
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (fromDrawer){
                                            RestaurantListingActivity.openRestaurantListing(RecommendActivity.this);
                                        }else {
                                            AreaActivity.openArea(RecommendActivity.this,false);
                                        }
                                    }
                                });
                                // This local dialog shadows the ProgressDialog field for the rest
                                // of this block.
                                AlertDialog dialog = builder.create();
                                // The alert cannot be dismissed by back or an outside tap, so the
                                // user leaves only through OK and one of the two screens below.
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    }, authKey);
                }
            }
        });
        // The inflated form is placed into the container supplied by the NavigationDrawer base
        // class.
        container.addView(homeLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews(inflater.inflate(R.layout.activity_recommend,null));
        // The current field value, false at this point, is the default, so a launch without the
        // extra behaves as not opened from the drawer.
        fromDrawer = getIntent().getBooleanExtra("fromDrawer",fromDrawer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.helpUsExpand));
            // The up arrow is shown only when the screen was not opened from the drawer; drawer
            // launches get the drawer toggle instead.
            if (!fromDrawer)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (fromDrawer) {
            drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            drawer.requestLayout();
            // syncState makes the toolbar's drawer icon match the drawer's current open or closed
            // state.
            toggle.syncState();
        }
        setUpTextWatchers();
        // The progress dialog is created last; only a button click can show it, so it exists
        // before any request is sent.
        dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.wait));
        dialog.setCancelable(false);
    }

    /**
     * Each watcher reacts after every edit. It shows the required error when InputValidation
     * rejects the text; otherwise it clears the error and re-evaluates the button colour.
     */
    private void setUpTextWatchers(){
        name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (InputValidation.isInputValid(s.toString())){
                    inputLayoutName.setErrorEnabled(false);
                    changeButtonColor();
                }else {
                    inputLayoutName.setErrorEnabled(true);
                    inputLayoutName.setError(getString(R.string.required));
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        address.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (InputValidation.isInputValid(s.toString())){
                    inputLayoutAddress.setErrorEnabled(false);
                    changeButtonColor();
                }else {
                    inputLayoutAddress.setErrorEnabled(true);
                    inputLayoutAddress.setError(getString(R.string.required));
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    /**
     * The colour is only a visual cue: green when both name and address pass InputValidation,
     * divider colour otherwise. The button stays clickable either way, and the click runs its own
     * checks.
     */
    private void changeButtonColor() {
        if (InputValidation.isInputValid(name.getText().toString()) &&
                InputValidation.isInputValid(address.getText().toString()))
            recommend.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.green));
        else
            recommend.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.divider));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When opened from the drawer, the drawer's menu item at index 2 is marked as checked each
        // time the screen resumes.
        if (fromDrawer)
         navigationView.getMenu().getItem(2).setChecked(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button; the item is still passed to the base
        // class afterwards.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
