/*
 * Dialog button handler that records the current version number, then opens the website string
 * resource in whichever app handles a view intent for it.
 */
package com.ixbevel.pbtimerpaid;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.SettingsStore;

final class WebsiteDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	WebsiteDialogListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		// The version is saved before the launch, so it is recorded even if no app can open the
		// address.
		SettingsStore.saveVersionNumber();
		String webSite = activity.getResources().getString(R.string.companyWebsite);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(webSite));
		activity.startActivity(intent);
	}
}
