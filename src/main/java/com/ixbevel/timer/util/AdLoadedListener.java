/*
 * Makes the given AdView visible once its ad finishes loading, so the view can stay hidden until
 * there is content to show.
 */
package com.ixbevel.timer.util;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class AdLoadedListener extends AdListener {

    final AdView adView;

    public AdLoadedListener(AdView adView) {
        super();
        this.adView = adView;
    }

    /**
     * event when ads are loaded
     */
    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);

    }
}
