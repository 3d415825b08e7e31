/*
 * Opens the system airplane mode settings screen when its preference is tapped.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

final class AirplaneModeClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{
	final SettingsNewActivity activity;

	AirplaneModeClickListener(SettingsNewActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
        activity.startActivity(intent);
        // Returning false reports the click as not consumed, so the preference's default click
        // handling can still run.
        return false;
    }
}
