/*
 * Splash screen that runs a crash test and a config fetch, places a Facebook banner, starts the
 * Mobile Ads SDK and then walks a chain of timers to InstallingActivity. The chain is 1 s, after
 * which the hidden loading container is shown, then 4 s, then 4 s more, so the next screen opens
 * about nine seconds after onCreate. Each stage stores its new timer in the same field, so
 * onDestroy cancels whichever stage is running.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.FacebookAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.CrashTester;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ConfigFetcher;

public class LaunchActivity extends AppCompatActivity {

    private RelativeLayout loadingLayout;
    private AdView adView;
    private FacebookAds bannerLoader;
    /** The timer now running, cancelled when the screen is destroyed. */
    private CountDownTimer countDownTimer;

    /**
     * Second stage: waits 4 s and then hands over to openInstallingScreen, which adds a further 4
     * s rather than opening the screen at once.
     */
    private void scheduleNextScreen() {
        countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                openInstallingScreen();
            }
        };
        countDownTimer.start();

    }

    private void openInstallingScreen() {
        countDownTimer = new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {

                Intent intent = new Intent(LaunchActivity.this, InstallingActivity.class);
                startActivity(intent);
                // Finishing drops the splash, so going back from InstallingActivity does not
                // return here.
                finish();

            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        getSupportActionBar().hide();

        CrashTester.runCrashTest();

        ConfigFetcher fetcher = new ConfigFetcher(this);
        fetcher.fetchConfig();

        LinearLayout banner = findViewById(R.id.banner_container);
        AudienceNetworkAds.initialize(this);
        bannerLoader = new FacebookAds(this);
        adView = bannerLoader.createBanner(banner);
        loadingLayout = findViewById(R.id.loadingContainer);
        // The loading view stays hidden until the first 1 s timer finishes.
        loadingLayout.setVisibility(View.GONE);

        // The completion callback is empty, so nothing waits on the SDK being ready.
        MobileAds
                .initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        countDownTimer = new CountDownTimer(1000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                loadingLayout.setVisibility(View.VISIBLE);
                scheduleNextScreen();
            }
        };

        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Only the timer now in the field can still be pending; each earlier stage had already
        // finished before it was replaced.
        countDownTimer.cancel();
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
