// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. An interstitial: it loads at once with no content.
package com.facebook.ads;

import android.content.Context;

import app.sync.ve0;

public class InterstitialAd implements Ad {
    public final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        ve0.a.post(() -> config.listener.onAdLoaded(this));
    }

    /** The load settings: the listener. */
    public static class LoadConfig {
        public InterstitialAdListener listener;

        public LoadConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
