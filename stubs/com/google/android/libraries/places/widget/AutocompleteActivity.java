/*
 * Plain stand-in for the outside places service's autocomplete screen: its result code for an
 * error.
 */
package com.google.android.libraries.places.widget;

public class AutocompleteActivity {

    public static final int RESULT_ERROR = 2;
}
