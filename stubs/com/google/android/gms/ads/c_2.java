/*
 * Stand-in for the ad service's request builder (the ad service is not rebuilt here): it takes
 * the test device ids that a request is built from; as no ad is served, none is kept.
 */
package com.google.android.gms.ads;

public final class c_2 {

    /** Adds a test device id. */
    public c_2 a(String testDevice) {
        return this;
    }
}
