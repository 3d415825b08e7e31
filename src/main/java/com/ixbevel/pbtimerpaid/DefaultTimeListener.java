/*
 * Receives the chosen default timer length, shows it on the owner's button and stores it in
 * milliseconds.
 */
package com.ixbevel.pbtimerpaid;

import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.util.TimeSetListener;

final class DefaultTimeListener implements TimeSetListener
{
	final DefaultTimeClickListener owner;

	DefaultTimeListener(DefaultTimeClickListener clickListener)
	{
		owner = clickListener;
	}

	@Override
	public final void onTimeSet(int minutes, int seconds, int whichItem)
	{
		// With whole minutes the text reads like 2:05. Under a minute it gains an s suffix, for
		// example 0:45 s.
		if (minutes > 0)
			owner.timeButton.setText(minutes + ":" + String.format("%02d", seconds));
		else
			owner.timeButton.setText(minutes + ":" + String.format("%02d", seconds) + " s");
		// The value is stored in milliseconds: 2 minutes 5 seconds gives (120 + 5) * 1000 =
		// 125000.
		SettingsStore.getPrefs().edit().putInt("DEFAULT_TIME_MS", (minutes * 60 + seconds) * 1000).commit();
	}
}
