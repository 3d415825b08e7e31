/*
 * Opens a time picker for one timer row when its time text is clicked. The picker reports back
 * through the adapter's shared time-set listener, passing this row's position.
 */
package com.ixbevel.pbtimerpaid;

import android.view.View;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.TimePickerDialog;

final class AdjustTimeClickListener
	implements android.view.View.OnClickListener
{
	final TimerListAdapter adapter;
	final TimerState timer;
	final int position;

	AdjustTimeClickListener(TimerListAdapter adapter, TimerState timer, int position)
	{
		this.adapter = adapter;
		this.timer = timer;
		this.position = position;
	}

	@Override
	public final void onClick(View view)
	{
		// The two branches differ only in the dialog title: a running timer gets the add title and
		// an idle one gets the set title. Both preset the picker from the timer length, so 150000
		// ms gives 2 minutes and 30 seconds.
		if(timer.isRunning())
		{
			new TimePickerDialog(adapter.activity, timer.getLabel() + " " + adapter.activity.getResources().getString(R.string.timePickerTitleAdd), (int)(timer.getLength() / 60000L % 60L), (int)(timer.getLength() / 1000L % 60L), position, adapter.timeSetListener).show();
		} else
		{
			new TimePickerDialog(adapter.activity, timer.getLabel() + " " + adapter.activity.getResources().getString(R.string.timePickerTitleSet), (int)(timer.getLength() / 60000L % 60L), (int)(timer.getLength() / 1000L % 60L), position, adapter.timeSetListener).show();
		}
	}
}
