package com.braritor.app;

import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.braritor.app.database.FoodTimeDatabase;

/**
 * Base of the app's screens: opens the local database and sets the title of the theme's action
 * bar. Each screen sets its own layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Opens the app's database for writing; callers keep the handle in their own field.
     */
    public SQLiteDatabase initDB() {
        return new FoodTimeDatabase(this).getWritableDatabase();
    }

    /**
     * Sets the title and shows the Up arrow, which the screens handle as android.R.id.home. Does
     * nothing when the theme has no action bar.
     */
    public void updateActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
