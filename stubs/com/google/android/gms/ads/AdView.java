/*
 * Stand-in for the ad service's banner view (the ad service is not rebuilt here): layouts can
 * inflate it and the app can send it a request, but it serves no ad, so its listener never hears
 * of one.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {

    /**
     * The listener is stored but never called, because loadAd here is empty.
     */
    AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the ad request; no ad is served, so the listener is never told of one. */
    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
