package com.braritor.app;

import com.braritor.app.models.advertisments.PopupAdInfo;

/**
 * App-wide settings. The flags and the support number are overwritten by the splash screen from
 * the server's hello response; until then they keep the defaults below.
 */
public class Constants {

    public static boolean ShowFacebookLogin = false;
    public static boolean ShowGoogleLogin = false;
    public static boolean ShowVoucherPage = false;
    public static boolean ShowAutoGenComments = false;
    public static boolean ShowOldOrdersImages = false;
    // Empty hides the support item in the drawer.
    public static String Support_Phone_Number = "";

    // Set to "login" when the phone screens are opened from the login flow.
    public static String NAVIGATION_SOURCE = "";

    // Set by the splash once the ad image has loaded; null until then.
    public static PopupAdInfo popupAdInfo = null;
    // Minutes between two popup ads.
    public static long ad_popup_interval = 60;

    // Last restaurant opened from a list, -1 for none.
    public static int lastClickedId = -1;

    public static final String Key_Google_Signin_web = "web-client-id";

    // File names inside getFilesDir().
    public static final String File_user_preferences = "user_preferences.json";
    public static final String LastLoadedVendorFile = "last_loaded_vendor.json";

    public static final int GooglePlacesSelectRequestCode = 1001;
    public static final int paymentActivityRequestCode = 1002;
    // Result codes of PaymentActivity; RESULT_OK and RESULT_CANCELED are -1 and 0.
    public static final int PaymentFailedActivityResultCode = 2;
    public static final int PaymentSucceedActivityResultCode = 3;

    public static final String Currency = "RM ";

    // Upper case, compared with the upper-cased file extension.
    public static final String[] allowedImagesExtensionsToUpload = {"JPG", "JPEG", "PNG"};
}
