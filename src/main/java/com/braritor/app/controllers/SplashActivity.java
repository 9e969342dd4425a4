/*
 * Runs the app's launch screen. It records a first-launch settings file, fetches remote feature
 * flags into Constants, sends deep links straight to a restaurant or menu item, and may preload a
 * popup ad once enough minutes have passed since the last one. On resume it plays a zoom animation
 * of three randomly chosen plate images, and the end of plate2's animation starts the version
 * check. That check shows a maintenance or update dialog, or goes on to fetch occasions; the
 * occasions step then opens OccasionActivity, or falls back to OccasionActivity.startBusiness, and
 * finishes the splash. Each remote call first switches the shared API base URL, so the order of
 * these steps matters.
 */
package com.braritor.app.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritor.app.BaseActivity;
import com.braritor.app.BusinessHelper;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.item.MenuItemDetailsActivity;
import com.braritor.app.controllers.restaurant.RestaurantDetailsActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.helpers.Function2;
import com.braritor.app.interfaces.DialogActionListener;
import com.braritor.app.models.APIError;
import com.braritor.app.models.OccasionModel;
import com.braritor.app.models.UpdateCheckerModel;
import com.braritor.app.models.advertisments.PopupAdInfo;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.ServiceGenerator;
import com.braritor.app.remote.WebServices;
import com.braritor.app.widget.ImageLoader;

import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private static String TAG = "Splash Activity";
    /**
     * Static, so it is shared by every instance. It is assigned in each onCreate and read later by
     * showOccasions and by the popup-ad request.
     */
    private static SQLiteDatabase mdb;
    ImageView plate1;
    ImageView plate2;
    ImageView plate3;
    ImageView img_ramandan;
    LinearLayout plateContainer;

    private Boolean needUpdate = false;
    Random random = new Random();
    /**
     * Set true only by the end listener of the animation that carries a callback, which is
     * plate2's. Once set, onResume does not replay the animation or rerun the update check when
     * the user comes back to this screen.
     */
    boolean isAnimationDone = false;

    /**
     * Pool of plate drawables. shuffleImages draws three independent indices from it, so two or
     * three plates can show the same picture.
     */
    private int[] images = {R.drawable.plate0, R.drawable.plate1, R.drawable.plate2, R.drawable.plate3, R.drawable.plate4, R.drawable.plate7, R.drawable.plate8, R.drawable.plate10, R.drawable.plate12, R.drawable.plate13, R.drawable.plate14, R.drawable.plate15, R.drawable.plate16, R.drawable.plate17, R.drawable.plate19, R.drawable.plate22, R.drawable.plate23, R.drawable.plate24, R.drawable.plate25, R.drawable.plate26, R.drawable.plate27, R.drawable.plate28, R.drawable.plate30};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        mdb = initDB();

        plate1 = (ImageView) findViewById(R.id.plate);
        plate2 = (ImageView) findViewById(R.id.plate1);
        plate3 = (ImageView) findViewById(R.id.plate2);
        img_ramandan = (ImageView) findViewById(R.id.img_aaa);
        plateContainer = (LinearLayout) findViewById(R.id.lll1);
        // A missing preferences file marks the first launch. The saved dateTime becomes the start
        // of the popup-ad cooldown. On a first launch the elapsed time is therefore about 0
        // minutes, and no ad is requested if ad_popup_interval is above zero.
        File settings = new File(getFilesDir(), Constants.File_user_preferences);
        if (!settings.exists())
        {// first time
            DatabaseHelper.UserSettings st = new DatabaseHelper.UserSettings();
            st.dateTime = Calendar.getInstance().getTime();
            DatabaseHelper.SaveSettings(SplashActivity.this, st);
        }
        Log.d(TAG, "onCreate: Start Animation ");

        try {
            String authKey = DatabaseHelper.getAuthKey(mdb);

            WebServices.getInstance().sayHello(authKey, new Function<JSONObject, Void>() {
                @Override
                public Void apply(JSONObject jsonObject) {
                    try {
                        // Only the first element of data is read. getBoolean and getString throw
                        // JSONException on a missing key, so every flag after that key keeps its
                        // previous Constants value.
                        JSONArray data = jsonObject.getJSONArray("data");
                        if (data == null || data.length() == 0)
                            return null;
                        JSONObject firstEl = (JSONObject) data.get(0);
                        boolean showRamandanImg = firstEl.getBoolean("show_top_image");
                        Constants.ShowFacebookLogin = firstEl.getBoolean("show_facebook_login");
                        Constants.ShowGoogleLogin = firstEl.getBoolean("show_google_login");
                        Constants.ShowVoucherPage = firstEl.getBoolean("show_vouchers_page");
                        Constants.Support_Phone_Number = firstEl.getString("support_phone");
                        Constants.ShowAutoGenComments=firstEl.getBoolean("ai_comment");
                        Constants.ShowOldOrdersImages=firstEl.getBoolean("show_oorders_imgs");

                        if (showRamandanImg) img_ramandan.setVisibility(View.VISIBLE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            });

            // When a deep link opens another screen, onCreate returns here and no popup ad is
            // loaded. The splash animation still starts in onResume.
            if (handleIntentFilter(this, getIntent().getAction(), getIntent().getData())) return;

            LoadPopupAdIfCoolDown(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the flag stops a second animation
        // and a second update check.
        if (!isAnimationDone)
            startAnimation(this, new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    CheckForUpdate(SplashActivity.this);
                    return null;
                }
            });
    }


    /**
     * Handles ACTION_VIEW links whose rid query value lists a restaurant id, optionally followed
     * by a menu item id after a comma. For example, rid=12,34 opens item 34 of restaurant 12 in
     * "add" mode, while rid=12 opens restaurant 12. Returns true whenever it opens a screen and
     * false for any other intent.
     */
    public static Boolean handleIntentFilter(Context ctx, String action, Uri data) {
        Log.d(TAG, "Handle intent-filter");
        Boolean handled = false;
        if (action != null && action.equals(Intent.ACTION_VIEW) && data != null) {
            String[] q = data.getQueryParameter("rid").split(",");
            int rid = Integer.parseInt(q[0]);
            int mid = -1;

            if (q.length > 1) {
                mid = Integer.parseInt(q[1]);
            }
            Log.d(TAG, "Query: " + data + " rid:" + rid + " mid:" + mid);

            if (mid != -1) {
                Log.d(TAG, "menuitem id " + mid);
                MenuItemDetailsActivity.openItemActivity(ctx, mid, rid, "add");
                return true;
            } else {
                RestaurantDetailsActivity.openRestaurantDetails(ctx, rid);
                return true;
            }

        }
        return handled;
    }

    void CheckForUpdate(final Context source) {
        Log.d(TAG, "*** Check for update");
        // Points the shared client at the commons endpoint. showOccasions switches it back to the
        // clients endpoint before its own request.
        ServiceGenerator.changeApiBaseUrl("https://api.appbackend.example/api/web/v1/commons/");
        // Strips the dots, so "1.8.2" is sent as "182".
        String currVersion = "1.8.2".replace(".", "");
        WebServices.getInstance().checkForVersionUpdate("foodtimeclient_android", currVersion, new BaseCallback<List<UpdateCheckerModel>>() {
            @Override
            public void onResponse(List<UpdateCheckerModel> response) {
                // Only the first element of the response is checked, and its result is compared
                // without regard to case.
                String result = response.get(0).getResult();
                String msg = response.get(0).getExtra();

                // Maintenance shows the server's HTML message. Closing the dialog finishes the
                // activity and exits the process, so occasions are never loaded.
                if (result.toLowerCase().equalsIgnoreCase("maintenance")) {
                    String t = getResources().getString(R.string.InMaintenance);
                    String ok = getResources().getString(R.string.Close);
                    ViewsHelper.ShowDialogBox_SingleButton(SplashActivity.this, t, HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY), ok, new DialogActionListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    });

                } else if (result.toLowerCase().equalsIgnoreCase("update")) {
                    // An update shows a dialog whose button opens the Play Store page and finishes
                    // the splash. Occasions are not loaded in this branch.
                    Log.d(TAG, "*** there is update");
                    needUpdate = true;

                    Spanned message = HtmlCompat.fromHtml(getResources().getString(R.string.NewUpdateAvailableMessage), HtmlCompat.FROM_HTML_MODE_LEGACY);
                    ViewsHelper.ShowDialogBox_SingleButton(SplashActivity.this, getResources().getString(R.string.NewUpdateAvailableTitle), message, getResources().getString(R.string.update), new DialogActionListener() {
                        @Override
                        public void onPositiveClick() {

                            BusinessHelper.OpenPlayStoreAppPage(SplashActivity.this);
                            finish();

                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                } else {
                    // Any result other than maintenance or update counts as no update and
                    // continues to the occasions step.
                    Log.d(TAG, "*** there is no update");
                    Log.d(TAG, "*** Show occasions");

                    showOccasions();
                }


            }

            @Override
            public void onFailure(APIError error) {
                // Shows a network toast, or the server's first error message when data is present,
                // before continuing.
                if (error != null && error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }
                // A check that could not be made does not keep the user on the splash.
                showOccasions();
            }
        });

    }

    void showOccasions() {

        // Switches the base URL back for client calls, undoing the change made in CheckForUpdate.
        ServiceGenerator.changeApiBaseUrl("https://api.appbackend.example/api/web/v1/clients/");
        String auth = DatabaseHelper.getTableField(mdb, "user", "authkey");
        WebServices.getInstance().getOccasionsData(auth, new BaseCallback<List<OccasionModel>>() {
            @Override
            public void onResponse(List<OccasionModel> response) {
                // A non-empty list goes to OccasionActivity. A null or empty list falls back to
                // startBusiness. The splash finishes in either case, so Back does not return to
                // it.
                if (response != null && response.size() > 0)
                    startOccasionsActivity(response);
                else OccasionActivity.startBusiness(SplashActivity.this, mdb);
                finish();

            }

            @Override
            public void onFailure(APIError error) {
                // Picks one toast by error kind: the auth or server message, or the network
                // string. Whatever the error, the user still proceeds to startBusiness.
                if (error.isAuthError)
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                else if (error.isNetworkError()) {
                    Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                } else if (error.getData() != null) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                }

                Log.d(TAG, "*** Start business, error in getting occasions");
                OccasionActivity.startBusiness(SplashActivity.this, mdb);
                finish();

            }
        });

    }

    /**
     * The list travels under the "occasionData" extra. The cast holds only if the concrete list is
     * Serializable; otherwise it throws ClassCastException.
     */
    void startOccasionsActivity(List<OccasionModel> data) {
        Intent i = new Intent(this, OccasionActivity.class);
        i.putExtra("occasionData", (Serializable) data);
        startActivity(i);
    }

    //Plates animations
    int width = 0;

    /**
     * Stores the screen width in a field so the click and repeat listeners can reshuffle with the
     * same offsets. height is a quarter of the screen height.
     */
    void startAnimation(Context context, Callable<Void> onAnimationEnd) {

        // read display width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels / 4;


        new ImageLoader(context);


        shuffleImages(random, width);

        // Blur is applied only on Android 12 and later, where RenderEffect exists. Older devices
        // show the side plates unblurred. plate2 mirrors its edges and plate3 fades them out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect blur = RenderEffect.createBlurEffect(8.0f, 8.0f, Shader.TileMode.MIRROR);
            plate2.setRenderEffect(blur);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffect blur = RenderEffect.createBlurEffect(8.0f, 8.0f, Shader.TileMode.DECAL);
            plate3.setRenderEffect(blur);
        }

        //Animate the plates container
        doPlateAnimation(plateContainer, height, 500, 700 - 100, null);


        // Tapping the centre plate reshuffles the images and replays all three animations with the
        // same timings as the first run. The callback is null here, so the update check does not
        // run again.
        plate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shuffleImages(random, width);
                doPlateAnimation(plate1, height, 50, 700 + (100 * 2), null);
                doPlateAnimation(plate2, height, 200, 500 + (100 * 2), null);
                doPlateAnimation(plate3, height, 100, 600 + (100 * 2), null);
            }
        });

        // The start delays and durations line up so that every plate ends at about 900 ms: 50+900,
        // 200+700 and 100+800. Only plate2 receives the callback that starts the update check.
        doPlateAnimation(plate1, height, 50, 900, null);
        doPlateAnimation(plate2, height, 200, 700, onAnimationEnd);
        doPlateAnimation(plate3, height, 100, 800, null);


    }

    /**
     * Chooses new images and places the side plates half a screen width to either side. For
     * example, a width of 1081 gives plate2 an offset of 1081-540=541 and plate3 an offset of
     * -540.
     */
    private void shuffleImages(Random random, int width) {

        //Randomly select an image from [images] for plate1
        int image1Index = random.nextInt(images.length);
        plate1.setImageResource(images[image1Index]);

        //Randomly select an image from [images] for plate2
        int image2Index = random.nextInt(images.length);
        plate2.setImageResource(images[image2Index]);
        plate2.setTranslationX(width - (width / 2));


        //Randomly select an image from [images] for plate3
        int image3Index = random.nextInt(images.length);
        plate3.setImageResource(images[image3Index]);
        plate3.setTranslationX(0 - (width / 2));

    }

    /**
     * Resets the scale to 0.75 before loading the XML animation. The delay and period passed in
     * replace the start offset and duration defined in that resource.
     */
    void doPlateAnimation(View plate, int height, int delay, int period, Callable<Void> onAnimationEnd) {


        plate.setScaleX(0.75f);
        plate.setScaleY(.75f);

        // start animation

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.rv_item_scale_up);
        anim.setStartOffset(delay);
        anim.setDuration(period);

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // isAnimationDone is set only when a callback is present. An exception from the
                // callback is logged and not rethrown.
                if (onAnimationEnd != null) {
                    try {
                        isAnimationDone = true;
                        Log.d("****", "Animation end");
                        onAnimationEnd.call();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs only if the XML animation repeats. Each repeat gives all three plates new
            // images.
            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.d("****", "Shuffle images");
                shuffleImages(random, width);
            }
        });
        plate.startAnimation(anim);

    }


    /**
     * Compares the minutes since the saved dateTime with Constants.ad_popup_interval. With an
     * interval of 60, a time saved 45 minutes ago returns early, while one saved 75 minutes ago
     * saves the current time and requests an ad. When there are no settings or no dateTime, the ad
     * is requested and no time is recorded.
     */
    void LoadPopupAdIfCoolDown(Activity context) {
        Log.d(TAG, "LoadPopupAdIfCoolDown");
        DatabaseHelper.UserSettings settings = DatabaseHelper.LoadSettings(this);
        if (settings != null && settings.dateTime != null) {

            Calendar calendarNow = Calendar.getInstance();
            long now = calendarNow.getTimeInMillis();
            long diff = now - settings.dateTime.getTime();
            long diffInMinute = TimeUnit.MILLISECONDS.toMinutes(diff);
            Log.d(TAG, "Check popup ad time " + diffInMinute);

            if (diffInMinute < Constants.ad_popup_interval) {
                Log.d(TAG, "No Popup yet : " + diffInMinute);

                return;
            }
            Log.d(TAG, "Will show popup");
            // The new time is saved before the request, so a failed request still starts a new
            // cooldown.
            settings.dateTime = Calendar.getInstance().getTime();
            DatabaseHelper.SaveSettings(context, settings);

        }


        Calendar.getInstance().getTime();
        WebServices.getInstance().getPopupAd(DatabaseHelper.getAuthKey(mdb), new Function<JSONObject, Void>() {
            @Override
            public Void apply(JSONObject jsonObject) {
                Log.d(TAG, "Start processing popup ad");

                if (jsonObject == null) return null;

                try {
                    JSONArray data = jsonObject.getJSONArray("data");
                    if (data == null || data.length() == 0)
                        return null;
                    JSONObject firstElmnt = (JSONObject) data.get(0);
                    // Each field is required: a missing key throws JSONException, which is caught,
                    // so no ad is prepared.
                    String imgUrl = firstElmnt.getString("img_url");

                    PopupAdInfo pAdInfo = new PopupAdInfo();
                    pAdInfo.action = firstElmnt.getString("action");
                    pAdInfo.restaurantId = firstElmnt.getInt("restaurant_id");
                    pAdInfo.positiveButtonText = firstElmnt.getString("pos_text");
                    pAdInfo.navigationUrl = firstElmnt.getString("navigation_url");
                    Log.d(TAG, "popup ad object" + pAdInfo.toString());
                    // With an empty image URL, the ad info is built but never published.
                    if (!imgUrl.isEmpty()) {
                        Log.d(TAG, "Start loading popup image");
                        com.bumptech.glide.Glide.with(context.getApplicationContext()) // the ad outlives the splash

                                .load(imgUrl).fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .listener(new RequestListener<String, GlideDrawable>() {
                                    // On a load error the failure is only logged, and
                                    // Constants.popupAdInfo keeps its previous value.
                                    @Override
                                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                        Log.d(TAG, "Exception occuerd" + e.getMessage());
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        Log.d(TAG, "popup image is loaded " + isFromMemoryCache);
                                        pAdInfo.image = resource;
                                        pAdInfo.isReady = true;
                                        Constants.popupAdInfo = pAdInfo;

                                        return false;
                                    }
                                }).preload();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, new Function2<ANError, String, Void>() {
            // Request errors are ignored, so a failed ad fetch leaves no trace on screen.
            @Override
            public Void apply(ANError anError, String s) {
                return null;
            }
        });
    }

}
