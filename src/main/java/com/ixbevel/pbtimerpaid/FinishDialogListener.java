/*
 * Dialog button handler that closes the timer screen by finishing its activity, whichever button
 * it is attached to.
 */
package com.ixbevel.pbtimerpaid;

import android.content.DialogInterface;

final class FinishDialogListener
	implements android.content.DialogInterface.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	FinishDialogListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		activity.finish();
	}
}
