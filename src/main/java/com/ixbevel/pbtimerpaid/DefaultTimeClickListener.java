/*
 * Opens a minutes-and-seconds picker, seeded with the stored default timer length, when the
 * default-time setting is tapped.
 */
package com.ixbevel.pbtimerpaid;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.util.TimePickerDialog;

final class DefaultTimeClickListener implements View.OnClickListener
{


  /**
   * Package-visible, so the DefaultTimeListener built with this object can reach the button and
   * the settings screen.
   */
  final Button timeButton;
  final SettingsActivity settingsActivity;

  DefaultTimeClickListener(SettingsActivity settingsActivity, Button timeButton) {
    this.settingsActivity = settingsActivity;
    this.timeButton = timeButton;
  }

  @Override
  public final void onClick(View v)
  {
    SharedPreferences prefs = SettingsStore.getPrefs();
    // The stored length is in milliseconds and is split for the picker: 90000 gives 90000 / 60000
    // = 1 minute and (90000 / 1000) % 60 = 30 seconds.
    final int defaultTime = prefs.getInt("DEFAULT_TIME_MS", 60000);

    DefaultTimeListener listener = new DefaultTimeListener(this);


    TimePickerDialog pickerDialog = new TimePickerDialog(settingsActivity,
                                                         settingsActivity.getString(R.string.defaultTimeSetting),
                                                         defaultTime / 60000,
                                                         (defaultTime / 1000) % 60,
                                                         -1,
                                                         listener);
    pickerDialog.show();
  }
}
