/*
 * Shows an interim screen with a Facebook Audience Network banner, then after three seconds moves
 * on to TutorialActivity or redirect, chosen by SharedState.redirectPackage. The banner view and
 * the timer are kept in fields so onDestroy can release both.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.FacebookAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

public class InstallingActivity extends AppCompatActivity {

    private AdView adView;
    private FacebookAds bannerLoader;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installing);
        getSupportActionBar().hide();

        LinearLayout banner = findViewById(R.id.banner_container_inst);
        // The Audience Network SDK is initialized here, before FacebookAds builds the banner into
        // the container.
        AudienceNetworkAds.initialize(this);
        bannerLoader = new FacebookAds(this);
        adView = bannerLoader.createBanner(banner);

        // Runs 3000 ms with 100 ms ticks; onTick is empty, so only the finish matters.
        countDownTimer = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // An empty redirectPackage leads to the tutorial and any other value leads to
                // redirect.
                // Both paths call finish, so this screen is dropped from the back stack.
                if (SharedState.redirectPackage.equals("")){
                    Intent intent = new Intent(InstallingActivity.this, TutorialActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    Intent intent = new Intent(InstallingActivity.this, redirect.class);
                    startActivity(intent);
                    finish();
                }

            }
        };

        countDownTimer.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from starting the next screen if this one is destroyed early,
        // for example by the back button.
        countDownTimer.cancel();
        // Guards against createBanner having returned null.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
