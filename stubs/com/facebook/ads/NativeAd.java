// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. A native ad: it loads at once with empty content.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.sync.ve0;

public class NativeAd implements Ad {
    public final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        ve0.a.post(() -> config.listener.onAdLoaded(this));
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** The load settings: the listener. */
    public static class LoadConfig {
        public NativeAdListener listener;

        public LoadConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
