/*
 * Keeps a TimerSettings object as one Gson JSON string under a single key in the app's default
 * SharedPreferences. Each getter reloads and re-parses that JSON, so nothing is cached and a value
 * written by saveSettings shows up on the next read. The default timer length and a version marker
 * sit under their own keys beside the JSON.
 */
package com.ixbevel.timer.settings;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.ixbevel.timer.model.TimerSettings;
import com.ixbevel.timer.util.Logger;
import com.ixbevel.pbtimerpaid.App;

public  class SettingsStore {

    private static String prefsName = "ixbevel_settings";
    private static String settingsKey = "settingsJsonName";

    public static SharedPreferences getPrefs(){
        App.getInstance().getApplicationContext();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        return preferences;

    }

    public static void saveSettings(TimerSettings timerSettings){
        Gson gson = new Gson();
        SharedPreferences pref = getPrefs();
        SharedPreferences.Editor editor = pref.edit();
        String json = gson.toJson(timerSettings, TimerSettings.class);
        Logger.log("set  Prefs:" + json);
        editor.putString(settingsKey, json);
        // commit writes synchronously before it returns, so a loadSettings call right after it
        // sees the new JSON.
        editor.commit();
    }

    /**
     * When nothing is stored yet, the default-constructed settings are written back, so later
     * reads find JSON.
     */
    public static TimerSettings loadSettings(){
        Gson gson = new Gson();
        String json = getPrefs().getString(settingsKey, null);
        Logger.log("Preferences:"+json);
        TimerSettings ts = null;
        if(json == null){
            ts = new TimerSettings();
            saveSettings(ts);
        }else {
            ts = gson.fromJson(json, TimerSettings.class);
        }

        return ts;
    }

    public static int getPrimaryColor(){
        TimerSettings timerSettings = loadSettings();
        // The colour is stored as decimal text, and text that is not an integer makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(timerSettings.primaryColor);
    }
    public static int getSecondaryColor(){
        TimerSettings timerSettings = loadSettings();
        return Integer.parseInt(timerSettings.secondaryColor);
    }

    public static String getRulesName(){
        TimerSettings timerSettings = loadSettings();
        return timerSettings.rulesName;
    }

    public static String getEndAction() {
        TimerSettings timerSettings = loadSettings();
        return timerSettings.endAction;
    }

    public static boolean isVibratorOn() {
        TimerSettings timerSettings = loadSettings();
        return timerSettings.autoStart.equals("true");
    }

    public static int getDefaultTimeMs() {
        SharedPreferences preferences = getPrefs();
        // This is read from its own key, not from the JSON, and 60000 is returned when that key
        // was never written.
        int timeMs = preferences.getInt("DEFAULT_TIME_MS", 60000);
        return timeMs;
    }

    public static boolean isLandscape() {
        return loadSettings().finalSecondEnabled.equals("true");
    }

    public static boolean isVersionCurrent(){
        // The empty default never matches, so a store with no saved version counts as not current
        // until saveVersionNumber runs.
        String storedVersionCode = getPrefs().getString("versionNumber","");
        boolean equal = storedVersionCode.equals("20002");
        return equal;
    }

    public static void saveVersionNumber() {
        SharedPreferences prefs = getPrefs();
        prefs.edit().putString("versionNumber","20002").commit();
    }
}
