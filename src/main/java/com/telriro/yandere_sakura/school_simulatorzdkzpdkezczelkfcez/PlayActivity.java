/*
 * Main play screen: it loads a Facebook native banner ad using the placement in
 * SharedState.nativeJson and, once loaded, fills an inflated ad unit with it, and it puts an AdMob
 * banner in banner_container_inst. The play button reads the static SharedState.adsEnabled flag:
 * while it is false a tap opens the rate dialog, whose positive button sets it to true, and after
 * that taps open the try dialog, whose positive button closes this screen. The nativeBannerAd
 * field links the load, the check in the loaded callback and the release in onDestroy.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdmobAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.FacebookAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class PlayActivity extends AppCompatActivity {

    private final String tag = PlayActivity.class.getSimpleName();

    private ImageView playButton;
    /**
     * Set in loadNativeAd; onAdLoaded only binds an ad that is this same instance, and onDestroy
     * destroys it.
     */
    private NativeBannerAd nativeBannerAd;
    private LinearLayout adUnitView;
    private NativeAdLayout adContainer;

    /**
     * Inflates native_banner_ad_unit into the container, puts an AdOptionsView in its ad choices
     * slot, copies the ad's texts and call to action into the views and registers the unit for
     * interaction, with the icon view as the media view.
     */
    private void bindNativeAd(NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any views registered before, so it is tied only to the unit built
        // below.
        nativeBannerAd.unregisterView();
        adContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false returns the unit itself, which is then added to the
        // container by hand.
        adUnitView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adContainer, false);
        adContainer.addView(adUnitView);
        RelativeLayout adChoicesContainer = adUnitView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, adContainer);
        // Clearing first leaves exactly one AdOptionsView at index 0 in the slot.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adUnitView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adUnitView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adUnitView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adUnitView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adUnitView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button react to clicks; the social context and
        // sponsored label do not.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adUnitView, nativeAdIconView, clickableViews);

    }

    private void loadNativeAd() {

        // The placement id comes from the shared SharedState.nativeJson value.
        nativeBannerAd = new NativeBannerAd(this, SharedState.nativeJson);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(tag, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // A failed load is only logged, so the ad container stays empty.
                Log.e(tag, "Native banner ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Binds only when the callback's ad is the instance held in the field.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }

                bindNativeAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(tag, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(tag, "Native ad impression logged!");
            }
        };

        // Loading is asynchronous; binding happens later in onAdLoaded.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Rate dialog: the positive button opens the rating flow through ActivityNavigator.rateApp and
     * then sets the adsEnabled flag that decides which dialog the play button opens next.
     */
    public void showRateDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.iconRes(R.drawable.ic_rate);
        builder.limitIconToDefaultSize();
        builder.title(getString(R.string.dlg_rate_title));
        builder.content(getString(R.string.rate_to_play));
        builder.positiveText(getString(R.string.rate_it));

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
            }
        });

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                dialog.dismiss();
                ActivityNavigator.rateApp(PlayActivity.this);
                // From here on, play taps show the try dialog instead of this one.
                SharedState.adsEnabled = true;
            }
        });

        builder.show();
    }

    /**
     * Try dialog: its positive button dismisses it and finishes PlayActivity.
     */
    public void showTryDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.iconRes(R.mipmap.ic_launcher);
        builder.limitIconToDefaultSize();
        builder.title(getString(R.string.dlg_try));
        builder.content(getString(R.string.dlg_try_content));
        builder.positiveText(getString(R.string.ok));

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction action) {
                dialog.dismiss();
            }
        });

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction dialogAction) {
                dialog.dismiss();
                PlayActivity.this.finish();
            }
        });

        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        getSupportActionBar().hide();


        AudienceNetworkAds.initialize(this);
        FacebookAds fbads = new FacebookAds(this);
        loadNativeAd();

        LinearLayout banner = findViewById(R.id.banner_container_inst);
        // The banner container is filled by AdmobAds, not by Facebook.
        AdmobAds admobAds = new AdmobAds(this);
        admobAds.createBanner(banner);

        playButton = findViewById(R.id.play_btn);

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap with the flag false shows the rate dialog; once its positive
                // button sets the flag, the next tap shows the try dialog.
                if (SharedState.adsEnabled) {
                    showTryDialog();
                } else {
                    showRateDialog();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The native ad and its registered views are released with the screen.
        if (nativeBannerAd != null)
            nativeBannerAd.destroy();
        super.onDestroy();
    }
}
