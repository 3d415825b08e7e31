/*
 * Opens a fixed store page through the settings screen's openUrl when its preference is tapped.
 * Returning false leaves the click unconsumed for default handling.
 */
package com.ixbevel.pbtimerpaid;

import android.preference.Preference;

final class UpgradePreferenceClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{
	final SettingsNewActivity activity;

	UpgradePreferenceClickListener(SettingsNewActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        activity.openUrl("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimerpaid");
        return false;
    }
}
