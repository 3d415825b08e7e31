/*
 * Resets one timer from its row's reset button, redraws that row and then notifies the optional
 * refresh listener so screen-wide state can catch up.
 */
package com.ixbevel.pbtimerpaid;

import android.util.Log;
import android.view.View;

import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.Logger;

final class ResetTimerClickListener
	implements android.view.View.OnClickListener
{
	final TimerListAdapter adapter;
	final TimerState timer;
	final int position;

	ResetTimerClickListener(TimerListAdapter adapter, TimerState timer, int position)
	{
		this.adapter = adapter;
		this.timer = timer;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		Logger.logWithLevel(this, "reset single Timer", Log.INFO);
		timer.reset();
		adapter.activity.updateTimerView(position);
		// The adapter's listener is null until setListener is called, so it must be checked before
		// use.
		if(adapter.listener != null)
			adapter.listener.onRefresh();
	}
}
