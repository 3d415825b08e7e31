/*
 * Applies a picked time to one timer row. A running timer has the time added to its length; an
 * idle timer is reset and takes the time as its new length. The list is redrawn afterwards.
 */
package com.ixbevel.pbtimerpaid;

import android.util.Log;

import com.ixbevel.timer.util.Logger;
import com.ixbevel.timer.util.TimeSetListener;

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
		// For example, 2 minutes 30 seconds gives 30000 + 120000 = 150000 ms, so a running 120000
		// ms timer grows to 270000 ms.
		long secondsMs = seconds * 1000;
		long minutesMs = 60000 * minutes;
		Logger.logWithLevel(this, "time being Set " + (secondsMs + minutesMs), Log.INFO);
		if(adapter.timers.get(position).isRunning())
		{
			adapter.timers.get(position).setLength(adapter.timers.get(position).getLength() + secondsMs + minutesMs);
		} else
		{
			adapter.timers.get(position).reset();
			adapter.timers.get(position).setLength(secondsMs + minutesMs);
		}
		adapter.activity.refreshTimerViews();
	}
}
