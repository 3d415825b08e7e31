/*
 * Pauses one timer from its row's stop button, notifies the optional refresh listener, then
 * redraws that row. Unlike start and reset, the notification comes before the row redraw.
 */
package com.ixbevel.pbtimerpaid;

import android.util.Log;
import android.view.View;

import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.Logger;

final class StopTimerClickListener
	implements android.view.View.OnClickListener
{
	final TimerListAdapter adapter;
	final TimerState timer;
	final int position;

	StopTimerClickListener(TimerListAdapter adapter, TimerState timer, int position)
	{
		this.adapter = adapter;
		this.timer = timer;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		Logger.logWithLevel(this, "stop single Timer", Log.INFO);
		timer.pause();
		if(adapter.listener != null)
			adapter.listener.onRefresh();
		adapter.activity.updateTimerView(position);
	}
}
