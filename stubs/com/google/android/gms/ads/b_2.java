/*
 * Stand-in for the ad service's request (the ad service is not rebuilt here): it is built from
 * its builder and handed to the banner view, which serves no ad.
 */
package com.google.android.gms.ads;

public final class b_2 {

    /** The id that stands for an emulator among the test devices. */
    public static final String a = "EMULATOR";

    public b_2(c_2 builder, byte unused) {
    }
}
