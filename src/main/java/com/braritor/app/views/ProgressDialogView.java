package com.braritor.app.views;

import android.app.Activity;
import android.app.AlertDialog;

import com.braritor.app.databinding.LayoutDialogLoadingBinding;

/**
 * Busy dialog with a message (layout_dialog_loading). It is created but not shown: callers keep
 * it and call show() and dismiss() around their requests.
 */
public class ProgressDialogView {

    public static AlertDialog showCustomDialog(Activity activity, String message) {
        return showCustomDialog(activity, message, false);
    }

    public static AlertDialog showCustomDialog(Activity activity, String message, boolean isCancelable) {
        LayoutDialogLoadingBinding binding = LayoutDialogLoadingBinding.inflate(activity.getLayoutInflater());
        binding.busyText.setText(message);
        return new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setCancelable(isCancelable)
                .create();
    }
}
