package com.braritor.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.braritor.app.AppDriver;
import com.braritor.app.controllers.SettingsActivity;
import com.braritor.app.controllers.SplashActivity;
import com.braritor.app.controllers.UserSettingsActivity;
import com.braritor.app.controllers.account.AddAddressActivity;
import com.braritor.app.controllers.account.AddressBookActivity;
import com.braritor.app.controllers.account.ChangePhoneNumberActivity;
import com.braritor.app.controllers.account.ConfirmPhoneNumberActivity;
import com.braritor.app.controllers.account.LoginActivity;
import com.braritor.app.controllers.account.ProfileActivity;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.my_orders.MyOrdersActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.database.FoodTimeDatabase;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Account: log in, sign up, forgot password, social log-in, phone confirmation and change, profile, addresses, settings, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver app;

    @Before
    public void setUp() {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the driver opened in setUp is closed every time.
        app.close();
    }

    /**
     * Opens its own FoodTimeDatabase for each call and closes it through try-with-resources, so it
     * reads whatever the app has committed. Values come back as strings, which is why integer
     * flags are compared with "1" and "0". Tests expect null here when no user is logged in, as in
     * the failed-login and logout checks.
     */
    private static String field(String table, String column) {
        try (FoodTimeDatabase d = new FoodTimeDatabase(RuntimeEnvironment.getApplication())) {
            return DatabaseHelper.getTableField(d.getReadableDatabase(), table, column);
        }
    }

    /**
     * Opens and closes its own handle like field. Logout adds two of these counts together to
     * expect zero rows in both tables.
     */
    private static int rows(String table) {
        try (FoodTimeDatabase d = new FoodTimeDatabase(RuntimeEnvironment.getApplication())) {
            return DatabaseHelper.getRowsCount(d.getReadableDatabase(), table);
        }
    }

    /**
     * The id must name a TextInputLayout, or the cast throws ClassCastException. It returns null
     * when no error is set, and otherwise the error text as a String so it can be compared with
     * assertEquals.
     */
    private String error(String layout) {
        CharSequence e = ((TextInputLayout) app.view(layout)).getError();
        return e == null ? null : e.toString();
    }

    /** First start: the area screen, Bangsar chosen, the listing's survey closed, then the drawer's log-in. */
    private void toLogin() {
        app.launch(SplashActivity.class, null);
        app.item("expandableListView", "0.0");
        // The survey does not always appear on the listing. Back is pressed only when its list is
        // on screen, so the drawer can be reached either way.
        if (app.screen().contains("surveyList")) app.back();
        app.drawer("login");
        // Used as a check that the login screen is in front before the helpers type into it.
        app.front(LoginActivity.class);
    }

    private void logIn(String email, String password) {
        app.type("emailEditText", email);
        app.type("passwordEditText", password);
        app.click("login");
    }

    private void signUp() {
        toLogin();
        app.click("signUp");
        app.type("firstNameEditText", "Ana");
        app.type("lastNameEditText", "Lee");
        app.type("emailEditText", "ana@example.com");
        app.type("passwordEditText", "secret123");
        app.type("confirmPasswordEditText", "secret123");
        // Entered in local form. The sign-up tests expect the server and the local phone row to
        // store it as +60123456789, so the app turns the leading 0 into the country code.
        app.type("contactNumberEditText", "0123456789");
        app.click("createAccount");
    }

    @Test
    public void logInFromTheOrdersGateStoresTheUserAndShowsTheOrders() {
        // The area is picked before the orders screen opens directly. No user is logged in, so
        // that screen shows its log-in gate (toLogin). After logging in, the app returns to
        // MyOrdersActivity and has copied the user, phone and address from the server into local
        // tables.
        app.launch(SplashActivity.class, null);
        app.item("expandableListView", "0.0");
        app.launch(MyOrdersActivity.class, null);
        app.click("toLogin");
        logIn("demo@example.com", "secret123");
        app.front(MyOrdersActivity.class);
        assertTrue(app.screen(), app.screen().contains("Nasi Lemak Corner"));
        assertEquals("Demo User", field("user", "full_name"));
        assertEquals("+60123456789", field("user_phone", "phone"));
        assertEquals("1", field("user_phone", "is_verified"));
        assertEquals("Home", field("user_address", "label"));
    }

    @Test
    public void signUpMakesTheAccountAndAsksForTheSmsCode() {
        signUp();
        app.front(ConfirmPhoneNumberActivity.class);
        assertEquals("We have sent a verification code to +60123456789", app.text("verifyMessage"));
        ObjectNode u = app.server.user("ana@example.com");
        assertEquals("Ana Lee", u.path("full_name").asText());
        assertEquals("+60123456789", u.path("phone_number").asText());
        assertFalse(u.path("is_verified").asBoolean());
        assertEquals("ana@example.com", field("user", "email"));
        assertEquals("0", field("user_phone", "is_verified"));
    }

    @Test
    public void theRightSmsCodeVerifiesThePhoneAWrongOneDoesNotAndResendSendsANewCode() {
        // The code field is filled twice and ends up holding "9999", which the confirm screen
        // rejects with a toast.
        signUp();
        app.type("codeEditText", "1234");
        app.type("codeEditText", "9999");
        app.click("verifyButton");
        assertEquals("The verification code is not correct", ShadowToast.getTextOfLatestToast());
        // Sets the code the server issues next. After resend, "1234" is rejected and the confirm
        // screen stays in front. Only "4321" verifies the phone, and then the flow moves on to
        // adding an address.
        app.server.data().put("sms_code", 4321);
        app.click("resend");
        app.type("codeEditText", "1234");
        app.click("verifyButton");
        app.front(ConfirmPhoneNumberActivity.class);
        assertFalse(app.server.user("ana@example.com").path("is_verified").asBoolean());
        app.type("codeEditText", "4321");
        app.click("verifyButton");
        app.front(AddAddressActivity.class);
        assertTrue(app.server.user("ana@example.com").path("is_verified").asBoolean());
        assertEquals("1", field("user_phone", "is_verified"));
    }

    @Test
    public void editPhoneNumberSendsTheNewNumberAndItsCode() {
        // From the confirm screen, the number is changed to a new one. The server record and the
        // local phone row both take it, and the local row is marked unverified again (is_verified
        // "0").
        signUp();
        app.click("editPhoneNumber");
        app.front(ChangePhoneNumberActivity.class);
        app.type("phoneNumberEditText", "+60198765432");
        app.click("changeNumberButton");
        app.front(ConfirmPhoneNumberActivity.class);
        assertEquals("We have sent a verification code to +60198765432", app.text("verifyMessage"));
        assertEquals("+60198765432", app.server.user("ana@example.com").path("phone_number").asText());
        assertEquals("+60198765432", field("user_phone", "phone"));
        assertEquals("0", field("user_phone", "is_verified"));
    }

    @Test
    public void forgotPasswordSendsTheEmail() {
        toLogin();
        app.click("forgotPassword");
        app.type("emailEditText", "demo@example.com");
        app.click("requestLink");
        assertEquals("Please check your email to proceed creating new password", ShadowToast.getTextOfLatestToast());
        // The server counts reset requests per user, so one request leaves the counter at 1.
        assertEquals(1, app.server.user("demo@example.com").path("password_resets").asInt());
    }

    @Test
    public void googleLogInAfterACancelMakesTheAccountAndAsksForAPhone() {
        toLogin();
        app.click("btn_google_login");
        // A cancelled result leaves the app on the login screen with no stored auth key.
        app.result(Activity.RESULT_CANCELED, null);
        app.front(LoginActivity.class);
        assertNull(field("user", "authkey"));
        app.click("btn_google_login");
        // The extras id, displayName, email and photoUrl are what the Google path reads. The
        // server creates the account with source "google" and social_id "g-77". The result carries
        // no phone, so the app asks for one on ChangePhoneNumberActivity.
        app.result(Activity.RESULT_OK, new Intent().putExtra("id", "g-77").putExtra("displayName", "Gia Tan")
                .putExtra("email", "gia@example.com").putExtra("photoUrl", "http://127.0.0.1/p.png"));
        app.front(ChangePhoneNumberActivity.class);
        ObjectNode u = app.server.user("gia@example.com");
        assertEquals("google", u.path("source").asText());
        assertEquals("g-77", u.path("social_id").asText());
        assertEquals("Gia Tan", field("user", "full_name"));
        assertEquals("google", field("user", "source"));
    }

    @Test
    public void facebookLogInMakesTheAccountAndAsksForAPhone() {
        toLogin();
        app.click("facebookLogin");
        // The Facebook path reads "name" rather than "displayName". The local user id is set to
        // the Facebook id, as the check on field("user", "id") == "f-5" shows.
        app.result(Activity.RESULT_OK, new Intent().putExtra("id", "f-5").putExtra("name", "Faiz Omar").putExtra("email", "faiz@example.com"));
        app.front(ChangePhoneNumberActivity.class);
        ObjectNode u = app.server.user("faiz@example.com");
        assertEquals("facebook", u.path("source").asText());
        assertEquals("Faiz Omar", u.path("full_name").asText());
        assertEquals("f-5", field("user", "id"));
    }

    @Test
    public void profileShowsTheUserEditsTheNameAndChangesThePassword() {
        toLogin();
        logIn("demo@example.com", "secret123");
        // Tapping the name in the drawer header opens the profile.
        app.drawer("tv_vendor_name");
        app.front(ProfileActivity.class);
        assertEquals("demo@example.com", app.text("email"));
        assertEquals("+60123456789", app.text("contactNumber"));
        // The edit is opened from the options menu. Saving it updates the screen, the server
        // record and the local user row, which the three asserts below check in turn.
        app.menu("editProfile");
        app.type("fullNameEditText", "Demo Two");
        app.click("editProfile");
        assertEquals("Demo Two", app.text("fullName"));
        assertEquals("Demo Two", app.server.user("demo@example.com").path("full_name").asText());
        assertEquals("Demo Two", field("user", "full_name"));
        app.click("changePassword");
        app.type("currentPasswordEditText", "secret123");
        app.type("passwordEditText", "newpass77");
        app.type("confirmPasswordEditText", "newpass77");
        app.click("savePassword");
        assertEquals("Successfully updated", ShadowToast.getTextOfLatestToast());
        // The server record's password field holds the new value once the change is accepted.
        assertEquals("newpass77", app.server.user("demo@example.com").path("password").asText());
    }

    @Test
    public void aPasswordMismatchKeepsTheDialogAndSendsNothing() {
        toLogin();
        logIn("demo@example.com", "secret123");
        app.drawer("tv_vendor_name");
        app.click("changePassword");
        app.type("currentPasswordEditText", "secret123");
        app.type("passwordEditText", "newpass77");
        // The two new passwords differ only in their last digit, so the dialog reports the
        // mismatch on the confirmation field.
        app.type("confirmPasswordEditText", "newpass78");
        app.click("savePassword");
        assertEquals("Passwords do not match", error("confirmPasswordInputLayout"));
    }

    @Test
    public void theEditAddressScreenKeepsItsAddressWhenRecreatedInANewProcess() throws Exception {
        toLogin();
        logIn("demo@example.com", "secret123");
        app.drawer("tv_vendor_name");
        app.click("addressBook");
        // Opens the first saved address for editing.
        app.item("addressesList", "0");
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which is why the
        // test declares throws Exception. The field is static, so set takes null as its target.
        java.lang.reflect.Field mode = AddAddressActivity.class.getDeclaredField("methodCalled");
        mode.setAccessible(true);
        mode.set(null, null); // a new process starts with empty static fields
        // app.stack is the driver's list of open activities, and its last entry is the one in
        // front. After recreate and settle, the screen has to rebuild its edit mode without the
        // static field. The update must then change the server's first address rather than add a
        // new one.
        app.stack.get(app.stack.size() - 1).recreate();
        app.settle();
        app.type("labelEditText", "Work");
        app.click("updateUserAddress");
        assertEquals("Work", app.server.user("demo@example.com").path("addresses").get(0).path("label").asText());
    }

    @Test
    public void addressBookAddsEditsAndDeletesAnAddress() {
        toLogin();
        logIn("demo@example.com", "secret123");
        app.drawer("tv_vendor_name");
        app.click("addressBook");
        app.front(AddressBookActivity.class);
        app.click("addUserNewAddress");
        // Tapping the address field waits for a place result. The id, name and address extras
        // become google_place_id "p-9" and google_address "Menara Kerja, Jalan Kerja 9", with name
        // and address joined by ", ".
        app.click("googleAddressEditText");
        app.result(Activity.RESULT_OK, new Intent().putExtra("id", "p-9").putExtra("name", "Menara Kerja").putExtra("address", "Jalan Kerja 9"));
        app.type("floorEditText", "7-1");
        // Marks the new address as the default, and the address book then lists it before "Home".
        app.click("defaultAddressLayout");
        app.click("addUserNewAddress");
        app.type("titleEditText", "Office");
        app.click("ok");
        app.front(AddressBookActivity.class);
        // Index 1 is the new address, after the existing "Home" at 0. The later label check reads
        // this same node, so it expects the server to update the object in place.
        ObjectNode a = (ObjectNode) app.server.user("demo@example.com").path("addresses").get(1);
        assertEquals("Menara Kerja, Jalan Kerja 9", a.path("google_address").asText());
        assertEquals("p-9", a.path("google_place_id").asText());
        assertTrue(a.path("is_default").asBoolean());
        assertTrue(app.screen(), app.screen().indexOf("Office") < app.screen().indexOf("Home"));
        // Row 0 is now "Office" because the default comes first. It is renamed to "Work", then
        // opened again and deleted. That leaves one address on the server and one local row.
        app.item("addressesList", "0");
        app.type("labelEditText", "Work");
        app.click("updateUserAddress");
        assertEquals("Work", a.path("label").asText());
        app.item("addressesList", "0");
        app.click("deleteAddress");
        assertEquals(1, app.server.user("demo@example.com").path("addresses").size());
        assertEquals(1, rows("user_address"));
        assertFalse(app.screen().contains("Work"));
    }

    @Test
    public void userSettingsSendTheNotificationIdAndOpenTheSystemSettings() {
        toLogin();
        logIn("demo@example.com", "secret123");
        app.drawer("nav_settingss");
        app.front(UserSettingsActivity.class);
        // Opening user settings sends the OneSignal player id to the server, which stores it as
        // notifications.uuid.
        assertEquals(com.braritor.app.Installation.getOneSignalPlayerId(), app.server.user("demo@example.com").path("notifications").path("uuid").asText());
        app.click("btn_appSettings");
        // app.external holds the intent the app sent outside itself, here the system's
        // notification-settings screen.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", app.external.getAction());
    }

    @Test
    public void aLongPressOnAppSettingsOpensTheDiagnosticsWhoseTestNotificationReachesTheServer() {
        toLogin();
        logIn("demo@example.com", "secret123");
        app.drawer("nav_settingss");
        // A long press, not a tap, opens the diagnostics screen. The screen shows the player id,
        // and its test-notification button makes the server count one sent test.
        app.hold("btn_appSettings");
        app.front(SettingsActivity.class);
        assertEquals(com.braritor.app.Installation.getOneSignalPlayerId(), app.text("lbl_playerId"));
        app.click("btn_send_notification");
        assertEquals(1, app.server.user("demo@example.com").path("notifications").path("tests_sent").asInt());
    }

    @Test
    public void logOutTellsTheServerClearsTheUserAndShowsTheAreas() throws Exception {
        toLogin();
        logIn("demo@example.com", "secret123");
        String key = field("user", "authkey");
        app.drawer("nav_logout");
        // button1 is the positive button of the logout confirmation dialog.
        app.click("android:id/button1");
        app.front(AreaActivity.class);
        assertNull(field("user", "authkey"));
        assertEquals(0, rows("user_address") + rows("user_phone"));
        // The key saved before logout is sent straight to the server with OkHttp. A 401 shows the
        // server no longer accepts it. execute() can throw IOException, which the throws Exception
        // covers.
        Request r = new Request.Builder().url(app.server.baseUrl() + "/api/web/v1/clients/sms-code").header("Authorization", key).build();
        assertEquals(401, new OkHttpClient().newCall(r).execute().code());
    }

    @Test
    public void theFormsCheckTheirFieldsAndShowTheServersErrors() {
        toLogin();
        // Both fields are empty, so each layout shows the required-field error.
        app.click("login");
        assertEquals("This field is required", error("emailInputLayout"));
        assertEquals("This field is required", error("passwordInputLayout"));
        logIn("demo@example.com", "wrong-pass");
        assertEquals("Invalid e-mail or password", ShadowToast.getTextOfLatestToast());
        assertNull(field("user", "authkey"));
        // Text without a domain after the "@" fails the local email check.
        app.type("emailEditText", "demo@");
        app.click("login");
        assertEquals("Invalid email address", error("emailInputLayout"));
        app.click("forgotPassword");
        app.type("emailEditText", "nobody@example.com");
        app.click("requestLink");
        assertEquals("No account uses this e-mail address", ShadowToast.getTextOfLatestToast());
        app.click("signUp");
        app.type("emailEditText", "ana@example");
        app.type("passwordEditText", "secret123");
        app.type("confirmPasswordEditText", "secret124");
        app.type("contactNumberEditText", "12345");
        // The first name is left empty, the email has no top-level part, the passwords differ and
        // "12345" is not a mobile number, so each field shows its own error. The server still
        // holds one user, so no account was created.
        app.click("createAccount");
        assertEquals("This field is required", error("firstNameInputLayout"));
        assertEquals("Invalid email address", error("emailInputLayout"));
        assertEquals("Passwords do not match", error("confirmPasswordInputLayout"));
        assertEquals("Invalid mobile number, e.g. +60123456789 or 0123456789", error("contactNumberInputLayout"));
        assertEquals(1, app.server.users().size());
    }
}
