/*
 * Runs the main penalty-box screen: a set of countdown timers, chosen from the stored team mode
 * and rules name, shown as one child view each in a linear layout. The timer list is static, so
 * started timers survive the screen being rebuilt; onResume reloads settings, rebuilds the list,
 * carries earlier timers' remaining time over by index, redraws the views and starts the repeating
 * tick. onPause stops the tick. Buttons, dialogs and the adapter report back through listener
 * objects that hold this activity.
 */
package com.ixbevel.pbtimerpaid;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.model.TimerSettings;
import com.ixbevel.timer.util.Logger;

import java.util.ArrayList;

public class PenaltyBoxTimerActivity extends BaseActivity {

	/**
	 * Rebuilt on every resume over the current timer list; refresh methods do nothing while it is
	 * null.
	 */
	TimerListAdapter adapter;
	Handler handler;
	LinearLayout timersLayout;
	Button startTimersButton;
	Button stopTimersButton;
	private Button addTimerButton;
	private Button deleteTimerButton;
	Runnable updateTask;
	/**
	 * Static so that TimerListAdapter, the listeners and the next instance of this screen share
	 * one list; it is null until the first onResume, which every reader of it needs to have
	 * happened.
	 */
	static ArrayList<TimerState> timers;
	private TimerSettings settings;
	private LinearLayout.LayoutParams timerLayoutParams;



	/**
	 * Built once per instance so onPause can remove the very Runnable that onResume posted;
	 * removeCallbacks matches by instance.
	 */
	public PenaltyBoxTimerActivity() {
		updateTask = new TickRunnable(this);
	}


	/**
	 * Returns true if at least one timer is running.
	 */
	static boolean isAnyTimerRunning() {
		// An empty list returns false here.
		for (TimerState timer : timers) {
			if (timer.isRunning()) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Returns true if no timer has been started.
	 */
	static boolean isStartBlocked() {
		// An empty list counts as blocked and returns true.
		for (TimerState timer : timers) {
			if (timer.isStarted()) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Replaces the timer list to match the current settings and clears the layout, so
	 * refreshTimerViews adds fresh children; addTimerButton, deleteTimerButton and settings must
	 * already be set.
	 */
	private void initTimers() {
	    ArrayList<TimerState> previousTimers = timers;
	    timers = null;
	    timersLayout.removeAllViews();
	    if( timers == null ) {
	      timers = new ArrayList<TimerState>();
        Logger.logWithLevel(this, "setting " + (settings==null), Log.DEBUG);
  	    Logger.logWithLevel(this, "_setting.TimersType " + (settings.teamMode==null), Log.DEBUG);
  	    // The add and delete buttons are shown again only in Custom mode.
  	    addTimerButton.setVisibility(Button.GONE);
  	    deleteTimerButton.setVisibility(Button.GONE);
  	    // A missing settings object or team mode falls back to the two-team layout.
  	    if ( settings == null || settings.teamMode == null || "2 Teams".equalsIgnoreCase(settings.teamMode) ) {
	        // Any named rule set other than the listed one gives four blockers; a missing rules
	        // name or that rule set gives six timers, ordered team 1 blockers, both jammers, then
	        // team 2 blockers.
	        if ( settings != null && settings.rulesName != null && !settings.rulesName.equalsIgnoreCase("WFTDA June 15 2013") ) {
	          timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 1 for team 1
	          timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 2 for team 1
	          timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 2, 2) ); //Blocker 1 for team 2
	          timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 2, 2) ); //Blocker 2 for team 2
	        } else {
	          timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 1 for team 1
	          timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 2 for team 1
	          timers.add( new TimerState("J1", SettingsStore.getDefaultTimeMs(), 1, 1) ); //Jammer 1 for team 1
	          timers.add( new TimerState("J2", SettingsStore.getDefaultTimeMs(), 2, 1) ); //Jammer 1 for team 2
	          timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 2, 2) ); //Blocker 1 for team 2
	          timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 2, 2) ); //Blocker 2 for team 2
	        }
  	    } else {
  	      if ( settings.teamMode.equalsIgnoreCase("1 Team") ) {
  	        // Under this rule set one team gets its two blockers only; every other rule set adds a
  	        // jammer.
  	        if ( settings.rulesName.equalsIgnoreCase("MADE 1.0") ) {
    	        timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 1 for team 1
    	        timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 2 for team 1
  	        } else {
      	      timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 1 for team 1
      	      timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 2 for team 1
      	      timers.add( new TimerState("J1", SettingsStore.getDefaultTimeMs(), 1, 1) ); //Jammer 1 for team 1
  	        }
  	      } else if ( settings.teamMode.equalsIgnoreCase("1 Team Blockers") ) {
  	        timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 1 for team 1
  	        timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 2 for team 1
      	  } else if ( settings.teamMode.equalsIgnoreCase("2 Team Blockers") ) {
      	    timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 1 for team 1
      	    timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 1, 2) ); //Blocker 2 for team 1
      	    timers.add( new TimerState("B1", SettingsStore.getDefaultTimeMs(), 2, 2) ); //Blocker 1 for team 2
      	    timers.add( new TimerState("B2", SettingsStore.getDefaultTimeMs(), 2, 2) ); //Blocker 2 for team 2
        	} else if (settings.teamMode.equalsIgnoreCase("2 Jammers")){
        	  // These two use a fixed 60000 ms rather than the stored default length.
        	  timers.add( new TimerState("J1", 60000L, 1, 1) );               //Jammer 1 for team 1
        	  timers.add( new TimerState("J2", 60000L, 2, 1) );               //Jammer 1 for team 2
        	} else if (settings.teamMode.equalsIgnoreCase("Custom")) {
    	      // Custom mode starts with an empty list and leaves adding timers to the user; an
    	      // unrecognised mode also gives an empty list, with the buttons hidden.
    	      addTimerButton.setVisibility(Button.VISIBLE);
        	  deleteTimerButton.setVisibility(Button.VISIBLE);
        	}
  	    }
  	    //Re-enable paused or running timers.
  	    if( previousTimers != null ) {
  	      // State moves by position, not by name: switching from the six-timer layout to the
  	      // four-blocker one hands old slot 2, a jammer, to new slot 2, a team 2 blocker, and old
  	      // timers past the new size are dropped.
  	      for( int i=0; i < timers.size(); i++ ) {
  	        if( previousTimers.size() > i ) {
    	        TimerState oldTimer = previousTimers.get(i);
    	        if ( oldTimer.isStarted() ) {
    	          // use the remaining time as the time for the new timer to allow
    	          // for format changes and such.
    	          long remaining = oldTimer.getRemaining();
        	      timers.get(i).setLength(remaining);
        	      timers.get(i).start();
        	      Logger.logTagged(this, oldTimer.isStarted() + " " + oldTimer.isRunning());
                  // Starting then pausing leaves a paused timer started but not running, so
                  // isStartBlocked stays false as it was before.
                  if( !oldTimer.isRunning() ) {
        	        timers.get(i).pause();
        	      }
    	        }
  	        }
  	      }
  	    }
  	  }
  	}


	/**
	 * Method used to execute UI update tasks on the UI thread.
	 */
	final void updateViewsOnUiThread() {
	  // ButtonVisibilityUpdater receives this activity, so it can read the shared list and the
	  // button fields when it runs.
	  runOnUiThread( new ButtonVisibilityUpdater(this) );
	}


  /**
   * Child i of the layout stands for timer i: an existing child is passed to the adapter to be
   * updated in place, and a missing one is created and appended. Extra children are never removed
   * here, which is why initTimers clears the layout first.
   */
  public final void refreshTimerViews()
  {
    if (adapter != null) {
      for (int i = 0; i < adapter.getCount(); i++) {
        View temp = timersLayout.getChildAt(i);
        if (temp == null) {
          temp = adapter.getView(i, temp, null);
          timersLayout.addView(adapter.getView(i, temp, null), timerLayoutParams);
        } else {
          adapter.getView(i, temp, null);
        }
      }
    }
    updateViewsOnUiThread();
  }


  public final void updateTimerView(int position)
  {
    // An out-of-range position is only logged; the same reuse-or-append rule as refreshTimerViews
    // then updates one child.
    if (position >= timers.size()) {
      Logger.logError("Requested update for " + position
          + " but size of list is:" + timers.size(), null);
    } else if (adapter != null) {
      View temp = timersLayout.getChildAt(position);
      if (temp == null) {
        temp = adapter.getView(position, temp, null);
        timersLayout.addView(adapter.getView(position, temp, null), timerLayoutParams);
      } else {
        adapter.getView(position, temp, null);
      }
    }
  }


	@Override
	public void onBackPressed() {
	  // The exit prompt is on unless the CONFIRM_EXIT preference is false, and since it cannot be
	  // cancelled only its two buttons close it.
	  if( SettingsStore.getPrefs().getBoolean("CONFIRM_EXIT", true) ) {
  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setMessage("Are you sure you want to exit?")
  			 .setCancelable(false)
  			 .setPositiveButton("Yes", new FinishDialogListener(this))
  			 .setNegativeButton("No", new CancelDialogListener(this));
  			 AlertDialog aggressiveConfirm = builder.create();
  			 aggressiveConfirm.show();
  	  } else {
    	  //call the default behavior on back pressed.
  		  super.onBackPressed();
    	}
	}


	@Override
	public void onCreate(Bundle _instance) {
		super.onCreate(_instance);

		setContentView(R.layout.main);
		handler = new Handler();
		// Keeps the display awake while this screen is showing, so running timers stay visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Views are found once here; onResume attaches their listeners and builds the timers from
		// them.
		timersLayout = (LinearLayout) findViewById(R.id.manageTimersList);
		startTimersButton = (Button) findViewById(R.id.startTimersButton);
		stopTimersButton = (Button) findViewById(R.id.stopTimersButton);
        addTimerButton = (Button) findViewById(R.id.addTimerButton);
        deleteTimerButton = (Button) findViewById(R.id.deleteTimerButton);

		// This notice dialog appears until one of its buttons records the version as seen.
		if( !SettingsStore.isVersionCurrent() ) {
  		AlertDialog.Builder builder = new AlertDialog.Builder(this);
  		builder.setMessage("Please visit derbysite.example. Scoreboards, Player Profiles, Team Stats, and Team Management for Roller Derby.")
  			 .setCancelable(false)
  			 .setPositiveButton("Ok", new ResetDialogListener(this))
  			 .setNegativeButton("GoTo DerbySite", new WebsiteDialogListener(this));
  			 AlertDialog resetDialog = builder.create();
  			 resetDialog.show();
  	}
	}


	@Override
	public void onPause() {
		super.onPause();
		// Stops the repeating tick while the screen is not visible; onResume posts it again.
		handler.removeCallbacks(updateTask);
	}


	@Override
	public void onResume() {
		super.onResume();
		// The requested orientation follows the landscape setting on each resume, so a change made
		// on the settings screen applies on return.
		if( SettingsStore.isLandscape() ) {
		  Logger.logTagged(SettingsStore.class, "Setting landscape" + SettingsStore.isLandscape() );
  		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
  	} else {
  	  Logger.logTagged(SettingsStore.class, "Setting portait" + SettingsStore.isLandscape() );
  		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  	}


		// Reloaded on each resume before initTimers, which picks the timer set from it.
		settings = SettingsStore.loadSettings();

		// In landscape, timers sit side by side and each fills the
		// height; otherwise they stack and each fills the width. A weight of 1 shares the space
		// equally.
		if( SettingsStore.isLandscape() ) {
  		timerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
  	} else {
		  timerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
  	}

		timerLayoutParams.weight = 1;

		// Listeners are attached again on each resume, each holding this activity.
		startTimersButton.setOnClickListener(new StartTimersClickListener(this));
		stopTimersButton.setOnClickListener(new StopTimersClickListener(this));
		addTimerButton.setOnClickListener(new AddTimerClickListener(this));
		deleteTimerButton.setOnClickListener(new DeleteTimerClickListener(this));

		//recreate the timer list
		initTimers();

		// A new adapter is created over the rebuilt static list; the layout params chosen above
		// must be set before refreshTimerViews adds children with them.
		adapter = new TimerListAdapter(this,  timers);

		adapter.setListener(new ActivityRefreshListener(this) );


		refreshTimerViews();
		// Posts the tick Runnable that onPause removes again.
		handler.postAtTime(updateTask, 1000);
	}
}
