/*
 * Shows the jammer rules layout, which gets an ad through BaseActivity when it has one, plus an up
 * arrow.
 */
package com.ixbevel.pbtimerpaid;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.ixbevel.pbtimer.R;

public class JammerRulesActivity extends BaseActivity  {

	@Override
	public void onCreate(Bundle _instance) {
		super.onCreate(_instance);
		setContentView(R.layout.info_jammer_rules);
	    ActionBar actionBar = getSupportActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(true);
	}
}
