/*
 * Generic callback with one no-argument method and no return value.
 */
package com.braritor.app.interfaces;

public interface CallBackInterface {

    void Callback();

}
