/*
 * Plain stand-in for the outside places service's autocomplete screen. Its Intent has the action
 * SEARCH_ACTION and the extras "mode", "fields" and "country"; its RESULT_OK result carries the
 * place the person picked in the extras "id", "name" and "address". A RESULT_ERROR result may
 * carry the error's message in "status".
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public class Autocomplete {

    public static final String SEARCH_ACTION = "com.google.android.libraries.places.STAND_IN_AUTOCOMPLETE";

    private static final int ERROR = 13;

    public static class IntentBuilder {
        private final Intent intent = new Intent(SEARCH_ACTION);

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            intent.putExtra("mode", mode.name()).putStringArrayListExtra("fields", names);
        }

        public IntentBuilder setCountry(String country) {
            intent.putExtra("country", country);
            return this;
        }

        public Intent build(Context context) {
            return intent;
        }
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra("id"), intent.getStringExtra("name"), intent.getStringExtra("address"));
    }

    public static Status getStatusFromIntent(Intent intent) {
        String message = intent != null ? intent.getStringExtra("status") : null;
        return new Status(ERROR, message != null ? message : "ERROR");
    }
}
