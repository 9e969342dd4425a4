/*
 * Binds one gallery item layout: a ConstraintLayout root containing a single ImageView. inflate
 * builds the view and hands it to bind. bind finds the ImageView by id and either returns the
 * binding or throws naming the missing id.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ImageGalleryItemBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imgGalleryItem;

private ImageGalleryItemBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView imgGalleryItem) {
  this.rootView = rootView;
  this.imgGalleryItem = imgGalleryItem;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ImageGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed for layout params only; attaching is left to the next lines, so root
  // stays the item's own view.
  View root = inflater.inflate(R.layout.image_gallery_item, parent, false);
  if (attachToParent) {
    // parent must be non-null when attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ImageGalleryItemBinding bind(@NonNull View rootView) {
  // Breaks out with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.img_gallery_item;
    ImageView imgGalleryItem = ViewBindings.findChildViewById(rootView, id);
    if (imgGalleryItem == null) {
      break missingId;
    }

    // Requires the item's root to be a ConstraintLayout.
    return new ImageGalleryItemBinding((ConstraintLayout) rootView, imgGalleryItem);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
