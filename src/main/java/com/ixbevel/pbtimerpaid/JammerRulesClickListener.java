/*
 * Opens the jammer rules screen from the info screen, using an explicit intent built from the
 * application context and started by the info activity.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.view.View;

final class JammerRulesClickListener
	implements android.view.View.OnClickListener
{
	final InfoActivity activity;

	JammerRulesClickListener(InfoActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.getApplicationContext(), JammerRulesActivity.class);
		activity.startActivity(intent);
	}
}
