package com.braritor.app.widget;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide. With a placeholder, it shows until the image arrives; a
 * null url leaves the placeholder (or nothing) in place.
 */
public class ImageLoader {

    private final Context context;
    @DrawableRes
    private final int placeholder;

    public ImageLoader(Context context) {
        this(context, 0);
    }

    public ImageLoader(Context context, @DrawableRes int placeholder) {
        this.context = context;
        this.placeholder = placeholder;
    }

    public void loadImage(String url, ImageView target) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(target);
    }

    public void loadImage(Context context, @DrawableRes int res, ImageView target) {
        Glide.with(context).load(res).into(target);
    }
}
