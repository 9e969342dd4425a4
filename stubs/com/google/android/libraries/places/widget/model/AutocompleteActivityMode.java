/*
 * Plain stand-in for the outside places service: how the autocomplete screen is shown.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
