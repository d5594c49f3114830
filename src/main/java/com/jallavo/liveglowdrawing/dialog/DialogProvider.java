package com.jallavo.liveglowdrawing.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jallavo.liveglowdrawing.R;

/**
 * Builds a dialog showing a given view and keeps it for later calls.
 */
public class DialogProvider {

    /**
     * The dialog.
     */
    private AlertDialog dialog;

    /**
     * Returns the cached dialog, or builds one around the view on the first call.
     */
    public AlertDialog getOrCreateDialog(Context aContext, View view) {

        // Later calls return the first dialog and ignore the context and view they pass.
        if (dialog != null) {
            return dialog;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(aContext, R.style.Theme_AppCompat_Light_Dialog);

        builder.setView(view);

        CancelClickListener cancelClickListener = new CancelClickListener(this);
        builder.setPositiveButton("OK", cancelClickListener);

        // Stored before returning so every later call reuses this one dialog.
        dialog = builder.create();

        return dialog;
    }
}
