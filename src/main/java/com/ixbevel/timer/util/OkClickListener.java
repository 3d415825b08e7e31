/*
 * Handles the picker dialog's positive button by passing the chosen minutes, the chosen seconds
 * and the dialog's timer id to its TimeSetListener, if one is set.
 */
package com.ixbevel.timer.util;

import android.content.DialogInterface;

final class OkClickListener implements DialogInterface.OnClickListener {
    private final TimePickerDialog dialog;


    OkClickListener(TimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialog.listener!=null) {
            dialog.listener.onTimeSet(dialog.minutesPicker.getValue(), dialog.secondsPicker.getValue(), dialog.timerId);
        }
    }
}
