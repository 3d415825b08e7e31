/*
 * Each change of the toggle writes its checked state straight into shared preferences through
 * SettingsStore; the activity reference is kept but not used for the write.
 */
package com.ixbevel.pbtimerpaid;

import android.widget.CompoundButton;

import com.ixbevel.timer.settings.SettingsStore;

/**
 * Saves the CONFIRM_EXIT preference that the main screen's back button reads.
 */
final class ConfirmExitCheckedListener
	implements android.widget.CompoundButton.OnCheckedChangeListener
{
	final SettingsActivity activity;

	ConfirmExitCheckedListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// commit writes synchronously, so a main screen opened right after this sees the new
		// value.
		SettingsStore.getPrefs().edit().putBoolean("CONFIRM_EXIT", isChecked).commit();
	}
}
