/*
 * Forwards the adapter's refresh callback to the timer screen, which then redraws its views on the
 * UI thread.
 */
package com.ixbevel.pbtimerpaid;

final class ActivityRefreshListener
	implements RefreshListener
{
	final PenaltyBoxTimerActivity activity;

	ActivityRefreshListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		activity.updateViewsOnUiThread();
	}
}
