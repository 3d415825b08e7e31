/*
 * When its preference is tapped, briefly shows the store page address as a toast, then asks the
 * settings screen to open that same page.
 */
package com.ixbevel.pbtimerpaid;

import android.preference.Preference;
import android.widget.Toast;

final class RatePreferenceClickListener
	implements android.preference.Preference.OnPreferenceClickListener
{
	final SettingsNewActivity activity;

	RatePreferenceClickListener(SettingsNewActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        Toast.makeText(activity, "http://play.google.com/store/apps/details?id=com.ixbevel.pbtimer", Toast.LENGTH_SHORT).show();
        activity.openUrl("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimer");
        // Returning false leaves the click unconsumed, so the default preference handling still
        // runs.
        return false;
    }
}
