package com.ixbevel.pbtimerpaid;

import android.widget.CompoundButton;

import com.ixbevel.timer.settings.SettingsStore;

/**
 * Saves the vibrator toggle into the autoStart setting as "true" or "false".
 */
final class VibratorCheckedListener
	implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final SettingsActivity activity;

	VibratorCheckedListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// Stored as "true" or "false"; the timer screen gives the ten-second warning only while it
		// is "true".
		activity.settings.autoStart = String.valueOf(isChecked);
		SettingsStore.saveSettings(activity.settings);
	}
}
