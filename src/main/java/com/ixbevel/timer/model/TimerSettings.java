/*
 * Holds settings as plain strings with built-in defaults, which SettingsStore saves and loads as a
 * single Gson JSON string.
 */
package com.ixbevel.timer.model;

public class TimerSettings {
    public String teamMode = "2 Teams";
    public String endAction = "Stop and Reset";
    public String rulesName = "WFTDA June 15 2013";
    public String autoStart = "true";
    public String finalSecondEnabled = "false";
    public String primaryColor = "-65536";
    public String secondaryColor = "-16776961";


}
