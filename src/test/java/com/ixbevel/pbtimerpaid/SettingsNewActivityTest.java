/*
 * Drives the settings screen under Robolectric. Each test sets up a fresh activity, runs pending
 * main-thread work, and digs the preference ListView out of the fragment container. Helpers then
 * find preferences by key in the list's adapter and click them. The tests check the first value
 * and summary of three list preferences, and that picking a choice in the dialog updates both the
 * summary and the default shared preferences. They also check that three preferences start
 * activities, one of them also showing a toast, and that recreating the activity leaves one child
 * in the container.
 */
package com.ixbevel.pbtimerpaid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbevel.pbtimer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsNewActivityTest {

  ActivityController<SettingsNewActivity> controller;
  SettingsNewActivity activity;
  ListView list;

  @Before
  public void open() {
    controller = Robolectric.buildActivity(SettingsNewActivity.class).setup();
    activity = controller.get();
    // Robolectric holds posted main-thread work until the looper is idled, so this runs it before
    // the view tree is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The support library wraps the fragment's list in a frame of its own.
    ViewGroup fragment = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragmentContainer)).getChildAt(0);
    // The ListView is taken as the frame's first child; a different layout would make this cast
    // fail.
    list = (ListView) fragment.getChildAt(0);
  }

  /**
   * Linear scan of the adapter, whose items are cast to Preference; a missing key fails the test
   * with the key as the message.
   */
  int position(String key) {
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
        return i;
      }
    }
    throw new AssertionError(key);
  }

  void click(String key) {
    int i = position(key);
    // Clicks with no view, using the position as both position and id, then idles so any dialog or
    // started activity appears.
    list.performItemClick(null, i, i);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listPreferencesTakeTheFirstValueAndShowItAsSummary() {
    String[][] firsts = {{"timerModeSetting", "1 Team"}, {"endModeSetting", "Stop and Reset"},
        {"jammerRulesSetting", "WFTDA June 15 2013"}};
    for (String[] first : firsts) {
      ListPreference preference = (ListPreference) list.getAdapter().getItem(position(first[0]));
      assertEquals(first[1], preference.getValue());
      assertEquals(first[1], preference.getSummary());
    }
    click("endModeSetting");
    AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
    // Index 2 is the third choice, which the asserts below expect to store and show as Continue.
    choices.getListView().performItemClick(null, 2, 2);
    shadowOf(Looper.getMainLooper()).idle();
    ListPreference endMode = (ListPreference) list.getAdapter().getItem(position("endModeSetting"));
    assertEquals("Continue", endMode.getSummary());
    assertEquals("Continue", PreferenceManager.getDefaultSharedPreferences(activity)
        .getString("endModeSetting", null));
  }

  @Test
  public void upgradeRateAndAirplanePreferencesOpenTheirPages() {
    click("upgrade");
    assertEquals("http://play.google.com/store/apps/details?id=com.ixbevel.pbtimerpaid",
        shadowOf(activity).getNextStartedActivity().getDataString());
    click("rate");
    String store = "http://play.google.com/store/apps/details?id=com.ixbevel.pbtimer";
    assertEquals(store, ShadowToast.getTextOfLatestToast());
    assertEquals(store, shadowOf(activity).getNextStartedActivity().getDataString());
    click("airplaneMode");
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.settings.AIRPLANE_MODE_SETTINGS", intent.getAction());
  }

  @Test
  public void recreatedScreenHoldsOneSettingsList() {
    // One child after recreation means the restored screen holds a single settings list, not two
    // stacked.
    controller.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragmentContainer)).getChildCount());
  }
}
