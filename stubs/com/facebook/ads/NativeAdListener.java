// Ad service stand-in (Audience Network): not the real SDK, a plain placeholder that lets the
// app's code run. A native ad's listener.
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
