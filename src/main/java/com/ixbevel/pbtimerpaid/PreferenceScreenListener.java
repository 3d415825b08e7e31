package com.ixbevel.pbtimerpaid;

import android.preference.PreferenceScreen;

/**
 * Receives the preference screen once it is shown, to wire its clicks and summaries.
 */
public interface PreferenceScreenListener
{
	/**
	 * SettingsFragment casts its activity to this, so any hosting activity must implement it.
	 */
	void setupPreferences(PreferenceScreen prefSettings);
}
