/*
 * Shows the signed-in user's account screen from the local SQLite copy of the user record, and
 * lets the user edit name and phone or change the password through two dialogs. onCreate opens the
 * database and binds the views, and onResume reloads the first user row each time the screen
 * appears, so values written to the database show up on return. Each dialog checks its inputs as
 * they change and sends its request through WebServices with the auth key stored in the user
 * table, while a shared progress dialog covers the call. A saved phone change is stored locally as
 * unverified, then requests an SMS code and hands off to ConfirmPhoneNumberActivity. The profile
 * update switches ServiceGenerator's base URL for its request and sets it back to the clients path
 * afterwards.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.DisplayUtils;
import com.braritor.app.helpers.InputValidation;
import com.braritor.app.models.APIError;
import com.braritor.app.models.login.SmsCodeMeta;
import com.braritor.app.models.login.UserData;
import com.braritor.app.models.profile.ProfileData;
import com.braritor.app.models.update_password.PasswordData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.braritor.app.widget.ImageLoader;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProfileActivity extends BaseActivity implements
    View.OnClickListener {

  private CircleImageView circleImageView;
  private ImageView profileHeaderBasic;
  private TextView fullName;
  private TextView email;
  private TextView contactNumber;
  private TextView changePassword;
  /**
   * Opened once in onCreate and used for every read and write on this screen, including the auth
   * key lookups made just before each request.
   */
  private SQLiteDatabase mdb;
  /**
   * Replaced each time a dialog is built, so it always belongs to the most recently opened dialog;
   * the update methods and their callbacks show and dismiss it.
   */
  private android.app.AlertDialog progressBar;
  private ImageLoader imageLoader;
  /**
   * Kept as fields rather than locals so the network callbacks, which run after the builder method
   * has returned, can dismiss the right dialog.
   */
  private Dialog dialogPassword;
  private Dialog dialogEdit;
  private ImageView verified;
  /**
   * Set by updateProfile to only the values that differ from what is on screen; a null entry means
   * that field is unchanged.
   */
  private String nameToUpdate = null;
  private String mobileNumberToUpdate = null;
  /**
   * Normalized phone from the edit dialog's save click: "" when the format is rejected, null until
   * the first check has run.
   */
  private String validMobileNumber = null;

  public static void startProfileActivity(Activity activity) {
    Intent intent = new Intent(activity, ProfileActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    // Opened before setViews and before onResume runs, because onResume reads the profile from it
    // straight away.
    mdb = initDB();
    imageLoader = new ImageLoader(this);
    setViews();
  }

  /**
   * Only binds views and click listeners; the user's data is filled in later by onResume.
   */
  private void setViews() {

    String title = getResources().getString(R.string.account);
    updateActionBarTitle(title);

    ViewGroup header = (ViewGroup) findViewById(R.id.header);
    ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
    // The header gets a quarter of the screen height, e.g. a 1920 px tall screen gives 480 px.
    layoutParams.height = DisplayUtils.screenHeight(ProfileActivity.this) / 4;

    circleImageView = findViewById(R.id.profileHeader);
    // Both avatar views start hidden; onResume makes exactly one of them visible depending on
    // whether a picture exists.
    circleImageView.setVisibility(View.GONE);

    profileHeaderBasic = findViewById(R.id.profileHeaderBasic);
    profileHeaderBasic.setVisibility(View.GONE);

    verified = (ImageView) findViewById(R.id.verified);

    fullName = (TextView) findViewById(R.id.fullName);
    email = (TextView) findViewById(R.id.email);
    contactNumber = (TextView) findViewById(R.id.contactNumber);

    TextView addressBook = (TextView) findViewById(R.id.addressBook);
    addressBook.setOnClickListener(this);

    changePassword = (TextView) findViewById(R.id.changePassword);
    changePassword.setOnClickListener(this);

  }

  @Override
  protected void onResume() {
    super.onResume();

    // Reloaded on every resume so changes made in the address book or the edit dialog appear. Only
    // the first row is used, so the list must not be empty here.
    List<UserData> profilePageData = DatabaseHelper.getProfilePageData(mdb);

    // A null name leaves whatever text the view already had.
    if (profilePageData.get(0).getUserName() != null) {
      fullName.setText(profilePageData.get(0).getUserName());
    }

    if (profilePageData.get(0).getUserPicture() != null) {
      imageLoader.loadImage(profilePageData.get(0).getUserPicture(), circleImageView);
      profileHeaderBasic.setVisibility(View.GONE);
      circleImageView.setVisibility(View.VISIBLE);
    } else {
      profileHeaderBasic.setVisibility(View.VISIBLE);
      circleImageView.setVisibility(View.GONE);
      // Fallback avatar is the name's first letter in upper case on a primary-colour circle, e.g.
      // "anna" gives "A"; an empty or null name gives a blank circle.
      TextDrawable drawable = TextDrawable.builder().buildRound(
          TextUtils.isEmpty(profilePageData.get(0).getUserName()) ? ""
              : profilePageData.get(0).getUserName().substring(0, 1).toUpperCase(),
          ContextCompat.getColor(this, R.color.colorPrimary));
      profileHeaderBasic.setImageDrawable(drawable);
    }

    email.setText(profilePageData.get(0).getUserEmail());

    List<UserData> userPhoneDetails = profilePageData.get(0).getData();

    // With no phone rows the contact number and verified badge keep their previous state.
    if (userPhoneDetails.size() > 0) {
      contactNumber.setText(userPhoneDetails.get(0).getUserPhone());
      if (userPhoneDetails.get(0).isVerified()) {
        verified.setVisibility(View.VISIBLE);
      } else {
        verified.setVisibility(View.GONE);
      }
    }

    // Accounts whose source is "facebook" cannot change a password here, so the entry is hidden;
    // any other source shows it.
    if (profilePageData.get(0).getSource().equals("facebook")) {
      changePassword.setVisibility(View.GONE);
    } else {
      changePassword.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onClick(View view) {
    // Clicks from views other than the two registered ones fall through without action.
    switch (view.getId()) {
      case R.id.addressBook:
        AddressBookActivity.startAddressBookActivity(ProfileActivity.this);
        break;
      case R.id.changePassword:
        createChangePasswordDialog();
        break;
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.profile_menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The edit item opens the profile dialog; the toolbar home button behaves like the back key.
    switch (item.getItemId()) {
      case R.id.editProfile:
        createEditProfileDialog();
        return true;
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  private void createChangePasswordDialog() {

    // Built here and stored so updatePassword can show it during the request and the callbacks can
    // dismiss it.
    progressBar =
        ProgressDialogView.showCustomDialog(ProfileActivity.this, "Updating your password");

    // A new dialog is built on every click; earlier instances are not reused.
    dialogPassword = new Dialog(this);
    dialogPassword.setContentView(R.layout.change_password_dialog);
    dialogPassword.setTitle("Change Password");

    // Copies the window's current attributes, then widens it to fill the screen and centres it;
    // skipped when the dialog has no window.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    if (dialogPassword.getWindow() != null) {
      lp.copyFrom(dialogPassword.getWindow().getAttributes());
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      lp.gravity = Gravity.CENTER;
      dialogPassword.getWindow().setAttributes(lp);
    }

    dialogPassword.setCancelable(true);

    final TextInputLayout currentPasswordInputLayout = (TextInputLayout) dialogPassword
        .findViewById(R.id.currentPswwrodInputLayout);
    final EditText currentPasswordEditText = (EditText) dialogPassword
        .findViewById(R.id.currentPasswordEditText);
    final TextInputLayout newPasswordInputLayout = (TextInputLayout) dialogPassword
        .findViewById(R.id.passwordInputLayout);
    final EditText newPasswordEditText = (EditText) dialogPassword
        .findViewById(R.id.passwordEditText);
    final TextInputLayout confirmPasswordInputLayout = (TextInputLayout) dialogPassword
        .findViewById(R.id.confirmPasswordInputLayout);
    final EditText confirmPasswordEditText = (EditText) dialogPassword
        .findViewById(R.id.confirmPasswordEditText);
    final Button savePassword = (Button) dialogPassword.findViewById(R.id.savePassword);

    // Each of the three watchers checks its own field and then recolours the save button from all
    // three fields, so the colour reflects the whole form after any keystroke.
    currentPasswordEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        InputValidation.validationErrorHandler(ProfileActivity.this, editable,
            currentPasswordInputLayout);
        changeSaveButtonColor(savePassword, currentPasswordEditText, newPasswordEditText,
            confirmPasswordEditText);
      }
    });

    newPasswordEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        InputValidation.validationErrorHandler(ProfileActivity.this, editable,
            newPasswordInputLayout);
        changeSaveButtonColor(savePassword, currentPasswordEditText, newPasswordEditText,
            confirmPasswordEditText);
      }
    });

    confirmPasswordEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        InputValidation.validationErrorHandler(ProfileActivity.this, editable,
            confirmPasswordInputLayout);
        changeSaveButtonColor(savePassword, currentPasswordEditText, newPasswordEditText,
            confirmPasswordEditText);
      }
    });

    // The button is clickable whatever its colour. This check only compares new and confirm;
    // emptiness is checked later in updatePassword.
    savePassword.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (!newPasswordEditText.getText().toString()
            .equals(confirmPasswordEditText.getText().toString())) {
          confirmPasswordInputLayout.setError("Passwords do not match");
          newPasswordInputLayout.setError("");
        } else {
          newPasswordInputLayout.setErrorEnabled(false);
          confirmPasswordInputLayout.setErrorEnabled(false);
          updatePassword(currentPasswordEditText, newPasswordEditText, confirmPasswordEditText);
        }
      }
    });
    dialogPassword.show();
  }

  /**
   * The fields are prefilled from the texts currently shown, so untouched fields compare equal in
   * updateProfile and are not sent.
   */
  private void createEditProfileDialog() {

    progressBar =
        ProgressDialogView.showCustomDialog(ProfileActivity.this, "Making changes");

    dialogEdit = new Dialog(this);
    dialogEdit.setContentView(R.layout.edit_profile_dilaog_layout);

    dialogEdit.setTitle("Edit Profile");

    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    if (dialogEdit.getWindow() != null) {
      lp.copyFrom(dialogEdit.getWindow().getAttributes());
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      lp.gravity = Gravity.CENTER;
      dialogEdit.getWindow().setAttributes(lp);
    }
    dialogEdit.setCancelable(true);

    final TextInputLayout fullNameInputLayout = (TextInputLayout) dialogEdit
        .findViewById(R.id.fullNameInputLayout);
    final EditText fullNameEditText = (EditText) dialogEdit.findViewById(R.id.fullNameEditText);
    fullNameEditText.setText(fullName.getText().toString());
    final TextInputLayout phoneInputLayout = (TextInputLayout) dialogEdit
        .findViewById(R.id.phoneInputLayout);
    final EditText phoneEditText = (EditText) dialogEdit.findViewById(R.id.phoneEditText);
    phoneEditText.setText(contactNumber.getText().toString());

    Button button = (Button) dialogEdit.findViewById(R.id.editProfile);

    fullNameEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        InputValidation.validationErrorHandler(ProfileActivity.this, editable,
            fullNameInputLayout);
      }
    });

    phoneEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {

        // Marks the phone as required while it fails isInputValid and clears the error once it
        // passes.
        if (!InputValidation.isInputValid(phoneEditText.getText().toString())) {
          phoneInputLayout.setErrorEnabled(true);
          phoneInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        } else {
          phoneInputLayout.setErrorEnabled(false);
        }
      }
    });

    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Normalizes the phone into validMobileNumber. A number starting with "+" and 10 to 13
        // characters long is kept as is, e.g. "+60123456789" (12). One starting with "0" gets "+6"
        // in front, so "0123456789" becomes "+60123456789". Anything else becomes "" with a format
        // error.
        if (!InputValidation.isInputValid(phoneEditText.getText().toString())) {
          phoneInputLayout.setError(getResources().getString(R.string.requiredFieldError));
        } else if (phoneEditText.getText().toString() != null) {

          if (phoneEditText.getText().toString().substring(0, 1)
              .equals("+") && phoneEditText.getText().toString().length() >= 10
              && phoneEditText
              .getText().toString().length()
              <= 13) {
            validMobileNumber = phoneEditText.getText().toString();
            phoneInputLayout.setErrorEnabled(false);
          } else if (phoneEditText.getText().toString().substring(0, 1).equals("0")) {
            // local number: prepend the country prefix
            validMobileNumber = "+6".concat(phoneEditText.getText().toString());
            phoneInputLayout.setErrorEnabled(false);
          } else {
            validMobileNumber = "";
            phoneInputLayout.setErrorEnabled(true);
            phoneInputLayout.setError(getResources().getString(R.string.mobileFormatError));
          }
        }

        // Sends only when name and phone pass isInputValid and the normalized number is 10 to 13
        // characters long. "0123" becomes "+60123", which is 6 characters, so it falls to the
        // format error below; a rejected number is "" and also fails there.
        if (InputValidation.isInputValid(fullNameEditText.getText().toString()) && InputValidation
            .isInputValid(phoneEditText.getText().toString())
            && validMobileNumber.length() >= 10 && validMobileNumber
            .length() <= 13) {
          updateProfile(fullNameEditText.getText().toString());
        } else if (validMobileNumber != null && (validMobileNumber.length() < 10 || validMobileNumber
            .length() > 13)) {
          phoneInputLayout.setErrorEnabled(true);
          phoneInputLayout.setError(getResources().getString(R.string.mobileFormatError));
        }
      }
    });

    dialogEdit.show();

  }

  /**
   * Builds PasswordData from all three fields but sends it only when each passes isInputValid;
   * otherwise the progress dialog is closed and the password dialog stays open for correction.
   */
  private void updatePassword(EditText currentPassword, EditText newPassword,
      EditText confirmPassword) {
    progressBar.show();
    PasswordData passwordData = new PasswordData(currentPassword.getText().toString(),
        newPassword.getText().toString(), confirmPassword.getText().toString());

    if (InputValidation.isInputValid(currentPassword.getText().toString()) && InputValidation
        .isInputValid(newPassword.getText().toString()) && InputValidation
        .isInputValid(confirmPassword.getText().toString
            ())) {
      WebServices.getInstance().getUpdatePassword(passwordData, new BaseCallback() {

        @Override
        public void onResponse(Object response) {
          Toast.makeText(ProfileActivity.this, "Successfully updated", Toast.LENGTH_LONG)
              .show();

          progressBar.dismiss();
          dialogPassword.dismiss();
        }

        @Override
        public void onFailure(APIError apiError) {

          // Chooses the message: an auth error shows the first server error, a network error shows
          // a string resource, and anything else shows the first server error when data is
          // present.
          if (apiError.isAuthError) {
            Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(),
                Toast.LENGTH_SHORT).show();
          } else if (apiError.isNetworkError()) {
            Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT)
                .show();
          } else if (apiError.getData() != null) {
            Toast.makeText(ProfileActivity.this,
                apiError.getData().get(0).getError(),
                Toast.LENGTH_LONG)
                .show();
          }

          // The dialog closes on failure as well, so the user has to reopen it to retry.
          progressBar.dismiss();
          dialogPassword.dismiss();

        }
      }, DatabaseHelper.getTableField(mdb, "user", "authkey"));
    } else {
      progressBar.dismiss();
    }
  }

  /**
   * Sends only the changed name and phone, then mirrors what was sent into the local user and
   * user_phone tables and, for a new phone, starts verification.
   */
  private void updateProfile(String nameToEdit) {
    progressBar.show();
    final ContentValues values = new ContentValues();

    // The profile request uses a different base path; every exit path sets the clients path back.
    ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/");
    // Cleared first so values from an earlier save cannot leak into this request.
    nameToUpdate = null;
    mobileNumberToUpdate = null;

    // Compared against the displayed texts: a field that equals what is shown stays null in
    // ProfileData.
    if (!nameToEdit.equals(fullName.getText().toString())) {
      nameToUpdate = nameToEdit;
    }

    if (!validMobileNumber.equals(contactNumber.getText().toString())) {
      mobileNumberToUpdate = validMobileNumber;
    }

    // Nothing changed, so both dialogs close without any request.
    if (nameToUpdate == null && mobileNumberToUpdate == null) {
      nameToUpdate = null;
      mobileNumberToUpdate = null;
      dialogEdit.dismiss();
      progressBar.dismiss();
    } else {

      ProfileData profileData = new ProfileData(nameToUpdate, mobileNumberToUpdate);
      WebServices.getInstance().updateUserProfile(profileData, new BaseCallback() {
        @Override
        public void onResponse(Object response) {
          Toast.makeText(ProfileActivity.this, "Successfully updated", Toast.LENGTH_LONG)
              .show();

          ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/clients/");

          // nameToEdit is the dialog's name text, so it is shown and written to user.full_name
          // even when only the phone changed. No selection is passed to updateDB.
          if (nameToEdit != null) {
            fullName.setText(nameToEdit);
            values.clear();
            values.put("full_name", nameToEdit);
            DatabaseHelper.updateDB(mdb, "user",
                values, null, null);
          }

          // The new phone is stored with is_verified 0, updating existing user_phone rows or
          // inserting one when the table is empty, before the code request starts.
          if (mobileNumberToUpdate != null) {
            contactNumber.setText(mobileNumberToUpdate);
            values.clear();
            values.put("phone", mobileNumberToUpdate);
            values.put("is_verified", 0);

            if (DatabaseHelper.getRowsCount(mdb, "user_phone") > 0) {
              DatabaseHelper.updateDB(mdb, "user_phone", values, null, null);
            } else {
              DatabaseHelper.insertIntoDb("user_phone", values, mdb);
            }
            ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/clients/");
            sendVerificationCode(nameToEdit, mobileNumberToUpdate);
          }
          // Runs right after sendVerificationCode has started its request, without waiting for the
          // code.
          dialogEdit.dismiss();
          progressBar.dismiss();
        }

        @Override
        public void onFailure(APIError apiError) {
          // On failure both dialogs close first, then the base URL is reset and the message is
          // chosen the same way as for the password update.
          dialogEdit.dismiss();
          progressBar.dismiss();

          ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/clients/");

          if (apiError.isAuthError) {
            Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(),
                Toast.LENGTH_SHORT).show();
          } else if (apiError.isNetworkError()) {
            Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT)
                .show();
          } else if (apiError.getData() != null) {
            Toast.makeText(ProfileActivity.this,
                apiError.getData().get(0).getError(),
                Toast.LENGTH_LONG)
                .show();
          }

        }
      }, DatabaseHelper.getTableField(mdb, "user", "authkey"));
    }

    // Runs as soon as updateUserProfile returns, whether or not its response has arrived; the
    // callbacks set the same path again.
    ServiceGenerator.changeApiBaseUrl("https://api.service.example/api/web/v1/clients/");

  }

  /**
   * Purely visual: green only when all three fields pass isInputValid and new equals confirm, e.g.
   * new "abc1" with confirm "abc1" is green, while "abc1" with "abc2" gets the divider colour.
   */
  private void changeSaveButtonColor(Button saveButton, EditText currentPasswordEditText,
      EditText newPasswordEditText, EditText confirmPasswordEditText) {
    if (InputValidation.isInputValid(currentPasswordEditText.getText().toString())
        && InputValidation.isInputValid(
        newPasswordEditText.getText().toString()) && InputValidation.isInputValid(
        confirmPasswordEditText.getText().toString
            ()) &&
        newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString
            ())) {
      saveButton.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
    } else {
      saveButton.setBackgroundColor(ContextCompat.getColor(this, R.color.divider));
    }
  }

  /**
   * Requests an SMS code with the stored auth key. On success it passes the first code, name,
   * number, key and the "others" flag to ConfirmPhoneNumberActivity and finishes this screen. On
   * failure it only shows a message; the phone is already saved locally as unverified.
   */
  private void sendVerificationCode(final String fullName, final String phoneNumber) {

    final String authKey = DatabaseHelper.getTableField(mdb, "user", "authkey");
    WebServices.getInstance().getCode(new BaseCallback<List<SmsCodeMeta>>() {
      @Override
      public void onResponse(List<SmsCodeMeta> smsCodeMeta) {
        progressBar.dismiss();
        ConfirmPhoneNumberActivity
            .startConfirmPhoneNumberActivity(ProfileActivity.this,
                fullName, phoneNumber,
                authKey,
                smsCodeMeta.get(0).getCode(),
                "others");
        ProfileActivity.this.finish();
      }

      @Override
      public void onFailure(APIError apiError) {

        if (apiError.isAuthError) {
          Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(),
              Toast.LENGTH_SHORT).show();
        } else if (apiError.isNetworkError()) {
          Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT)
              .show();
        } else if (apiError.getData() != null) {
          Toast.makeText(getApplicationContext(), apiError.getData().get(0).getError(),
              Toast.LENGTH_SHORT).show();
        }

      }
    }, authKey);
  }
}
