/*
 * Dialog button handler that only records the current version number through the settings store.
 * It leaves the activity and the timers untouched.
 */
package com.ixbevel.pbtimerpaid;

import android.content.DialogInterface;

import com.ixbevel.timer.settings.SettingsStore;

final class ResetDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	ResetDialogListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		SettingsStore.saveVersionNumber();
	}
}
