/*
 * Callbacks reporting which saved address was tapped or long-pressed, by id.
 */
package com.braritor.app.controllers.checkout;

interface AddressChoiceListener {
    void onAddressChosen(int addressId);

    void onAddressLongClick(int addressId);
}
