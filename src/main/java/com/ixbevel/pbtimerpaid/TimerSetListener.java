package com.ixbevel.pbtimerpaid;

import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.Logger;
import com.ixbevel.timer.util.TimeSetListener;

/**
 * Applies a picked time: adds it to a running timer, or replaces a stopped timer's length.
 */
final class TimerSetListener
	implements TimeSetListener
{
	final TimerListAdapter adapter;

	TimerSetListener(TimerListAdapter timerListAdapter)
	{
		adapter = timerListAdapter;
	}

	@Override
	public final void onTimeSet(int minutes, int seconds, int position)
	{
		// int products widened to long, e.g. 2 minutes 5 seconds gives 120000 + 5000 = 125000 ms.
		long seconds1 = seconds * 1000;
		long minutes1 = 60000 * minutes;
		Logger.logWithLevel(this, (new StringBuilder("time being Set ")).append(seconds1 + minutes1).toString(), 4);
		// A running timer keeps its progress and only gains length.
		if(((TimerState)adapter.timers.get(position)).isRunning())
		{
			((TimerState)adapter.timers.get(position)).setLength(((TimerState)adapter.timers.get(position)).getLength() + seconds1 + minutes1);
		} else
		{
			((TimerState)adapter.timers.get(position)).reset();
			((TimerState)adapter.timers.get(position)).setLength(seconds1 + minutes1);
		}
		adapter.activity.refreshTimerViews();
	}
}
