/*
 * Checks m:ss formatting of millisecond counts, including zero, a negative value and ten minutes,
 * with the default zone set to one with a half-hour offset; the zone is restored after each test.
 */
package com.ixbevel.timer.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeFormatterTest {

  /**
   * Captured when the test instance is built, before the test changes the default.
   */
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void restoreZone() {
    TimeZone.setDefault(zone);
  }

  @Test
  public void formatsMinutesAndSecondsInAnyTimeZone() {
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    assertEquals("1:05", TimeFormatter.formatTime(65000));
    assertEquals("0:00", TimeFormatter.formatTime(0));
    assertEquals("-0:05", TimeFormatter.formatTime(-5000));
    assertEquals("10:00", TimeFormatter.formatTime(600000));
  }
}
