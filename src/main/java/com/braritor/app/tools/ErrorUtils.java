/*
 * Parses a Retrofit response's error body as JSON into an APIError using Jackson, returning null
 * if reading or mapping fails.
 */
package com.braritor.app.tools;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braritor.app.models.APIError;

import java.io.IOException;

import retrofit2.Response;

public class ErrorUtils {

    public static APIError parseError(Response<?> response) {

        APIError error = null;
        ObjectMapper mapper = new ObjectMapper();
        try {
            // Jackson's parse errors are IOExceptions too, so bad JSON also leaves error null.
            error = mapper.readValue((response.errorBody().string()), APIError.class);


        } catch (IOException e) {
            // handle failure to read error
            e.printStackTrace();
        }

        return error;
    }
}
