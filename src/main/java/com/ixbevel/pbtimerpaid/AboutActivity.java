/*
 * Shows the about screen, whose company and support-email links each get a listener holding this
 * activity, and turns on the up arrow that BaseActivity answers by finishing.
 */
package com.ixbevel.pbtimerpaid;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.ixbevel.pbtimer.R;

public class AboutActivity extends BaseActivity {
  
  @SuppressWarnings("boxing")
  @Override
  public void onCreate( Bundle _instance ) {
		super.onCreate(_instance);
		setContentView( R.layout.info_about );
		findViewById( R.id.companyLink ).setOnClickListener( new CompanyLinkClickListener(this) );
		findViewById( R.id.supportEmailLink ).setOnClickListener( new SupportEmailClickListener(this) );
	  ActionBar actionBar = getSupportActionBar();
	  actionBar.setDisplayHomeAsUpEnabled(true);
	}
}
