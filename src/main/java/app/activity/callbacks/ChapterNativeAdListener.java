/*
 * Renders a Facebook native ad into ChapterActivity when the ad loads. onAdLoaded checks the ad
 * against the activity's current nativeAd, inflates native_ad_layout into native_ad_container and
 * adds the AdChoices options view. It then fills the text views and button from the ad and
 * registers them for clicks, storing the inflated views back in the activity's nativeAdLayout and
 * adView fields. The other callbacks are empty.
 */
package app.activity.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.draterel.Olevels.MasteringIslamiyat.New_Activities.ChapterActivity;
import com.draterel.Olevels.MasteringIslamiyat.R;

import java.util.ArrayList;

public class ChapterNativeAdListener implements NativeAdListener {
    public final ChapterActivity activity;

    public ChapterNativeAdListener(ChapterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores the callback when the activity has no ad or holds a different one than the ad
        // that just loaded, so a stale load never renders.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        NativeAd nativeAd = activity.nativeAd;
        // Drops any earlier view registration before the ad is bound to the newly inflated layout.
        nativeAd.unregisterView();
        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so inflate returns the LinearLayout itself, which is then added
        // explicitly. Each load adds one more child to the container.
        activity.adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adView);

        LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
        // The choices container is cleared first, so repeated loads keep a single options view at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button are registered as clickable. The media view and the icon
        // view are passed separately for the SDK to fill.
        nativeAd.registerViewForInteraction(activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
