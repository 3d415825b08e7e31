/*
 * Opens the system airplane mode settings screen on each click, starting the intent through the
 * settings activity it holds, since the listener itself cannot start activities.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class AirplaneSettingClickListener
	implements android.view.View.OnClickListener
{
	final SettingsActivity activity;

	AirplaneSettingClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
	}
}
