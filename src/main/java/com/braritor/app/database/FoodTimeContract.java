/*
 * Column-name constants, one nested interface per table, that FoodTimeDatabase uses to build its
 * tables and run its upgrade steps. Interfaces repeat a name where tables share a column, such as
 * order_id and item_id, and matching values in those columns are what tie cart rows to an order.
 */
package com.braritor.app.database;

/**
 * Every value here is a column name already stored in the SQLite file on installed devices;
 * changing one makes queries miss the column that exists there.
 */
public class FoodTimeContract {

    /**
     * FoodTimeDatabase makes restaurant_id unique with replace on conflict, so saving again for
     * the same restaurant overwrites the whole row.
     */
    public interface restaurantOrdersColumns {
        String RESTAURANT_ID = "restaurant_id";
        String RESTAURANT_NAME = "restaurant_name";
        String ADDRESS_ID = "address_id";
        String PAYMENT_METHOD = "payment_method";
        String DELIVERY_FEE = "delivery_fee";
        String MINIMUM_ORDER = "minimum_order";
        String DELIVERY_TIME = "delivery_time";
        String IS_TAXABLE = "is_taxable";
        String TAX_VALUE = "tax_value";
        String ACCEPTS_VOUCHERS = "accepts_vouchers";
    }

    /**
     * Item rows carry both order_id and item_id with no unique constraint, so the same item may
     * appear in several rows.
     */
    public interface itemsColumns {
        String ORDER_ID = "order_id";
        String ITEM_ID = "item_id";
        String ITEM_NAME = "item_name";
        String ITEM_DESCRIPTION = "item_description";
        String QUANTITY = "quantity";
        String NOTE = "note";
        String ITEM_IMAGE = "item_image";
        String ITEM_PRICE = "item_price";
    }

    public interface addOnsColumns {
        String ORDER_ID = "order_id";
        String ITEM_ID = "item_id";
        String ADD_ON_ID = "add_on_id";
        String ADD_ON_NAME = "add_on_name";
        String ADD_ON_PRICE = "add_on_price";
        String ADD_ON_QUANTITY = "add_on_quantity";
    }

    public interface itemChoicesColumns {
        String ORDER_ID = "order_id";
        String ITEM_ID = "item_id";
        String ITEM_CHOICES_ID = "item_choices_id";
        String ITEM_CHOICES_NAME = "item_choices_name";
        String ITEM_CHOICES_STATUS = "item_choices_status";
        String ITEM_CHOICES_PRICE = "item_choices_price";
    }

    public interface order {
        String ORDER_ID = "order_id";
        String RESTAURANT_ID = "restaurant_id";
        String ITEM_ID = "item_id";
    }

    public interface user {
        String SOURCE = "source";
        String FULL_NAME = "full_name";
        String EMAIL = "email";
        String PICTURE = "picture";
        String AUTHKEY = "authkey";
        String ID = "id";
    }

    public interface userAddress {
        String AREA_ID = "area_id";
        String ADDRESS_ID = "address_id";
        String BUILDING_NAME = "building_name";
        String FLOOR_UNIT = "floor_unit";
        String STREET_NUMBER = "street_number";
        String LABEL = "label";
        String IS_DEFAULT = "is_default";

        String POST_CODE = "post_code";
        String COMPANY = "company";

        String GOOGLE_ADDRESS = "google_address";
        String GOOGLE_PLACE_ID = "google_place_id";

    }

    public interface area {
        String AREA_NAME = "area_name";
        String AREA_ID = "area_id";
    }

    public interface userPhone {
        String PHONE = "phone";
        String IS_VERIFIED = "is_verified";
    }

    /**
     * The states table is unique on area_id rather than state_id, so it holds one row per area,
     * each naming its state.
     */
    public interface states {
        String STATE_ID = "state_id";
        String STATE_NAME = "state_name";
        String AREA_NAME = "area_name";
        String AREA_ID = "area_id";

    }


}
