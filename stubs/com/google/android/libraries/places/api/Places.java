/*
 * Plain stand-in for the outside places service (its client API): nothing to set up; the search
 * itself is the autocomplete screen (widget.Autocomplete).
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {

    public static void initialize(Context context, String apiKey) {
    }

    public static void createClient(Context context) {
    }
}
