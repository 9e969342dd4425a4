/*
 * Receives an edit dialog's result: entered text on positive, nothing on negative.
 */
package com.braritor.app.interfaces;

public interface EditDialogActionListener {

    public void onPositiveClick(String text);
    public void onNegativeClick();

}
