/*
 * Drives the menu and information screens under Robolectric and checks which screen each menu
 * item, list entry or link opens, by reading the shadow's queue of started intents. The open
 * helper runs an activity through its full setup, and started reads one queued intent at a time,
 * so each click is checked right after it is made.
 */
package com.ixbevel.pbtimerpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

  static <T extends Activity> T open(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /**
   * Each call consumes one intent from the queue and returns null when none was started, which is
   * how the tests assert that a click opened nothing.
   */
  static String started(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    return intent == null ? null : intent.getComponent().getClassName();
  }

  @Test
  public void menuOpensSettingsAndAboutExceptOnTheirOwnScreens() {
    // Marking the version current keeps the main screen's notice dialog from appearing, and
    // clearing the static timer list makes it build fresh rows.
    SettingsStore.saveVersionNumber();
    PenaltyBoxTimerActivity.timers = null;
    Activity[] screens = {open(PenaltyBoxTimerActivity.class), open(SettingsActivity.class),
        open(InfoActivity.class), open(AboutActivity.class)};
    for (Activity screen : screens) {
      shadowOf(screen).clickMenuItem(R.id.menu_settings);
      // The settings item opens SettingsActivity from every screen except SettingsActivity itself,
      // where nothing is started.
      assertEquals(screen instanceof SettingsActivity ? null : SettingsActivity.class.getName(), started(screen));
      shadowOf(screen).clickMenuItem(R.id.menu_about);
      assertEquals(screen instanceof InfoActivity ? null : InfoActivity.class.getName(), started(screen));
    }
  }

  @Test
  public void infoEntriesOpenTheirScreensWhichShowTextAndCloseOnUp() {
    InfoActivity info = open(InfoActivity.class);
    int[] entries = {R.id.jammerRules, R.id.usageTips, R.id.aboutPenaltyTimer};
    Class<?>[] screens = {JammerRulesActivity.class, UsageTipsActivity.class, AboutActivity.class};
    for (int i = 0; i < entries.length; i++) {
      info.findViewById(entries[i]).performClick();
      assertEquals(screens[i].getName(), started(info));
      // The started intent is only queued, so the target screen is built separately to inspect it.
      Activity screen = open(screens[i].asSubclass(Activity.class));
      ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
      ViewGroup root = (ViewGroup) content.getChildAt(0);
      View first = root.getChildAt(0);
      // The first child of the layout root must be a TextView holding more than forty characters.
      assertTrue(((TextView) first).getText().length() > 40);
      shadowOf(screen).clickMenuItem(android.R.id.home);
      assertTrue(screen.isFinishing());
    }
  }

  @Test
  public void aboutLinksOpenTheWebsiteAndAnEmail() {
    AboutActivity about = open(AboutActivity.class);
    about.findViewById(R.id.companyLink).performClick();
    Intent intent = shadowOf(about).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(about.getString(R.string.companyWebsite), intent.getDataString());
    about.findViewById(R.id.supportEmailLink).performClick();
    intent = shadowOf(about).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, intent.getAction());
    assertEquals("mailto:" + about.getString(R.string.supportEmail), intent.getDataString());
    // The two link clicks queued exactly two intents.
    assertNull(shadowOf(about).getNextStartedActivity());
  }
}
