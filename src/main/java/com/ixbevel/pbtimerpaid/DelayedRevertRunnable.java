/*
 * Holds what the end-of-time handling needs after its delay, then hands itself to a
 * ClearAnimationRunnable on the UI thread, because view animations must be changed on that thread.
 */
package com.ixbevel.pbtimerpaid;

import android.widget.TextView;

import com.ixbevel.timer.settings.TimerState;

final class DelayedRevertRunnable
	implements Runnable
{
	final TimerListAdapter adapter;
	final TextView textView;
	final String endAction;
	final TimerState timer;

	DelayedRevertRunnable(TimerListAdapter adapter, TextView textView, String endAction, TimerState timer)
	{
		this.adapter = adapter;
		this.textView = textView;
		this.endAction = endAction;
		this.timer = timer;
	}

	@Override
	public final void run()
	{
		adapter.activity.runOnUiThread(new ClearAnimationRunnable(this));
	}
}
