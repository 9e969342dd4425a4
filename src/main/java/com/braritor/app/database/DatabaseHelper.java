/*
 * Reads and writes the app's local SQLite tables for the basket, the signed-in user, phone
 * numbers, addresses and areas, and saves a few Gson-serialized objects as files in internal
 * storage. A basket spans five tables: restaurant_orders holds restaurant terms, orders holds one
 * row per basket line, and items, add_ons and item_choices hold that line's details keyed by
 * order_id and item_id. InsertOrderRelatedDetailsInDb writes all five in one transaction; the read
 * and cost methods join them back by those keys. Every read goes through readFromDB, and callers
 * supply an already open SQLiteDatabase. getProfilePageData is the one method that closes it, and
 * only when the user table is empty.
 */
package com.braritor.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.braritor.app.Constants;
import com.braritor.app.controllers.home.RestaurantModel;
import com.braritor.app.models.Restaurant;
import com.braritor.app.models.area.SpinnerData;
import com.braritor.app.models.area.UserAddressData;
import com.braritor.app.models.basket.MenuItemDbModel;
import com.braritor.app.models.basket.SingleOrderModel;
import com.braritor.app.models.login.AddressData;
import com.braritor.app.models.login.UserData;
import com.braritor.app.models.make_order.AddOnData;
import com.braritor.app.models.make_order.ItemChoices;
import com.braritor.app.models.make_order.MenuItemData;
import com.braritor.app.models.make_order.OrderData;
import com.braritor.app.models.menu_item.DBAddOnData;
import com.braritor.app.models.menu_item.DTO_RestaurantOrderDetails;
import com.braritor.app.models.menu_item.ItemChoicesData;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and the nested UserSettings type, so it keeps no state of its own; all
 * state lives in the database and files passed or named in each call.
 */
public class DatabaseHelper {

    /**
     * The row id or -1 that SQLiteDatabase.insert returns is discarded, so a failed insert does
     * not throw here and callers cannot detect it; the same handle is returned only so calls can
     * be chained.
     */
    public static SQLiteDatabase insertIntoDb(String tableName, ContentValues contentValuesToUpdate, SQLiteDatabase db) {
        db.insert(tableName, null, contentValuesToUpdate);
        return db;
    }

    /**
     * Passes null for grouping, having, order and limit, so row order is whatever SQLite yields;
     * the caller owns the returned cursor and must close it.
     */
    private static Cursor readFromDB(SQLiteDatabase dbSqlite, String tableName, String[] tableFields, String condition, String[] conditionFields) {


        return dbSqlite.query(
                tableName,   // The table to query
                tableFields,             // The array of columns to return (pass null to get all)
                condition,              // The columns for the WHERE clause
                conditionFields,          // The values for the WHERE clause
                null,           // don't group the rows
                null,            // don't filter by row groups
                null,                // The sort order
                null
        );

    }

    /**
     * Returns true whenever delete does not throw an SQLException, including when no row matched;
     * a null selection deletes every row in the table.
     */
    public static boolean deleteFromDB(SQLiteDatabase db, String table, String selection, String[] selectionArgs) {
        try {
            db.delete(table, selection, selectionArgs);
            return true;
        } catch (SQLException ex) {

        }

        return false;
    }

    /**
     * Like deleteFromDB, true means only that no SQLException was thrown, not that any row
     * changed.
     */
    public static boolean updateDB(SQLiteDatabase db, String table, ContentValues contentValues, String condition, String[] args) {
        try {
            db.update(table, contentValues, condition, args);
            return true;
        } catch (SQLException ignored) {
        }

        return false;
    }

    /**
     * COUNT(*) always yields exactly one row, so the loop reads that single value; the zero
     * fallback is reached only if the cursor is empty.
     */
    public static int getOrdersCount(SQLiteDatabase db) {
        final String table = "orders";
        Cursor cursor = readFromDB(db, table, new String[]{"COUNT(*)"}, null, null);
        if (cursor.getCount() > 0) {
            int num = 0;
            while (cursor.moveToNext()) {
                num = cursor.getInt(0);
            }
            cursor.close();
            return num;
        }
        cursor.close();
        return 0;
    }

    /**
     * Returns null rather than an empty list when restaurant_orders has no rows, so callers must
     * null-check.
     */
    public static List<RestaurantModel> getRestaurantDetails(SQLiteDatabase db) {
        List<RestaurantModel> restaurantModels = new ArrayList<>();
        Cursor cursor = readFromDB(db, "restaurant_orders", new String[]{"restaurant_id",
                        "restaurant_name", "delivery_fee", "minimum_order",
                        "delivery_time", "address_id", "is_taxable", "tax_value",
                        "accepts_vouchers"},
                null, null);

        // Each restaurant_orders row becomes one RestaurantModel with its fees, timing, tax and
        // voucher flags copied as stored.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int restaurantId = cursor.getInt(cursor.getColumnIndexOrThrow("restaurant_id"));
                String restaurantName = cursor.getString(cursor.getColumnIndexOrThrow("restaurant_name"));
                float delivery_fee = cursor.getFloat(cursor.getColumnIndexOrThrow("delivery_fee"));
                float minimum_order = cursor.getFloat(cursor.getColumnIndexOrThrow("minimum_order"));
                float delivery_time = cursor.getFloat(cursor.getColumnIndexOrThrow("delivery_time"));
                String address_id = cursor.getString(cursor.getColumnIndexOrThrow("address_id"));
                int is_taxable = cursor.getInt(cursor.getColumnIndexOrThrow("is_taxable"));
                float tax_value = cursor.getFloat(cursor.getColumnIndexOrThrow("tax_value"));
                int accept_voucher = cursor.getInt(cursor.getColumnIndexOrThrow("accepts_vouchers"));

                restaurantModels.add(new RestaurantModel
                        (restaurantId, restaurantName, delivery_fee, minimum_order, delivery_time, address_id, is_taxable, tax_value, accept_voucher));
            }
            return restaurantModels;
        }
        cursor.close();
        return null;
    }

    /**
     * Lists every orders row for the given restaurant as (order_id, item_id) pairs; returns null
     * when there are none, which CalcWholeOrderCost checks for.
     */
    public static List<SingleOrderModel> getOrderDetails(SQLiteDatabase db, int restaurantId) {
        List<SingleOrderModel> models = new ArrayList<>();

        String[] order = new String[]{"order_id", "item_id"};
        Log.wtf("res", restaurantId + "");
        Cursor cursor = readFromDB(db, "orders", order, "restaurant_id = ?", new String[]{String.valueOf(restaurantId)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int orderId = cursor.getInt(cursor.getColumnIndexOrThrow("order_id"));
                int itemId = cursor.getInt(cursor.getColumnIndexOrThrow("item_id"));
                models.add(new SingleOrderModel(orderId, itemId));
            }
            return models;
        }
        cursor.close();
        return null;
    }

    /**
     * Matches rows on both item_id and order_id, so the same item added twice as separate lines is
     * read per line.
     */
    public static List<MenuItemDbModel> getItemDetails(SQLiteDatabase db, int itemId, int orderId) {
        List<MenuItemDbModel> models = new ArrayList<>();
        Cursor cursor = readFromDB(db, "items", new String[]{"item_id", "order_id", "item_name",
                        "item_description", "item_image", "item_price", "quantity", "note"},
                "item_id = ? AND order_id = ?", new String[]{String.valueOf(itemId), String.valueOf(orderId)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int itemIds = cursor.getInt(cursor.getColumnIndexOrThrow("item_id"));
                int orderIds = cursor.getInt(cursor.getColumnIndexOrThrow("order_id"));
                String itemName = cursor.getString(cursor.getColumnIndexOrThrow("item_name"));
                String itemDescription = cursor.getString(cursor.getColumnIndexOrThrow("item_description"));
                String itemImage = cursor.getString(cursor.getColumnIndexOrThrow("item_image"));
                float itemPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("item_price"));
                int quantity = cursor.getInt(cursor.getColumnIndexOrThrow("quantity"));
                String note = cursor.getString(cursor.getColumnIndexOrThrow("note"));

                // Add-ons and choices are fetched with the method's itemId and orderId arguments,
                // which equal each row's keys because the WHERE clause filters on them.
                List<DBAddOnData> dbAddOnData = getAddOnDetails(db, itemId, orderId);
                List<ItemChoicesData> choicesData = getItemChoiceDetails(db, itemId, orderId);
                models.add(new MenuItemDbModel(itemIds, orderIds, itemName, itemDescription, itemImage, itemPrice, quantity, note, dbAddOnData, choicesData));
            }
            return models;
        }

        cursor.close();
        return null;
    }

    /**
     * Reads every items row without add-ons or choices and without the description column; returns
     * null when the table is empty.
     */
    public static List<MenuItemDbModel> GetWholeOrderAndSubOrders(SQLiteDatabase db) {
        List<MenuItemDbModel> models = new ArrayList<>();
        Cursor cursor = readFromDB(db, "items", new String[]{"order_id", "item_id", "item_name",
                        "item_image", "item_price", "quantity", "note"},
                null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int orderIds = cursor.getInt(cursor.getColumnIndexOrThrow("order_id"));
                int itemIds = cursor.getInt(cursor.getColumnIndexOrThrow("item_id"));
                String itemName = cursor.getString(cursor.getColumnIndexOrThrow("item_name"));
                String itemImage = cursor.getString(cursor.getColumnIndexOrThrow("item_image"));
                float itemPrice = cursor.getFloat(cursor.getColumnIndexOrThrow("item_price"));
                int quantity = cursor.getInt(cursor.getColumnIndexOrThrow("quantity"));
                String note = cursor.getString(cursor.getColumnIndexOrThrow("note"));

                models.add(new MenuItemDbModel(orderIds, itemIds, itemName, itemImage, itemPrice, quantity, note));
            }
            return models;
        }

        cursor.close();
        return null;
    }

    /**
     * Returns an empty list rather than null when the line has no add-ons, so callers can iterate
     * the result directly.
     */
    public static List<DBAddOnData> getAddOnDetails(SQLiteDatabase db, int itemId, int orderId) {
        List<DBAddOnData> addOnData = new ArrayList<>();

        Cursor cursor = readFromDB(db, "add_ons",
                new String[]{"add_on_id", "add_on_name", "add_on_price", "add_on_quantity"},
                "item_id = ? AND order_id =?",
                new String[]{String.valueOf(itemId), String.valueOf(orderId)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int add_on_id = cursor.getInt(cursor.getColumnIndexOrThrow("add_on_id"));
                String add_on_name = cursor.getString(cursor.getColumnIndexOrThrow("add_on_name"));
                float add_on_price = cursor.getFloat(cursor.getColumnIndexOrThrow("add_on_price"));
                int add_on_quantity = cursor.getInt(cursor.getColumnIndexOrThrow("add_on_quantity"));
                // DBAddOnData takes id, quantity, price, name in that order, which differs from
                // the column order selected above.
                addOnData.add(new DBAddOnData(add_on_id, add_on_quantity, add_on_price, add_on_name));
            }
            cursor.close();
            return addOnData;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * LAST_INSERT_ROWID() is evaluated once per orders row and gives the same value on each, so
     * the loop keeps that value; it is the rowid of the most recent insert on this connection, and
     * the method returns 0 if orders is empty.
     */
    public static int getLastInsertOrderId(SQLiteDatabase db) {
        Cursor cursor = readFromDB(db, "orders", new String[]{"LAST_INSERT_ROWID()"}, null, null);
        if (cursor.getCount() > 0) {
            int num = 0;
            while (cursor.moveToNext()) {
                num = cursor.getInt(0);
            }
            cursor.close();
            return num;
        }
        cursor.close();
        return 0;
    }

    /**
     * Table name is concatenated into SQL by the query builder, so it must be a known table name;
     * returns the COUNT(*) value.
     */
    public static int getRowsCount(SQLiteDatabase db, String table) {
        Cursor cursor = readFromDB(db, table, new String[]{"COUNT(*)"}, null, null);
        if (cursor.getCount() > 0) {
            int num = 0;
            while (cursor.moveToNext()) {
                num = cursor.getInt(0);
            }
            cursor.close();
            return num;
        }
        cursor.close();
        return 0;
    }

    /**
     * Selects all columns of rows where the named column equals value and returns the integer in
     * the first column of the last row read, or 0 when nothing matches.
     */
    public static int getRowsCount(SQLiteDatabase db, String table, String id, int value) {
        Cursor cursor = readFromDB(db, table, new String[]{"*"}, id + " = ?", new String[]{String.valueOf(value)});
        if (cursor.getCount() > 0) {
            int num = 0;
            while (cursor.moveToNext()) {
                num = cursor.getInt(0);
            }
            cursor.close();
            return num;
        }
        cursor.close();
        return 0;
    }

    /**
     * Returns the field from the last row the cursor yields, or null when the table is empty;
     * getAuthKey relies on this for the user table.
     */
    public static String getTableField(SQLiteDatabase db, String table, String field) {
        Cursor cursor = readFromDB(db, table, new String[]{field}, null, null);
        if (cursor.getCount() > 0) {
            String value = null;
            while (cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndexOrThrow(field));
            }
            cursor.close();
            return value;
        }
        cursor.close();
        return null;
    }

    /**
     * The id column name is inserted into the WHERE text, while areaId is bound as an argument;
     * returns the area_name of the last match or null.
     */
    public static String getAreaById(SQLiteDatabase db, String table, String id, int areaId) {
        Cursor cursor = readFromDB(db, table, new String[]{"area_name"}, id + " = ?", new String[]{String.valueOf(areaId)});
        if (cursor.getCount() > 0) {
            String area_name = null;
            while (cursor.moveToNext()) {
                area_name = cursor.getString(cursor.getColumnIndexOrThrow("area_name"));
            }
            cursor.close();
            return area_name;
        }
        cursor.close();
        return null;
    }

    /**
     * Builds one UserData per user row from name and picture only; an empty table gives an empty
     * list.
     */
    public static List<UserData> getUserData(SQLiteDatabase db) {
        List<UserData> userData = new ArrayList<>();
        Cursor cursor = readFromDB(db, "user",
                new String[]{"full_name", "picture"},
                null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String fullName = cursor.getString(cursor.getColumnIndexOrThrow("full_name"));
                String picture = cursor.getString(cursor.getColumnIndexOrThrow("picture"));
                userData.add(new UserData(fullName, picture));
            }
            return userData;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Every user row receives the full user_phone contact list, since getUserContactsData applies
     * no per-user filter.
     */
    public static List<UserData> getProfilePageData(SQLiteDatabase db) {
        List<UserData> userData = new ArrayList<>();
        Cursor cursor = readFromDB(db, "user",
                new String[]{"full_name", "picture", "email", "source"},
                null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String fullName = cursor.getString(cursor.getColumnIndexOrThrow("full_name"));
                String picture = cursor.getString(cursor.getColumnIndexOrThrow("picture"));
                String email = cursor.getString(cursor.getColumnIndexOrThrow("email"));
                String source = cursor.getString(cursor.getColumnIndexOrThrow("source"));

                userData.add(new UserData(source, fullName, picture, email, getUserContactsData(db)));
            }
            return userData;
        }
        // On an empty user table the passed database is closed as well as the cursor, so the
        // caller must not use that handle afterwards.
        cursor.close();
        db.close();
        return new ArrayList<>();
    }

    /**
     * is_verified is treated as a flag where any value above zero means verified.
     */
    public static List<UserData> getUserContactsData(SQLiteDatabase db) {
        List<UserData> userData = new ArrayList<>();
        Cursor cursor = readFromDB(db, "user_phone",
                new String[]{"is_verified", "phone"},
                null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                int isVerified = cursor.getInt(cursor.getColumnIndexOrThrow("is_verified"));
                userData.add(new UserData(phone, (isVerified > 0)));
            }
            return userData;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Returns true as soon as any user_phone row has is_verified above zero; false when no row
     * does or the table is empty.
     */
    public static boolean isPhoneNumberVerified(SQLiteDatabase db) {
        Cursor cursor = readFromDB(db, "user_phone",
                new String[]{"is_verified"},
                null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int isVerified = cursor.getInt(cursor.getColumnIndexOrThrow("is_verified"));
                if (isVerified > 0)
                    return true;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * For each area row, the area is kept only if the states table has at least one row with that
     * area_id, and its id and name are taken from the first such states row.
     */
    public static List<SpinnerData> getAreaDetails(SQLiteDatabase db) {
        List<SpinnerData> areaList = new ArrayList<>();
        Cursor cursor = readFromDB(db, "area", new String[]{"area_name", "area_id"}, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int area_id = cursor.getInt(cursor.getColumnIndexOrThrow("area_id"));
                // getStatesDetailsById runs its query on each call, so this check and the two
                // reads below query states three times per area.
                if (DatabaseHelper.getStatesDetailsById(db, area_id).size() > 0) {
                    areaList.add(new SpinnerData(getStatesDetailsById(db, area_id).get(0).getAreaId(), getStatesDetailsById(db, area_id).get(0).getAreaName()));
                }
            }
            return areaList;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Reads all saved addresses and moves defaults to the front of the list.
     */
    public static List<UserAddressData> getUserAddressData(SQLiteDatabase db) {
        List<UserAddressData> addressData = new ArrayList<>();
        Cursor cursor = readFromDB(db, "user_address",
                new String[]{"area_id", "address_id", "building_name", "google_address",
                        "google_place_id", "floor_unit", "street_number",
                        "label", "is_default", "post_code", "company"},
                null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int areaId = cursor.getInt(cursor.getColumnIndexOrThrow("area_id"));
                int addressId = cursor.getInt(cursor.getColumnIndexOrThrow("address_id"));
                String buildingName = cursor.getString(cursor.getColumnIndexOrThrow("building_name"));
                String floorUnit = cursor.getString(cursor.getColumnIndexOrThrow("floor_unit"));
                String streetNumber = cursor.getString(cursor.getColumnIndexOrThrow("street_number"));
                String label = cursor.getString(cursor.getColumnIndexOrThrow("label"));
                int is_default = cursor.getInt(cursor.getColumnIndexOrThrow("is_default"));
                String post_code = cursor.getString(cursor.getColumnIndexOrThrow("post_code"));
                String company = cursor.getString(cursor.getColumnIndexOrThrow("company"));
                String google_address = cursor.getString(cursor.getColumnIndexOrThrow("google_address"));
                String google_place_id = cursor.getString(cursor.getColumnIndexOrThrow("google_place_id"));

                // Inserting at index 0 puts a default address first; with two defaults A then B
                // the result starts B, A because the later one is inserted ahead.
                if (is_default == 1) {
                    addressData.add(0, new UserAddressData
                            (addressId, areaId, google_address, google_place_id, buildingName, floorUnit, streetNumber, label, is_default, post_code, company));
                } else
                    addressData.add(new UserAddressData
                            (addressId, areaId, google_address, google_place_id, buildingName, floorUnit, streetNumber, label, is_default, post_code, company));
            }
            return addressData;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Only the area columns are used, so each SpinnerData carries the area id and name repeated
     * once per state in that area; an empty list means the area has no states.
     */
    private static List<SpinnerData> getStatesDetailsById(SQLiteDatabase db, int area_id) {
        List<SpinnerData> statesList = new ArrayList<>();
        Cursor cursor = readFromDB(db, "states",
                new String[]{"state_id", "state_name", "area_id", "area_name"},
                "area_id = ?", new String[]{String.valueOf(area_id)});
        if (cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                int areaId = cursor.getInt(cursor.getColumnIndexOrThrow("area_id"));
                String areaName = cursor.getString(cursor.getColumnIndexOrThrow("area_name"));

                statesList.add(new SpinnerData(areaId, areaName));
            }
            return statesList;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Rows whose area_id equals area are inserted at index 0 and the rest appended, so matching
     * states come first in reverse read order: rows A (match), B, C (match) give C, A, B.
     */
    public static List<SpinnerData> getStatesDetails(SQLiteDatabase db, int area) {
        List<SpinnerData> statesList = new ArrayList<>();
        Cursor cursor = readFromDB(db, "states",
                new String[]{"state_id", "state_name", "area_id", "area_name"},
                null, null);

        if (cursor.getCount() > 0) {
            int defVal = 0;
            while (cursor.moveToNext()) {
                int stateId = cursor.getInt(cursor.getColumnIndexOrThrow("state_id"));
                String stateName = cursor.getString(cursor.getColumnIndexOrThrow("state_name"));
                int areaId = cursor.getInt(cursor.getColumnIndexOrThrow("area_id"));
                String areaName = cursor.getString(cursor.getColumnIndexOrThrow("area_name"));

                if (area == areaId)
                    statesList.add(defVal, new SpinnerData(stateId, areaId, stateName, areaName));
                else
                    statesList.add(new SpinnerData(stateId, areaId, stateName, areaName));
            }
            return statesList;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Returns an empty list when the line has no choices; a status of 1 is converted to true and
     * passed for both boolean constructor arguments, any other status to false.
     */
    public static List<ItemChoicesData> getItemChoiceDetails(SQLiteDatabase db, int itemId, int orderId) {
        List<ItemChoicesData> choicesList = new ArrayList<>();
        Cursor cursor = readFromDB(db, "item_choices", new String[]{"item_choices_id", "item_choices_name", "item_choices_status", "item_choices_price"},
                "item_id = ? AND order_id = ?", new String[]{String.valueOf(itemId), String.valueOf(orderId)});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int item_choices_id = cursor.getInt(cursor.getColumnIndexOrThrow("item_choices_id"));
                String item_choices_name = cursor.getString(cursor.getColumnIndexOrThrow("item_choices_name"));
                int item_choices_status = cursor.getInt(cursor.getColumnIndexOrThrow("item_choices_status"));
                float item_choices_price = cursor.getFloat(cursor.getColumnIndexOrThrow("item_choices_price"));

                ItemChoicesData choicesData;
                choicesData = new ItemChoicesData(item_choices_id, item_choices_name, item_choices_price, (item_choices_status == 1),(item_choices_status == 1));

                choicesList.add(choicesData);
            }
            cursor.close();
            return choicesList;
        }
        cursor.close();
        return new ArrayList<>();
    }

    /**
     * Calls getAreaDetails up to three times; yields the first listed area's id, or -1 when the
     * list is empty or that id is already -1.
     */
    public static int getCurrentAreaId(SQLiteDatabase db) {

        return (getAreaDetails(db).size() > 0 && getAreaDetails(db).get(0).getAreaId() != -1) ? getAreaDetails(db).get(0).getAreaId() : -1;
    }

    /**
     * The choice status is stored as given; readers treat 1 as selected.
     */
    public static void InsertOrderItemChoices(SQLiteDatabase db, int orderId, int itemId, int choicesId, String itemName, double itemPrice, int status) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("order_id", orderId);
        contentValues.put("item_id", itemId);
        contentValues.put("item_choices_id", choicesId);
        contentValues.put("item_choices_name", itemName);
        contentValues.put("item_choices_price", itemPrice);
        contentValues.put("item_choices_status", status);

        insertIntoDb("item_choices", contentValues, db);
    }

    /**
     * One add_ons row per add-on, keyed by order_id and item_id so it can be joined back to its
     * items row.
     */
    public static void InsertOrderItemAddons(SQLiteDatabase db, int orderId, int itemId, int addonId, String addonName, double addonPrice, int quantity) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("order_id", orderId);
        contentValues.put("item_id", itemId);
        contentValues.put("add_on_id", addonId);
        contentValues.put("add_on_name", addonName);
        contentValues.put("add_on_price", addonPrice);
        contentValues.put("add_on_quantity", quantity);

        insertIntoDb("add_ons", contentValues, db);
    }

    /**
     * Quantity is put as a string, and SQLite column affinity decides how it is stored;
     * getItemDetails reads it back with getInt.
     */
    public static void InsertNewOrderItem(SQLiteDatabase db, int orderId, int itemId, String itemName, String desc, int quantity, String itemNote, String itemImage, double itemPrice) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("order_id", orderId);
        contentValues.put("item_id", itemId);
        contentValues.put("item_name", itemName);
        contentValues.put("item_description", desc);
        contentValues.put("quantity", quantity + "");
        contentValues.put("note", itemNote);
        contentValues.put("item_image", itemImage);
        contentValues.put("item_price", itemPrice);

        insertIntoDb("items", contentValues, db);
    }

    /**
     * Overwrites the named file in the app's internal files directory; an IOException is only
     * logged, so the caller is not told the write failed.
     */
    public static void writeToFile(Context context, String filename, String data) {

        try {
            File file = new File(context.getFilesDir(), filename);
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter outputStreamWriter = new BufferedWriter(fileWriter);
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Each line gets a newline appended, so a file holding ab returns ab followed by a newline; a
     * missing or unreadable file returns the empty string, never null.
     */
    public static String readFromFile(Context context, String filename) {

        String ret = "";

        try {

            File file = new File(context.getFilesDir(), filename);
            FileReader fileReader = new FileReader(file);

            BufferedReader bufferedReader = new BufferedReader(fileReader);

            StringBuilder stringBuilder = new StringBuilder();
            String line = bufferedReader.readLine();
            while (line != null) {
                stringBuilder.append(line).append("\n");
                line = bufferedReader.readLine();
            }
            bufferedReader.close();

            ret = stringBuilder.toString();
        } catch (FileNotFoundException e) {
            Log.e("***", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("***", "Can not read file: " + e.toString());
        }

        return ret;
    }

    /**
     * readFromFile returns an empty string when the file is absent, which this check turns into a
     * null result instead of a Gson parse.
     */
    public static Restaurant getLastLoadedRestaurant(Context context) {
        Log.d("****", " Load restaurant from disk ");
        String vendorStr = readFromFile(context, Constants.LastLoadedVendorFile);

        if (vendorStr != null && !vendorStr.isEmpty()) {
            return new Gson().fromJson(vendorStr, Restaurant.class);
        }
        return null;
    }

    /**
     * Sets storeTime on the passed object to the current time before serializing, so the caller's
     * Restaurant is changed as well as saved.
     */
    public static void saveLastLoadedRestaurant(Context context, Restaurant restaurant) {
        Log.d("****", " save restaurant ");
        restaurant.storeTime = Calendar.getInstance().getTime();
        String vendorStr = new Gson().toJson(restaurant);
        writeToFile(context, Constants.LastLoadedVendorFile, vendorStr);
    }

    /**
     * True when at least one user_phone row exists, regardless of its verification state.
     */
    public static boolean doesUserHavePhoneNumber(SQLiteDatabase db) {
        return (getRowsCount(db, "user_phone") > 0);
    }

    /**
     * Overwrites the preferences file with the JSON form of settings.
     */
    public static void SaveSettings(Context context, UserSettings settings) {
        String settingsStr = new Gson().toJson(settings);
        writeToFile(context, Constants.File_user_preferences, settingsStr);
    }

    /**
     * If reading or parsing throws, the fresh default instance is returned; if the file is
     * missing, the empty string reaches Gson, which returns null for empty input, so null is
     * returned.
     */
    public static UserSettings LoadSettings(Context context) {
        UserSettings settings = new UserSettings();
        try {
            String settingsStr = readFromFile(context, Constants.File_user_preferences);
            settings = new Gson().fromJson(settingsStr, UserSettings.class);
        } catch (Exception e) {
            Log.e("***", e.toString());
        }
        return settings;
    }

    /**
     * True when at least one saved address row exists.
     */
    public static boolean doesUserHaveAnyAddress(SQLiteDatabase db) {
        return (getRowsCount(db, "user_address") > 0);
    }

    /**
     * The deletes are chained with &&, so if one throws an SQLException the later tables are not
     * touched; the orders row is matched on order_id alone, the other three on order_id and
     * item_id.
     */
    public static void deleteSubOrder(SQLiteDatabase db, int orderId, int itemId) {
        boolean result = deleteFromDB(db, "orders", "order_id = ?", new String[]{String.valueOf(orderId)})
                && deleteFromDB(db, "items", "order_id = ? AND item_id = ?", new String[]{String.valueOf(orderId), String.valueOf(itemId)})
                && deleteFromDB(db, "add_ons", "order_id = ? AND item_id = ?", new String[]{String.valueOf(orderId), String.valueOf(itemId)})
                && deleteFromDB(db, "item_choices", "order_id = ? AND item_id = ?", new String[]{String.valueOf(orderId), String.valueOf(itemId)});
    }

    /**
     * getUserAddressData already puts a default first, so this loop normally stops at index 0;
     * without any default it falls back to the first address, and returns null when there are
     * none.
     */
    public static UserAddressData getUserDefaultAddress(SQLiteDatabase db) {
        List<UserAddressData> addressData = getUserAddressData(db);
        for (UserAddressData address : addressData) {
            if (address != null && address.getIs_default() == 1)
                return address;
        }

        if (addressData.size() > 0)
            return addressData.get(0);
        else
            return null;
    }

    /**
     * With IfNullThenGetFirst set, an unknown addressId yields the first address instead of null,
     * and that first address is a default one when one exists.
     */
    public static UserAddressData getUserAddressById(int addressId, boolean IfNullThenGetFirst, SQLiteDatabase db) {
        List<UserAddressData> addressData = getUserAddressData(db);
        for (UserAddressData address : addressData) {
            if (address != null && address.getAddress_id() == addressId)
                return address;
        }

        if (IfNullThenGetFirst && addressData.size() > 0)
            return addressData.get(0);
        else
            return null;
    }

    /**
     * Empties the five basket tables in order; && stops at the first table whose delete throws and
     * returns false, leaving the remaining tables as they were.
     */
    public static boolean clearDbBasketTables(SQLiteDatabase db) {
        return deleteFromDB(db, "restaurant_orders", null, null)
                && deleteFromDB(db, "orders", null, null)
                && deleteFromDB(db, "items", null, null)
                && deleteFromDB(db, "add_ons", null, null)
                && deleteFromDB(db, "item_choices", null, null);
    }

    /**
     * Only restaurant_orders is checked, so orphan rows in the other basket tables do not make the
     * basket count as non-empty.
     */
    public static boolean IsBasketEmpty(SQLiteDatabase db) {
        return (getRowsCount(db, "restaurant_orders") == 0);
    }

    /**
     * Writes the restaurant row and then, for each order detail, an orders row, its items row, its
     * add-ons and at most one choice, all inside one transaction.
     */
    public static boolean InsertOrderRelatedDetailsInDb(SQLiteDatabase database, DTO_RestaurantOrderDetails model) {
        boolean isInsertionSuccessful = false;
        try {
            ContentValues contentValues = new ContentValues();
            // endTransaction in the finally block commits only if setTransactionSuccessful was
            // reached; any exception, such as a null addons list, is swallowed and rolls every
            // insert back, and the method returns false.
            database.beginTransaction();
            // With no restaurant_details nothing is inserted and the empty transaction ends
            // unsuccessful, so the method returns false.
            if (model.restaurant_details != null) {

                DTO_RestaurantOrderDetails.RestaurantDetails details = model.restaurant_details;

                contentValues.put("restaurant_id", details.restaurant_id);
                contentValues.put("restaurant_name", details.restaurant_name);

                // Address and payment method are always written as fixed placeholders here, not
                // taken from the model.
                contentValues.put("address_id", 0);
                contentValues.put("payment_method", "Default");

                contentValues.put("delivery_fee", details.delivery_fee);
                contentValues.put("minimum_order", details.minimum_order);
                contentValues.put("delivery_time", details.delivery_time);
                contentValues.put("is_taxable", details.is_taxable);
                contentValues.put("tax_value", details.tax_value);
                contentValues.put("accepts_vouchers", details.accept_voucher);

                insertIntoDb("restaurant_orders", contentValues, database);

                int restaurant_id = details.restaurant_id;


                for (DTO_RestaurantOrderDetails.OrderDetails orderDetails : model.order_details) {


                    // A new ContentValues is needed because the restaurant columns would otherwise
                    // be carried into the orders insert.
                    contentValues = new ContentValues();
                    contentValues.put("restaurant_id", restaurant_id);
                    contentValues.put("item_id", orderDetails.item_id);
                    insertIntoDb("orders", contentValues, database);

                    // Must run right after the orders insert, because LAST_INSERT_ROWID reports
                    // the most recent insert on this connection; inserting the items row first
                    // would change the value.
                    int orderId = DatabaseHelper.getLastInsertOrderId(database);
                    InsertNewOrderItem(database, orderId, orderDetails.item_id, orderDetails.item_name, orderDetails.item_desc,
                            orderDetails.item_quantity, orderDetails.note, orderDetails.item_image, orderDetails.item_price);

                    if (orderDetails.addons.size() > 0) {
                        for (DTO_RestaurantOrderDetails.Addon addon : orderDetails.addons) {
                            InsertOrderItemAddons(database, orderId, orderDetails.item_id, addon.id, addon.name, addon.price, addon.quantity);
                        }
                    }

                    // Only a single choice per order detail is stored, and only when item_choice
                    // is present.
                    if (orderDetails.item_choice != null) {
                        InsertOrderItemChoices(database, orderId, orderDetails.item_id,
                                orderDetails.item_choice.id, orderDetails.item_choice.name,
                                orderDetails.item_choice.price, orderDetails.item_choice.status);
                    }
                }

                database.setTransactionSuccessful();
                isInsertionSuccessful = true;
            }
        } catch (Exception ignored) {
        } finally {
            database.endTransaction();
        }

        return isInsertionSuccessful;
    }

    /**
     * Reads the authkey column of the user table through getTableField, so it is null when no user
     * row exists.
     */
    public static String getAuthKey(SQLiteDatabase db) {
        return DatabaseHelper.getTableField(db, "user", "authkey");
    }

    public static void updateUserVerificationStatus(SQLiteDatabase db, boolean isVerified) {
        // set the verification flag of every stored phone number in user_phone
        ContentValues contentValues = new ContentValues();
        // A boolean put into ContentValues is stored by SQLite as 1 or 0; the phone != '' filter
        // skips rows whose phone is empty, and rows with a NULL phone do not match it either.
        contentValues.put("is_verified", isVerified);
        updateDB(db, "user_phone", contentValues, "phone != ''", new String[]{});
    }

    /**
     * True once at least one user row has been inserted.
     */
    public static boolean isUserProfileCreated(SQLiteDatabase db) {
        return (getRowsCount(db, "user") > 0);
    }

    /**
     * Only packages the arguments into an OrderData; no database query is made.
     */
    public static OrderData GetWholeOrderDataWithAllInfo(SQLiteDatabase db, int orderId, String restaurant_name, int restaurant_id, List<MenuItemData> menuItemData, int addressID, String details, float orderCost) {
        return new OrderData(orderId, addressID, restaurant_id, details, restaurant_name, menuItemData, orderCost);
    }

    /**
     * Rebuilds each basket line from the items table into the form used for an order request,
     * returning an empty list when items is empty.
     */
    public static List<MenuItemData> GetWholeOrder_SubOrders_MenuItems_Choices_Addons(SQLiteDatabase db) {
        List<MenuItemData> menuItemData = new ArrayList<>();
        List<MenuItemDbModel> models = GetWholeOrderAndSubOrders(db);
        if (models != null) {
            for (MenuItemDbModel dbData : models) {

//                item_Id, item_quantity, item_note, item_addOns, item_choice

                int item_id = dbData.getId();
                // Add-ons and choices are looked up with each row's own item id and order id, so
                // lines of the same item stay separate.
                List<DBAddOnData> addOns = DatabaseHelper.getAddOnDetails(db, item_id, dbData.getOrderId());
                List<ItemChoicesData> choices = DatabaseHelper.getItemChoiceDetails(db, item_id, dbData.getOrderId());

                List<AddOnData> addOnDataRequest = new ArrayList<>();
                // Add-ons with zero quantity are dropped, and only id and quantity are kept for
                // the request.
                for (DBAddOnData addOnData : addOns) {
                    if (addOnData.getQuantity() > 0)
                        addOnDataRequest.add(new AddOnData(addOnData.getId(), addOnData.getQuantity()));
                }

                ItemChoices itemChoices = null;
                // If several choices are selected, the last one read wins; with none selected the
                // line carries a null choice.
                for (ItemChoicesData data : choices) {
                    if (data.getStatus())
                        itemChoices = new ItemChoices(data.getId());
                }

                menuItemData.add(new MenuItemData(item_id, dbData.getItemQuantity(), dbData.getItemNote(), addOnDataRequest, itemChoices));

                addOns.clear();
            }
        }
        return menuItemData;
    }

    /**
     * Sums CalcOrderCostDetails over every basket line of the given restaurant; no lines gives 0.
     */
    public static float CalcWholeOrderCost(SQLiteDatabase db, int restaurant_id) {
        float WholeOrderCost = 0f;
        List<SingleOrderModel> models = getOrderDetails(db, restaurant_id);

        if (models != null) {
            for (SingleOrderModel model : models) {
                // getItemDetails loads add-ons and choices for the line, which
                // CalcOrderCostDetails needs for its sum.
                List<MenuItemDbModel> itemModels = getItemDetails(db, model.getItemId(), model.getOrderId());
                for (MenuItemDbModel dbModel : itemModels) {
                    SingleOrderPriceDetails priceDetails = CalcOrderCostDetails(dbModel);
                    WholeOrderCost += priceDetails.OrderPrice;
                }
            }
        }
        return WholeOrderCost;
    }

    /**
     * The line total is add-on cost plus (item price plus selected choice price) times quantity.
     */
    private static SingleOrderPriceDetails CalcOrderCostDetails(MenuItemDbModel dbData) {
        float itemPrice = dbData.getItemPrice();
        List<DBAddOnData> addOnData = dbData.getAddOnData();
        List<ItemChoicesData> itemChoiceData = dbData.getItemChoiceData();
        float addOn = 0f, choices = 0f;

        if (addOnData != null) {
            for (DBAddOnData aod : addOnData) {
                // Each add-on contributes price times its own quantity, e.g. 0.5 each at quantity
                // 3 adds 1.5.
                addOn += (aod.getPrice() * aod.getQuantity());
            }
        }

        if (itemChoiceData != null) {
            for (ItemChoicesData icd : itemChoiceData) {
                // Assignment rather than addition means only one selected choice is priced, the
                // last one read.
                if (icd.getStatus())
                    choices = icd.getPrice();
            }
        }

        // add-ons are charged once, item price and choice per quantity
        float singleOrderCost = itemPrice + choices;
        // Example: item 5.0, choice 1.5, quantity 2, add-ons 1.5 gives 1.5 + 6.5 * 2 = 14.5.
        float OrderCost = addOn + singleOrderCost * dbData.getItemQuantity();

        return new SingleOrderPriceDetails(itemPrice, choices, dbData.getItemQuantity(), addOn, OrderCost);
    }

    /**
     * Serialized to and from the preferences file by SaveSettings and LoadSettings.
     */
    public static class UserSettings {
        public Date dateTime;
    }

    /**
     * Adds a new user row each time it is called and does not clear earlier rows;
     * getTableField-based readers take the last row returned.
     */
    public static void InsertUserIntoDatabase(SQLiteDatabase db, String source, String id, String name, String email, String token, String image) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("source", source);
        contentValues.put("full_name", name);
        contentValues.put("email", email);
        contentValues.put("picture", image);
        contentValues.put("authkey", token);
        contentValues.put("id", id);
        DatabaseHelper.insertIntoDb("user", contentValues, db);
    }

    /**
     * Adds a new user_phone row rather than changing an existing one; a null phone writes nothing.
     */
    public static void UpdateUserPhoneNumber(SQLiteDatabase db, String phone, boolean isVerified) {
        ContentValues contentValues = new ContentValues();
        if (phone != null) {
            contentValues.clear();
            contentValues.put("phone", phone);
            contentValues.put("is_verified", (isVerified) ? 1 : 0);
            DatabaseHelper.insertIntoDb("user_phone", contentValues, db);
        }
    }

    /**
     * Adds one user_address row per call; getUserAddressData later treats is_default equal to 1 as
     * the default address.
     */
    public static void StoreUserAddressInDatabase(SQLiteDatabase db, AddressData addressData) {
        ContentValues contentValues = new ContentValues();
        contentValues.clear();
        contentValues.put("area_id", addressData.getAreaId());
        contentValues.put("address_id", addressData.getAddressId());
        contentValues.put("building_name", addressData.getBuildingName());
        contentValues.put("floor_unit", addressData.getFloorUnit());
        contentValues.put("street_number", addressData.getStreetNumber());
        contentValues.put("label", addressData.getLabel());
        contentValues.put("is_default", addressData.isDefault());
        contentValues.put("post_code", addressData.getPostCode());
        contentValues.put("company", addressData.getCompany());
        contentValues.put("google_place_id", addressData.getGooglePlaceId());
        contentValues.put("google_address", addressData.getGoogleAddress());

        DatabaseHelper.insertIntoDb("user_address", contentValues, db);
    }

}
