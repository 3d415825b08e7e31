/*
 * Toggles the orientation on each click: the stored string is parsed, negated and written back,
 * then the button label and the persisted settings are updated to match.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;
import android.widget.Button;

import com.ixbevel.timer.settings.SettingsStore;

/**
 * Flips the finalSecondEnabled (landscape) setting, labels the button to match and saves it.
 */
final class LandscapeClickListener
	implements android.view.View.OnClickListener
{
	final SettingsActivity activity;
	final Button button;

	LandscapeClickListener(SettingsActivity activity, Button button)
	{
		this.activity = activity;
		this.button = button;
	}

	@Override
	public final void onClick(View view)
	{
		// parseBoolean gives false for null or any text other than "true" (ignoring case), so an
		// unset value flips to landscape on the first click.
		boolean landscape = !Boolean.parseBoolean(activity.settings.finalSecondEnabled);
		activity.settings.finalSecondEnabled = String.valueOf(landscape);
		button.setText(landscape ? activity.landscapeLabel : activity.portraitLabel);
		SettingsStore.saveSettings(activity.settings);
	}
}
