/*
 * Redraws the timer list about every 100 ms by reposting itself on the activity's handler after
 * each run.
 */
package com.ixbevel.pbtimerpaid;

final class TickRunnable
	implements Runnable
{
	final PenaltyBoxTimerActivity activity;

	TickRunnable(PenaltyBoxTimerActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void run()
	{
		// Until the adapter exists, the redraw is skipped, but the loop keeps running.
		if(activity.adapter != null)
			activity.refreshTimerViews();
		activity.handler.postDelayed(this, 100L);
	}
}
