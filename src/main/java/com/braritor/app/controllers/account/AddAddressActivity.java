/*
 * Lets the user add a new delivery address, or edit or delete an existing one, and keeps a remote
 * server and the local SQLite table user_address in step. The static starters pass the mode and the
 * address values as Intent extras. onCreate reads those extras,
 * then initializeViews wires the form, its text watchers and buttons, and prefills the form in
 * edit mode. The address text and place ID are filled only from the Places autocomplete screen,
 * through onActivityResult. Every add, update or delete first calls WebServices with the auth key
 * read from the user table. Only when that call succeeds is the same change written to
 * user_address, after which the activity finishes.
 */
package com.braritor.app.controllers.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.braritor.app.BaseActivity;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.models.APIError;
import com.braritor.app.models.BaseModel;
import com.braritor.app.models.address.AddressData;
import com.braritor.app.models.area.SpinnerData;
import com.braritor.app.models.area.UserAddress;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    // define methods name to be called
    private static String methodCalled;
    private static final String TAG = "DEB**";
    /**
     * Database handle from initDB. It is used for the area list, the auth key and every read and
     * write on user_address.
     */
    private SQLiteDatabase mdb;
    /**
     * A new dialog replaces this one each time a request starts, so a callback dismisses the
     * dialog of the latest request.
     */
    private AlertDialog progressBar;

    private EditText labelEditText;
    private EditText buildingEditText;
    private EditText areaEditText;
    private EditText googleAddressEditText;
    private EditText googlePlaceIdEditText;
    private EditText floorEditText;

    private TextInputLayout labelInputLayout;
    private TextInputLayout buildingInputLayout;
    private TextInputLayout googleAddressInputLayout;
    private TextInputLayout googlePlaceIdInputLayout;
    private TextInputLayout floorInputLayout;

    private Button addAddress;
    private Button saveChanges;

    private ImageView tick;

    /**
     * Values copied from the edit Intent and used to prefill the form. In add mode, _areaName and
     * _areaId come from the first local area row instead.
     */
    private String _label;
    private String _googleAddress;
    private String _googlePlaceId;
    private String _buildingName;
    private String _floor;
    private String _areaName;
    private String _street;
    private String _postCode;
    private String _company;
    /**
     * "add" selects the add layout, and any other non-null value selects the edit layout. When it
     * is null, the title says add but no layout switch or prefill happens.
     */
    private String actionRequired;

    /**
     * _isDefault of 1 marks the edited address as default. _addressId is the server id, used as
     * the key for update and delete on both the server and user_address.
     */
    private int _isDefault;
    private int _areaId;
    private int _addressId;

    /**
     * Always matches the visibility of the tick image. It is sent to the server as the default
     * flag and decides whether the other rows lose their default.
     */
    private boolean isTicked = false;
    /**
     * Each watcher sets its flag on any text change. The watchers are attached before the edit
     * prefill, so the prefill's setText calls already set these flags to true.
     */
    private boolean hasTitleChanged = false;
    private boolean hasBuildingChanged = false;
    private boolean hasGoogleAddressChanged = false;
    private boolean hasGooglePlaceIdChanged = false;
    private boolean hasFloorChanged = false;


    /**
     * Add mode passes only the ActionRequired extra. The area and the other fields start empty,
     * apart from the default area chosen in initializeViews.
     */
    public static void startAddAddressActivity(Activity startingActivity, String actionRequired) {
        Intent intent = new Intent(startingActivity, AddAddressActivity.class);
        intent.putExtra("ActionRequired", actionRequired);
        intent.putExtra("methodCalled", "add");
        startingActivity.startActivity(intent);
        methodCalled = "add";

    }

    /**
     * Edit mode sends every stored field of the address as an extra, so the form can be prefilled
     * without reading the database.
     */
    public static void startChangeAddressActivity(Activity startingActivity, String actionRequired, String label, String googleAddress, String googlePlaceId,
                                                  String buildingName, String floor, int isDefault, int addressId, int areaId, String areaName) {
        Intent intent = new Intent(startingActivity, AddAddressActivity.class);
        intent.putExtra("ActionRequired", actionRequired);
        intent.putExtra("label", label);
        intent.putExtra("buildingName", buildingName);
        intent.putExtra("googleAddress", googleAddress);
        intent.putExtra("googlePlaceId", googlePlaceId);
        intent.putExtra("floor", floor);
        intent.putExtra("isDefault", isDefault);
        intent.putExtra("addressId", addressId);
        intent.putExtra("areaId", areaId);
        intent.putExtra("areaName", areaName);
        intent.putExtra("methodCalled", "edit");
        startingActivity.startActivity(intent);
        methodCalled = "edit";

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddress);
        // The handle must exist before initializeViews, which reads the area list from it.
        mdb = initDB();

        // The mode comes with the Intent, so a screen recreated in a new process keeps it. Without
        // a starter's Intent, no extras are read and actionRequired stays null.
        methodCalled = getIntent().getStringExtra("methodCalled");
        if (methodCalled != null) {
            // this is to add a new address.
            if (methodCalled.equals("add")) {
                if (getIntent().getExtras() != null) {
                    actionRequired = getIntent().getExtras().getString("ActionRequired");
                }
            }

            // this is to edit an existing address.
            if (methodCalled.equals("edit")) {
                if (getIntent().getExtras() != null) {
                    actionRequired = getIntent().getExtras().getString("ActionRequired");
                    _label = getIntent().getExtras().getString("label");
                    _googleAddress = getIntent().getExtras().getString("googleAddress");
                    _googlePlaceId = getIntent().getExtras().getString("googlePlaceId");
                    _buildingName = getIntent().getExtras().getString("buildingName");
                    _floor = getIntent().getExtras().getString("floor");
                    _isDefault = getIntent().getExtras().getInt("isDefault");
                    _addressId = getIntent().getExtras().getInt("addressId");
                    _areaId = getIntent().getExtras().getInt("areaId");
                    _areaName = getIntent().getExtras().getString("areaName");
                }
            }
        }


        // Runs after the extras are read, because the title, the area and the prefill all depend
        // on actionRequired and the fields above.
        initializeViews();

        // the address is only picked through the Places autocomplete screen
        googleAddressEditText.setKeyListener(null);
        // Each tap opens the autocomplete screen. The chosen place comes back through
        // onActivityResult.
        googleAddressEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachGoogleAutoComplete(null, null);
            }
        });

    }



    /**
     * Sets up Places and opens the full-screen autocomplete limited to country code "MY". It uses
     * Constants.GooglePlacesSelectRequestCode so that onActivityResult can tell this result from
     * others.
     */
    private void attachGoogleAutoComplete(final EditText googleAddressEditText, final EditText postCodeEditText) {
        Places.initialize(getApplicationContext(), "YOUR_GOOGLE_PLACES_API_KEY");
        Places.createClient(AddAddressActivity.this);
        // Only these three fields are requested, so they are the only Place getters that
        // onActivityResult relies on.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry("MY")
                .build(AddAddressActivity.this);
        startActivityForResult(intent, Constants.GooglePlacesSelectRequestCode);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here, and a cancelled search changes
        // nothing.
        if (requestCode == Constants.GooglePlacesSelectRequestCode){
            if (resultCode == RESULT_OK){
                Place place = Autocomplete.getPlaceFromIntent(data);
                // Name and address are joined with a comma. For example, name "Tower A" and
                // address "1 Main St" give "Tower A, 1 Main St". These setText calls fire the
                // watchers, which recheck the buttons.
                googleAddressEditText.setText(place.getName() + ", " + place.getAddress());
                googleAddressEditText.getText().toString();
                googlePlaceIdEditText.setText(place.getId());
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId());
            }else if (resultCode == AutocompleteActivity.RESULT_ERROR){
                Status status = Autocomplete.getStatusFromIntent(data);
                Toast.makeText(this, "status", Toast.LENGTH_SHORT).show();
                Log.i(TAG, status.getStatusMessage());
            }
        }
    }

    /**
     * Chooses the title, sets the area, attaches the watchers and click listeners, then shows
     * either the add layout or the prefilled edit layout.
     */
    private void initializeViews() {

        // below code decides the title of activity
        if (actionRequired != null) {
            if (actionRequired.equals("add")) {
                updateActionBarTitle(getResources().getString(R.string.add_address));
            } else {
                updateActionBarTitle(getResources().getString(R.string.edit_address));
            }
        } else {
            updateActionBarTitle(getResources().getString(R.string.add_address));
        }

        // Add mode uses the first entry of this list, so it expects at least one area row in the
        // local database.
        List<SpinnerData> list = DatabaseHelper.getAreaDetails(mdb);

        areaEditText = (EditText) findViewById(R.id.areaEditText);
        // The area is only displayed, never typed. Its text still counts as a required field in
        // the validation checks.
        areaEditText.setEnabled(false);

        if (actionRequired != null) {
            if (actionRequired.equals("add")) {
                // here we are defining the default area name and areaId
                _areaName = list.get(0).getAreaName();
                _areaId = list.get(0).getAreaId();
            }

            // In edit mode this shows the area name from the Intent; in add mode it shows the
            // first area.
            areaEditText.setText(_areaName);
        }


        // The dialog is only created here. Each request builds and shows its own dialog.
        progressBar = ProgressDialogView.showCustomDialog(this, "Saving address ..");

        labelInputLayout = (TextInputLayout) findViewById(R.id.LabelInputLayout);
        labelEditText = (EditText) findViewById(R.id.labelEditText);

        // In edit mode, asks for the soft keyboard to be hidden for the label field.
        if (actionRequired != null) {
            if (actionRequired.equals("edit")) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(labelEditText.getWindowToken(), 0);
                }
            }
        }

        // The label watcher only recolours saveChanges, green when valid and divider colour when
        // not. It does not change the button's enabled state, unlike
        // updateAddressInteractionButtons.
        labelEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputValidation.validationErrorHandler(AddAddressActivity.this, s, labelInputLayout);

                if (InputValidation.isInputValid(labelEditText.getText().toString())) {
                    saveChanges.setBackgroundColor(ContextCompat.getColor(AddAddressActivity.this, R.color.green));
                } else {
                    saveChanges.setBackgroundColor(ContextCompat.getColor(AddAddressActivity.this, R.color.divider));
                }

                hasTitleChanged = true;
            }
        });

        buildingInputLayout = (TextInputLayout) findViewById(R.id.buildingInputLayout);
        buildingEditText = (EditText) findViewById(R.id.buildingEditText);

        googleAddressInputLayout = (TextInputLayout) findViewById(R.id.googleAddressInputLayout);
        googleAddressEditText = (EditText) findViewById(R.id.googleAddressEditText);

        googlePlaceIdInputLayout = (TextInputLayout) findViewById(R.id.googlePlaceIdInputLayout);
        googlePlaceIdEditText = (EditText) findViewById(R.id.googlePlaceIdEditText);

        if (actionRequired != null) {
            if (actionRequired.equals("add")) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(googleAddressEditText.getWindowToken(), 0);
                }
            }
        }

        // Building is not a required field, so its watcher shows no error. It still rechecks the
        // buttons, which depend only on area, address, place ID and floor.
        buildingEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateAddressInteractionButtons();
                hasBuildingChanged = true;
            }
        });

        // Each watcher shows or clears its field error, then enables or disables both action
        // buttons from the four required fields.
        googleAddressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputValidation.validationErrorHandler(AddAddressActivity.this, s, googleAddressInputLayout);
                updateAddressInteractionButtons();
                hasGoogleAddressChanged = true;
            }
        });

        googlePlaceIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputValidation.validationErrorHandler(AddAddressActivity.this, s, googlePlaceIdInputLayout);
                updateAddressInteractionButtons();
                hasGooglePlaceIdChanged = true;
            }
        });

        floorInputLayout = (TextInputLayout) findViewById(R.id.floorInputLayout);
        floorEditText = (EditText) findViewById(R.id.floorEditText);

        floorEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputValidation.validationErrorHandler(AddAddressActivity.this, s, floorInputLayout);
                updateAddressInteractionButtons();
                hasFloorChanged = true;
            }
        });


        // The tick starts hidden. Tapping the default-address row toggles it together with
        // isTicked.
        tick = (ImageView) findViewById(R.id.tick);
        ViewGroup defaultAddressLayout = (ViewGroup) findViewById(R.id.defaultAddressLayout);
        tick.setVisibility(View.GONE);
        defaultAddressLayout.setOnClickListener(this);

        addAddress = (Button) findViewById(R.id.addUserNewAddress);
        addAddress.setOnClickListener(this);

        ViewGroup editAddressActionsLayout = (ViewGroup) findViewById(R.id.editAddressActionsLayout);
        saveChanges = (Button) findViewById(R.id.updateUserAddress);
        saveChanges.setOnClickListener(this);

        Button deleteAddress = (Button) findViewById(R.id.deleteAddress);
        deleteAddress.setOnClickListener(this);

        // In add mode the label field is hidden, because the label is asked for in a dialog
        // instead. Edit mode shows the label with the save and delete buttons.
        if (actionRequired != null) {
            if (actionRequired.equals("add")) {
                addAddress.setVisibility(View.VISIBLE);
                editAddressActionsLayout.setVisibility(View.GONE);
                labelInputLayout.setVisibility(View.GONE);
            } else {
                addAddress.setVisibility(View.GONE);
                editAddressActionsLayout.setVisibility(View.VISIBLE);
                labelInputLayout.setVisibility(View.VISIBLE);

                // These setText calls fire the watchers attached above, so the button colours and
                // change flags reflect the prefilled values.
                labelEditText.setText(_label);
                buildingEditText.setText(_buildingName);
                googleAddressEditText.setText(_googleAddress);
                googlePlaceIdEditText.setText(_googlePlaceId);
                floorEditText.setText(_floor);
                tick.setVisibility(_isDefault == 1 ? View.VISIBLE : View.GONE);
                // Only an _isDefault of exactly 1 counts as default; any other value leaves it
                // unticked.
                isTicked = _isDefault == 1 ? true : false;
            }
        }

    }

    @Override
    public void onClick(View view) {
        // One listener serves the default row and all three action buttons, told apart by view id.
        switch (view.getId()) {

            case R.id.defaultAddressLayout:
                if (isTicked) {
                    tick.setVisibility(View.GONE);
                    isTicked = false;
                } else {
                    tick.setVisibility(View.VISIBLE);
                    isTicked = true;
                }
                break;

            case R.id.addUserNewAddress:
                // Area, address, place ID and floor must be valid before the label dialog opens.
                // Building may be empty, and invalid input does nothing here.
                if (InputValidation.isInputValid(areaEditText.getText().toString())
                        && InputValidation.isInputValid(googleAddressEditText.getText().toString())
                        && InputValidation.isInputValid(googlePlaceIdEditText.getText().toString())
                        && InputValidation.isInputValid(floorEditText.getText().toString())) {
                    showSetAddressTitleDialog();
                }
                break;

            case R.id.updateUserAddress:
                // Updating also requires a valid label, because in edit mode the label is edited
                // inline instead of through the dialog.
                if (InputValidation.isInputValid(areaEditText.getText().toString())
                        && InputValidation.isInputValid(googleAddressEditText.getText().toString())
                        && InputValidation.isInputValid(googlePlaceIdEditText.getText().toString())
                        && InputValidation.isInputValid(floorEditText.getText().toString())
                        && InputValidation.isInputValid(labelEditText.getText().toString())) {
                    updateUserAddress();
                }
                break;

            case R.id.deleteAddress:
                // Deletes by the server id that came with the edit Intent. In add mode that id was
                // never set.
                deleteUserAddress(_addressId);
                break;


        }
    }


    /**
     * Enables and colours both buttons together, since only one of them is visible at a time. Both
     * are green only when all four required fields pass InputValidation.isInputValid.
     */
    private void updateAddressInteractionButtons() {
        if (InputValidation.isInputValid(areaEditText.getText().toString())
                && InputValidation.isInputValid(googleAddressEditText.getText().toString())
                && InputValidation.isInputValid(googlePlaceIdEditText.getText().toString())
                && InputValidation.isInputValid(floorEditText.getText().toString())) {

            addAddress.setEnabled(true);
            saveChanges.setEnabled(true);
            addAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            saveChanges.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        } else {
            addAddress.setEnabled(false);
            saveChanges.setEnabled(false);
            addAddress.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
            saveChanges.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
        }
    }

    /**
     * Asks for a label before adding. The dialog cannot be cancelled, so it closes only on a
     * successful OK.
     */
    private void showSetAddressTitleDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.label_dialog_layout);
        dialog.setTitle("Address Label");
        dialog.setCancelable(false);

        final TextInputLayout labelInputLayout = (TextInputLayout) dialog.findViewById(R.id.titleInputLayout);
        final EditText txt_addressTitle = (EditText) dialog.findViewById(R.id.titleEditText);
        // Starts with a suggested label, so OK begins in the valid, green state.
        txt_addressTitle.setText("My House");
        final Button ok = (Button) dialog.findViewById(R.id.ok);
        ok.setBackgroundColor(ContextCompat.getColor(this, R.color.green));

        txt_addressTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                InputValidation.validationErrorHandler(AddAddressActivity.this, s, labelInputLayout);
                if (InputValidation.isInputValid(txt_addressTitle.getText().toString())) {
                    ok.setBackgroundColor(ContextCompat.getColor(AddAddressActivity.this, R.color.green));
                } else {
                    ok.setBackgroundColor(ContextCompat.getColor(AddAddressActivity.this, R.color.divider));
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid label dismisses the dialog and starts the server call. An invalid one
                // shows the required-field error and keeps the dialog open.
                if (InputValidation.isInputValid(txt_addressTitle.getText().toString())) {
                    labelInputLayout.setErrorEnabled(false);
                    addUserAddress(txt_addressTitle.getText().toString());
                    dialog.dismiss();
                } else {
                    labelInputLayout.setErrorEnabled(true);
                    labelInputLayout.setError(AddAddressActivity.this.getResources().getString(R.string.requiredFieldError));
                }

            }
        });


        dialog.show();

    }

    /**
     * Sends the new address to the server and, on success, stores it locally with the id the
     * server returned.
     */
    private void addUserAddress(final String label) {

        progressBar = ProgressDialogView.showCustomDialog(this, "Saving address ..");
        progressBar.show();

        // if it is the first address then default it to '1' otherwise '0'
        boolean isDefault = DatabaseHelper.doesUserHaveAnyAddress(mdb) ? false : true;
        // Ticking the default row forces the address to be default even when others exist.
        if (isTicked == true) {
            isDefault = true;
        }

        UserAddress userAddress = new UserAddress(_areaId,
                googleAddressEditText.getText().toString(),
                googlePlaceIdEditText.getText().toString(),
                buildingEditText.getText().toString(),
                floorEditText.getText().toString(), _street,
                label, isDefault, _postCode, _company);

        // The typed onResponse receives the server's address list. The id of its first element
        // becomes the local address_id. The auth key is read from the user table for this call.
        WebServices.getInstance().addUserAddress(userAddress, new BaseCallback<List<AddressData>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<AddressData>>> call, Response<BaseModel<List<AddressData>>> response) {
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onResponse(List<AddressData> response) {
                        addUserAddressToDB(label, response.get(0).getId());
                        progressBar.dismiss();
                    }

                    @Override
                    public void onFailure(APIError error) {
                        // Auth and data errors show the first server error message, and a network
                        // error shows a fixed string. The dialog is dismissed in every case and
                        // the form stays open for another try.
                        if (error.isAuthError) {
                            Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        } else if (error.isNetworkError()) {
                            Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                        } else if (error.getData() != null) {
                            Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        }
                        progressBar.dismiss();
                    }
                },
                DatabaseHelper.getTableField(mdb, "user", "authkey"));
    }

    /**
     * Mirrors the server add into user_address, then closes the screen.
     */
    private void addUserAddressToDB(final String label, int addressId) {

        Log.d(TAG, "addUserAddressToDB: ");


        // Clearing every row first, with no where clause, leaves the new row as the only default
        // once it is inserted as 1.
        if (isTicked == true) {

            // update all of the addresses to non-default, and later update the curernt one to default
            ContentValues values = new ContentValues();
            values.put("is_default", 0);
            DatabaseHelper.updateDB(mdb, "user_address", values, null, null);

        }

        // insert new address
        ContentValues values = new ContentValues();
        values.put("area_id", _areaId);
        values.put("address_id", addressId);
        values.put("building_name", buildingEditText.getText().toString());
        values.put("google_address", googleAddressEditText.getText().toString());
        values.put("google_place_id", googlePlaceIdEditText.getText().toString());
        values.put("floor_unit", floorEditText.getText().toString());
        values.put("label", label);

        // if there are already address, then the value of is_default is given
        if (DatabaseHelper.getRowsCount(mdb, "user_address") > 0) {
            values.put("is_default", isTicked ? 1 : 0);
        } else {
            // if it is first address, then it is default
            values.put("is_default", 1);
        }

        DatabaseHelper.insertIntoDb("user_address", values, mdb);

        // Closes the screen only after the local write, so the caller sees the new row.
        finish();

    }


    /**
     * Sends the edited address to the server. Unchanged label, building and floor go as null;
     * address and place ID are always sent.
     */
    private void updateUserAddress() {

        progressBar = ProgressDialogView.showCustomDialog(this, "Saving changes..");
        progressBar.show();

        String newLabel = hasTitleChanged ? labelEditText.getText().toString() : null;
        String newBuilding = hasBuildingChanged ? buildingEditText.getText().toString() : null;
        String newFloor = hasFloorChanged ? floorEditText.getText().toString() : null;
        String newGoogleAddress = googleAddressEditText.getText().toString();
        String newGooglePlaceId = googlePlaceIdEditText.getText().toString();

        // The values come from getText().toString(), so they are never null. Text made only of
        // whitespace counts as empty, shows a toast and sends no request.
        if (newGooglePlaceId != null && !newGooglePlaceId.trim().isEmpty()){
            if (newGoogleAddress != null && !newGoogleAddress.trim().isEmpty()){
                // isTicked goes as the default flag, so unticking an address that was default
                // sends false.
                UserAddress userAddress = new UserAddress(_areaId, newGoogleAddress, newGooglePlaceId, newBuilding, newFloor, _street, newLabel, isTicked, _postCode, _company);
                WebServices.getInstance().updateUserAddress(userAddress, new BaseCallback<List<AddressData>>() {
                    @Override
                    public void onResponse(Call<BaseModel<List<AddressData>>> call, Response<BaseModel<List<AddressData>>> response) {
                        super.onResponse(call, response);
                    }

                    @Override
                    public void onResponse(List<AddressData> response) {
                        updateAddressInDB();
                        progressBar.dismiss();
                    }

                    @Override
                    public void onFailure(APIError error) {
                        if (error.isAuthError) {
                            Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        } else if (error.isNetworkError()) {
                            Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                        } else if (error.getData() != null) {
                            Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                        }
                        progressBar.dismiss();
                    }
                }, DatabaseHelper.getTableField(mdb, "user", "authkey"), _addressId);
            }else {
                Toast.makeText(this, getResources().getString(R.string.googleAddressRequired), Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(this, getResources().getString(R.string.GooglePlaceIdRequired), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes every current field value, including ones sent to the server as null because they
     * were unchanged.
     */
    private void updateAddressInDB() {

        Log.d(TAG, "updateAddressInDB: addressid:"+_addressId);
        // Clearing every row first leaves the edited address as the only default when it is
        // ticked.
        if (isTicked) {
            // update all the addresses to non-default to make this only one default address.
            ContentValues values = new ContentValues();
            values.put("is_default", 0);
            DatabaseHelper.updateDB(mdb, "user_address", values, null, null);
        }

        // Rows are matched by the server id, which is also the stored address_id.
        String where = "address_id = ?";
        String[] args = {String.valueOf(_addressId)};

        ContentValues values = new ContentValues();
        values.put("label", labelEditText.getText().toString());
        values.put("building_name", buildingEditText.getText().toString());
        values.put("google_address", googleAddressEditText.getText().toString());
        values.put("google_place_id", googlePlaceIdEditText.getText().toString());
        values.put("floor_unit", floorEditText.getText().toString());
        // The boolean is put directly into ContentValues; Android's SQLite binding stores it as 1
        // or 0.
        values.put("is_default", isTicked);

        DatabaseHelper.updateDB(mdb, "user_address", values, where, args);

        finish();

    }

    /**
     * Deletes on the server first, then removes the local row on success. The parameter shadows
     * the field of the same name.
     */
    private void deleteUserAddress(final int _addressId) {

        progressBar = ProgressDialogView.showCustomDialog(this, "Deleting address");
        progressBar.show();

        // A raw callback is used because the response body is not read; only success or failure
        // matters.
        WebServices.getInstance().deleteUserAddress(new BaseCallback() {
            @Override
            public void onResponse(Object response) {
                deleteUserAddressFromDB(_addressId);
                progressBar.dismiss();
            }

            @Override
            public void onFailure(APIError error) {
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                progressBar.dismiss();
            }
        }, DatabaseHelper.getTableField(mdb, "user", "authkey"), _addressId);

    }

    /**
     * Removes every user_address row with this server id, then closes the screen.
     */
    private void deleteUserAddressFromDB(final int _addressId) {

        Log.d(TAG, "deleteUserAddressFromDB: ");

        String where = "address_id = ?";
        String[] args = {String.valueOf(_addressId)};
        DatabaseHelper.deleteFromDB(mdb, "user_address", where, args);

        finish();

    }

    /**
     * The toolbar's home arrow behaves like the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
