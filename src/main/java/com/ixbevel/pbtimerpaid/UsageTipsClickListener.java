/*
 * Opens the usage tips screen from the info screen, using an explicit intent built from the
 * application context and started by the info activity.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.view.View;

final class UsageTipsClickListener
	implements android.view.View.OnClickListener
{
	final InfoActivity activity;

	UsageTipsClickListener(InfoActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.getApplicationContext(), UsageTipsActivity.class);
		activity.startActivity(intent);
	}
}
