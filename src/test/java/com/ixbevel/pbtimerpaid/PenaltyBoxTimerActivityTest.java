package com.ixbevel.pbtimerpaid;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixbevel.pbtimer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PenaltyBoxTimerActivityTest {

  ActivityController<PenaltyBoxTimerActivity> controller;
  PenaltyBoxTimerActivity activity;

  @Before
  public void setUp() {
    // The timer list is static and would carry over from the previous test.
    PenaltyBoxTimerActivity.timers = null;
  }

  void open() {
    controller = Robolectric.buildActivity(PenaltyBoxTimerActivity.class).setup();
    activity = controller.get();
  }

  String labels() {
    ViewGroup list = (ViewGroup) activity.findViewById(R.id.manageTimersList);
    StringBuilder text = new StringBuilder();
    for (int i = 0; i < list.getChildCount(); i++) {
      text.append(i == 0 ? "" : " ")
          .append(((TextView) list.getChildAt(i).findViewById(R.id.timerPositionName)).getText());
    }
    return text.toString();
  }

  @Test
  public void opensOnTheSixTimersOfTheDefaultSettings() {
    open();
    assertEquals("B1 B2 J1 J2 B1 B2", labels());
  }
}
