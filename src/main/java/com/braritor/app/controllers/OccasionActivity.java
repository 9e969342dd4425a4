/*
 * Plays a timed slideshow of occasion entries passed in the intent, then sends the user to the
 * restaurant listing or the area picker. onCreate preloads every image at screen size and starts a
 * Timer that calls ShowNextOccasion once a second. Each tick posts a UI update that shows the
 * current entry, advances occasionIndex and widens a progress bar. Holding or dragging on the
 * image sets userPaused so ticks are skipped. A long swipe or the skip label ends the show early,
 * and once the index passes the last entry the timer is cancelled and startBusiness picks the next
 * screen.
 */
package com.braritor.app.controllers;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.braritor.app.BaseActivity;
import com.braritor.app.R;
import com.braritor.app.controllers.area.AreaActivity;
import com.braritor.app.controllers.home.RestaurantListingActivity;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.models.OccasionModel;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OccasionActivity extends BaseActivity {
    public TextView mainText;
    public ImageView occasionImageView;
    public TextView tv_skip_occasion;

    /**
     * Swipe length in pixels, on either axis, above which lifting the finger counts as a skip.
     */
    static final int MIN_DISTANCE = 350;
    /**
     * Static, and handed to startBusiness, which counts area rows through it.
     */
    private static SQLiteDatabase mdb;
    private Timer timer;
    /**
     * Read by the Timer's thread, advanced on the UI thread.
     */
    private volatile Integer occasionIndex;

    private List<OccasionModel> data;
    public View progressView;
    private float x1, y1;
    private float x2, y2;
    /**
     * Set on touch down and move and cleared on up. While it is true each tick returns without
     * advancing, so holding the image freezes the current slide.
     */
    private boolean userPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_occasion);
        mdb = initDB();
        mainText = findViewById(R.id.occasionText);
        occasionImageView = findViewById(R.id.occasionImage);
        tv_skip_occasion = findViewById(R.id.tv_skip_occasion1);
        progressView = findViewById(R.id.v_progress);
        occasionIndex = 0;
        data = (List<OccasionModel>) getIntent().getSerializableExtra("occasionData");
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Preloading each image at full screen size puts it in Glide's cache so a slide can be
        // drawn from there when its tick comes.
        for (int i = 0; data != null && i < data.size(); i++) {
            String imagePath = data.get(i).getImageUrl();
            Glide.with(getApplicationContext()).load(imagePath).preload(width, height);
        }

        tv_skip_occasion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the timer before routing so no later tick can show a slide or call
                // startBusiness again, then closes this screen. A screen already closed has routed.
                if (isFinishing()) return;
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                occasionImageView.setOnClickListener(null);
                Log.d("log", "*** Skip occasion");
                timer.cancel();
                startBusiness(OccasionActivity.this, mdb);
                finish();
            }
        });
        Log.d("log", "*** Occasion started");

        // With no entries the slideshow is skipped, routing happens at once and the screen closes.
        if (data == null || data.size() == 0) {
            Log.d("log", "*** return from Occasion, no data ");
            startBusiness(this, mdb);
            finish();
        } else {
            timer = new Timer();
            // The first tick has no delay, so entry 0 shows at once. With 3 entries they show at
            // about 0, 1 and 2 seconds, and the fourth tick ends the show, later if the user
            // pauses.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    ShowNextOccasion();
                }
            }, 0, 1000);
        }

        occasionImageView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    userPaused = true;
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                    x1 = event.getX();
                    y1 = event.getY();
                    Log.d("***", "onTouch: down ");
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    userPaused = false;
                    Log.d("***", "onTouch: up");
                    v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_RELEASE);
                    x2 = event.getX();
                    y2 = event.getY();
                    float deltaX = x2 - x1;
                    float deltaY = y2 - y1;

                    // A long swipe skips the occasions
                    if (Math.abs(deltaX) > MIN_DISTANCE || Math.abs(deltaY) > MIN_DISTANCE) {
                        // Reuses the skip label's click handler so a swipe and a tap on skip end
                        // the same way.
                        tv_skip_occasion.performClick();
                    } else {
                        Log.d("***", "Delta" + deltaX + " " + deltaY);
                    }

                    return false; // allow other events like Click to be processed
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    userPaused = true;
                    Log.d("***", "onTouch: move");
                    return true;
                }

                return false;
            }
        });
    }

    void ShowNextOccasion() {
        // Runs on the Timer's background thread, so every view change is posted to the UI thread.
        if (userPaused) return;

        Log.d("TAG", "***** run: ");

        if (occasionIndex < data.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Ticks that queued up while the UI thread was busy all passed the check
                    // above; those past the last entry leave the end to the next tick.
                    if (occasionIndex >= data.size()) return;
                    Log.d("log", "*** Show occasion data " + String.valueOf(occasionIndex));

                    String mainTextData = data.get(occasionIndex).getText();
                    String imagePath = data.get(occasionIndex).getImageUrl();
                    Glide.with(getApplicationContext()).load(imagePath).diskCacheStrategy(DiskCacheStrategy.ALL).into(occasionImageView);

                    mainText.setText(mainTextData);
                    occasionIndex++;

                    // Update progress bar
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels;

                    ViewGroup.LayoutParams params = progressView.getLayoutParams();
                    // Bar width is the share of entries shown times the screen width: after 1 of 4
                    // entries on a 1080-pixel screen it is 1/4 × 1080 = 270 pixels, reaching full
                    // width after the last entry.
                    params.width = (int) ((float) (occasionIndex) / (float) (data.size()) * (float) (width));
                    progressView.setLayoutParams(params);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first of the queued end ticks, or a skip before it, routes.
                    if (isFinishing()) return;
                    occasionImageView.setOnClickListener(null);
                    Log.d("log", "*** Occasion ended ");
                    // Stops further ticks, since the index stays past the end and each later tick
                    // would take this branch again.
                    timer.cancel();
                    startBusiness(OccasionActivity.this, mdb);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen (back) stops the slideshow, so no later tick routes from it.
        if (timer != null) timer.cancel();
    }

    public static void startBusiness(final Activity context, final SQLiteDatabase mdb) {
        Log.d("log", "*** Start business");
        // new Handler() binds to the calling thread's looper, so the 1 ms post runs the routing on
        // that thread after its current work finishes.
        new Handler().postDelayed(new Runnable() {

            // Opens the listing when an area is stored, else the area picker
            @Override
            public void run() {
                int rows = DatabaseHelper.getRowsCount(mdb, "area");
                if (rows > 0) {
                    RestaurantListingActivity.openRestaurantListing(context);
                } else {
                    AreaActivity.openArea(context, false);
                }
            }
        }, 1);
    }
}
