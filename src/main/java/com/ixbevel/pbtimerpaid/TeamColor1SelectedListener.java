/*
 * Handles the first team colour picker's result: saves the colour, persists the settings and
 * repaints the button in the chosen colour.
 */
package com.ixbevel.pbtimerpaid;

import com.ixbevel.timer.settings.SettingsStore;

import yuku.ambilwarna.AmbilWarnaDialog;

final class TeamColor1SelectedListener
	implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final SettingsActivity activity;

	TeamColor1SelectedListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onOk(AmbilWarnaDialog dialog, int color)
	{
		// The colour is stored as a decimal string so the click listener can read it back with
		// Integer.parseInt. Negative ARGB values such as -16777216 survive the round trip.
		activity.settings.primaryColor = String.valueOf(color);
		SettingsStore.saveSettings(activity.settings);
		activity.teamColor1Button.setBackgroundColor(color);
	}

	/**
	 * Cancel keeps the stored colour.
	 */
	@Override
	public final void onCancel(AmbilWarnaDialog dialog)
	{
	}
}
