package com.braritor.app.models.basket;

/**
 * This is called when basket costs must be recomputed from a new total.
 */
public interface TotalAmountListener {
    /**
     * swValuesChanged tells the listener whether the values behind the total changed along with
     * the amount.
     */
    void reCalcWholeOrderCosts(float newTotalAmount, boolean swValuesChanged);
}
