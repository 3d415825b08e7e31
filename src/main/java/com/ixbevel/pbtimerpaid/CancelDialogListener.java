package com.ixbevel.pbtimerpaid;

import android.content.DialogInterface;

/**
 * Closes the dialog without other effect.
 */
final class CancelDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	CancelDialogListener(PenaltyBoxTimerActivity activity2)
	{
		activity = activity2;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}
}
