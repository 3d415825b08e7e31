/*
 * Binds the shared timer list to a list view, with one row per timer showing its label, remaining
 * time, team colour, role icon and start, stop and reset buttons. Each row redraw also runs the
 * end-of-time handling: the configured end action, a one-time vibration near ten seconds and the
 * red countdown colour. The row buttons get click listeners that hold this adapter, the timer and
 * its position, and they call back into the activity and the optional refresh listener. Each row
 * caches the timer's serial value, so idle rows that have not changed skip the redraw.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.Logger;
import com.ixbevel.timer.util.TimeSetListener;

import java.util.ArrayList;

public final class TimerListAdapter extends BaseAdapter
{
	/**
	 * Row listeners use this activity for dialogs, resources, runOnUiThread and row redraws.
	 */
	PenaltyBoxTimerActivity activity;
	/**
	 * Indexed by list position; row listeners also read it to find the other timers.
	 */
	ArrayList<TimerState> timers;
	/**
	 * Static, so all instances share one inflater, and each new adapter replaces it.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * A single listener serves all rows; the time picker passes the row position back to it.
	 */
	TimeSetListener timeSetListener;
	/**
	 * Null until setListener is called.
	 */
	RefreshListener listener;

	public TimerListAdapter(PenaltyBoxTimerActivity activity, ArrayList<TimerState> timers)
	{
		timeSetListener = new TimerSetListener(this);
		listener = null;
		this.activity = activity;
		this.timers = timers;
		inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final void setListener(RefreshListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final int getCount()
	{
		return timers.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return timers.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are list positions and are not tied to the timer objects.
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent)
	{
		long startTime = System.currentTimeMillis();
		final TimerState timer = timers.get(position);
		TimerViewHolder holder;
		// A recycled row takes its holder from the view tag. A new row is inflated, and its child
		// views are looked up once and stored in a new holder.
		if(view == null)
		{
			view = inflater.inflate(R.layout.timer_item, null);
			holder = new TimerViewHolder();
			holder.positionName = (TextView)view.findViewById(R.id.timerPositionName);
			holder.timeText = (TextView)view.findViewById(R.id.timerTextTime);
			holder.startButton = (Button)view.findViewById(R.id.timerStartTime);
			holder.stopButton = (Button)view.findViewById(R.id.timerStopTime);
			holder.resetButton = (Button)view.findViewById(R.id.timerResetTime);
			holder.jammerIcon = (ImageView)view.findViewById(R.id.jammerIcon);
			holder.blockerIcon = (ImageView)view.findViewById(R.id.blockerIcon);
			view.setTag(holder);
		} else
		{
			holder = (TimerViewHolder)view.getTag();
		}
		// An idle timer whose state has not changed needs no redraw
		if(!timer.isRunning() && holder.cachedHash == timer.getSerialValue())
		{
			return view;
		}
		// A new holder's value of -1 forces its first draw unless the serial value is itself -1. A
		// running timer skips the cache check entirely, so its countdown keeps advancing.
		holder.cachedHash = timer.getSerialValue();
		int timerColor;
		// Team 1 takes the primary colour, any other team the secondary colour.
		if(timer.getTeam() == 1)
			timerColor = SettingsStore.getPrimaryColor();
		else
			timerColor = SettingsStore.getSecondaryColor();
		// Role 1 shows the jammer icon, every other role the blocker icon.
		if(timer.getRole() == 1)
		{
			holder.jammerIcon.setVisibility(View.VISIBLE);
			holder.blockerIcon.setVisibility(View.GONE);
			holder.jammerIcon.setColorFilter(timerColor, PorterDuff.Mode.MULTIPLY);
			// An alpha of 150 out of 255 makes the tinted icon partly transparent.
			holder.jammerIcon.setAlpha(150);
		} else
		{
			holder.jammerIcon.setVisibility(View.GONE);
			holder.blockerIcon.setVisibility(View.VISIBLE);
			holder.blockerIcon.setColorFilter(timerColor, PorterDuff.Mode.MULTIPLY);
			holder.blockerIcon.setAlpha(150);
		}
		holder.positionName.setTextColor(timerColor);
		holder.positionName.setText(timer.getLabel());
		holder.timeText.setText(timer.getFormattedRemaining());
		if(timer.isRunning())
		{
			holder.startButton.setVisibility(View.GONE);
			holder.stopButton.setVisibility(View.VISIBLE);
		} else
		{
			holder.startButton.setVisibility(View.VISIBLE);
			holder.stopButton.setVisibility(View.GONE);
		}
		holder.stopButton.setEnabled(true);
		// Once remaining time drops below zero, the stop button is disabled.
		if(timer.getRemaining() < 0L)
			holder.stopButton.setEnabled(false);
		long fromTenSeconds;
		// This runs once per timer, because timeoutWarned is set afterwards and later redraws skip
		// it. For Stop or Stop and Reset the time text flashes, and after 3000 ms a
		// ClearAnimationRunnable ends the flash, also resetting the timer for Stop and Reset.
		// Continue does nothing here.
		if(timer.getRemaining() < 0L && !timer.timeoutWarned)
		{
			TextView animatingText = holder.timeText;
			String action = SettingsStore.getEndAction();
			if(!action.equalsIgnoreCase("Continue"))
				if(action.equalsIgnoreCase("Stop") || action.equalsIgnoreCase("Stop and Reset"))
				{
					animatingText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.alpha_animation));
					(new Handler()).postDelayed(new DelayedRevertRunnable(this, animatingText, action, timer), 3000L);
				} else
				if(action.equalsIgnoreCase("Stop"))
					animatingText.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.alpha_animation));
			timer.timeoutWarned = true;
		}
		// Offset from the ten-second mark, e.g. remaining 10200 gives 200.
		fromTenSeconds = timer.getRemaining() - 10000L;
		// The window is 1000 ms wide around the ten-second mark: a redraw at 10400 or 9600 ms
		// remaining vibrates, but one at 10600 does not. The vibrator setting must also be on.
		if(fromTenSeconds > -500L && fromTenSeconds < 500L && !timer.isTenSecondsWarned() && SettingsStore.isVibratorOn())
		{
			// tenSecondsWarned keeps the vibration to one per timer.
			timer.tenSecondsWarned = true;
			((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500L);
		}
		// Red in the last ten seconds, white while running, grey while idle.
		if(timer.getRemaining() <= 10000L)
			holder.timeText.setTextColor(Color.RED);
		else
		if(timer.isRunning())
			holder.timeText.setTextColor(Color.WHITE);
		else
			holder.timeText.setTextColor(Color.GRAY);
		// Reset is enabled after expiry, or when an idle timer has moved off its full length, for
		// example after a pause partway through. A fresh idle timer keeps it disabled.
		if(timer.getRemaining() < 0L || !timer.isRunning() && timer.getRemaining() != timer.getLength())
			holder.resetButton.setEnabled(true);
		else
			holder.resetButton.setEnabled(false);
		// Listeners are rebuilt on every redraw, so a recycled row always acts on the timer at its
		// current position.
		holder.timeText.setOnClickListener(new AdjustTimeClickListener(this, timer, position));
		holder.resetButton.setOnClickListener(new ResetTimerClickListener(this, timer, position));
		holder.startButton.setOnClickListener(new StartTimerClickListener(this, timer, position));
		holder.stopButton.setOnClickListener(new StopTimerClickListener(this, timer, position));
		long timeEnd = System.currentTimeMillis();
		// This is reached only on the redraw path, so the logged time measures a full row update.
		Logger.logWithLevel(this, "Hash is diff, continuing: " + (timeEnd - startTime) + "ms", Log.DEBUG);
		return view;
	}
}
