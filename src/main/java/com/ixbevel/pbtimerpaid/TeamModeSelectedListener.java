/*
 * Writes the selected spinner item's text into the settings screen's teamMode field, then saves
 * the whole settings object through the settings store.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;
import android.widget.AdapterView;

import com.ixbevel.timer.settings.SettingsStore;

/**
 * Saves the spinner choice into the teamMode setting as soon as it is selected.
 */
public final class TeamModeSelectedListener
	implements android.widget.AdapterView.OnItemSelectedListener
{
	final SettingsActivity activity;

	public TeamModeSelectedListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public final void onItemSelected(AdapterView parent, View selectedView, int position, long id)
    {
        // The display text is saved as it is, so renaming a spinner entry changes the stored team
        // mode.
        String str = parent.getItemAtPosition(position).toString();
        activity.settings.teamMode = str;
        SettingsStore.saveSettings(activity.settings);
    }

    /**
     * When nothing is selected, the saved team mode stays as it was.
     */
    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
