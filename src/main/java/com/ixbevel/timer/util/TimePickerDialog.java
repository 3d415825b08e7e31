/*
 * Builds an alert dialog with two number wheels, one for minutes from 0 to 5 and one for seconds
 * from 0 to 59, both preset from the caller's values. The button listeners read the pickers, the
 * listener and the timer id through package-private fields.
 */
package com.ixbevel.timer.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ixbevel.pbtimer.R;

import net.simonvt.numberpicker.NumberPicker;

public final class TimePickerDialog extends AlertDialog {

    final NumberPicker minutesPicker;
    final NumberPicker secondsPicker;

    TimeSetListener listener;
    int timerId;

    public TimePickerDialog(Context context, String title, int minutes, int seconds, int timerId, TimeSetListener listener) {

        super(context);

        this.timerId = timerId;
        this.listener = listener;

        // The click listeners keep only this dialog and read the pickers when a button is clicked.
        // That happens after the constructor has assigned both final pickers further down.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), new OkClickListener(this));
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new CancelClickListener(this));

        // An empty title leaves the dialog untitled, and a null title would throw on length.
        if(title.length() != 0)  setTitle(title);
        View view = getLayoutInflater().inflate(R.layout.time_picker_dialog, null);
        minutesPicker = (NumberPicker) view.findViewById(R.id.numberPickerMins);
        minutesPicker.setMaxValue(5);
        minutesPicker.setMinValue(0);
        minutesPicker.setValue(minutes);
        minutesPicker.setFocusable(true);
        minutesPicker.setFocusableInTouchMode(true);

        secondsPicker = (NumberPicker) view.findViewById(R.id.numberPickerSeconds);
        secondsPicker.setMaxValue(59);
        // Wrapping lets the wheel roll from 59 straight back to 0.
        secondsPicker.setWrapSelectorWheel(true);
        secondsPicker.setMinValue(0);
        secondsPicker.setValue(seconds);
        // The two-digit formatter shows, for example, 5 seconds as 05.
        secondsPicker.setFormatter(NumberPicker.getTwoDigitFormatter());
        secondsPicker.setFocusable(true);
        secondsPicker.setFocusableInTouchMode(true);

        setView(view);
    }
}
