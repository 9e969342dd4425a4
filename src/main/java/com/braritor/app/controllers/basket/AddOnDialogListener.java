/*
 * Callback reporting an add-on total price together with a position.
 */
package com.braritor.app.controllers.basket;

interface AddOnDialogListener {
    public void totalAddOnPrice(float price, int position);
}
