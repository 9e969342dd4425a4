/*
 * Gives each request two exits: the parsed data, or an APIError.
 */
package com.braritor.app.remote.Callback;

import com.braritor.app.models.APIError;

public abstract class AbstractCallback<T> {

    public abstract void onResponse(T data);

    public abstract void onFailure(APIError error);
}
