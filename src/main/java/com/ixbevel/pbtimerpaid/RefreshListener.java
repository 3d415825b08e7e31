/*
 * Callback fired after a timer row's start, stop or reset button acts.
 */
package com.ixbevel.pbtimerpaid;

public interface RefreshListener
{
	void onRefresh();
}
