package com.ixbevel.timer.settings;

import android.util.Log;

import com.ixbevel.timer.util.Logger;
import com.ixbevel.timer.util.TimeFormatter;

/**
 * Holds one countdown: startTime is the wall-clock start moment while running, and pauseTime is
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
    private int team = 0;
    private long startTime = 0;

    private long reserved = 0;

    private boolean started = false;
    private boolean running = false;
    public boolean tenSecondsWarned = false;
    private int role;
    public boolean timeoutWarned = false;
    private long pauseTime;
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

    public final void setStartTime(long milliseconds) {
        this.startTime = milliseconds;
    }


    public TimerState(String label, long length, int team,int role) {

        this.label = label;
        this.length = length;
        this.team = team;
        this.role = role;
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

    public final int getRole() {
        return role;
    }

    public final String getLabel() {
        return label;
    }

    public final long getLength() {
          return length;
    }

    public final int getTeam() {
        return team;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean isStarted() {
        return started;
    }

    public final boolean isRunning() {
        return running;
    }

    /**
     * A start time of zero means never started, so the full length remains. When paused, the clock is
     * frozen at the pause moment; e.g. length 60000, started at 1000, paused at 21000 leaves
     * 40000.
     */
    public final long getRemaining() {
        long remainingValue;

        if (startTime == 0) {
            remainingValue  = length;
        }
        else if (!running && (pauseTime != 0)) {
            remainingValue  = length - (pauseTime - startTime);
        }
        else {
            // Can go negative once the length has passed; callers clamp or format the sign.
            remainingValue  = length - (System.currentTimeMillis() - startTime);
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
        pauseTime = System.currentTimeMillis();
    }

    public final void reset() {
        // Length comes back from settings, discarding any custom length set earlier.
        setLength(SettingsStore.getDefaultTimeMs());
        started = false;
        running = false;
        expired = false;
        pauseTime = 0;
        startTime = 0;
        tenSecondsWarned = false;
        timeoutWarned = false;
        startTime = 0;
    }

    /**
     * the first case starts the timer fresh from the current time,
     * the second case resumes a paused timer and shifts startTime by
     * the time spent paused
     */
    public final void start() {
        // Fresh start when never paused, or a restart while already running; startTime becomes now.
        if(running || (pauseTime==0)){
            timeoutWarned = false;
            startTime = System.currentTimeMillis();
            started=true;
            running = true;
        }else{

            long now = System.currentTimeMillis();
            long diff = now - pauseTime;
            pauseTime = 0;  // resetting pause time to 0
            // Moving the start forward by the paused span keeps remaining time unchanged; paused
            // 5000 ms shifts startTime by 5000.
            startTime = diff + startTime;
            running = true;
        }

    }

    public final boolean isTenSecondsWarned() {
       return tenSecondsWarned;
    }


    public final long getSerialValue() {
        // Combines fields into one number that changes whenever any of them does; not meant to be
        // decoded.
        long value = startTime + length + (length * pauseTime);
        if (running) value += 99;
        if (started) value += 42;
        return value;
    }

    public final void endNow() {
        // Backdates the start so remaining time reads zero right now.
        startTime = System.currentTimeMillis() - length;
    }

}
