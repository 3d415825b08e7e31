/*
 * Tests the settings screen under Robolectric: each control is operated, the value SettingsStore
 * then returns is checked, and where it matters a freshly built main screen is opened to see the
 * setting take effect. Colour tests drive the colour picker dialog by touching its saturation and
 * value square. The settings and press helpers come from PenaltyBoxTimerActivityTest.
 */
package com.ixbevel.pbtimerpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixbevel.pbtimerpaid.PenaltyBoxTimerActivityTest.press;
import static com.ixbevel.pbtimerpaid.PenaltyBoxTimerActivityTest.settings;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.model.TimerSettings;
import com.ixbevel.timer.settings.SettingsStore;

import net.simonvt.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

  SettingsActivity activity;

  @Before
  public void setUp() {
    // The timer list is static and is cleared; marking the version current keeps main screens
    // opened by openMain free of the notice dialog.
    PenaltyBoxTimerActivity.timers = null;
    SettingsStore.saveVersionNumber();
  }

  void open() {
    activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    // Idling here makes sure work posted while the screen was built has run before any assertion.
    idle();
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static PenaltyBoxTimerActivity openMain() {
    // Clearing the static list makes the main screen build its rows from the settings just saved.
    PenaltyBoxTimerActivity.timers = null;
    return Robolectric.buildActivity(PenaltyBoxTimerActivity.class).setup().get();
  }

  static TextView row(PenaltyBoxTimerActivity main, int i, int id) {
    return (TextView) ((ViewGroup) main.findViewById(R.id.manageTimersList)).getChildAt(i).findViewById(id);
  }

  <T extends View> T view(int id) {
    // The cast is unchecked, so a wrong type only fails where the caller assigns the result.
    return (T) activity.findViewById(id);
  }

  /** The view of the colour picker that is showing. */
  static View picker(int id) {
    return ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(id);
  }

  /** Touches the picker's saturation and value square at the given share of its width and height. */
  static void touchSquare(float x, float y) {
    // The dialog must be laid out first, since the touch point is scaled by the square's measured
    // size; e.g. (0, 0) is the top-left corner, which picks white, and (0, 1) the bottom-left,
    // which picks black.
    idle();
    View square = picker(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
    square.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
        x * square.getMeasuredWidth(), y * square.getMeasuredHeight(), 0));
  }

  static int oldColour() {
    // The picker shows the colour it opened with as the background of its old-colour view.
    return ((ColorDrawable) picker(yuku.ambilwarna.R.id.ambilwarna_oldColor).getBackground()).getColor();
  }

  static void pressPicker(int which) {
    press((AlertDialog) ShadowDialog.getLatestDialog(), which);
  }

  @Test
  public void spinnersOpenOnSavedValuesAndSaveTheChoice() {
    settings("Custom", "MADE 1.0", "Continue");
    open();
    // Each spinner opens on the value saved by the settings helper.
    assertEquals("Custom", ((Spinner) view(R.id.timerModeSettings)).getSelectedItem());
    assertEquals("Continue", ((Spinner) view(R.id.endModeSettings)).getSelectedItem());
    assertEquals("MADE 1.0", ((Spinner) view(R.id.jammerRulesSettng)).getSelectedItem());

    ((Spinner) view(R.id.timerModeSettings)).setSelection(0);
    ((Spinner) view(R.id.endModeSettings)).setSelection(1);
    ((Spinner) view(R.id.jammerRulesSettng)).setSelection(0);
    // Selections at positions 0, 1 and 0 are saved as mode 1 Team, end action Stop and the first
    // rules name once idling has delivered them.
    idle();
    TimerSettings settings = SettingsStore.loadSettings();
    assertEquals("1 Team", settings.teamMode);
    assertEquals("Stop", settings.endAction);
    assertEquals("WFTDA June 15 2013", settings.rulesName);
    PenaltyBoxTimerActivity main = openMain();
    // One team under the newly chosen rules gives three rows with a jammer at index 2.
    assertEquals(3, ((ViewGroup) main.findViewById(R.id.manageTimersList)).getChildCount());
    assertEquals("J1", row(main, 2, R.id.timerPositionName).getText());
  }

  @Test
  public void vibratorToggleSavesAutoStart() {
    open();
    ToggleButton toggle = view(R.id.vibratorSettingButton);
    // The vibrator toggle starts checked, and unchecking it stores autoStart as the string false.
    assertTrue(toggle.isChecked());
    toggle.performClick();
    assertEquals("false", SettingsStore.loadSettings().autoStart);
    assertFalse(SettingsStore.isVibratorOn());
    open();
    // A new settings screen reads the stored value back and opens unchecked.
    assertFalse(((ToggleButton) view(R.id.vibratorSettingButton)).isChecked());
  }

  @Test
  @Config(qualifiers = "land")
  public void orientationButtonFlipsToLandscapeAndTheTimersSitSideBySide() {
    open();
    Button button = view(R.id.landscapeSettngButton);
    // The label reads Portrait until the first click flips the stored setting to landscape.
    assertEquals("Portrait", button.getText());
    button.performClick();
    assertEquals("Landscape", button.getText());
    assertTrue(SettingsStore.isLandscape());
    PenaltyBoxTimerActivity main = openMain();
    // In landscape the main screen locks its orientation, lays the rows out horizontally and sizes
    // each row to its content.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
    LinearLayout list = (LinearLayout) main.findViewById(R.id.manageTimersList);
    assertEquals(LinearLayout.HORIZONTAL, list.getOrientation());
    assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, list.getChildAt(0).getLayoutParams().width);
    // A second click flips back to portrait.
    button.performClick();
    assertEquals("Portrait", button.getText());
    assertFalse(SettingsStore.isLandscape());
  }

  @Test
  public void teamColourButtonsPickAndSaveTheirColours() {
    open();
    Button team1 = view(R.id.teamColor1SettingsButton);
    team1.performClick();
    // Team 1 opens the picker on red; touching the top-left corner picks white, which OK saves and
    // paints on the button.
    assertEquals(0xFFFF0000, oldColour());
    touchSquare(0, 0);
    pressPicker(DialogInterface.BUTTON_POSITIVE);
    assertEquals(0xFFFFFFFF, SettingsStore.getPrimaryColor());
    assertEquals(0xFFFFFFFF, ((ColorDrawable) team1.getBackground()).getColor());

    Button team2 = view(R.id.teamColor2SettingsButton);
    team2.performClick();
    assertEquals(0xFF0000FF, oldColour());
    touchSquare(0, 1);
    // Cancelling leaves team 2 blue; a second try confirmed with OK stores black.
    pressPicker(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(0xFF0000FF, SettingsStore.getSecondaryColor());
    team2.performClick();
    touchSquare(0, 1);
    pressPicker(DialogInterface.BUTTON_POSITIVE);
    assertEquals(0xFF000000, SettingsStore.getSecondaryColor());
    assertEquals(0xFF000000, ((ColorDrawable) team2.getBackground()).getColor());

    PenaltyBoxTimerActivity main = openMain();
    // The main screen's name text uses the new colours on rows 0 and 3.
    assertEquals(0xFFFFFFFF, row(main, 0, R.id.timerPositionName).getCurrentTextColor());
    assertEquals(0xFF000000, row(main, 3, R.id.timerPositionName).getCurrentTextColor());
  }

  @Test
  public void defaultTimeButtonShowsAndSetsTheDefaultTime() {
    SettingsStore.getPrefs().edit().putInt("DEFAULT_TIME_MS", 45000).commit();
    open();
    Button button = view(R.id.defaultTimeSettingButton);
    // 45000 ms shows as 0:45 with an s suffix, and the picker opens on 45 seconds.
    assertEquals("0:45 s", button.getText());
    button.performClick();
    AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(45, ((NumberPicker) picker.findViewById(R.id.numberPickerSeconds)).getValue());
    ((NumberPicker) picker.findViewById(R.id.numberPickerMins)).setValue(2);
    ((NumberPicker) picker.findViewById(R.id.numberPickerSeconds)).setValue(30);
    press(picker, DialogInterface.BUTTON_POSITIVE);
    assertEquals("2:30", button.getText());
    // 2 min 30 s is saved as 2 x 60000 + 30000 = 150000 ms; the label then reads 2:30 without the
    // suffix.
    assertEquals(150000, SettingsStore.getDefaultTimeMs());
    PenaltyBoxTimerActivity main = openMain();
    assertEquals("2:30", row(main, 0, R.id.timerTextTime).getText());
  }

  @Test
  public void confirmExitToggleSavesThePreference() {
    open();
    ToggleButton toggle = view(R.id.confirmExitButton);
    assertTrue(toggle.isChecked());
    toggle.performClick();
    // The lookup defaults to true, so false can only come from the value the click wrote.
    assertFalse(SettingsStore.getPrefs().getBoolean("CONFIRM_EXIT", true));
    PenaltyBoxTimerActivity main = openMain();
    main.onBackPressed();
    // With confirm exit off, back on the main screen finishes at once.
    assertTrue(main.isFinishing());
  }

  @Test
  public void storeAndAirplaneButtonsOpenTheirPages() {
    open();
    view(R.id.upgradeButton).performClick();
    // The upgrade and rate buttons open store pages for the paid and the free package, and the
    // airplane button starts the system settings action.
    assertEquals("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimerpaid",
        shadowOf(activity).getNextStartedActivity().getDataString());
    view(R.id.rateButton).performClick();
    assertEquals("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimer",
        shadowOf(activity).getNextStartedActivity().getDataString());
    view(R.id.airplaneModeSettingButton).performClick();
    assertEquals("android.settings.AIRPLANE_MODE_SETTINGS",
        shadowOf(activity).getNextStartedActivity().getAction());
  }

  @Test
  public void upClosesTheScreen() {
    open();
    shadowOf(activity).clickMenuItem(android.R.id.home);
    assertTrue(activity.isFinishing());
  }
}
