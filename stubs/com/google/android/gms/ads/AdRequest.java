/*
 * Stand-in for the ad service's request and its builder (the ad service is not rebuilt here): the
 * builder takes the test device ids that a request is built from and builds the request that is
 * handed to the banner view, which serves no ad; as no ad is served, no id is kept.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The id that stands for an emulator among the test devices. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    AdRequest(Builder builder) {
    }

    public static final class Builder {

        /** Adds a test device id. */
        public Builder addTestDevice(String testDevice) {
            // The id is dropped here, whereas the real builder records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
