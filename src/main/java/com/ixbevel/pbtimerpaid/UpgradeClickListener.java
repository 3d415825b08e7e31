/*
 * Passes a fixed store address to SettingsActivity.openUrl on each click; the started intent
 * carries that address as its data string.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

/**
 * Opens the store listing of the paid app.
 */
final class UpgradeClickListener
	implements android.view.View.OnClickListener
{
	final SettingsActivity activity;

	UpgradeClickListener(SettingsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.openUrl("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimerpaid");
	}
}
