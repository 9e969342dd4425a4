package com.braritor.app.models.my_orders;

import com.braritor.app.models.login.LoginAreaData;

/**
 * The area of an order address; the same {id, name} area as in a login address.
 */
public class AreaMeta extends LoginAreaData {
}
