/*
 * Exercises the main timer screen under Robolectric. Settings are written to SettingsStore before
 * the screen is built, row buttons are clicked, and the main looper's clock is advanced to let
 * timers count down. Rows are found by index in manageTimersList, whose order matches the static
 * timer list; that list outlives each activity, so it is cleared before every test and before any
 * rebuild that must start fresh. SettingsActivityTest reuses the settings and press helpers.
 */
package com.ixbevel.pbtimerpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.model.TimerSettings;
import com.ixbevel.timer.settings.SettingsStore;
import com.ixbevel.timer.settings.TimerState;
import com.ixbevel.timer.util.TimePickerDialog;

import net.simonvt.numberpicker.NumberPicker;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PenaltyBoxTimerActivityTest {

  ActivityController<PenaltyBoxTimerActivity> controller;
  PenaltyBoxTimerActivity activity;

  @Before
  public void setUp() {
    // The timer list is static and would carry over from the previous test.
    PenaltyBoxTimerActivity.timers = null;
  }

  /**
   * Loads the stored settings, overwrites only mode, rules and end action, and saves them back, so
   * other fields such as the vibrator flag keep their stored values.
   */
  static void settings(String teamMode, String rulesName, String endAction) {
    TimerSettings settings = SettingsStore.loadSettings();
    settings.teamMode = teamMode;
    settings.rulesName = rulesName;
    settings.endAction = endAction;
    SettingsStore.saveSettings(settings);
  }

  /**
   * Writes the default timer length straight into preferences; timers built afterwards start at
   * this length, e.g. 90000 shows as 1:30.
   */
  static void defaultTime(int ms) {
    SettingsStore.getPrefs().edit().putInt("DEFAULT_TIME_MS", ms).commit();
  }

  void open() {
    controller = Robolectric.buildActivity(PenaltyBoxTimerActivity.class).setup();
    activity = controller.get();
  }

  /**
   * Advances the main looper's clock by ms and runs every task due within that span, which is how
   * timers count down in these tests.
   */
  static void tick(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
  }

  View row(int i) {
    return ((ViewGroup) activity.findViewById(R.id.manageTimersList)).getChildAt(i);
  }

  TextView text(int i, int id) {
    return (TextView) row(i).findViewById(id);
  }

  void click(int i, int id) {
    row(i).findViewById(id).performClick();
  }

  TimerState timer(int i) {
    return PenaltyBoxTimerActivity.timers.get(i);
  }

  /**
   * Joins the position names of all rows with single spaces, giving an empty string when the list
   * has no rows.
   */
  String labels() {
    ViewGroup list = (ViewGroup) activity.findViewById(R.id.manageTimersList);
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      text.append(i == 0 ? "" : " ").append(text(i, R.id.timerPositionName).getText());
    }
    return text.toString();
  }

  boolean shows(int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  /**
   * Returns the most recently shown dialog, so after an open that shows no new dialog it still
   * returns the earlier one.
   */
  static AlertDialog dialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * Idling after the click lets work posted by the button handler run before the caller checks
   * results.
   */
  static void press(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void opensOnTheSixTimersOfTheDefaultSettings() {
    open();
    // The default settings give six rows: two blocker pairs around two jammers.
    assertEquals("B1 B2 J1 J2 B1 B2", labels());
  }

  @Test
  public void timerLayoutsFollowTheModeAndRules() {
    defaultTime(90000);
    // Each case is team mode, rules name and the expected row labels; every case uses the
    // 90-second default set above.
    String[][] cases = {
        {"2 Teams", "MADE 1.0", "B1 B2 B1 B2"},
        {"1 Team", "WFTDA June 15 2013", "B1 B2 J1"},
        {"1 Team", "MADE 1.0", "B1 B2"},
        {"1 Team Blockers", "WFTDA June 15 2013", "B1 B2"},
        {"2 Team Blockers", "WFTDA June 15 2013", "B1 B2 B1 B2"},
        {"2 Jammers", "WFTDA June 15 2013", "J1 J2"},
        {"Custom", "WFTDA June 15 2013", ""},
    };
    for (String[] c : cases) {
      settings(c[0], c[1], "Stop and Reset");
      // Cleared inside the loop because the static list would otherwise carry the previous case's
      // timers into this layout.
      PenaltyBoxTimerActivity.timers = null;
      open();
      assertEquals(c[0] + " / " + c[1], c[2], labels());
      boolean custom = c[0].equals("Custom");
      assertEquals(custom, shows(R.id.addTimerButton));
      assertEquals(custom, shows(R.id.deleteTimerButton));
      if (!custom) {
        // The jammers of "2 Jammers" keep a fixed minute; the others use the default time.
        assertEquals(c[0].equals("2 Jammers") ? "1:00" : "1:30", text(0, R.id.timerTextTime).getText());
      }
    }
  }

  @Test
  public void startedTimersCarryOverOnResume() {
    open();
    click(0, R.id.timerStartTime);
    click(1, R.id.timerStartTime);
    tick(4500);
    click(1, R.id.timerStopTime);
    // The switch to a two-blocker layout takes effect on resume, yet both started timers keep
    // their state.
    settings("1 Team", "MADE 1.0", "Stop and Reset");
    controller.pause().resume();
    tick(1000);
    assertEquals("B1 B2", labels());
    assertTrue(timer(0).isRunning());
    // Timer 0 has run 5.5 s of 60 s, leaving 54.5 s, and the display drops the fraction to 0:54;
    // timer 1 stopped after 4.5 s at 55.5 s, shown as 0:55.
    assertEquals("0:54", text(0, R.id.timerTextTime).getText());
    assertTrue(timer(1).isStarted());
    assertFalse(timer(1).isRunning());
    assertEquals("0:55", text(1, R.id.timerTextTime).getText());
  }

  @Test
  public void rowStartStopAndReset() {
    open();
    // Reset stays disabled until a started timer is stopped; it is off both before the start and
    // while the timer runs.
    assertFalse(text(0, R.id.timerResetTime).isEnabled());
    click(0, R.id.timerStartTime);
    assertEquals(View.GONE, text(0, R.id.timerStartTime).getVisibility());
    assertEquals(View.VISIBLE, text(0, R.id.timerStopTime).getVisibility());
    tick(2500);
    // 60 s minus 2.5 s leaves 57.5 s, shown as 0:57; during the later 2 s stop it does not move.
    assertEquals("0:57", text(0, R.id.timerTextTime).getText());
    assertFalse(text(0, R.id.timerResetTime).isEnabled());
    click(0, R.id.timerStopTime);
    tick(2000);
    assertEquals("0:57", text(0, R.id.timerTextTime).getText());
    assertEquals(View.VISIBLE, text(0, R.id.timerStartTime).getVisibility());
    assertTrue(text(0, R.id.timerResetTime).isEnabled());
    click(0, R.id.timerResetTime);
    assertEquals("1:00", text(0, R.id.timerTextTime).getText());
    assertFalse(text(0, R.id.timerResetTime).isEnabled());
    // Reset puts back the full length and returns the timer to the never-started state.
    assertFalse(timer(0).isStarted());
  }

  @Test
  public void displayShowsTeamColoursIconsAndTimeColours() {
    defaultTime(15000);
    open();
    // Rows 0 and 3 use the two team colours; row 0 shows the blocker icon and row 2 the jammer
    // icon, with the other icon gone.
    assertEquals(SettingsStore.getPrimaryColor(), text(0, R.id.timerPositionName).getCurrentTextColor());
    assertEquals(SettingsStore.getSecondaryColor(), text(3, R.id.timerPositionName).getCurrentTextColor());
    assertTrue(row(0).findViewById(R.id.blockerIcon).getVisibility() == View.VISIBLE);
    assertTrue(row(0).findViewById(R.id.jammerIcon).getVisibility() == View.GONE);
    assertTrue(row(2).findViewById(R.id.jammerIcon).getVisibility() == View.VISIBLE);
    assertTrue(row(2).findViewById(R.id.blockerIcon).getVisibility() == View.GONE);
    // The time is grey before start, white at 14 s left, and red by 9.5 s left, which shows as
    // 0:09.
    assertEquals(0xFF888888, text(0, R.id.timerTextTime).getCurrentTextColor());
    click(0, R.id.timerStartTime);
    tick(1000);
    assertEquals(0xFFFFFFFF, text(0, R.id.timerTextTime).getCurrentTextColor());
    tick(4500);
    assertEquals("0:09", text(0, R.id.timerTextTime).getText());
    assertEquals(0xFFFF0000, text(0, R.id.timerTextTime).getCurrentTextColor());
  }

  @Test
  public void vibratesOnceAtTenSecondsOnlyWithTheVibratorSettingOn() {
    defaultTime(15000);
    Vibrator vibrator = (Vibrator) org.robolectric.RuntimeEnvironment.getApplication()
        .getSystemService(Context.VIBRATOR_SERVICE);
    open();
    click(0, R.id.timerStartTime);
    // After 4 s, 11 s are left and nothing vibrates; after a further 1.2 s, 9.8 s remain, and one
    // 500 ms vibration has fired and set the warned flag.
    tick(4000);
    assertFalse(shadowOf(vibrator).isVibrating());
    tick(1200);
    assertEquals(500, shadowOf(vibrator).getMilliseconds());
    assertTrue(timer(0).isTenSecondsWarned());

    TimerSettings settings = SettingsStore.loadSettings();
    // With autoStart set to false the vibrator setting is off, so timer 1 passes ten seconds left
    // (9 s after 6 s) without being marked warned.
    settings.autoStart = "false";
    SettingsStore.saveSettings(settings);
    click(1, R.id.timerStartTime);
    tick(6000);
    assertFalse(timer(1).isTenSecondsWarned());
  }

  @Test
  public void expiryFollowsTheEndAction() {
    defaultTime(5000);
    settings("2 Teams", "WFTDA June 15 2013", "Stop and Reset");
    open();
    click(0, R.id.timerStartTime);
    // With 5 s timers, 5.5 s of ticks pass expiry: the time shows 0:00, runs an animation, and its
    // stop button is disabled.
    tick(5500);
    TextView time = text(0, R.id.timerTextTime);
    assertEquals("0:00", time.getText());
    assertNotNull(time.getAnimation());
    assertFalse(text(0, R.id.timerStopTime).isEnabled());
    // Under Stop and Reset the animation ends within 3.1 s, the timer returns to never-started and
    // its display to the full 0:05.
    tick(3100);
    assertNull(time.getAnimation());
    assertFalse(timer(0).isStarted());
    assertEquals("0:05", time.getText());

    // The end action is changed without reopening the screen, so each expiry uses the value stored
    // at that moment; under Stop the timer stays started at 0:00.
    settings("2 Teams", "WFTDA June 15 2013", "Stop");
    click(1, R.id.timerStartTime);
    tick(5500);
    time = text(1, R.id.timerTextTime);
    assertNotNull(time.getAnimation());
    tick(3100);
    assertNull(time.getAnimation());
    assertTrue(timer(1).isStarted());
    assertEquals("0:00", time.getText());

    settings("2 Teams", "WFTDA June 15 2013", "Continue");
    click(4, R.id.timerStartTime);
    tick(5500);
    assertTrue(timer(4).timeoutWarned);
    assertNull(text(4, R.id.timerTextTime).getAnimation());
    assertEquals("0:00", text(4, R.id.timerTextTime).getText());
  }

  NumberPicker picker(AlertDialog dialog, int id) {
    return (NumberPicker) dialog.findViewById(id);
  }

  @Test
  public void adjustTimeSetsAStoppedTimerAndAddsToARunningOne() {
    defaultTime(120000);
    open();
    // Clicking the time of a stopped timer opens a set-time picker titled with the row name and
    // preset to its length, here 2:00.
    text(0, R.id.timerTextTime).performClick();
    AlertDialog dialog = dialog();
    assertTrue(dialog instanceof TimePickerDialog);
    assertEquals("B1 Set Time", shadowOf(dialog).getTitle());
    assertEquals(2, picker(dialog, R.id.numberPickerMins).getValue());
    assertEquals(0, picker(dialog, R.id.numberPickerSeconds).getValue());
    picker(dialog, R.id.numberPickerMins).setValue(1);
    picker(dialog, R.id.numberPickerSeconds).setValue(30);
    press(dialog, DialogInterface.BUTTON_POSITIVE);
    assertEquals("1:30", text(0, R.id.timerTextTime).getText());

    text(0, R.id.timerTextTime).performClick();
    dialog = dialog();
    picker(dialog, R.id.numberPickerMins).setValue(3);
    // The negative button discards the 3-minute choice, leaving the 1:30 set before, 90000 ms.
    press(dialog, DialogInterface.BUTTON_NEGATIVE);
    assertEquals(90000, timer(0).getLength());

    click(0, R.id.timerStartTime);
    tick(9500);
    // On a running timer the same click opens an add-time picker instead.
    text(0, R.id.timerTextTime).performClick();
    dialog = dialog();
    assertEquals("B1 Add Time", shadowOf(dialog).getTitle());
    picker(dialog, R.id.numberPickerMins).setValue(0);
    picker(dialog, R.id.numberPickerSeconds).setValue(30);
    press(dialog, DialogInterface.BUTTON_POSITIVE);
    tick(100);
    assertTrue(timer(0).isRunning());
    // The 30 s is added both to the length, 90000 + 30000 = 120000, and to the remaining 80.5 s,
    // which after the 0.1 s tick is 110.4 s, shown as 1:50.
    assertEquals(120000, timer(0).getLength());
    assertEquals("1:50", text(0, R.id.timerTextTime).getText());
  }

  @Test
  public void startAllAndStopAllFollowTheRunningTimers() {
    open();
    assertTrue(shows(R.id.startTimersButton));
    // Start-all is shown but disabled while no started timer is paused, and stop-all is hidden.
    assertFalse(activity.findViewById(R.id.startTimersButton).isEnabled());
    assertFalse(shows(R.id.stopTimersButton));
    click(0, R.id.timerStartTime);
    click(2, R.id.timerStartTime);
    tick(100);
    assertTrue(shows(R.id.stopTimersButton));
    assertFalse(shows(R.id.startTimersButton));
    activity.findViewById(R.id.stopTimersButton).performClick();
    tick(100);
    assertFalse(timer(0).isRunning());
    assertFalse(timer(2).isRunning());
    assertTrue(shows(R.id.startTimersButton));
    assertTrue(activity.findViewById(R.id.startTimersButton).isEnabled());
    activity.findViewById(R.id.startTimersButton).performClick();
    tick(100);
    assertTrue(timer(0).isRunning());
    assertTrue(timer(2).isRunning());
    // Start-all resumes only timers that had been started, so never-started row 1 stays idle.
    assertFalse(timer(1).isStarted());
    assertTrue(shows(R.id.stopTimersButton));
  }

  @Test
  public void customModeAddsUpToSixTimersAndDeletesTheLast() {
    settings("Custom", "WFTDA June 15 2013", "Stop and Reset");
    open();
    for (int i = 0; i < 7; i++) {
      // Seven clicks yield six rows, as adding stops at six timers.
      activity.findViewById(R.id.addTimerButton).performClick();
    }
    assertEquals("B1 B2 B3 B4 B5 B6", labels());
    activity.findViewById(R.id.deleteTimerButton).performClick();
    assertEquals("B1 B2 B3 B4 B5", labels());
    assertEquals(5, PenaltyBoxTimerActivity.timers.size());
    // Six deletes on five timers: the last click finds the list empty and changes nothing.
    for (int i = 0; i < 6; i++) {
      activity.findViewById(R.id.deleteTimerButton).performClick();
    }
    assertEquals("", labels());
  }

  @Test
  public void jammerRuleWhenTheOtherJammerHasMoreThanAMinuteLeft() {
    defaultTime(120000);
    open();
    click(2, R.id.timerStartTime);
    tick(10000);
    click(3, R.id.timerStartTime);
    // With a 120 s default, J1 has 110 s left when J2 sits; J2's remaining time becomes 0 and J1
    // drops by a minute, 110 - 60 = 50 s, and reports cancelled.
    assertEquals(0, timer(3).getRemaining(), 100);
    assertEquals(50000, timer(2).getRemaining(), 100);
    assertTrue(timer(2).isCancelled());
  }

  @Test
  public void jammerRuleWhenBothJammersSitWithinTwoSeconds() {
    open();
    click(2, R.id.timerStartTime);
    tick(1000);
    click(3, R.id.timerStartTime);
    // J1 has 59 s left when J2 sits 1 s later; both timers are set to 10 s and keep running.
    assertEquals(10000, timer(2).getRemaining(), 100);
    assertEquals(10000, timer(3).getRemaining(), 100);
    assertTrue(timer(2).isRunning());
    assertTrue(timer(3).isRunning());
  }

  @Test
  public void jammerRuleOtherwiseServesAsLongAsTheOtherHasServed() {
    open();
    click(2, R.id.timerStartTime);
    tick(20000);
    click(3, R.id.timerStartTime);
    // J1 has served 20 s when J2 sits, so J2 gets 20 s and J1 is left with none; both report
    // expired.
    assertEquals(20000, timer(3).getRemaining(), 100);
    assertEquals(0, timer(2).getRemaining(), 100);
    assertTrue(timer(2).isExpired());
    assertTrue(timer(3).isExpired());
  }

  @Test
  public void backAsksFirstWhileConfirmExitIsOn() {
    // Marking the version current keeps the notice dialog away, so the only dialog is the exit
    // confirmation, which is on by default.
    SettingsStore.saveVersionNumber();
    open();
    activity.onBackPressed();
    AlertDialog confirm = dialog();
    press(confirm, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    press(dialog(), DialogInterface.BUTTON_POSITIVE);
    assertTrue(activity.isFinishing());

    // With CONFIRM_EXIT off, back finishes the screen without a dialog.
    SettingsStore.getPrefs().edit().putBoolean("CONFIRM_EXIT", false).commit();
    open();
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void noticeShowsUntilSeenAndCanOpenTheSite() {
    // Fresh preferences hold no current version number, so the notice dialog shows on the first
    // open.
    open();
    AlertDialog notice = dialog();
    assertTrue(notice.isShowing());
    assertTrue(shadowOf(notice).getMessage().toString().contains("derbysite.example"));
    press(notice, DialogInterface.BUTTON_POSITIVE);
    assertTrue(SettingsStore.isVersionCurrent());
    open();
    // The second open shows no new dialog, so the latest dialog is still the one already answered.
    assertSame(notice, dialog());

    // Removing the stored version brings the notice back; its negative button also marks the
    // version current and opens the company website.
    SettingsStore.getPrefs().edit().remove("versionNumber").commit();
    open();
    press(dialog(), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(SettingsStore.isVersionCurrent());
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(activity.getString(R.string.companyWebsite), intent.getDataString());
  }

  @Test
  @Config(qualifiers = "land")
  public void landscapeColumnsShowEachTimeAndStartButton() {
    TimerSettings settings = SettingsStore.loadSettings();
    // finalSecondEnabled holds the landscape setting, as the settings screen's orientation button
    // writes it.
    settings.finalSecondEnabled = "true";
    SettingsStore.saveSettings(settings);
    open();
    tick(100);
    View root = activity.getWindow().getDecorView();
    // Every row's time and start button must have a nonzero size and lie wholly inside the
    // window's decor view.
    for (int i = 0; i < 6; i++) {
      for (int id : new int[] {R.id.timerTextTime, R.id.timerStartTime}) {
        View view = row(i).findViewById(id);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(i + ": " + view, view.getWidth() > 0 && view.getHeight() > 0
            && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
      }
    }
  }

  @Test
  public void bannerStaysHiddenUntilAnAdLoads() throws Exception {
    open();
    AdView adView = (AdView) activity.findViewById(R.id.adView);
    assertEquals(View.GONE, adView.getVisibility());
    // The AdView's listener field is read by reflection and its onAdLoaded is called as a loaded
    // ad would, after which the banner must be visible.
    Field field = AdView.class.getDeclaredField("listener");
    field.setAccessible(true);
    ((AdListener) field.get(adView)).onAdLoaded();
    assertEquals(View.VISIBLE, adView.getVisibility());
  }
}
