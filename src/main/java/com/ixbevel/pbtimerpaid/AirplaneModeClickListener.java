package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.preference.Preference;

/**
 * Opens the system airplane mode settings screen.
 */
final class AirplaneModeClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{
	final SettingsNewActivity activity;

	AirplaneModeClickListener(SettingsNewActivity activity2)
	{
		activity = activity2;
	}

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // Uses the platform action string directly, equal to
        // Settings.ACTION_AIRPLANE_MODE_SETTINGS.
        Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
        activity.startActivity(intent);
        // Returning false leaves default click handling in place.
        return false;
    }
}
