/*
 * Hosts a preference-based settings screen in a fragment container. onCreate adds SettingsFragment
 * on first creation only, and setupPreferences, reached through the PreferenceScreenListener
 * interface, attaches click listeners to the upgrade, rate and airplane-mode entries and prepares
 * the three list preferences. Each list preference shows its current value as its summary, kept up
 * to date by SummaryUpdateListener.
 */
package com.ixbevel.pbtimerpaid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixbevel.pbtimer.R;

public class SettingsNewActivity extends BaseActivity
                                 implements PreferenceScreenListener {

  private void setupListPreference(ListPreference preference) {
      // A list preference with no value gets its first entry, which also ensures the summary line
      // below has a value to read.
      if(null == preference.getValue()) {
          // Default to first value
          preference.setValueIndex(0);
      }

      preference.setSummary(preference.getValue().toString());
      preference.setOnPreferenceChangeListener(new SummaryUpdateListener(this));

  }


  /**
   * Expects a screen holding the keys looked up below; the three list keys are cast to
   * ListPreference and each is set up the same way.
   */
  @SuppressWarnings("deprecation")
  @Override
  public final void setupPreferences(PreferenceScreen prefSettings) {
    //Get prefrence
    Preference upgradePref = prefSettings.findPreference("upgrade");
    Preference rating = prefSettings.findPreference("rate");
    Preference airPlane = prefSettings.findPreference("airplaneMode");

    //See if it needs to be removed (for when other app loaded).
    if( "com.ixbevel.pbtimer".equals("com.ixbevel.pbtimerpaid") && upgradePref != null ) {
      prefSettings.removePreference(upgradePref);
    }

    //Add listeners.
    upgradePref.setOnPreferenceClickListener(new UpgradePreferenceClickListener(this));
    rating.setOnPreferenceClickListener(new RatePreferenceClickListener(this));
    airPlane.setOnPreferenceClickListener(new AirplaneModeClickListener(this));


    //Timer Mode Setting
    ListPreference timerMode = (ListPreference) prefSettings.findPreference("timerModeSetting");

    //End Mode Setting
    ListPreference endMode = (ListPreference) prefSettings.findPreference("endModeSetting");

    //Jammer Rules Setting
    ListPreference jammerRule = (ListPreference) prefSettings.findPreference("jammerRulesSetting");



    setupListPreference(timerMode);
    setupListPreference(endMode);
    setupListPreference(jammerRule);

  }


  /**
   * Public so preference listeners holding this activity can open addresses.
   */
  public final void openUrl(String value) {
    Intent website = new Intent(Intent.ACTION_VIEW);
    website.setData(Uri.parse(value));
    try {
      startActivity(website);
    } catch (ActivityNotFoundException e) {
      // No app can open the link; ignore it.
    }
  }


  @Override
  public void onCreate(Bundle _instance) {
    super.onCreate(_instance);
    setContentView(R.layout.settings_new);


    Fragment preferenceFragment = new SettingsFragment();
    FragmentManager fm = getSupportFragmentManager();
    // The transaction begins on every create but is committed only when the fragment is added.
    FragmentTransaction ft = fm.beginTransaction();
    // The fragment is added on the first onCreate only; a recreation keeps the restored one.
    if (_instance == null) {
      ft.add(R.id.fragmentContainer, preferenceFragment).commit();
    }
  }
}
