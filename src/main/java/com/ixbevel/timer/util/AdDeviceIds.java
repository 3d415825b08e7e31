package com.ixbevel.timer.util;

/**
 * Device IDs for which the ad SDK serves test ads.
 */
public final class AdDeviceIds {
    // Check the logcat output for your hashed device ID to get test ads on a physical device.
   public static final String[] adTestDeviceIds = {"YOUR_TEST_DEVICE_ID"};
}
