/*
 * Reads the stored auth key by looking up field "authkey" in table "user" via
 * DatabaseHelper.getTableField.
 */
package com.braritor.app.models;

import android.database.sqlite.SQLiteDatabase;

import com.braritor.app.database.DatabaseHelper;

public class DataModel {

    public static String getAuthKey(SQLiteDatabase db) {
        return DatabaseHelper.getTableField(db, "user", "authkey");
    }

}
