/*
 * Caches one row's child views and the last drawn timer serial value; it is kept as the row view's
 * tag.
 */
package com.ixbevel.pbtimerpaid;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class TimerViewHolder
{
	long cachedHash;
	TextView positionName;
	TextView timeText;
	Button startButton;
	Button stopButton;
	Button resetButton;
	ImageView jammerIcon;
	ImageView blockerIcon;

	TimerViewHolder()
	{
		// -1 marks a row that has never been drawn.
		cachedHash = -1L;
	}
}
