/*
 * Opens a colour picker seeded with the stored primary colour, parsed from its decimal string
 * form. The picked colour goes to the screen's first team colour listener.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

final class TeamColor1ClickListener
	implements android.view.View.OnClickListener
{
	final SettingsActivity activity;

	TeamColor1ClickListener(SettingsActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void onClick(View view)
	{
		new AmbilWarnaDialog(activity, Integer.parseInt(activity.settings.primaryColor), activity.teamColor1Listener).show();
	}
}
