/*
 * Static helpers shared by screens, with no state kept between calls: mapping a vendor type to an
 * icon, showing or hiding a fixed set of coloured label views, building alert, list, text-entry,
 * progress and advert dialogs, and tearing down a WebView. Each dialog helper builds the dialog,
 * shows it and wires its buttons in one call. Button presses are reported through the listener
 * interface passed in. Most helpers accept a null listener and then simply close; ShowEditDialog
 * requires one, and in the advert dialog a null listener leaves the image and buttons inert.
 */
package com.braritor.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Spanned;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.braritor.app.interfaces.AdDialogListner;
import com.braritor.app.interfaces.DialogActionListener;
import com.braritor.app.interfaces.EditDialogActionListener;
import com.braritor.app.interfaces.ListDialogActionListener;

import java.util.ArrayList;

public class ViewsHelper {

    /**
     * Case-insensitive lookup. Unknown types fall back to the restaurant icon, the same as
     * "restaurant". For example, "Kiosk" lowers to "kiosk" and returns ic_kiosk. A null type
     * throws at toLowerCase.
     */
    public static int getVendorTypeImage(String type) {

        type = type.toLowerCase();

        int icon=R.drawable.ic_restaurant;
        if(type.equals("restaurant")) {
            icon=R.drawable.ic_restaurant;
        } else if(type.equals("kiosk")) {
            icon=R.drawable.ic_kiosk;
        } else if(type.equals("kitchen")) {
            icon=R.drawable.ic_kitchen;
        }

        return icon;
    }

    /***
     * Hide and clear all custom fields
     */
    public static void ResetCustomFields(ArrayList<TextView> customFields) {

        // Clears the text as well as hiding each view, so a later UpdateCustomField call with null
        // text shows an empty label, not stale text. An empty list does nothing.
        for (int i = 0; i < customFields.size(); i++) {
            TextView customField = customFields.get(i);
            customField.setVisibility(View.GONE);
            customField.setText("");
        }

    }

    /**
     * Clamps orderTypeId into slots 1 to 6, then converts it to a zero-based index. For example, 0
     * becomes 1 and gives index 0, 9 becomes 6 and gives index 5, and 3 gives index 2. A negative
     * id is not clamped, so -2 gives index -3. That get throws and is caught below, as is an index
     * past the end of a list shorter than six.
     */
    public static void UpdateCustomField(ArrayList<TextView> customFields, int orderTypeId, String text, String textColor, String backgroundColor) {

        if (orderTypeId == 0)
            orderTypeId = 1;
        else if (orderTypeId > 6)
            orderTypeId = 6;


        int index = orderTypeId - 1;

        try {
            TextView customField = customFields.get(index);

            // Set Order Custom Field Background Color
            Drawable background = customField.getBackground();
            // Only these three background types are tinted; any other drawable keeps its colour.
            // If parseColor rejects the string, it throws before the view is made visible, so the
            // slot stays hidden.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(backgroundColor));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(Color.parseColor(backgroundColor));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background).setColor(Color.parseColor(backgroundColor));
            }

            // Make Order Custom Field Visible
            customField.setVisibility(View.VISIBLE);

            // Set Order Custom Field Text
            if (text != null) {
                // The text is parsed as HTML in compact mode. Null text keeps whatever the view
                // already holds.
                customField.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
            }

            // Set Order Custom Field Text Color
            if (textColor != null && !textColor.isEmpty()) {
                // A null or empty textColor keeps the view's current text colour.
                customField.setTextColor(Color.parseColor(textColor));
            }

        } catch (Exception ex) {
            // Every failure is only logged and the method returns, so a bad text colour can leave
            // a slot visible with its new text but the old text colour.
            Log.d("", "error in Update Custom Fields: " + ex.getMessage());
        }
    }

    /**
     * Overload for styled (Spanned) messages; otherwise it behaves like the String overload below.
     */
    public static void ShowDialogBox_SingleButton(Context context,
                                                  String title,
                                                  Spanned Message,
                                                  String positiveButtonName,
                                                  DialogActionListener dialogActionListener) {

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(Message);

        builder.setPositiveButton(positiveButtonName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is closed before the listener runs. The listener is optional, and
                // with null the button only closes the dialog.
                dialog.cancel();
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveClick();
                }
            }
        });

        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        // An outside touch cannot close it, but the builder stays cancelable by default, so the
        // back key can still dismiss it without any callback.
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();

    }

    /**
     * Plain-text overload with the same single-button behaviour.
     */
    public static void ShowDialogBox_SingleButton(Context context,
                                                  String title,
                                                  String Message,
                                                  String positiveButtonName,
                                                  DialogActionListener dialogActionListener) {

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(Message);

        builder.setPositiveButton(positiveButtonName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveClick();
                }
            }
        });

        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();

    }


    /**
     * Each button closes the dialog and then calls the matching listener method. Outside touch is
     * left at the platform default here, and dismissing that way calls neither listener method.
     */
    public static void ShowDialogBox_DoubleButton(Context context,
                                                  String title,
                                                  String Message,
                                                  String positiveButtonName,
                                                  String negativeButtonName,
                                                  DialogActionListener dialogActionListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(Message);

        builder.setPositiveButton(positiveButtonName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (dialogActionListener != null) {
                    dialogActionListener.onPositiveClick();
                }
            }
        });

        builder.setNegativeButton(negativeButtonName, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                if (dialogActionListener != null) {
                    dialogActionListener.onNegativeClick();
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * setItems closes the dialog when an item is tapped and reports both the index and the item
     * text. A null header shows no title. isCancelable governs dismissal by back key or outside
     * touch, which reports nothing.
     */
    public static void showListDialog(Context context, String header,
                                      final String[] list, boolean isCancelable, final ListDialogActionListener listDialogActionListener) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(context);

        if (header != null)
            builder.setTitle(header);

        builder.setCancelable(isCancelable);
        builder.setItems(list, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

                if (listDialogActionListener != null) {
                    listDialogActionListener.onItemSelected(i, list[i]);
                }

            }
        });
        builder.show();
    }

    public static void ShowEditDialog(Context context,
                                      String title,
                                      String Message,
                                      String positiveButtonName,
                                      String negativeButtonName,
                                      EditDialogActionListener dialogActionListener) {
        // Three-line input; its text is read only when the positive button is pressed.
        final EditText taskEditText = new EditText(context);
        taskEditText.setLines(3);
        taskEditText.setId(android.R.id.edit);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(Message)
                .setView(taskEditText)
                .setPositiveButton(positiveButtonName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Converts the editable content to a plain String; empty input gives an
                        // empty string.
                        String task = String.valueOf(taskEditText.getText());
                        // The listener is required here, because both buttons call it without a
                        // null check.
                        dialogActionListener.onPositiveClick(task);
                    }
                })

                .setNegativeButton(negativeButtonName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialogActionListener.onNegativeClick();
                    }
                })
                .create();
        dialog.show();
    }

    // Show Progress Dialog
    public static android.app.AlertDialog ShowProgressDialog(Activity mActivity,
                                                             String message,
                                                             boolean isCancelable) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mActivity);

        //create a layout to assign to dialog
        View view = LayoutInflater.from(mActivity).inflate(R.layout.progress_dialog, null);
        builder.setView(view);
        builder.setCancelable(isCancelable);

        //Set loading message
        TextView progressText = view.findViewById(R.id.progressText);
        progressText.setText(message);

        // Creates and shows the dialog in one step.
        return builder.show();
    }

    /* Dismiss Progress Dialog */
    public static void dismissProgressDialog(ProgressDialog progressDialog) {
        // Null-safe, so callers can dismiss unconditionally.
        if (progressDialog != null)
            progressDialog.dismiss();
    }


    // Destroy WebView
    public static void destroyWebView(WebView webView) {
        // Loads a blank page to stop the current content, then clears history and cache (true
        // includes disk files). pauseTimers pauses timers for every WebView in the process, not
        // only this one. After destroy this instance must not be used again.
        if (webView != null) {
            Log.d("@@@", "onDestroy: webview");
            webView.loadUrl("about:blank");
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroyDrawingCache();
            webView.pauseTimers();
            webView.destroy();
        }
    }

    /**
     * Shows the dialog first and wires the clicks afterwards, which works because the view is
     * already inflated. Tapping the root layout always closes without any callback. The image,
     * positive and close buttons each close the dialog and notify the listener only when it is
     * non-null; with a null listener they do nothing.
     */
    public static AlertDialog showAdDialog(Activity mActivity, Drawable drawable,
                                           String buttonText,
                                           boolean isCancelable,
                                           AdDialogListner lsnr

    ) {

        // Get Alert Dialog Layout
        AlertDialog.Builder builder =
                new AlertDialog.Builder(mActivity);

        //create a layout to assign to dialog
        View view = LayoutInflater.from(mActivity).inflate(R.layout.ad_layout, null);

        builder.setTitle("");

        builder.setCancelable(isCancelable);


        builder.setView(view);

        final AlertDialog dialog = builder.show();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.red(12)));

        // Get Ad Image View
        ImageView img_ad = view.findViewById(R.id.img_ad);

        // Get Close Button
        Button btn_close = view.findViewById(R.id.btn_ad_close);

        // Get Positive Button
        Button btn_positive = view.findViewById(R.id.btn_ad_positive);

        // Get Main Layout
        ConstraintLayout layout = view.findViewById(R.id.clroot);


        // Set Image
        img_ad.setImageDrawable(drawable);
        img_ad.setScaleType(ImageView.ScaleType.FIT_CENTER);


        // Set Button Text
        if (!buttonText.isEmpty())
            btn_positive.setText(buttonText);

        // Set OnClick Listener
        // Close Dialog
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes silently; the listener is not told, unlike the close button.
                dialog.dismiss();
            }
        });

        // onImageClick
        img_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsnr != null) {
                    // Dismisses before notifying, so the listener can open another screen without
                    // this dialog still showing.
                    dialog.dismiss();
                    img_ad.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    lsnr.onImageClick();
                }
            }
        });

        // onPositiveClick or Show More Image Button Click
        btn_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsnr != null) {
                    dialog.dismiss();
                    btn_positive.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    lsnr.onPositiveClick();
                }
            }
        });

        // onClick When Close Button is Clicked
        // Close the dialog box and notify the listener
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lsnr != null) {
                    // Haptic feedback fires before dismissal here, the reverse of the image and
                    // positive handlers; the listener is still called last.
                    btn_close.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    dialog.dismiss();
                    lsnr.onNegativeClick();
                }
            }
        });
    // Returned so the caller can dismiss the dialog itself, for example when the screen closes.
    return dialog;
    }

}
