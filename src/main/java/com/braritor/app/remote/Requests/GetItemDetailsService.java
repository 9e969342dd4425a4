/*
 * Declares a Retrofit GET for one menu item's details, keyed by the id in the path, returning a
 * list of ItemMeta inside BaseModel.
 */
package com.braritor.app.remote.Requests;

import com.braritor.app.models.BaseModel;
import com.braritor.app.models.menu_item.ItemMeta;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface GetItemDetailsService {

    @GET("menu-items/{menu_item_id}")
    @Headers({
            "Content-Type: application/json",
            "Platform: android",
            "Version: 1.8.2"
    })
    Call<BaseModel<List<ItemMeta>>> getItemDetails(@Path("menu_item_id") int id);
}
