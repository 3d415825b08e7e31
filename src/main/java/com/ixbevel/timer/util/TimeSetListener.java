/*
 * A callback that receives the minutes and seconds picked for a given timer id.
 */
package com.ixbevel.timer.util;

public interface TimeSetListener {
    void onTimeSet(int minutes, int seconds, int timerId);
}
