/*
 * Opens a colour picker seeded with the stored secondary colour, parsed from its decimal string
 * form. The picked colour goes to the screen's second team colour listener.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

final class TeamColor2ClickListener
	implements android.view.View.OnClickListener
{
	final SettingsActivity activity;

	TeamColor2ClickListener(SettingsActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void onClick(View view)
	{
		new AmbilWarnaDialog(activity, Integer.parseInt(activity.settings.secondaryColor), activity.teamColor2Listener).show();
	}
}
