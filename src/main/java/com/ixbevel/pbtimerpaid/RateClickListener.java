package com.ixbevel.pbtimerpaid;

import android.view.View;

/**
 * Opens the store listing of this app, where it can be rated.
 */
final class RateClickListener
	implements android.view.View.OnClickListener
{
	final SettingsActivity activity;

	RateClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Same address as RatePreferenceClickListener uses; change both together.
		activity.openUrl("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimer");
	}
}
