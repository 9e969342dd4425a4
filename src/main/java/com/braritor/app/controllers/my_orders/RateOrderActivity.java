/*
 * Lets a signed-in user rate a restaurant for one order by collecting a star rating, a title and a
 * comment, checking them and sending them to the server. A confirmation dialog then closes the
 * screen. The restaurant name, restaurant id and order id arrive as intent extras through the
 * static starter, and onCreate reads them once and opens the database before wiring the views.
 * Text watchers on the two fields recolour the send button and show inline errors, while the
 * rating listener keeps the last star value in a field that the send handler checks. When a build
 * flag is on, a second button fetches suggested reviews for the order and puts the picked one into
 * the comment field.
 */
package com.braritor.app.controllers.my_orders;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.androidnetworking.error.ANError;
import com.braritor.app.BaseActivity;
import com.braritor.app.Constants;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.database.DatabaseHelper;
import com.braritor.app.interfaces.ListDialogActionListener;
import com.braritor.app.models.APIError;
import com.braritor.app.models.my_orders.RateData;
import com.braritor.app.remote.Callback.BaseCallback;
import com.braritor.app.remote.WebServices;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RateOrderActivity extends BaseActivity {

    private RatingBar rating;
    /**
     * Restaurant id and order id from the intent extras; both stay 0 when the activity is started
     * without extras.
     */
    private int id, orderId;
    private String name;
    private Button sendReview;
    private Button btn_gen_review;
    private EditText titleEditText, commentEditText;
    private TextInputLayout titleInputLayout, commentInputLayout;
    private ProgressDialog progressDialog;
    /**
     * Last value reported by the rating bar; it stays 0 until the user touches the bar, and the
     * send handler refuses to submit while it is 0.
     */
    private float rateValue = 0;
    private SQLiteDatabase mdb;

    /**
     * Puts the extras under the same keys that onCreate reads back; name is shown as the heading,
     * and id and orderId go into the submitted RateData.
     */
    public static void startRateRestaurantActivity(Activity currentActivity, String name, int id, int orderId) {
        Intent intent = new Intent(currentActivity, RateOrderActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("orderId", orderId);
        currentActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_restaurant);
        if (getIntent().getExtras() != null) {
            name = getIntent().getExtras().getString("name");
            id = getIntent().getExtras().getInt("id");
            orderId = getIntent().getExtras().getInt("orderId");
        }

        // The database must be open before setViews, because the suggestion button and the submit
        // both read an auth key from it.
        mdb = initDB();
        setViews();
    }

    private void setViews() {
        updateActionBarTitle("Rate restaurant");

        // Not cancelable, so the user cannot dismiss it while the rating request runs; only the
        // success or failure callback closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setCancelable(false);

        TextView textView = findViewById(R.id.restaurantName);
        textView.setText(name);
        rating = findViewById(R.id.rating);

        rating.setFocusable(true);
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Only the value is kept; the flag telling whether the user made the change is
                // ignored.
                rateValue = v;
            }
        });
        sendReview = findViewById(R.id.sendReview);

        //Get reference to the title input layout from the layout file
        titleInputLayout = findViewById(R.id.titleInputLayout);
        //Get our EditText control
        titleEditText = findViewById(R.id.titleEditText);
        //Attach a TextWatcher to entered text changes
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //Check whether a title was entered
                if (s.toString().isEmpty()) {
                    //Show an error while the title is empty
                    titleInputLayout.setErrorEnabled(true);
                    titleInputLayout.setError("Please give a title");

                    // Greying the button is a visual cue only; clicking still goes through the
                    // rating and length checks in the send handler.
                    sendReview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.divider));
                } else {
                    //Remove error if EditText is ok to use
                    titleInputLayout.setErrorEnabled(false);

                    sendReview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                }
            }
        });


        // Check Constant flag
        btn_gen_review = findViewById(R.id.btn_gen_review);
        // Hidden by default, so the suggestion button appears only when the build flag turns it
        // on.
        btn_gen_review.setVisibility(View.GONE);

        if (Constants.ShowAutoGenComments)
        {
            btn_gen_review.setVisibility(View.VISIBLE);

            btn_gen_review.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);

                    // The auth key is read at click time, so it reflects the user signed in when
                    // the button is pressed.
                    String authKey = DatabaseHelper.getAuthKey(mdb);
                    // Modal progress dialog kept up until the request returns; the success,
                    // parse-failure and error paths each dismiss it.
                    final Dialog pr = ViewsHelper.ShowProgressDialog(RateOrderActivity.this, "Please wait", false);
                    WebServices.getInstance().getAutoGeneratedReview(
                            authKey,
                            orderId,
                            (JSONObject result) -> {
                                pr.dismiss();
                                ArrayList<String> listItems=new ArrayList<String>();   //items for the review picker dialog

                                try {
                                    // A missing data key throws JSONException, which lands in the
                                    // catch below and shows a toast instead of the picker.
                                    JSONArray resultsCollection = result.getJSONArray("data");
                                    for (int i = 0; i < resultsCollection.length(); i++) {
                                        // Each suggestion gets a trailing CRLF, so a picked item
                                        // reaches the comment field with that line break, and the
                                        // break adds two characters toward the length limit.
                                        listItems.add( (String)resultsCollection.get(i) + "\r\n");
                                    }

                                    // The chosen string replaces the comment text, which fires the
                                    // comment watcher and rechecks emptiness and length.
                                    ViewsHelper.showListDialog(RateOrderActivity.this, "Pick a review", listItems.toArray(new String[listItems.size()]), true, new ListDialogActionListener() {
                                        @Override
                                        public void onItemSelected(int position, String selectedItem) {
                                            pr.dismiss();
                                            commentEditText.setText(selectedItem);
                                        }
                                    });
                                } catch (JSONException e) {
                                    pr.dismiss();

                                    Toast.makeText(RateOrderActivity.this, "Something went wrong pls try again later", Toast.LENGTH_SHORT).show();
                                    e.printStackTrace();
                                }

                                // The callback type requires a return value; null carries nothing
                                // back.
                                return null;
                            },
                            (ANError error, String message) -> {
                                pr.dismiss();
                                // Shows the message handed over by the web-service layer for the
                                // failed request.
                                Toast.makeText(RateOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                                return null;
                            });
                }
            });
        }

        //Get reference to the comment input layout from the layout file
        commentInputLayout = findViewById(R.id.commentInputLayout);
        //Get our EditText control
        commentEditText = findViewById(R.id.commentEditText);
        //Attach a TextWatcher to entered text changes
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //Check whether the comment is non-empty and within the counter max length
                if (s.toString().isEmpty()) {
                    //Show an error while the comment is empty
                    commentInputLayout.setErrorEnabled(true);
                    commentInputLayout.setError("Please write a comment");

                    sendReview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.divider));
                } else if (s.toString().length() > commentInputLayout.getCounterMaxLength()) {
                    //Show an error while the comment is too long

                    commentInputLayout.setErrorEnabled(true);
                    commentInputLayout.setError("You have exceeded the max number of characters");
                } else {
                    //Remove error if EditText is ok to use
                    commentInputLayout.setErrorEnabled(false);

                    sendReview.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                }
            }
        });

        //Check the rating and the comment length when the send button is clicked
        sendReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating is the one requirement checked on click; the title and comment are not
                // checked for emptiness here, only the comment length.
                if (rateValue > 0) {
                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    // Clears any title error once a rating is given, before the comment length
                    // decides whether to submit.
                    titleInputLayout.setErrorEnabled(false);

                    // Repeats the watcher's length rule, because the watcher runs only after an
                    // edit and a comment may never have been typed into.
                    if (commentEditText.getText().toString().length() > commentInputLayout.getCounterMaxLength()) {
                        //Show an error while the comment is too long

                        commentInputLayout.setErrorEnabled(true);
                        commentInputLayout.setError("You have exceeded the max number of characters");
                    } else {
                        //Remove error if EditText is ok to use
                        commentInputLayout.setErrorEnabled(false);

                        updateOrderReview();
                    }
                } else {
                    // No rating yet, so the handler shakes the bar, shows a toast and gives a
                    // reject haptic instead of submitting.
                    rating.startAnimation(AnimationUtils.loadAnimation(RateOrderActivity.this, R.anim.anim_shake));
                    Toast.makeText(getApplicationContext(), "Please rate the restaurant", Toast.LENGTH_SHORT).show();
                    v.performHapticFeedback(HapticFeedbackConstants.REJECT);
                }
            }
        });

    }

    /**
     * Builds the request from the current field values and the intent ids, shows the blocking
     * progress dialog and posts the rating with the auth key from the user table.
     */
    private void updateOrderReview() {

        RateData rateData = new RateData(id, titleEditText.getText().toString(), rateValue, commentEditText.getText().toString(), orderId);
        progressDialog.show();


        WebServices.getInstance().rateRestaurant(rateData, new BaseCallback() {
            @Override
            public void onResponse(Object response) {

                // On success the user must press OK, because the dialog is not cancelable; OK
                // finishes the activity.
                AlertDialog.Builder alert = new AlertDialog.Builder(RateOrderActivity.this);
                alert.setMessage("Thank you for rating this order. Your review will be published shortly.");
                alert.setPositiveButton("OK", (dialog1, which) -> finish());
                AlertDialog alertDialog = alert.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(APIError error) {
                progressDialog.dismiss();
                // Auth errors show the first error message from the error data.
                if (error.isAuthError) {
                    Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();
                } else {
                    // Network failures use a string resource rather than server text; other errors
                    // show the first server message only when data is present, and otherwise only
                    // close the progress dialog.
                    if (error.isNetworkError())
                        Toast.makeText(getApplicationContext(), R.string.netwrok_error, Toast.LENGTH_SHORT).show();
                    else {
                        if (error.getData() != null) {
                            Toast.makeText(getApplicationContext(), error.getData().get(0).getError(), Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }
        }, DatabaseHelper.getTableField(mdb, "user", "authkey"));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id shadows the restaurant id field and holds only the menu item id.
        int id = item.getItemId();

        // The action bar home arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
