package com.braritor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.braritor.app.R;

public class AspectRatioView
    extends FrameLayout
{
    /**
     * Ratio is width divided by height; zero means unset.
     */
    private float mAspectRatio = 0;

    public AspectRatioView(Context context) {
        this(context, null, 0);
    }

    public AspectRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioView, defStyle, 0);
        // Index 0 is read as a float, keeping zero when the attribute is absent.
        mAspectRatio = styledAttributes.getFloat(R.styleable.AspectRatioView_aspectRatio, mAspectRatio);

        // A missing or zero ratio in a layout fails construction; a view made in code has no
        // attributes and measures as told (the zero branch in onMeasure).
        if (attrs != null && mAspectRatio == 0) {
            throw new IllegalArgumentException(
                    "You must specify an aspect ratio when using the AspectRatioView.");
        }

        // Only reached when the check passes; on the exception path the array is not recycled.
        styledAttributes.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width size is used; the parent's height constraint is ignored.
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        if(mAspectRatio != 0) {
            // Height follows from width, e.g. width 300 and ratio 1.5 give height 200; the int
            // cast truncates the fraction.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int)(width / mAspectRatio), MeasureSpec.EXACTLY));
        } else {
            // Measure how we were told to measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
