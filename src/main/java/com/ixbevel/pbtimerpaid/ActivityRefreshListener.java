package com.ixbevel.pbtimerpaid;

/**
 * Forwards refresh requests to the activity's UI-thread update.
 */
final class ActivityRefreshListener
	implements RefreshListener
{
	final PenaltyBoxTimerActivity activity;

	ActivityRefreshListener(PenaltyBoxTimerActivity activity2)
	{
		activity = activity2;
	}

	@Override
	public final void onRefresh()
	{
		activity.updateViewsOnUiThread();
	}
}
