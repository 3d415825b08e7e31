/*
 * Edits the stored timer settings through spinners, toggles and buttons. onCreate loads the
 * settings once, fills each control from its field, and attaches a listener holding this activity
 * to each one, so later changes go through those listeners rather than through this class. Missing
 * team colours get defaults that are saved at once.
 */
package com.ixbevel.pbtimerpaid;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.ActionBar;
import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.model.TimerSettings;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingsActivity  extends BaseActivity {

  /**
   * Package-visible, like the colour listeners below, so the listener objects that hold this
   * activity can reach them.
   */
  Button teamColor1Button;
  Button teamColor2Button;
  TimerSettings settings;
  String portraitLabel;
  String landscapeLabel;


  AmbilWarnaDialog.OnAmbilWarnaListener teamColor2Listener =
          new TeamColor2SelectedListener(this);

  AmbilWarnaDialog.OnAmbilWarnaListener teamColor1Listener =
      new TeamColor1SelectedListener(this);


  /**
   * Lets listeners holding this activity open an address without each building the intent.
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
    setContentView(R.layout.settings);

    // Load settings from common store
    settings = SettingsStore.loadSettings();
    // Both labels are read once, so the landscape button listener can switch between them.
    portraitLabel = getResources().getString(R.string.portraitModeOn);
    landscapeLabel = getResources().getString(R.string.landscapeModeOn);


    Spinner spinner = (Spinner) findViewById(R.id.timerModeSettings);
    spinner.setSelection(0);
    // Create an ArrayAdapter using the string array and a default spinner layout
    ArrayAdapter adapter = ArrayAdapter.createFromResource(this,
            R.array.timer_mode_array,
            android.R.layout.simple_spinner_item);
    // Specify the layout to use when the list of choices appears
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Apply the adapter to the spinner
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener( new TeamModeSelectedListener(this) );
    int count = spinner.getCount();
    // Values of length 0 or 1 are ignored and the spinner keeps its first item; the loop does not
    // break, so with duplicate matches the last one is selected. The same rule holds for the two
    // spinners below.
    if ( this.settings.teamMode != null && this.settings.teamMode.length() > 1) {
      for (int i = 0; i < count ; i++ ) {
        if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(this.settings.teamMode)) {
          spinner.setSelection(i);
        }
      }
    }

    spinner = (Spinner) findViewById(R.id.endModeSettings);
    // Create an ArrayAdapter using the string array and a default spinner layout
    adapter = ArrayAdapter.createFromResource(this,
            R.array.end_mode_array,
            android.R.layout.simple_spinner_item);
    // Specify the layout to use when the list of choices appears
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // Apply the adapter to the spinner
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener( new EndActionSelectedListener(this) );
    count = spinner.getCount();
    if ( this.settings.endAction != null && this.settings.endAction.length() > 1) {
      for (int i = 0; i < count ; i++ ) {
        if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(this.settings.endAction)) {
          spinner.setSelection(i);
        }
      }
    }

    spinner = (Spinner) findViewById(R.id.jammerRulesSettng);
    // Create an ArrayAdapter using the string array and a default spinner layout
    adapter = ArrayAdapter.createFromResource( this,
            R.array.jammer_rules_array,
    android.R.layout.simple_spinner_item);
    // Specify the layout to use when the list of choices appears
    adapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
    // Apply the adapter to the spinner
    spinner.setAdapter(adapter);
    spinner.setOnItemSelectedListener( new RulesNameSelectedListener(this) );
    count = spinner.getCount();
    if ( this.settings.rulesName != null && this.settings.rulesName.length() > 1) {
      for (int i = 0; i < count ; i++ ) {
        if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(this.settings.rulesName)) {
          spinner.setSelection(i);
        }
      }
    }


    ToggleButton toggleButtonVibrator = (ToggleButton) findViewById(R.id.vibratorSettingButton);
    // The toggle is unchecked only for a stored value longer than one character that is not "true"
    // in any case: "false" unchecks it, while null, "" or "true" check it.
    if ( this.settings.autoStart != null && this.settings.autoStart.length() > 1 && !Boolean.parseBoolean(this.settings.autoStart) ) {
      toggleButtonVibrator.setChecked(false);
    } else {
      toggleButtonVibrator.setChecked(true);
    }
    toggleButtonVibrator.setOnCheckedChangeListener(new VibratorCheckedListener(this));



    Button landscapeButton = (Button) findViewById(R.id.landscapeSettngButton);
    // The label follows finalSecondEnabled: a value longer than one character that parses as true
    // shows the landscape label; anything else shows the portrait label.
    if ( this.settings.finalSecondEnabled != null && this.settings.finalSecondEnabled.length() > 1 ) {
      if ( Boolean.parseBoolean(this.settings.finalSecondEnabled) ) {
        landscapeButton.setText( landscapeLabel );
      } else {
        landscapeButton.setText( portraitLabel );
      }
    } else {
      landscapeButton.setText( portraitLabel );
    }

    landscapeButton.setOnClickListener( new LandscapeClickListener(this, landscapeButton) );

    this.teamColor1Button = (Button) findViewById(R.id.teamColor1SettingsButton);

    if ( this.settings.primaryColor != null && this.settings.primaryColor.length() > 1 ) {
      // Colours are stored as decimal ARGB int strings, and this needs one that parseInt accepts.
      this.teamColor1Button.setBackgroundColor(Integer.parseInt(this.settings.primaryColor));
    } else {
      this.teamColor1Button.setBackgroundColor(Color.RED);
      // -65536 is the int value of Color.RED, so the stored string matches the colour just shown;
      // -16776961 below is Color.BLUE.
      this.settings.primaryColor = "-65536";
      SettingsStore.saveSettings( this.settings );
    }
    this.teamColor1Button.setOnClickListener( new TeamColor1ClickListener(this) );




    this.teamColor2Button = (Button) findViewById(R.id.teamColor2SettingsButton);
    if ( this.settings.secondaryColor != null && this.settings.secondaryColor.length() > 1 ) {
      this.teamColor2Button.setBackgroundColor(Integer.parseInt(this.settings.secondaryColor));
    } else {
      this.teamColor2Button.setBackgroundColor(Color.BLUE);
      this.settings.secondaryColor = "-16776961";
      SettingsStore.saveSettings( this.settings );
    }
    this.teamColor2Button.setOnClickListener(new TeamColor2ClickListener(this));

    Button defaultTimeButton = (Button) findViewById(R.id.defaultTimeSettingButton);
    Button upgradeButton = (Button) findViewById(R.id.upgradeButton);
    Button rateButton = (Button) findViewById(R.id.rateButton);
    ToggleButton toggleConfirmExit = (ToggleButton) findViewById(R.id.confirmExitButton);
    View airPlaneModeSettingButton = findViewById(R.id.airplaneModeSettingButton);

    upgradeButton.setOnClickListener(new UpgradeClickListener(this));
    rateButton.setOnClickListener(new RateClickListener(this));

    // Matches the back-button check on the timer screen, where a missing preference also means
    // confirm.
    toggleConfirmExit.setChecked( SettingsStore.getPrefs().getBoolean("CONFIRM_EXIT", true) );
    toggleConfirmExit.setOnCheckedChangeListener(new ConfirmExitCheckedListener(this));

    airPlaneModeSettingButton.setOnClickListener(new AirplaneSettingClickListener(this));

    int defaultTime = SettingsStore.getPrefs().getInt("DEFAULT_TIME_MS", 60000);
    int defaultTimeMinutes = defaultTime / 60000;
    // 90000 ms gives 1 and 30, shown as "1:30"; 45000 ms gives 0 and 45, shown as "0:45 s".
    int defaultTimeSeconds = (defaultTime / 1000) % 60;
    if (defaultTimeMinutes > 0) {
      defaultTimeButton.setText(defaultTimeMinutes + ":" + String.format("%02d", defaultTimeSeconds));
    } else {
      defaultTimeButton.setText(
              defaultTimeMinutes + ":" + String.format("%02d", defaultTimeSeconds) + " s");
    }
    defaultTimeButton.setOnClickListener(new DefaultTimeClickListener(this, defaultTimeButton));

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

  }


}
