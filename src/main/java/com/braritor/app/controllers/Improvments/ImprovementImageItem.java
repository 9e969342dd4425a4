package com.braritor.app.controllers.Improvments;

import android.graphics.Bitmap;

/**
 * An image picked for an improvement: the file path that is uploaded and the thumbnail shown.
 * Equality is identity, so the item in a view's tag removes the same item from the upload list.
 */
public class ImprovementImageItem {

    public String file;
    public Bitmap thumbnail;

    public ImprovementImageItem(String file, Bitmap thumbnail) {
        this.file = file;
        this.thumbnail = thumbnail;
    }
}
