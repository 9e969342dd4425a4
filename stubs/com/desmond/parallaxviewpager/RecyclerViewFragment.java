/*
 * Replacement of the parallax view pager library, ported to AndroidX: a page of the parallax
 * pager. When it comes to the front it is scrolled to match the header (setScrollOnLayoutManager
 * gets how far the header is pushed up).
 */
package com.desmond.parallaxviewpager;

import androidx.fragment.app.Fragment;

public abstract class RecyclerViewFragment extends Fragment {

    protected abstract void setScrollOnLayoutManager(int scrollY);

    public void adjustScroll(int scrollHeight, int headerHeight) {
        if (getView() != null) {
            setScrollOnLayoutManager(headerHeight - scrollHeight);
        }
    }
}
