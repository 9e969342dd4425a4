/*
 * Receives a two-button dialog's positive and negative click callbacks.
 */
package com.braritor.app.interfaces;

public interface DialogActionListener {

     void onPositiveClick();
     void onNegativeClick();

}
