/*
 * Callbacks for an ad dialog's positive, negative and image clicks.
 */
package com.braritor.app.interfaces;

public interface AdDialogListner {

     void onPositiveClick();
     void onNegativeClick();
     void onImageClick();
}
