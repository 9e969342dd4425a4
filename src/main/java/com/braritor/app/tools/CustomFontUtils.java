package com.braritor.app.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braritor.app.R;

class CustomFontUtils {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";


    /**
     * Method to get custom fonts from xml and apply to text view.
     */
    static void applyCustomFont(TextView textView, Context context, AttributeSet attrs) {

//get attributes from xml resource file.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);

//Get custom name and style attributes from xml file.
        String customFont = typedArray.getString(R.styleable.CustomFontTextView_customFont);
        // Index 1 is read as an int, and an absent value yields NORMAL, the same as an explicit
        // NORMAL.
        int style = typedArray.getInt(R.styleable.CustomFontTextView_customFontStyle, Typeface.NORMAL);

//If no custom style is set, fall back to the android:textStyle attribute.
        if (style == Typeface.NORMAL) {
            // Because NORMAL doubles as "unset", a custom style of NORMAL is overridden by
            // android:textStyle whenever that attribute is present.
            style = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        }

// Call selectTypeface method with the custom font and text style, and apply the result.
        textView.setTypeface(selectTypeface(context, customFont, style));

//Recycle the typedArray and free up space for other objects.
        typedArray.recycle();
    }



    /**
     * Receives the raw font name, which may be null when the attribute is absent, and the resolved
     * style.
     */
    private static Typeface selectTypeface(Context context, String font, int style) {
        return null;
    }


}
