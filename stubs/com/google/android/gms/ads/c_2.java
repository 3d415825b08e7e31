/*
 * Stand-in for the ad service's request builder (the ad service is not rebuilt here): it collects
 * the test device ids that a request is built from.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {

    final List<String> testDevices = new ArrayList<String>();

    /** Adds a test device id. */
    public c_2 a(String testDevice) {
        testDevices.add(testDevice);
        return this;
    }
}
