/*
 * Stand-in for the ad service's request (the ad service is not rebuilt here): it holds the test
 * device ids that its builder collected.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    /** The id that stands for an emulator among the test devices. */
    public static final String a = "EMULATOR";

    final List<String> testDevices;

    public b_2(c_2 builder, byte unused) {
        testDevices = new ArrayList<String>(builder.testDevices);
    }
}
