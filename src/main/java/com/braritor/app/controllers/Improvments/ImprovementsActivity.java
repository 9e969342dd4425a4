/*
 * Runs a feature-suggestion screen inside the navigation-drawer layout, where the user enters a
 * title and body, attaches gallery images and posts them through WebServices. Adding an image
 * first checks the storage permission (request 9988), then starts a picker (request 1122).
 * onActivityResult resolves the picked item to a file path, checks its extension, builds an 80dp
 * thumbnail and stores an ImprovementImageItem both as the view's tag and in filesToUpload. A long
 * press removes both the item and its view, so the list matches the thumbnails on screen when Post
 * sends it.
 */
package com.braritor.app.controllers.Improvments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.androidnetworking.error.ANError;
import com.braritor.app.Constants;
import com.braritor.app.ImagesHelper;
import com.braritor.app.R;
import com.braritor.app.ViewsHelper;
import com.braritor.app.controllers.NavigationDrawer;
import com.braritor.app.helpers.Function2;
import com.braritor.app.models.DataModel;
import com.braritor.app.remote.WebServices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

import org.json.JSONObject;

public class ImprovementsActivity extends NavigationDrawer {

    private SQLiteDatabase mdb;
    /**
     * Images attached for the next post, in the order they were picked; long-pressing a thumbnail
     * removes its entry.
     */
    private ArrayList<ImprovementImageItem> filesToUpload;
    /**
     * Progress dialog shown while a post is in flight; the success and failure callbacks each
     * dismiss it.
     */
    private AlertDialog dialog;
    private Toolbar toolbar;
    private Button btn_post;
    private Button btn_addImage;
    private TextView txt_title;
    private TextView txt_body;
    private LinearLayout linearLayout;

    /**
     * Launches this screen from any activity without extras.
     */
    public static void startImprovementsActivity(Activity activity) {
        Intent i = new Intent(activity, ImprovementsActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        filesToUpload = new ArrayList<>();
        // The layout goes into the inherited container view instead of setContentView, so the
        // drawer frame from the superclass stays around it.
        View contentView = inflater.inflate(R.layout.activity_improvements, null);
        container.addView(contentView);
        mdb = initDB();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Suggest Features");
        // The drawer toggle is wired only when the layout holds drawer_layout; without it the
        // toolbar still becomes the action bar.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }
        btn_post = findViewById(R.id.btn_postImprovement);
        txt_title = findViewById(R.id.txt_imprvementTitle);
        txt_body = findViewById(R.id.txt_improvementBody);
        btn_addImage = findViewById(R.id.btn_addImage);
        linearLayout = findViewById(R.id.suggestion_images_ll);

        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = txt_title.getText().toString();
                String body = txt_body.getText().toString();

                /* Check if data is exist or not */
                if (title.trim().isEmpty() && body.trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please add a title and description first.", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The button stays disabled while posting to stop duplicate submissions;
                        // the success, failure and IOException paths each enable it again.
                        btn_post.setEnabled(false);
                        // The auth key comes from the local database; this call or PostImprovement
                        // may throw the IOException caught below.
                        final String auth = DataModel.getAuthKey(mdb);
                        dialog = ViewsHelper.ShowProgressDialog(ImprovementsActivity.this, "Loading...", false);
                        WebServices.getInstance().PostImprovement(auth, ImprovementsActivity.this, title, body, filesToUpload, new Function<JSONObject, Void>() {
                            @Override
                            public Void apply(JSONObject o) {
                                // On success the progress dialog closes first, then a confirmation
                                // appears whose OK button finishes the activity.
                                dialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(ImprovementsActivity.this);
                                builder.setTitle(R.string.Done);
                                builder.setMessage(R.string.YourImprovementIsSuccessfullyPosted);
                                builder.setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        finish();
                                    }
                                });
                                Dialog successDialog = builder.create();
                                // A tap outside the dialog does not close it, so the user has to
                                // answer it instead of landing back on the filled form.
                                successDialog.setCanceledOnTouchOutside(false);
                                successDialog.show();
                                btn_post.setEnabled(true);
                                return null;
                            }
                        }, new Function2<ANError, String, Void>() {
                            @Override
                            public Void apply(ANError anError, String s) {
                                // The error object and message are not shown; the user sees only a
                                // generic toast and can retry.
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Something went wrong, Please try again later", Toast.LENGTH_LONG).show();
                                btn_post.setEnabled(true);
                                return null;
                            }
                        });
                    } catch (IOException e) {
                        Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        btn_post.setEnabled(true);
                        e.printStackTrace();
                    }
                }
            }
        });
        btn_addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens directly once the permission is held; otherwise the request
                // result reaches onRequestPermissionsResult, which opens it after a grant.
                if (ContextCompat.checkSelfPermission(ImprovementsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ImprovementsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 9988);
                } else {
                    StartPickImage();
                }
            }
        });
    }

    /**
     * Asks any app that handles ACTION_PICK for an image; the chosen item comes back to
     * onActivityResult under request code 1122.
     */
    public void StartPickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1122);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made by the add-image button is handled here.
        switch (requestCode) {
            case 9988:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    StartPickImage();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request is ignored, so nothing is added.
        if (requestCode == 1122 && resultCode == RESULT_OK) {
            // Turns the content URI into a file path through the MediaStore DATA column; see
            // getPath.
            String path = getPath(data.getData());
            // The extension is the text after the last dot, uppercased before the lookup, so
            // "photo.jpg" gives "JPG".
            // A media row without a file path is not accepted.
            String fileExt = path == null ? "" : path.substring(path.lastIndexOf(".") + 1);
            // indexOf gives -1 when the uppercased extension is not listed, which leads to the
            // rejection toast.
            int fileExtIndex = Arrays.asList(Constants.allowedImagesExtensionsToUpload).indexOf(fileExt.toUpperCase());
            if (fileExtIndex >= 0) {

                File file = new File(path);
                ImageView imageView = getNewImageView();
                try {

                    ImagesHelper.LoadBitmapWithCorrectOrientation(file.getAbsolutePath());
                    // Thumbnails are 80dp square, converted to pixels for this screen's density.
                    int sizePx = (int) ImagesHelper.convertDpToPixel(80.0f, this);
                    // The scaled bitmap is both displayed and kept in the item together with the
                    // original path, which is what gets uploaded.
                    Bitmap resised = ImagesHelper.GetScaledImage(file.getAbsolutePath(), sizePx, false, 100);
                    imageView.setImageBitmap(resised);
                    ImprovementImageItem improvementImageItem = new ImprovementImageItem(path, resised);
                    // The tag ties the view to its item so the long-press handler can remove
                    // exactly this entry from filesToUpload.
                    imageView.setTag(improvementImageItem);
                    this.filesToUpload.add(improvementImageItem);

                } catch (IOException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(ImprovementsActivity.this, "Long press to delete", Toast.LENGTH_SHORT).show();
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        ImageView item = (ImageView) view;
                        if (item != null) {
                            // Removes the item by the same reference stored in the tag, then
                            // detaches the thumbnail from the strip.
                            ImprovementsActivity.this.filesToUpload.remove(item.getTag());
                            ((LinearLayout) item.getParent()).removeView(item);
                        }
                        return true;
                    }
                });
                this.linearLayout.addView(imageView);
            } else {
                Toast.makeText(getApplicationContext(), "File is not accepted", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Inflates the gallery item layout only to get its styled ImageView, then detaches it from its
     * ConstraintLayout, because a view that still has a parent cannot be added to another layout.
     */
    private ImageView getNewImageView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inf = layoutInflater.inflate(R.layout.image_gallery_item, null, false);
        ImageView imgGalleryItem = inf.findViewById(R.id.img_gallery_item);
        imgGalleryItem.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imgGalleryItem.requestLayout();
        ConstraintLayout parent = (ConstraintLayout) imgGalleryItem.getParent();
        parent.removeView(imgGalleryItem);
        return imgGalleryItem;
    }

    /**
     * Queries the MediaStore DATA column for the URI and reads the first row; the result can be
     * null when the row holds no file path, which onActivityResult treats as not accepted.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }
}
