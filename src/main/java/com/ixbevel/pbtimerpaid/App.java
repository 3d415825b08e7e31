package com.ixbevel.pbtimerpaid;

import android.app.Application;

/**
 * Keeps the application object for later use.
 */
public class App extends Application {


  protected static App instance;


  /**
   * The framework builds the Application once per process, so instance is set here before any
   * activity runs.
   */
  public App() {
    instance = this;
  }


  /**
   * This returns null if it is called before the framework has constructed App.
   */
  public static App getInstance() {
    return instance;
  }
}
