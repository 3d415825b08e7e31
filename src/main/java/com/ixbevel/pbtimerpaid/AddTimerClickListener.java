/*
 * Appends a new timer to the shared static timer list and redraws the list, as long as the list
 * holds fewer than six timers.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.settings.TimerState;

final class AddTimerClickListener
	implements android.view.View.OnClickListener
{
	final PenaltyBoxTimerActivity activity;

	AddTimerClickListener(PenaltyBoxTimerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// When six timers already exist the click does nothing. Labels count from one, so with
		// four timers the new one is labelled B5.
		if(PenaltyBoxTimerActivity.timers.size() < 6)
		{
			TimerState timer = new TimerState("B" + (PenaltyBoxTimerActivity.timers.size() + 1), SettingsStore.getDefaultTimeMs(), 1, 2);
			PenaltyBoxTimerActivity.timers.add(timer);
			activity.refreshTimerViews();
		}
	}
}
