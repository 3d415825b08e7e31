/*
 * Keeps a preference's summary in step with its value. Every change is shown as the new value's
 * text and accepted by returning true, so the preference stores it.
 */
package com.ixbevel.pbtimerpaid;

import android.preference.Preference;

final class SummaryUpdateListener
	implements android.preference.Preference.OnPreferenceChangeListener
{
	final SettingsNewActivity activity;

	SummaryUpdateListener(SettingsNewActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        preference.setSummary(newValue.toString());
        return true;
    }
}
