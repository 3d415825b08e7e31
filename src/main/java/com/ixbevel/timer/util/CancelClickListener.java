/*
 * Handles the picker dialog's negative button by cancelling that dialog, so its time listener is
 * never called.
 */
package com.ixbevel.timer.util;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private final TimePickerDialog dialog;


    CancelClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
