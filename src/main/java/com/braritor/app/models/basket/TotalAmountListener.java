package com.braritor.app.models.basket;

/**
 * This is called when basket costs must be recomputed from a new total.
 */
public interface TotalAmountListener {
    /**
     * basketEmpty tells the listener that the basket became empty, rather than that the amount
     * changed.
     */
    void reCalcWholeOrderCosts(float newTotalAmount, boolean basketEmpty);
}
