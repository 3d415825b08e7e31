/*
 * Shows exactly one of the timer screen's start-all and stop-all buttons, based on the shared
 * timer state. As a Runnable it can be posted to run on the UI thread.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

final class ButtonVisibilityUpdater
	implements Runnable
{
	final PenaltyBoxTimerActivity activity;

	ButtonVisibilityUpdater(PenaltyBoxTimerActivity owner)
	{
		activity = owner;
	}

	@Override
	public final void run()
	{
		// The cases are checked in order: if any timer is running, stop is shown and enabled.
		// Otherwise a blocked start is shown disabled, and if start is not blocked it is shown
		// enabled. Stop is enabled only while a timer runs.
		if(PenaltyBoxTimerActivity.isAnyTimerRunning())
		{
			activity.stopTimersButton.setVisibility(View.VISIBLE);
			activity.startTimersButton.setVisibility(View.GONE);
			activity.stopTimersButton.setEnabled(true);
			activity.startTimersButton.setEnabled(false);
		} else
		if(PenaltyBoxTimerActivity.isStartBlocked())
		{
			activity.stopTimersButton.setEnabled(false);
			activity.startTimersButton.setEnabled(false);
			activity.startTimersButton.setVisibility(View.VISIBLE);
			activity.stopTimersButton.setVisibility(View.GONE);
		} else
		{
			activity.stopTimersButton.setEnabled(false);
			activity.startTimersButton.setEnabled(true);
			activity.stopTimersButton.setVisibility(View.GONE);
			activity.startTimersButton.setVisibility(View.VISIBLE);
		}
	}
}
