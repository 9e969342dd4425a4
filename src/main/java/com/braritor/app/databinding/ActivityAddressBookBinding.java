/*
 * Wraps the address book layout so callers reach its root and the three child views it requires
 * through typed final fields instead of repeated lookups. inflate builds the view tree and hands
 * it to bind, or a caller passes an existing tree straight to bind. bind either finds every child
 * and returns a complete instance or throws, so no field is left null.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritor.app.R;

public final class ActivityAddressBookBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind stores the same object here and in activityAddressBook.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAddressBook;

  @NonNull
  public final Button addUserNewAddress;

  @NonNull
  public final RecyclerView addressesList;

  @NonNull
  public final LinearLayout emptyAddressBookView;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ActivityAddressBookBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAddressBook, @NonNull Button addUserNewAddress,
      @NonNull RecyclerView addressesList, @NonNull LinearLayout emptyAddressBookView) {
    this.rootView = rootView;
    this.activityAddressBook = activityAddressBook;
    this.addUserNewAddress = addUserNewAddress;
    this.addressesList = addressesList;
    this.emptyAddressBookView = emptyAddressBookView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so a given parent only supplies layout parameters here.
    // Attaching happens on the next line and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      RelativeLayout activityAddressBook = (RelativeLayout) rootView;

      id = R.id.addUserNewAddress;
      Button addUserNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addUserNewAddress == null) {
        break missingId;
      }

      id = R.id.addressesList;
      RecyclerView addressesList = ViewBindings.findChildViewById(rootView, id);
      if (addressesList == null) {
        break missingId;
      }

      id = R.id.emptyAddressBookView;
      LinearLayout emptyAddressBookView = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressBookView == null) {
        break missingId;
      }

      return new ActivityAddressBookBinding((RelativeLayout) rootView, activityAddressBook,
          addUserNewAddress, addressesList, emptyAddressBookView);
    }
    // If addressesList is absent, the break leaves id set to R.id.addressesList, so the message
    // names that resource. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
