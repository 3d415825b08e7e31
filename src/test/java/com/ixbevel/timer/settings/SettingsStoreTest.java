/*
 * Exercises the static SettingsStore against a fresh Robolectric application per test, so
 * preferences start empty. The first test checks the defaults that loading writes and reports. The
 * second mutates the loaded settings, saves them and reads them back through both loadSettings and
 * the getters.
 */
package com.ixbevel.timer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixbevel.timer.model.TimerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {

  @Test
  public void firstLoadSavesTheDefaults() {
    TimerSettings settings = SettingsStore.loadSettings();
    assertEquals("2 Teams", settings.teamMode);
    assertEquals("Stop and Reset", settings.endAction);
    assertEquals("WFTDA June 15 2013", settings.rulesName);
    assertNotNull(SettingsStore.getPrefs().getString("settingsJsonName", null));
    assertEquals(0xFFFF0000, SettingsStore.getPrimaryColor());
    assertEquals(0xFF0000FF, SettingsStore.getSecondaryColor());
    assertTrue(SettingsStore.isVibratorOn());
    assertFalse(SettingsStore.isLandscape());
    assertEquals(60000, SettingsStore.getDefaultTimeMs());
    // The stored version is absent until saveVersionNumber writes it.
    assertFalse(SettingsStore.isVersionCurrent());
    SettingsStore.saveVersionNumber();
    assertTrue(SettingsStore.isVersionCurrent());
  }

  @Test
  public void savedSettingsRoundTripThroughJson() {
    TimerSettings settings = SettingsStore.loadSettings();
    settings.teamMode = "Custom";
    settings.endAction = "Continue";
    settings.rulesName = "MADE 1.0";
    settings.autoStart = "True";
    settings.finalSecondEnabled = "true";
    // Colors are kept as the decimal text of the signed int: 0xFF00FF00 is -16711936, and
    // getPrimaryColor must parse it back to the same int.
    settings.primaryColor = String.valueOf(0xFF00FF00);
    SettingsStore.saveSettings(settings);
    assertEquals("Custom", SettingsStore.loadSettings().teamMode);
    assertEquals("Continue", SettingsStore.getEndAction());
    assertEquals("MADE 1.0", SettingsStore.getRulesName());
    assertEquals(0xFF00FF00, SettingsStore.getPrimaryColor());
    assertTrue(SettingsStore.isLandscape());
    // Only the exact text "true" turns the vibrator on.
    assertFalse(SettingsStore.isVibratorOn());
  }
}
