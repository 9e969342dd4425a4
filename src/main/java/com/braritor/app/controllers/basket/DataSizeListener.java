/*
 * Callback reporting the basket's row count after a row is deleted.
 */
package com.braritor.app.controllers.basket;

interface DataSizeListener {
    void dataSize(int size);
}
