package com.jallavo.liveglowdrawing.dialog;

import android.content.DialogInterface;

/**
 * Closes the dialog when its button is pressed.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    /**
     * Instantiates a new cancel click listener.
     *
     * @param dialogProvider the dialog provider
     */
    CancelClickListener(DialogProvider dialogProvider) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cancelling rather than dismissing also triggers any cancel listener; the button index is
        // ignored.
        dialogInterface.cancel();
    }

}
