/*
 * Dialog button handler that dismisses the dialog by cancelling it, so any cancel listener on that
 * dialog also fires.
 */
package com.ixbevel.pbtimerpaid;

import android.content.DialogInterface;

final class CancelDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	CancelDialogListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}
}
