/*
 * Stand-in for the ad service's listener (the ad service is not rebuilt here): it is told when an
 * ad has loaded, which the stand-in AdView never does, since it serves no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
