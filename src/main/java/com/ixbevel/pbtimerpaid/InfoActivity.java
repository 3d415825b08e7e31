/*
 * Shows the info menu, giving each of its three entries a click listener that holds this activity,
 * and turns on the up arrow that BaseActivity answers by finishing.
 */
package com.ixbevel.pbtimerpaid;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.ixbevel.pbtimer.R;

public class InfoActivity extends BaseActivity  {

	@Override
	public void onCreate(Bundle _instance) {
		super.onCreate(_instance);

		setContentView(R.layout.info_main);

		findViewById(R.id.jammerRules).setOnClickListener(new JammerRulesClickListener(this));
		findViewById(R.id.usageTips).setOnClickListener(new UsageTipsClickListener(this));
		findViewById(R.id.aboutPenaltyTimer).setOnClickListener(new AboutClickListener(this));
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(true);
	}
}
