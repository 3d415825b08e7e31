package com.ixbevel.pbtimerpaid;

import android.view.View;

import com.ixbevel.timer.settings.TimerState;

/**
 * Resumes every timer that was started and is paused, then redraws the rows.
 */
final class StartTimersClickListener
	implements android.view.View.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	StartTimersClickListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		for(int i = 0; i < PenaltyBoxTimerActivity.timers.size(); i++)
		{
			TimerState timer = PenaltyBoxTimerActivity.timers.get(i);
			// Never-started timers stay idle; only paused ones resume, and running ones are not
			// restarted.
			if(timer.isStarted() && !timer.isRunning())
				timer.start();
		}
		activity.refreshTimerViews();
	}
}
