/*
 * Opens the about screen when a view on the info screen is clicked, using an explicit intent built
 * from the application context.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.view.View;

final class AboutClickListener
	implements android.view.View.OnClickListener
{
	final InfoActivity activity;

	AboutClickListener(InfoActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);
		activity.startActivity(intent);
	}
}
