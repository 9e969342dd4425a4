/*
 * Binds the views of the restaurant details layout to typed final fields, so callers reach them
 * without doing their own id lookups. inflate builds the view tree from
 * R.layout.activity_restaurant_details and hands its root to bind. bind resolves thirty-five child
 * views by id and passes them, together with the root, to the private constructor. Callers that
 * already hold an inflated tree can call bind directly. Each field is assigned once, so one
 * instance stays tied to one view tree, and a tree lacking any of the ids makes bind throw instead
 * of returning a partly filled binding.
 */
package com.braritor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braritor.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root of any such
 * binding through getRoot.
 */
public final class ActivityRestaurantDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
     * casts the root to that type before calling the constructor.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field is the view found under the root for the matching id, with the id written
     * in camel case: appBar for R.id.appBar, clCustomFields for R.id.cl_custom_fields.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout aspect;

    @NonNull
    public final ConstraintLayout clCustomFields;

    @NonNull
    public final ImageView closed;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final TextView cuisine;

    @NonNull
    public final CardView cvGalleryHolder;

    @NonNull
    public final CardView cvImageLay;

    @NonNull
    public final CardView cvStarHolder;

    @NonNull
    public final TextView deliverTime;

    /**
     * divider and emptyView are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ImageView halal;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final RelativeLayout headerTop;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout info;

    @NonNull
    public final ImageView ivIsFavorite;

    @NonNull
    public final LinearLayout llQuickVendorInfo;

    /**
     * Typed as the AppCompat LinearLayoutCompat, unlike header and llQuickVendorInfo, which are
     * framework LinearLayouts; the two types cannot be swapped at the call sites.
     */
    @NonNull
    public final LinearLayoutCompat llRestaurantPerformance;

    @NonNull
    public final TextView minOrder;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView noteLabel;

    @NonNull
    public final RelativeLayout noteLayout;

    /**
     * The name keeps the lowercase s of its id, R.id.nsv_nestedscroll_view, because only
     * underscores start a new word.
     */
    @NonNull
    public final NestedScrollView nsvNestedscrollView;

    @NonNull
    public final TextView openingHour;

    /**
     * This is the androidx.viewpager ViewPager, so callers must use that class's adapter and
     * listener APIs.
     */
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final RatingBar rating;

    @NonNull
    public final ImageView status;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Its id, R.id.tv_deliveryInfo, mixes underscore and camel case; the field name joins both
     * parts as tvDeliveryInfo.
     */
    @NonNull
    public final TextView tvDeliveryInfo;

    @NonNull
    public final TextView tvPerformanceInfo;

    @NonNull
    public final TextView tvVendorName;

    /**
     * Private, so bind is the only way to build an instance, and each instance it builds has every
     * lookup already checked for null. The parameter order must match the call in bind exactly.
     * Neighbours of the same type, such as closed and cover, would be swapped without any compiler
     * error.
     */
    private ActivityRestaurantDetailsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout aspect,
            @NonNull ConstraintLayout clCustomFields,
            @NonNull ImageView closed,
            @NonNull ImageView cover,
            @NonNull TextView cuisine,
            @NonNull CardView cvGalleryHolder,
            @NonNull CardView cvImageLay,
            @NonNull CardView cvStarHolder,
            @NonNull TextView deliverTime,
            @NonNull View divider,
            @NonNull View emptyView,
            @NonNull ImageView halal,
            @NonNull LinearLayout header,
            @NonNull RelativeLayout headerTop,
            @NonNull ImageView img,
            @NonNull RelativeLayout info,
            @NonNull ImageView ivIsFavorite,
            @NonNull LinearLayout llQuickVendorInfo,
            @NonNull LinearLayoutCompat llRestaurantPerformance,
            @NonNull TextView minOrder,
            @NonNull TextView note,
            @NonNull TextView noteLabel,
            @NonNull RelativeLayout noteLayout,
            @NonNull NestedScrollView nsvNestedscrollView,
            @NonNull TextView openingHour,
            @NonNull ViewPager pager,
            @NonNull RatingBar rating,
            @NonNull ImageView status,
            @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle,
            @NonNull TextView tvDeliveryInfo,
            @NonNull TextView tvPerformanceInfo,
            @NonNull TextView tvVendorName) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.aspect = aspect;
        this.clCustomFields = clCustomFields;
        this.closed = closed;
        this.cover = cover;
        this.cuisine = cuisine;
        this.cvGalleryHolder = cvGalleryHolder;
        this.cvImageLay = cvImageLay;
        this.cvStarHolder = cvStarHolder;
        this.deliverTime = deliverTime;
        this.divider = divider;
        this.emptyView = emptyView;
        this.halal = halal;
        this.header = header;
        this.headerTop = headerTop;
        this.img = img;
        this.info = info;
        this.ivIsFavorite = ivIsFavorite;
        this.llQuickVendorInfo = llQuickVendorInfo;
        this.llRestaurantPerformance = llRestaurantPerformance;
        this.minOrder = minOrder;
        this.note = note;
        this.noteLabel = noteLabel;
        this.noteLayout = noteLayout;
        this.nsvNestedscrollView = nsvNestedscrollView;
        this.openingHour = openingHour;
        this.pager = pager;
        this.rating = rating;
        this.status = status;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvDeliveryInfo = tvDeliveryInfo;
        this.tvPerformanceInfo = tvPerformanceInfo;
        this.tvVendorName = tvVendorName;
    }

    /**
     * Returns the same CoordinatorLayout the binding was built from, not a new view. The root is
     * never null, because bind either returns a full binding or throws.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the inflated root gets no layout params from a parent
     * ViewGroup.
     */
    @NonNull
    public static ActivityRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRestaurantDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand below keeps the returned
        // View the layout's own root. With attach set to true, LayoutInflater would return the
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_restaurant_details, parent, false);
        // Precondition: attachToParent may be true only with a non-null parent. Otherwise the
        // addView call dereferences null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every required child under rootView in a fixed order and fails on the first one
     * that is absent. The layout is not inflated here, so callers must pass a tree built from the
     * matching layout.
     */
    @NonNull
    public static ActivityRestaurantDetailsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block has two exits. Success returns from inside it, and any failed lookup
        // breaks out to the throw below. At that point id still holds the id of the lookup that
        // failed.
        missingId: {
            // Because each lookup overwrites id before searching, only the first missing view in
            // this sequence is reported. If both cuisine and pager were absent, only cuisine would
            // appear in the exception.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id was found under rootView. A view that has
            // the id but another type instead fails with ClassCastException at the assignment
            // above, not here.
            if (appBar == null) {
                break missingId;
            }

            id = R.id.aspect;
            ConstraintLayout aspect = ViewBindings.findChildViewById(rootView, id);
            if (aspect == null) {
                break missingId;
            }

            id = R.id.cl_custom_fields;
            ConstraintLayout clCustomFields = ViewBindings.findChildViewById(rootView, id);
            if (clCustomFields == null) {
                break missingId;
            }

            id = R.id.closed;
            ImageView closed = ViewBindings.findChildViewById(rootView, id);
            if (closed == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.cuisine;
            TextView cuisine = ViewBindings.findChildViewById(rootView, id);
            if (cuisine == null) {
                break missingId;
            }

            id = R.id.cv_gallery_holder;
            CardView cvGalleryHolder = ViewBindings.findChildViewById(rootView, id);
            if (cvGalleryHolder == null) {
                break missingId;
            }

            id = R.id.cv_image_lay;
            CardView cvImageLay = ViewBindings.findChildViewById(rootView, id);
            if (cvImageLay == null) {
                break missingId;
            }

            id = R.id.cv_star_holder;
            CardView cvStarHolder = ViewBindings.findChildViewById(rootView, id);
            if (cvStarHolder == null) {
                break missingId;
            }

            id = R.id.deliver_time;
            TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
            if (deliverTime == null) {
                break missingId;
            }

            id = R.id.divider;
            // Looked up as plain View, so any widget type carrying this id satisfies the check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.halal;
            ImageView halal = ViewBindings.findChildViewById(rootView, id);
            if (halal == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.header_top;
            RelativeLayout headerTop = ViewBindings.findChildViewById(rootView, id);
            if (headerTop == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.info;
            RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.iv_is_favorite;
            ImageView ivIsFavorite = ViewBindings.findChildViewById(rootView, id);
            if (ivIsFavorite == null) {
                break missingId;
            }

            id = R.id.ll_quick_vendor_info;
            LinearLayout llQuickVendorInfo = ViewBindings.findChildViewById(rootView, id);
            if (llQuickVendorInfo == null) {
                break missingId;
            }

            id = R.id.ll_restaurant_performance;
            LinearLayoutCompat llRestaurantPerformance = ViewBindings.findChildViewById(rootView, id);
            if (llRestaurantPerformance == null) {
                break missingId;
            }

            id = R.id.min_order;
            TextView minOrder = ViewBindings.findChildViewById(rootView, id);
            if (minOrder == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.noteLabel;
            TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
            if (noteLabel == null) {
                break missingId;
            }

            id = R.id.noteLayout;
            RelativeLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }

            id = R.id.nsv_nestedscroll_view;
            NestedScrollView nsvNestedscrollView = ViewBindings.findChildViewById(rootView, id);
            if (nsvNestedscrollView == null) {
                break missingId;
            }

            id = R.id.opening_hour;
            TextView openingHour = ViewBindings.findChildViewById(rootView, id);
            if (openingHour == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.status;
            ImageView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_deliveryInfo;
            TextView tvDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryInfo == null) {
                break missingId;
            }

            id = R.id.tv_performance_info;
            TextView tvPerformanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPerformanceInfo == null) {
                break missingId;
            }

            id = R.id.tv_vendor_name;
            TextView tvVendorName = ViewBindings.findChildViewById(rootView, id);
            if (tvVendorName == null) {
                break missingId;
            }

            // All thirty-five lookups have succeeded by this point. The cast of rootView can still
            // throw ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityRestaurantDetailsBinding((CoordinatorLayout) rootView, appBar, aspect,
                    clCustomFields, closed, cover, cuisine, cvGalleryHolder, cvImageLay,
                    cvStarHolder, deliverTime, divider, emptyView, halal, header, headerTop, img,
                    info, ivIsFavorite, llQuickVendorInfo, llRestaurantPerformance, minOrder, note,
                    noteLabel, noteLayout, nsvNestedscrollView, openingHour, pager, rating, status,
                    tabLayout, toolbar, toolbarTitle, tvDeliveryInfo, tvPerformanceInfo,
                    tvVendorName);
        }
        // Reached only through a break, with id set to the first absent view. getResourceName
        // turns it into a readable package:type/entry name, so a missing cuisine view yields a
        // name ending in id/cuisine.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the method's non-null return contract. The message names the id so a
        // mismatch between the layout and this binding can be found directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
