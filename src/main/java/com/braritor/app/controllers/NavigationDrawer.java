/*
 * Hosts a side navigation drawer for the screens that extend it, and wires up the drawer header,
 * menu items and social links. onCreate sets the shared layout and finds the header views.
 * onResume rebuilds the header and menu from the stored user row each time the screen returns.
 * onNavigationItemSelected and onClick send taps to other screens and skip the one already in the
 * foreground. Logout asks for confirmation, calls the logout service with the stored auth key,
 * then clears local user tables and restarts at the area screen. The database handle opened in
 * onCreate is shared by onResume and doLogout, so onCreate must run first.
 */
package com.braritor.app.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.amulyakhare.textdrawable.TextDrawable;
import com.facebook.login.LoginManager;
import com.braritor.app.BaseActivity;
import com.braritor.app.Constants;
import com.braritor.app.MyApp;
import com.braritor.app.R;
import com.braritor.app.controllers.Improvments.ImprovementsActivity;
import com.braritor.app.controllers.about.AboutActivity;
import com.braritor.app.controllers.account.GoogleSigninManager;
import com.braritor.app.controllers.account.LoginActivity;
import com.braritor.app.controllers.account.ProfileActivity;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.favoriteRestaurants.FavoriteRestaurantsActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.controllers.my_orders.MyOrdersActivity;
import com.braritor.app.controllers.recommendation.RecommendActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.AnalyticsHelper;
import com.braritor.app.models.APIError;
import com.braritor.app.models.DataModel;
import com.braritor.app.models.login.UserData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.views.ProgressDialogView;
import com.braritor.app.widget.ImageLoader;
import com.google.android.material.navigation.NavigationView;

import java.net.URLEncoder;
import java.util.List;

/**
 * Acts as the listener for drawer menu items and also for header and footer views that are plain
 * views rather than menu items.
 */
public class NavigationDrawer extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Opened in onCreate. onResume reads the user row through it, and doLogout reads the auth key
     * and deletes tables through it.
     */
    public SQLiteDatabase mdb;
    /**
     * Content frame of the shared layout, protected so subclasses can reach it; it is looked up
     * here but never filled.
     */
    protected FrameLayout container;
    protected android.view.LayoutInflater inflater;
    protected NavigationView navigationView;
    protected DrawerLayout drawer;
    private ImageLoader loader;
    /**
     * profile shows a loaded picture or the default icon, and profile_basic shows a round initial
     * when the stored user has no picture.
     */
    private ImageView profile,profile_basic;
    private TextView login,name;
    /**
     * Logout progress dialog, shown when doLogout starts and dismissed in both the success and
     * failure callbacks.
     */
    private AlertDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The drawer, the content frame and the navigation view all come from this layout, so
        // every lookup below depends on it being set first.
        setContentView(R.layout.activity_base);

        inflater = (android.view.LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        container = findViewById(R.id.content_base);

        drawer = findViewById(R.id.drawer_layout);

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(NavigationDrawer.this);

        MenuItem phone = navigationView.getMenu().findItem(R.id.nav_call_support);
        MenuItem vouchers = navigationView.getMenu().findItem(R.id.nav_vouchers);
        // The support item is hidden when Constants.Support_Phone_Number is empty, and the
        // vouchers item follows the Constants.ShowVoucherPage flag.
        phone.setVisible(!Constants.Support_Phone_Number.isEmpty());
        vouchers.setVisible(Constants.ShowVoucherPage);

        // Header views live in the first header of the navigation view rather than in the activity
        // layout, so they are found through it.
        View headerLayout = navigationView.getHeaderView(0);

        loader = new ImageLoader(this, R.drawable.sidemenu_icons_profile);

        mdb = initDB();
        login = headerLayout.findViewById(R.id.login);
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        login.setPaintFlags(login.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        name = headerLayout.findViewById(R.id.tv_vendor_name);
        profile = headerLayout.findViewById(R.id.profile_pic);
        // Both pictures start hidden, and onResume decides which to show once it knows whether a
        // user is stored.
        profile.setVisibility(View.GONE);
        profile_basic =headerLayout.findViewById(R.id.profile_pic_basic);
        profile_basic.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        // The screen now in the foreground, used to skip reopening About or Settings when it is
        // already showing.
        Activity foregroundActivity = MyApp.foregroundActivity;
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Looked up again by id, which gives the same view as the drawer field set in onCreate.
        drawer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

        switch (view.getId()) {

            case R.id.fb:
                AnalyticsHelper.trackEvents("Social media","Facebook","event");
                // Tries the app deep link first. If startActivity throws, for example because no
                // installed app handles that scheme, the web page opens instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));
                }catch(Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleShop")));

                }
                break;
            case R.id.gp:
                AnalyticsHelper.trackEvents("Social media","Website","event");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/")));
                break;
            case R.id.tw:
                AnalyticsHelper.trackEvents("Social media","Twitter","event");
                // Same fallback as the first case: deep link first, web page if that launch
                // throws.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?user_id=100000000000000000")));
                }catch(Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleShop")));
                }
                break;
            case R.id.in:
                AnalyticsHelper.trackEvents("Social media","Instagram","event");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=example.shop")));
                }catch(Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example.shop/")));

                }
                break;
            case R.id.nav_about:
                if (!(foregroundActivity instanceof AboutActivity)){
                    AnalyticsHelper.trackEvents("Slider Menu","About","event");

                    AboutActivity.startAboutActivity(this);}
                break;
            case R.id.nav_settingss:
                if (!(foregroundActivity instanceof UserSettingsActivity)) {
                    UserSettingsActivity.startUserSettingsActivity(this);
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a login or logout done in another screen shows up when the user
        // comes back. A non-empty list means a user is stored, and only its first row is used.
        List<UserData> userData = DatabaseHelper.getUserData(mdb);
        if (userData.size() > 0){
            // These three items are shown only while a user row exists and are hidden again in the
            // else branch.
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(true);
            navigationView.getMenu().findItem(R.id.nav_improvements).setVisible(true);
             navigationView.getMenu().findItem(R.id.nav_my_reviews).setVisible(true);
            name.setText(userData.get(0).getUserName());
            // A stored picture URL is loaded into profile. Otherwise a round drawable holds the
            // upper-cased first letter of the name, so a name starting with "m" shows "M" in the
            // primary color on white.
            if (userData.get(0).getUserPicture() != null){
                loader.loadImage(userData.get(0).getUserPicture(), profile);
                profile_basic.setVisibility(View.GONE);
                profile.setVisibility(View.VISIBLE);
            }else{
                profile.setVisibility(View.GONE);
                profile_basic.setVisibility(View.VISIBLE);
                TextDrawable textDrawable = TextDrawable.builder().beginConfig().textColor(ContextCompat.getColor(this,R.color.colorPrimary)).endConfig()
                        .buildRound(userData.get(0).getUserName().substring(0, 1).toUpperCase(), ContextCompat.getColor(this,R.color.color_white));
                profile_basic.setImageDrawable(textDrawable);
            }

            login.setVisibility(View.GONE);
            // The name and both pictures open the profile screen, then close the drawer.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileActivity.startProfileActivity(NavigationDrawer.this);
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                }
            });

            profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileActivity.startProfileActivity(NavigationDrawer.this);
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                }
            });
            profile_basic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProfileActivity.startProfileActivity(NavigationDrawer.this);
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                }
            });
        }else {
            // Logged-out state: the default icon is loaded into profile, and both the login link
            // and the name open the login screen.
            navigationView.getMenu().findItem(R.id.nav_logout).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_improvements).setVisible(false);
            navigationView.getMenu().findItem(R.id.nav_my_reviews).setVisible(false);
            profile.setVisibility(View.VISIBLE);
            loader.loadImage(this, R.drawable.sidemenu_icons_profile, profile);
            login.setVisibility(View.VISIBLE);
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity.startLoginActivity(NavigationDrawer.this);
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity.startLoginActivity(NavigationDrawer.this);
                    DrawerLayout drawer = findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                }
            });
        }
        // These views are handled by onClick rather than the menu listener. Setting them again on
        // each resume replaces the earlier listener, since a view holds only one.
        navigationView.findViewById(R.id.fb).setOnClickListener(this);
        navigationView.findViewById(R.id.gp).setOnClickListener(this);
        navigationView.findViewById(R.id.tw).setOnClickListener(this);
        navigationView.findViewById(R.id.in).setOnClickListener(this);
        navigationView.findViewById(R.id.nav_settingss).setOnClickListener(this);
        navigationView.findViewById(R.id.nav_about).setOnClickListener(this);

    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Most branches skip launching when their target is already the foreground activity, so
        // choosing the current screen only closes the drawer.
        Activity foregroundActivity = MyApp.foregroundActivity;
        if (id == R.id.nav_restaurant) {
            if (!(foregroundActivity instanceof RestaurantListingActivity)){
                AnalyticsHelper.trackEvents("Slider Menu","Home","event");
                RestaurantListingActivity.openRestaurantListing(this);}
        }
        else if (id == R.id.nav_fav_resturants){
            if (! (foregroundActivity instanceof FavoriteRestaurantsActivity)){
                AnalyticsHelper.trackEvents("Slider Menu","Fav restaurants","event");
                FavoriteRestaurantsActivity.startActivity(NavigationDrawer.this);

            }

        }
        else if (id == R.id.nav_location) {
            if (!(foregroundActivity instanceof AreaActivity)){
                AnalyticsHelper.trackEvents("Slider Menu","Location","event");
                AreaActivity.openArea(NavigationDrawer.this, true);}
        }
        else if (id == R.id.nav_recomendation){
            if (!(foregroundActivity instanceof RecommendActivity)){
                AnalyticsHelper.trackEvents("Slider Menu","Recommendation","event");
                RecommendActivity.openRecommendActivity(NavigationDrawer.this,true);}
        }

        else if (id==R.id.nav_about){
            // About is opened through onClick
        }
        else if (id == R.id.nav_logout) {

            // Logout does not happen here; the dialog's Yes button calls doLogout, and No only
            // dismisses the dialog.
            AnalyticsHelper.trackEvents("Slider Menu","LogOut","event");
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setTitle("Logout");
            builder.setMessage("Are you sure you want to logout ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    doLogout(NavigationDrawer.this);
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
                }
            });
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // Non-cancelable, so tapping outside or pressing back does not dismiss it; only Yes or
            // No closes it.
            alertDialog.setCancelable(false);
        }
        else if (id == R.id.nav_order) {
            if (!(foregroundActivity instanceof MyOrdersActivity)){
                AnalyticsHelper.trackEvents("Slider Menu","My order","event");
                MyOrdersActivity.startMyOrdersActivity(this);
            }
        }else if(id == R.id.nav_my_reviews){
            if (!(foregroundActivity instanceof MyReviewsActivity)){
                AnalyticsHelper.trackEvents("Slider Menu","My Reviews", "event");
                MyReviewsActivity.startActivity(NavigationDrawer.this);
            }
        }else if (id == R.id.nav_improvements){
            if (!(foregroundActivity instanceof ImprovementsActivity)){
           ImprovementsActivity.startImprovementsActivity(this);
                }
            }else if(id == R.id.nav_call_support){
            // Builds a chat link with a greeting and aims it at the chat app's package. If nothing
            // resolves it, a plain view intent on the same link without text is used. Any
            // exception is only logged and shown as a toast.
            try {
                PackageManager pm = getPackageManager();
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);

                // URLEncoder turns the space and the raised-hand character into UTF-8 percent
                // escapes so the query string stays valid, and its checked encoding exception
                // falls to the catch below.
                String url = "https://api.whatsapp.com/send?phone=" + Constants.Support_Phone_Number + "&text=" + URLEncoder.encode("Hi \u270b", "UTF-8");

                sendIntent.setPackage("com.whatsapp");
                sendIntent.setData(Uri.parse(url));
                if (sendIntent.resolveActivity(pm) != null) {
                    startActivity(sendIntent);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + Constants.Support_Phone_Number));
                    startActivity(i);
                }

            } catch (Exception e) {
                Log.e("ERROR WHATSAPP", e.toString());
                Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.nav_vouchers){
            if (!(foregroundActivity instanceof MyVouchersActivity)) {
                AnalyticsHelper.trackEvents("Slider Menu","My vouchers", "event");
                MyVouchersActivity.startActivity(NavigationDrawer.this);
            }
        }

        // Every selection, including one that launched nothing, gives haptic feedback and closes
        // the drawer, and returning true marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Shows a progress dialog and sends the logout request with the stored auth key. Both
     * callbacks clear the local user tables and, when that works, restart at the area screen.
     */
    private void doLogout(final Activity context) {
        progressBar = ProgressDialogView.showCustomDialog(this, "Logging out..");
        progressBar.show();

        // Read before the request and passed to getUserLogout as its last argument.
        String token =   DataModel.getAuthKey(mdb);
        // The service base URL is switched before the request, so the logout call is built against
        // the clients base path.
        ServiceGenerator.changeApiBaseUrl("https://api.shop.example/api/web/v1/clients/");
        WebServices.getInstance().getUserLogout(new BaseCallback() {
            @Override
            public void onResponse(Object response) {
                // Only the success path also signs out of the Google and Facebook sessions.
                GoogleSigninManager googleManager = new GoogleSigninManager(context, Constants.Key_Google_Signin_web);
                googleManager.performSignOut();

                LoginManager.getInstance().logOut();

                // The deletes run left to right and stop at the first that returns false. Only
                // when all five tables are cleared does it open the area screen and finish this
                // one.
                if ( DatabaseHelper.deleteFromDB(mdb, "user", null, null) &&  DatabaseHelper.deleteFromDB(mdb, "area", null, null) && DatabaseHelper.deleteFromDB(mdb, "user_phone", null, null) &&  DatabaseHelper.deleteFromDB(mdb, "user_address", null, null) && DatabaseHelper.deleteFromDB(mdb, "states", null, null) ){
                    Intent intent = new Intent(NavigationDrawer.this, AreaActivity.class);
                    // Adding the two flags gives the same value as OR-ing them, since each is a
                    // single distinct bit.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    NavigationDrawer.this.finish();
                }
                // Dismissed whether or not the tables were cleared.
                progressBar.dismiss();
            }
            @Override
            public void onFailure(APIError error) {
                // Auth errors and other errors that carry data show the message of the first error
                // entry, network errors show a fixed string resource, and anything else shows a
                // generic toast.
                if (error.isAuthError) {
                    Toast.makeText(NavigationDrawer.this.getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else if (error.isNetworkError()) {
                    Toast.makeText(NavigationDrawer.this.getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(NavigationDrawer.this , error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(NavigationDrawer.this , "Something went wrong!", Toast.LENGTH_SHORT).show();
                }

                // The same local cleanup as on success runs even though the server call failed, so
                // the user is logged out on the device either way, while the third-party sign-in
                // sessions are left as they are.
                if ( DatabaseHelper.deleteFromDB(mdb, "user", null, null) &&  DatabaseHelper.deleteFromDB(mdb, "area", null, null) && DatabaseHelper.deleteFromDB(mdb, "user_phone", null, null) &&  DatabaseHelper.deleteFromDB(mdb, "user_address", null, null) && DatabaseHelper.deleteFromDB(mdb, "states", null, null) ){
                    Intent intent = new Intent(NavigationDrawer.this, AreaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    NavigationDrawer.this.finish();
                }
                progressBar.dismiss();
            }
        }, token);
    }

}
