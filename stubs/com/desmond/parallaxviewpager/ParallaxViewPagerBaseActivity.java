/*
 * Replacement of the parallax view pager library, ported to AndroidX: the activity with a header
 * over a pager of scrolling pages. A page that comes to the front is lined up with the header.
 */
package com.desmond.parallaxviewpager;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public abstract class ParallaxViewPagerBaseActivity extends AppCompatActivity {

    protected View mHeader;
    protected ViewPager mViewPager;
    protected ParallaxFragmentPagerAdapter mAdapter;
    protected int mMinHeaderHeight;
    protected int mHeaderHeight;
    protected int mMinHeaderTranslation;
    protected int mNumFragments;

    /**
     * Sets the header sizes and the number of pages; called from super.onCreate, before the
     * subclass sets up its views.
     */
    protected abstract void initValues();

    protected abstract void scrollHeader(int scrollY);

    protected abstract void setupAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValues();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the subclass has found its pager and header by now
        if (mViewPager != null) {
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    RecyclerViewFragment page = mAdapter != null ? mAdapter.getPage(position) : null;
                    if (page != null && mHeader != null) {
                        page.adjustScroll((int) (mHeader.getHeight() + mHeader.getTranslationY()), mHeader.getHeight());
                    }
                }
            });
        }
    }
}
