/*
 * Replacement of the parallax view pager library, ported to AndroidX: the pager adapter of a
 * fixed number of pages, which keeps each page it puts in the pager so that the activity can line
 * it up with the header.
 */
package com.desmond.parallaxviewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class ParallaxFragmentPagerAdapter extends FragmentPagerAdapter {

    private final SparseArray<RecyclerViewFragment> pages = new SparseArray<>();
    private final int mNumFragments;

    /**
     * The pages get setUserVisibleHint calls, as the library's support-library pager gave them.
     */
    @SuppressWarnings("deprecation")
    public ParallaxFragmentPagerAdapter(FragmentManager fm, int numFragments) {
        super(fm);
        mNumFragments = numFragments;
    }

    @Override
    public int getCount() {
        return mNumFragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (page instanceof RecyclerViewFragment) {
            pages.put(position, (RecyclerViewFragment) page);
        }
        return page;
    }

    RecyclerViewFragment getPage(int position) {
        return pages.get(position);
    }
}
