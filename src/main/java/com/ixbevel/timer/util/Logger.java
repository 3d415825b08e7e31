/*
 * Writes messages to the Android log tagged PBTIMER. The variants that take an object prefix the
 * tag with that object's class name.
 */
package com.ixbevel.timer.util;

import android.util.Log;

public final class Logger {
    public static void logTagged(Object object, String message) {
        Log.println(Log.DEBUG,object.getClass().getName()+"PBTIMER", message);
    }

    public static void logWithLevel(Object object, String message,int level) {
        Log.println(level,object.getClass().getName()+"PBTIMER", message);
    }

    public static void log(String message){
        Log.println(Log.INFO,"PBTIMER", message);
    }

    public static void logError(String s, Exception ex) {
          // A null exception adds nothing to the message instead of throwing.
          Log.println(Log.ERROR,"PBTIMER",s+( ex == null ? "" : ex.getMessage()));
    }
}
