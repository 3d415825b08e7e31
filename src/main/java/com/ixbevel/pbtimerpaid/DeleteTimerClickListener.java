package com.ixbevel.pbtimerpaid;

import android.view.View;

/**
 * Removes the last timer and its row; refreshTimerViews only adds rows, so the row goes here.
 */
final class DeleteTimerClickListener
	implements android.view.View.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	DeleteTimerClickListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// Clicks with no timers left do nothing.
		int last = PenaltyBoxTimerActivity.timers.size() - 1;
		if(last >= 0)
		{
			PenaltyBoxTimerActivity.timers.remove(last);
			// Row index matches list index, so the view at last is the removed timer's row; both
			// go before the refresh.
			activity.timersLayout.removeViewAt(last);
			activity.refreshTimerViews();
		}
	}
}
