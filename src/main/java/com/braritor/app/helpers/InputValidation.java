/*
 * Static checks for form input: non-empty text, email and phone shapes using Android Patterns, and
 * a stricter +60 phone format. A helper also shows or clears a required-field error on a
 * TextInputLayout.
 */
package com.braritor.app.helpers;

import android.app.Activity;
import android.text.Editable;
import android.util.Patterns;

import com.braritor.app.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidation {
    /*
     * Object validator returns either true/false
     * Returns false if the string is empty
     */
    public static boolean isInputValid(String str){
        // Whitespace counts as input, so " " passes, and a null string throws.
        if(str.isEmpty() || str.equalsIgnoreCase("")){
            return false;
        }

        return true;
    }

    // email validation
    public static boolean isEmailValid(String eString){
        return Patterns.EMAIL_ADDRESS.matcher(eString).matches();
    }

    public static boolean isPhoneValid(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean isPhoneFormatValid(String input) {
        // Accepts only a literal +60 followed by 9 to 13 digits. For example, +60123456789 (9
        // digits) matches and 0123456789 fails; the anchors make find act as a full match.
        Pattern PHONE_PATTERN = Pattern.compile("^(\\+60)[0-9]{9,13}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = PHONE_PATTERN.matcher(input);
        return matcher.find();
    }

    public static void validationErrorHandler(Activity activity, Editable mEditableObj, TextInputLayout tilEditText) {
        // Empty text sets the required-field string as the error; otherwise setErrorEnabled(false)
        // hides any shown error.
        if(!isInputValid(mEditableObj.toString())){
            tilEditText.setError(activity.getResources().getString(R.string.requiredFieldError));
        } else {
            tilEditText.setErrorEnabled(false);
        }
    }
}
