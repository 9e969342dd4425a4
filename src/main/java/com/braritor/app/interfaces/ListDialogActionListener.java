/*
 * Receives the chosen list dialog item's position and its title.
 */
package com.braritor.app.interfaces;

public interface ListDialogActionListener {

    public void onItemSelected(int position, String title);

}
