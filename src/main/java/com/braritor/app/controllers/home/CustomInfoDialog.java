/*
 * Shows the layout_bottom_info layout as a bottom sheet and passes a tap on its close button to
 * the ClickListener given to the constructor, which is expected to close it. A sheet the system
 * recreates (after a rotation) has no listener and closes itself.
 */
package com.braritor.app.controllers.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braritor.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CustomInfoDialog extends AppCompatDialogFragment {
    private ClickListener listener;

    public CustomInfoDialog() {
    }

    public CustomInfoDialog(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_bottom_info, null);
        dialog.setContentView(view);
        // Binding against the inflated sheet view is what hooks btn_close to the close button.
        ButterKnife.bind(this, view);
        return dialog;
    }

    public interface ClickListener {
        void dismiss();
    }

    @OnClick(R.id.btn_close)
    public void btn_close() {
        if (listener != null) listener.dismiss();
        else dismiss();
    }

}
