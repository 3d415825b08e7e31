package com.ixbevel.timer.settings;

import android.util.Log;

import com.ixbevel.timer.util.Logger;
import com.ixbevel.timer.util.TimeFormatter;

/**
 * Holds one countdown: elapsed is the wall-clock start moment while running, and runStartTime is
 * the moment of pausing, zero when not paused.
 */
public final class TimerState  {

    public static String[] teamStates = {
            "1 Team",
            "2 Teams",
            "1 Team Blockers",
            "2 Team Blockers",
            "2 Jammers",
            "Custom"
    };

    private String label;
    private long length = 0;
    private int period = 0;
    private long elapsed = 0;

    private long reserved = 0;

    private boolean started = false;
    private boolean running = false;
    public boolean periodEnded = false;
    private int number;
    public boolean timeoutWarned = false;
    private long runStartTime;
    private boolean ready;

    private boolean expired;
    private boolean cancelled;


    public final void setReady() {

        this.ready = true;
    }


    public final void setLength(long duration) {
        Logger.logWithLevel(this,"Set length " + duration, Log.INFO);
        this.length = duration;
    }

    public final void setElapsed(long milliseconds) {
        this.elapsed = milliseconds;
    }


    public TimerState(String label, long length, int period,int number) {

        this.label = label;
        this.length = length;
        this.period = period;
        this.number = number;
    }

    public final boolean isReady(){
        return ready;
    }

    public final void setExpired() {
        expired = true;
    }

    public final boolean isExpired() {
        return expired;
    }

    public final void setCancelled() {
        cancelled = true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final int getNumber() {
        return number;
    }

    public final String getLabel() {
        return label;
    }

    public final long getLength() {
          return length;
    }

    public final int getPeriod() {
        return period;
    }

    public final long getElapsed() {
        return elapsed;
    }

    public final boolean isStarted() {
        return started;
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * Elapsed zero means never started, so the full length remains. When paused, the clock is
     * frozen at the pause moment; e.g. length 60000, started at 1000, paused at 21000 leaves
     * 40000.
     */
    public final long getRemaining() {
        long remainingValue;

        if (elapsed == 0) {
            remainingValue  = length;
        }
        else if (!running && (runStartTime != 0)) {
            remainingValue  = length - (runStartTime - elapsed);
        }
        else {
            // Can go negative once the length has passed; callers clamp or format the sign.
            remainingValue  = length - (System.currentTimeMillis() - elapsed);
        }
        return remainingValue;

    }

    /**
     * the time used is the time that has elapsed in relation to the length
     * of the timer
     */
    public final long getTimeUsed(){

        return length - getRemaining();
    }

    public final String getFormattedRemaining() {
        // Clamps overrun to "0:00" so the display never shows negative time.
        if (getRemaining() < 0){
            return TimeFormatter.formatTime(0);
        }else {
            return TimeFormatter.formatTime(getRemaining());
        }
    }

    public final void pause() {
        running = false;
        runStartTime = System.currentTimeMillis();
    }

    public final void reset() {
        // Length comes back from settings, discarding any custom length set earlier.
        setLength(SettingsStore.getDefaultTimeMs());
        started = false;
        running = false;
        expired = false;
        runStartTime = 0;
        elapsed = 0;
        periodEnded = false;
        timeoutWarned = false;
        elapsed = 0;
    }

    /**
     * the first case starts the timer fresh from the current time,
     * the second case resumes a paused timer and shifts elapsed by
     * the time spent paused
     */
    public final void start() {
        // Fresh start when never paused, or a restart while already running; elapsed becomes now.
        if(running || (runStartTime==0)){
            timeoutWarned = false;
            elapsed = System.currentTimeMillis();
            started=true;
            running = true;
        }else{

            long now = System.currentTimeMillis();
            long diff = now - runStartTime;
            runStartTime = 0;  // resetting start time to 0
            // Moving the start forward by the paused span keeps remaining time unchanged; paused
            // 5000 ms shifts elapsed by 5000.
            elapsed = diff + elapsed;
            running = true;
        }

    }

    public final boolean isPeriodEnded() {
       return periodEnded;
    }


    public final long getSerialValue() {
        // Combines fields into one number that changes whenever any of them does; not meant to be
        // decoded.
        long value = elapsed + length + (length * runStartTime);
        if (running) value += 99;
        if (started) value += 42;
        return value;
    }

    public final void syncElapsed() {
        // Backdates the start so remaining time reads zero right now.
        elapsed = System.currentTimeMillis() - length;
    }

}
