/*
 * Only running timers are touched, so paused or never-started ones keep their state; the list is
 * the activity's static one, so it is shared across activity instances.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

import com.ixbevel.timer.settings.TimerState;

/**
 * Pauses every running timer, then redraws the rows.
 */
final class StopTimersClickListener
	implements android.view.View.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	StopTimersClickListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		for(int i = 0; i < PenaltyBoxTimerActivity.timers.size(); i++)
		{
			TimerState timer = PenaltyBoxTimerActivity.timers.get(i);
			if(timer.isRunning())
				timer.pause();
		}
		activity.refreshTimerViews();
	}
}
