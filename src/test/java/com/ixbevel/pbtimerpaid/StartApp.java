/*
 * Finds the launcher activity through the package manager, loads its class by name and builds it
 * with Robolectric. It then prints the title, one line per timer row with its position name and
 * time, and the visible buttons.
 */
package com.ixbevel.pbtimerpaid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevel.pbtimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity and
 * prints what the main screen shows. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Returns null when the manifest declares no launcher activity, which makes the next statement
    // throw.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> main =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(main, launch).setup().get();

    System.out.println("== " + activity.getTitle() + " (" + main.getSimpleName() + ")");
    ViewGroup timers = (ViewGroup) activity.findViewById(R.id.manageTimersList);
    for (int i = 0; i < timers.getChildCount(); i++) {
      View row = timers.getChildAt(i);
      System.out.println(text(row, R.id.timerPositionName) + "  " + text(row, R.id.timerTextTime));
    }
    int[] buttons = {R.id.startTimersButton, R.id.stopTimersButton, R.id.addTimerButton, R.id.deleteTimerButton};
    StringBuilder shown = new StringBuilder("buttons:");
    for (int id : buttons) {
      TextView button = (TextView) activity.findViewById(id);
      // Hidden buttons are left out; each shown one prints as its text in brackets, with
      // (disabled) added inside the brackets when it is not enabled.
      if (button.getVisibility() == View.VISIBLE) {
        shown.append(" [").append(button.getText()).append(button.isEnabled() ? "]" : " (disabled)]");
      }
    }
    System.out.println(shown);
  }

  /**
   * Reads the text of a TextView inside one row; a row without that id throws here.
   */
  private static CharSequence text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText();
  }
}
