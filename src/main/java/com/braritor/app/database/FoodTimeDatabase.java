/*
 * Opens the app's local SQLite store and keeps its schema in step with the version passed to
 * SQLiteOpenHelper. A fresh install gets every table in its current form from onCreate; an
 * installed copy with a lower stored version goes through onUpgrade, which runs the needed upgrade
 * steps in ascending order. Table names come from Tables and column names from FoodTimeContract,
 * so both must agree. Most steps empty the order and cart tables, while user, address, phone, area
 * and states rows are kept by every step.
 */
package com.braritor.app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FoodTimeDatabase extends SQLiteOpenHelper {
    /**
     * File name inside the app's database directory; changing it would open a new, empty store.
     */
    private static final String DATABASE_NAME = "foodTime.db";
    /**
     * Version codes are compared with <= and ==, so each constant must keep its value once shipped.
     */
    private static final int VER_2016_DEV_1 = 100;
    private static final int VER_2017_PROD_1 = 101;
    private static final int VER_2017_PROD_2 = 200;
    private static final int VER_2017_PROD_3 = 201;
    /**
     * The highest constant is the one passed to the constructor; a schema change needs a new,
     * larger constant, passing it to super, and a matching branch in onUpgrade.
     */
    private static final int VER_2017_PROD_4 = 202;

    /**
     * Passing 202 makes SQLiteOpenHelper call onCreate when no file exists and onUpgrade when the
     * stored version is lower, on the first getReadableDatabase or getWritableDatabase call.
     */
    public FoodTimeDatabase(Context context) {
        super(context, DATABASE_NAME, null, VER_2017_PROD_4);
    }

    /**
     * ORDER maps to "orders"; a bare table named order would clash with the SQL keyword.
     */
    public interface Tables {
        String RESTAURANT_ORDERS = "restaurant_orders";
        String ITEMS = "items";
        String ADD_ONS = "add_ons";
        String ITEM_CHOICES = "item_choices";
        String ORDER = "orders";
        String USER = "user";
        String USER_ADDRESS = "user_address";
        String USER_PHONE = "user_phone";
        String AREA = "area";
        String STATES = "states";
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("DEB**", "onCreate: Create database tables");

        // An insert for a restaurant already stored deletes the old row and writes the new one, so
        // the table holds at most one row per restaurant. Flags are INTEGER, as SQLite has no
        // boolean type.
        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.RESTAURANT_ORDERS + " ("
                + FoodTimeContract.restaurantOrdersColumns.RESTAURANT_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.RESTAURANT_NAME + " TEXT,"
                + FoodTimeContract.restaurantOrdersColumns.ADDRESS_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.PAYMENT_METHOD + " TEXT,"
                + FoodTimeContract.restaurantOrdersColumns.DELIVERY_FEE + " REAL NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.MINIMUM_ORDER + " REAL NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.DELIVERY_TIME + " REAL NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.IS_TAXABLE + " INTEGER NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.TAX_VALUE + " REAL NOT NULL,"
                + FoodTimeContract.restaurantOrdersColumns.ACCEPTS_VOUCHERS + " INTEGER NOT NULL,"
                + "UNIQUE (" + FoodTimeContract.restaurantOrdersColumns.RESTAURANT_ID + ") ON CONFLICT REPLACE)");


        // items, add_ons and item_choices have no key or uniqueness, so repeated inserts make
        // repeated rows, and nothing in the schema enforces that their order_id exists in orders.
        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.ITEMS + " ("
                + FoodTimeContract.itemsColumns.ORDER_ID + " INTEGER NOT NULL," //connect with order
                + FoodTimeContract.itemsColumns.ITEM_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.itemsColumns.ITEM_NAME + " VARCHAR(255),"
                + FoodTimeContract.itemsColumns.ITEM_DESCRIPTION + " TEXT,"
                + FoodTimeContract.itemsColumns.QUANTITY + " REAL NOT NULL,"
                + FoodTimeContract.itemsColumns.NOTE + " TEXT,"
                + FoodTimeContract.itemsColumns.ITEM_IMAGE + " TEXT,"
                + FoodTimeContract.itemsColumns.ITEM_PRICE + " REAL NOT NULL)");


        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.ADD_ONS + " ("
                + FoodTimeContract.addOnsColumns.ORDER_ID + " INTEGER NOT NULL," //connect with order
                + FoodTimeContract.addOnsColumns.ITEM_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.addOnsColumns.ADD_ON_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.addOnsColumns.ADD_ON_NAME + " TEXT,"
                + FoodTimeContract.addOnsColumns.ADD_ON_PRICE + " REAL NOT NULL,"
                + FoodTimeContract.addOnsColumns.ADD_ON_QUANTITY + " INTEGER NOT NULL)");

        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.ITEM_CHOICES + " ("
                + FoodTimeContract.itemChoicesColumns.ORDER_ID + " INTEGER NOT NULL," //connect with order
                + FoodTimeContract.itemChoicesColumns.ITEM_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.itemChoicesColumns.ITEM_CHOICES_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.itemChoicesColumns.ITEM_CHOICES_NAME + " TEXT NOT NULL,"
                + FoodTimeContract.itemChoicesColumns.ITEM_CHOICES_STATUS + " INTEGER,"
                + FoodTimeContract.itemChoicesColumns.ITEM_CHOICES_PRICE + " REAL NOT NULL)");

        // SQLite assigns a new, never-reused order_id when an insert leaves it out; the extra
        // UNIQUE with REPLACE makes an insert with an existing id overwrite that order.
        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.ORDER + " ("
                + FoodTimeContract.order.ORDER_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + FoodTimeContract.order.RESTAURANT_ID + " INTEGER NOT NULL,"
                + FoodTimeContract.order.ITEM_ID + " INTEGER NOT NULL,"
                + "UNIQUE (" + FoodTimeContract.order.ORDER_ID + ") ON CONFLICT REPLACE)");

        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.USER + " ("
                + FoodTimeContract.user.SOURCE + " VARCHAR(255),"
                + FoodTimeContract.user.FULL_NAME + " TEXT,"
                + FoodTimeContract.user.EMAIL + " VARCHAR(255),"
                + FoodTimeContract.user.PICTURE + " TEXT,"
                + FoodTimeContract.user.AUTHKEY + " TEXT,"
                + FoodTimeContract.user.ID + " TEXT)");

        // The last two columns are also added by upgradeFrom201To202210, so a table created here
        // already has them and must never go through that step.
        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.USER_ADDRESS + " ("
                + FoodTimeContract.userAddress.AREA_ID + " INTEGER,"
                + FoodTimeContract.userAddress.ADDRESS_ID + " INTEGER,"
                + FoodTimeContract.userAddress.BUILDING_NAME + " VARCHAR(255),"
                + FoodTimeContract.userAddress.FLOOR_UNIT + " VARCHAR(255),"
                + FoodTimeContract.userAddress.STREET_NUMBER + " TEXT,"
                + FoodTimeContract.userAddress.LABEL + " TEXT,"
                + FoodTimeContract.userAddress.IS_DEFAULT + " INTEGER,"
                + FoodTimeContract.userAddress.POST_CODE + " TEXT,"
                + FoodTimeContract.userAddress.COMPANY + " TEXT,"
                + FoodTimeContract.userAddress.GOOGLE_ADDRESS + " TEXT,"
                + FoodTimeContract.userAddress.GOOGLE_PLACE_ID + " TEXT)"
        );

        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.USER_PHONE + " ("
                + FoodTimeContract.userPhone.PHONE + " TEXT,"
                + FoodTimeContract.userPhone.IS_VERIFIED + " INTEGER)"
        );

        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.AREA + " ("
                + FoodTimeContract.area.AREA_ID + " INTEGER,"
                + FoodTimeContract.area.AREA_NAME + " TEXT,"
                + "UNIQUE (" + FoodTimeContract.area.AREA_ID + ") ON CONFLICT REPLACE)");

        // Uniqueness is on area_id, not state_id: a state spanning three areas keeps three rows,
        // and saving an area again moves it to whatever state the new row names.
        sqLiteDatabase.execSQL("CREATE TABLE " + Tables.STATES + " ("
                + FoodTimeContract.states.STATE_ID + " INTEGER,"
                + FoodTimeContract.states.STATE_NAME + " TEXT,"
                + FoodTimeContract.states.AREA_ID + " INTEGER,"
                + FoodTimeContract.states.AREA_NAME + " TEXT,"
                + "UNIQUE (" + FoodTimeContract.states.AREA_ID + ") ON CONFLICT REPLACE)");


    }

    /**
     * Clears the restaurant order row before adding the tax and voucher columns, then clears every
     * order and cart table, so no row from version 100 survives without values for the new
     * columns.
     */
    private void upgradeFrom2016DevTo2017Prod(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("delete from " + Tables.RESTAURANT_ORDERS);
        sqLiteDatabase.execSQL("ALTER TABLE " + Tables.RESTAURANT_ORDERS + " ADD COLUMN " + FoodTimeContract.restaurantOrdersColumns.IS_TAXABLE + " INTEGER");
        sqLiteDatabase.execSQL("ALTER TABLE " + Tables.RESTAURANT_ORDERS + " ADD COLUMN " + FoodTimeContract.restaurantOrdersColumns.TAX_VALUE + " REAL");
        sqLiteDatabase.execSQL("ALTER TABLE " + Tables.RESTAURANT_ORDERS + " ADD COLUMN " + FoodTimeContract.restaurantOrdersColumns.ACCEPTS_VOUCHERS + " INTEGER");

        sqLiteDatabase.execSQL("delete from " + Tables.ITEMS);
        sqLiteDatabase.execSQL("delete from " + Tables.ITEM_CHOICES);
        sqLiteDatabase.execSQL("delete from " + Tables.ADD_ONS);
        sqLiteDatabase.execSQL("delete from " + Tables.ORDER);
    }

    /**
     * Changes no columns; it only empties the order and cart tables, so carts saved under version
     * 101 are dropped.
     */
    private void upgradeFrom2017PROD1To2017Prod2(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("delete from " + Tables.RESTAURANT_ORDERS);

        sqLiteDatabase.execSQL("delete from " + Tables.ITEMS);
        sqLiteDatabase.execSQL("delete from " + Tables.ITEM_CHOICES);
        sqLiteDatabase.execSQL("delete from " + Tables.ADD_ONS);
        sqLiteDatabase.execSQL("delete from " + Tables.ORDER);

    }

    /**
     * Empties item_choices before adding item_choices_price, so no stored choice is left with a
     * null price, then empties the other order and cart tables.
     */
    private void upgradeFrom200To201(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("delete from " + Tables.RESTAURANT_ORDERS);

        sqLiteDatabase.execSQL("delete from " + Tables.ITEM_CHOICES);
        sqLiteDatabase.execSQL("ALTER TABLE " + Tables.ITEM_CHOICES + " ADD COLUMN " + FoodTimeContract.itemChoicesColumns.ITEM_CHOICES_PRICE + " REAL");

        sqLiteDatabase.execSQL("delete from " + Tables.ITEMS);
        sqLiteDatabase.execSQL("delete from " + Tables.ADD_ONS);
        sqLiteDatabase.execSQL("delete from " + Tables.ORDER);

    }

    /**
     * Adds the two address columns without deleting anything, so saved addresses survive and read
     * null in both new fields; SQLite rejects ADD COLUMN for a column already present.
     */
    private void upgradeFrom201To202210(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("ALTER TABLE " + Tables.USER_ADDRESS + " ADD COLUMN " + FoodTimeContract.userAddress.GOOGLE_ADDRESS + " TEXT");
        sqLiteDatabase.execSQL("ALTER TABLE " + Tables.USER_ADDRESS + " ADD COLUMN " + FoodTimeContract.userAddress.GOOGLE_PLACE_ID + " TEXT");
    }

    /**
     * Each branch matches its old version and every older one, so a device on 100 gets every step
     * in order.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d("DEB**", "onUpgrade: DB VERSION: " + sqLiteDatabase.getVersion());
        Log.d("DEB**", "onUpgrade: oldVersion: " + oldVersion + " newVersion: " + newVersion);

        // Trace for a device on 200: the first two checks fail, upgradeFrom200To201 runs, then the
        // address step runs since 200 is at most 201. A device on 201 gets only the address step.
        if (oldVersion <= VER_2016_DEV_1) upgradeFrom2016DevTo2017Prod(sqLiteDatabase);

        if (oldVersion <= VER_2017_PROD_1)
            upgradeFrom2017PROD1To2017Prod2(sqLiteDatabase);

        if (oldVersion <= VER_2017_PROD_2)
            upgradeFrom200To201(sqLiteDatabase);

        if (oldVersion == VER_2017_PROD_4 || oldVersion <= VER_2017_PROD_3) {
            Log.d("DEB**", "onUpgrade: do upgrade to include addresses");
            upgradeFrom201To202210(sqLiteDatabase);
        }
    }
}
