/*
 * Starts one timer, redraws its row and notifies the refresh listener. Only for a role 1 timer
 * while the named rules set is selected does it go on to scan the shared list. That scan looks for
 * a started role 1 timer of another team and adjusts both timers.
 */
package com.ixbevel.pbtimerpaid;

import android.util.Log;
import android.view.View;

import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.Logger;

/**
 * Starts one timer, then under the named jammer rules adjusts it against the other team's
 * started jammer.
 */
final class StartTimerClickListener
	implements android.view.View.OnClickListener
{
	final TimerListAdapter adapter;
	final TimerState timer;
	final int position;

	StartTimerClickListener(TimerListAdapter adapter, TimerState timer, int position)
	{
		this.adapter = adapter;
		this.timer = timer;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		Logger.logWithLevel(this, "start single Timer", Log.INFO);
		timer.start();
		adapter.activity.updateTimerView(position);
		if(adapter.listener != null)
			adapter.listener.onRefresh();
		// Apply the jammer rules against the other team's started jammer timer
		if(timer.getRole() == 1 && SettingsStore.getRulesName().equalsIgnoreCase("WFTDA June 15 2013"))
		{
			for(int i = 0; i < adapter.timers.size(); i++)
			{
				// Only a started jammer of the other team is considered.
				if(adapter.timers.get(i).isStarted() && adapter.timers.get(i).getRole() == 1 && adapter.timers.get(i).getTeam() != timer.getTeam())
				{
					// If the other jammer still has more than 60000 ms left, the new timer ends at
					// once. The other timer's start time moves 60000 ms earlier and it is marked
					// cancelled.
					if(adapter.timers.get(i).getRemaining() > 60000L)
					{
						timer.endNow();
						adapter.timers.get(i).setStartTime(adapter.timers.get(i).getStartTime() - 60000L);
						adapter.timers.get(i).setCancelled();
						return;
					}
					// If the other timer has used under 2000 ms, the new timer is not ready and
					// the other is not cancelled, then both restart as fresh 10000 ms timers.
					if(adapter.timers.get(i).getTimeUsed() < 2000L && !timer.isReady() && !adapter.timers.get(i).isCancelled())
					{
						Logger.log("jammer rule 7.4.2 hit");
						timer.setReady();
						timer.reset();
						timer.setLength(10000L);
						timer.start();
						adapter.timers.get(i).reset();
						adapter.timers.get(i).setLength(10000L);
						adapter.timers.get(i).start();
						return;
					}
					Logger.log("Rule 7.4 hit");
					// Otherwise, when neither timer is expired, the new timer's length becomes the
					// other timer's used time, for example 25000 ms, and it restarts. The other
					// timer ends now, and both are marked expired so this adjustment is not
					// applied twice.
					if(!timer.isExpired() && !adapter.timers.get(i).isExpired())
					{
						timer.setLength(adapter.timers.get(i).getTimeUsed());
						timer.start();
						timer.setExpired();
						adapter.timers.get(i).endNow();
						adapter.timers.get(i).setExpired();
					}
				}
				// This log line and refresh run once for every list entry, whether or not that
				// entry matched.
				Logger.logWithLevel(this, "start clicked ", Log.INFO);
				adapter.listener.onRefresh();
			}

		}
	}
}
