/*
 * Walks the user through twelve timed tutorial steps and then opens PlayActivity. Each Next tap
 * starts a 1.5 s CountDownTimer. Its onTick shows the text and counter for the static step and
 * locks Next. Its onFinish ticks that step's check icon, may swap banner ads at steps 3, 4, 7 and
 * 10, advances step and unlocks the buttons. The static step and completed fields are shared with
 * any other instance and are reset in onCreate, which also schedules step 1 to start by itself
 * after 1.5 s. onDestroy stops the pending start, the running timer and the Audience Network
 * banner.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.facebook.ads.AudienceNetworkAds;
import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.google.android.gms.ads.AdView;
import com.onesignal.OneSignal;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdmobAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdsController;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.FacebookAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.UnityAdsManager;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ActivityNavigator;

import java.util.Random;

public class TutorialActivity extends AppCompatActivity {

    /**
     * Shows the reading label while a step timer runs and the next label after it. It shows the
     * completion label once step 12 ends, and a tap then opens PlayActivity.
     */
    private Button nextButton;
    /**
     * Static, so it outlives this instance. Once set at step 12 it keeps Skip disabled after every
     * later timer, until onCreate resets it.
     */
    private static boolean completed = false;
    /**
     * Text of the Skip dialog, chosen from step each time Skip is tapped.
     */
    private static String infoMessage = "";

    /**
     * Step to show next, from 1 to 12. It becomes 13 after step 12 finishes, which makes Next open
     * PlayActivity. Because it is static, it is shared across instances until onCreate sets it
     * back to 1.
     */
    private static int step = 1;
    private Button skipButton;
    /**
     * One check icon per step; the onFinish of step n marks checkn.
     */
    private ImageView check1, check2, check3, check4, check5, check6, check7, check8, check9, check10, check11, check12;
    private TextView contentText, countText;
    private Random random;

    /**
     * Audience Network banner in banner_container, which the step timer destroys and recreates
     * depending on SharedState.planFbBanner.
     */
    private com.facebook.ads.AdView audienceAd;
    /**
     * Also loads an interstitial in onCreate, and builds the AdMob banner at the end of step 4.
     */
    private AdmobAds bannerAdLoader;
    private FacebookAds audienceAdLoader;
    /**
     * AdMob banner created in banner_container_inst at the end of step 4 and destroyed at the end
     * of step 7.
     */
    private AdView bannerAd;
    private AdsController adsController;
    private LinearLayout bannerContainer;
    /**
     * Full-size card params with margins of 50, 5, 50 and 115 pixels, applied in onCreate and
     * again at the end of step 4.
     */
    private RelativeLayout.LayoutParams cardLayoutParams;
    private CardView cardView;
    /** The delayed start of step 1 and the step timer now running, both cancelled at destroy. */
    private Handler startHandler;
    private CountDownTimer stepTimer;


    private void setReadingLabel() {
        nextButton.setText(R.string.reading);
    }

    /**
     * Writes, for example, "5/12" for step 5; the total is fixed at 12.
     */
    private void updateCounter(int i) {
        countText.setText(i + "/12");
    }

    private void disableNext() {
        nextButton.setEnabled(false);
    }

    private void disableSkip() {
        skipButton.setEnabled(false);
    }

    private void enableNext() {
        nextButton.setEnabled(true);
    }

    private void enableSkip() {
        skipButton.setEnabled(true);
    }

    /**
     * Gives Skip one of four text styles at random and is called after each finished step.
     */
    private void applySkipStyle() {
        switch (randomStyleIndex()) {
            case 0:
                skipButton.setTextAppearance(this, R.style.SkipButton);
                break;
            case 1:
                skipButton.setTextAppearance(this, R.style.SkipButton_1);
                break;
            case 2:
                skipButton.setTextAppearance(this, R.style.SkipButton_2);
                break;
            case 3:
                skipButton.setTextAppearance(this, R.style.SkipButton_3);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new Random on every call. nextInt(4) returns 0, 1, 2 or 3.
     */
    private int randomStyleIndex() {
        random = new Random();
        return random.nextInt(4);
    }

    /**
     * Shows the text for steps 1 to 12; any other value, such as 13, leaves the current text
     * unchanged.
     */
    private void setTutorialText(int i) {
        switch (i) {
            case 1:
                contentText.setText(R.string.tutorial_1);
                break;
            case 2:
                contentText.setText(R.string.tutorial_2);
                break;
            case 3:
                contentText.setText(R.string.tutorial_3);
                break;
            case 4:
                contentText.setText(R.string.tutorial_4);
                break;
            case 5:
                contentText.setText(R.string.tutorial_5);
                break;
            case 6:
                contentText.setText(R.string.tutorial_6);
                break;
            case 7:
                contentText.setText(R.string.tutorial_7);
                break;
            case 8:
                contentText.setText(R.string.tutorial_8);
                break;
            case 9:
                contentText.setText(R.string.tutorial_9);
                break;
            case 10:
                contentText.setText(R.string.tutorial_10);
                break;
            case 11:
                contentText.setText(R.string.tutorial_11);
                break;
            case 12:
                contentText.setText(R.string.tutorial_12);
                break;
            default:
                break;
        }
    }

    private void setNextLabel() {
        nextButton.setText(R.string.next_btn);
    }

    /**
     * Turns one check icon to the completed image; a null icon is ignored.
     */
    public void markCompleted(ImageView imageView) {
        if (imageView != null)
            imageView.setImageResource(R.drawable.completed);
    }

    /**
     * Puts all twelve check icons back to the disabled image.
     */
    public void resetCheckIcons() {
        check1.setImageResource(R.drawable.complete_disabled);
        check2.setImageResource(R.drawable.complete_disabled);
        check3.setImageResource(R.drawable.complete_disabled);
        check4.setImageResource(R.drawable.complete_disabled);
        check5.setImageResource(R.drawable.complete_disabled);
        check6.setImageResource(R.drawable.complete_disabled);
        check7.setImageResource(R.drawable.complete_disabled);
        check8.setImageResource(R.drawable.complete_disabled);
        check9.setImageResource(R.drawable.complete_disabled);
        check10.setImageResource(R.drawable.complete_disabled);
        check11.setImageResource(R.drawable.complete_disabled);
        check12.setImageResource(R.drawable.complete_disabled);
    }

    /**
     * Each call creates a new timer and overwrites stepTimer, so onDestroy cancels only the latest
     * one.
     */
    public void startStepTimer() {
        // The timer runs 1500 ms with a 1000 ms interval. onTick runs as the timer starts, so Next
        // is locked at once, and onFinish runs about 1.5 s later.
        stepTimer = new CountDownTimer(1500, 1000) {
            @Override
            public void onFinish() {
                // Sets the next label first; case 12 overwrites it with the completion label.
                setNextLabel();

                switch (step) {
                    case 1:
                        markCompleted(check1);
                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 2:
                        markCompleted(check2);
                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 3:
                        markCompleted(check3);

                        // For planFbBanner "2", "5" or "6", the Audience Network banner is
                        // replaced by a fresh one after step 3.
                        if (SharedState.planFbBanner.equals("2") || SharedState.planFbBanner.equals("5") || SharedState.planFbBanner.equals("6")) {
                            audienceAd.destroy();
                            audienceAd = audienceAdLoader.createBanner(bannerContainer);
                        }

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 4:
                        markCompleted(check4);

                        // After step 4 the Audience Network banner gives way to an AdMob banner in
                        // a second container, and the card's layout params are set again.
                        audienceAd.destroy();

                        cardView.setLayoutParams(cardLayoutParams);

                        LinearLayout container = findViewById(R.id.banner_container_inst);
                        bannerAd = bannerAdLoader.createBanner(container);

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 5:
                        markCompleted(check5);

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 6:
                        markCompleted(check6);

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 7:
                        markCompleted(check7);

                        // The AdMob banner from step 4 is hidden and destroyed. A new Audience
                        // Network banner follows only for plans "3", "5" or "6"; otherwise
                        // audienceAd keeps referring to the banner destroyed at step 4.
                        bannerAd.setVisibility(View.INVISIBLE);
                        bannerAd.destroy();

                        if (SharedState.planFbBanner.equals("3") || SharedState.planFbBanner.equals("5") || SharedState.planFbBanner.equals("6")) {
                            audienceAd = audienceAdLoader.createBanner(bannerContainer);
                        }

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 8:
                        markCompleted(check8);

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 9:
                        markCompleted(check9);

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 10:
                        markCompleted(check10);

                        // Plans "4", "5" or "6" get a fresh Audience Network banner after step 10.
                        if (SharedState.planFbBanner.equals("4") || SharedState.planFbBanner.equals("5") || SharedState.planFbBanner.equals("6")) {
                            audienceAd.destroy();
                            audienceAd = audienceAdLoader.createBanner(bannerContainer);
                        }

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 11:
                        markCompleted(check11);

                        enableNext();
                        step++;
                        applySkipStyle();
                        break;
                    case 12:
                        markCompleted(check12);

                        enableNext();
                        // Step goes to 13 and completed is set. The check below then disables
                        // Skip, and the next tap on Next opens PlayActivity.
                        applySkipStyle();
                        step++;
                        completed = true;
                        nextButton.setText(R.string.compl_button);
                        break;
                }

                // Until completion, Skip is enabled again after every step.
                if (completed) {
                    disableSkip();
                } else {
                    enableSkip();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Reads step before onFinish increments it, so the text and counter match the step
                // being read.
                setTutorialText(step);
                disableNext();
                setReadingLabel();
                updateCounter(step);
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back handling is left to ActivityNavigator.
        ActivityNavigator.handleBackPressed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OneSignal is set up on each creation: a verbose log level, no visual level, then the app
        // id.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        adsController = new AdsController(TutorialActivity.this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tutorial);
        getSupportActionBar().hide();

        bannerAdLoader = new AdmobAds(TutorialActivity.this);
        bannerAdLoader.loadInterstitial();

        AudienceNetworkAds.initialize(TutorialActivity.this);
        audienceAdLoader = new FacebookAds(TutorialActivity.this);

        bannerContainer = findViewById(R.id.banner_container);
        // First Audience Network banner, which the step timer may later replace.
        audienceAd = audienceAdLoader.createBanner(bannerContainer);
        new UnityAdsManager(TutorialActivity.this);

        // Resets the static progress so a new tutorial always begins at step 1 with Skip usable.
        step = 1;
        completed = false;

        check1 = findViewById(R.id.check_1);
        check2 = findViewById(R.id.check_2);
        check3 = findViewById(R.id.check_3);
        check4 = findViewById(R.id.check_4);
        check5 = findViewById(R.id.check_5);
        check6 = findViewById(R.id.check_6);
        check7 = findViewById(R.id.check_7);
        check8 = findViewById(R.id.check_8);
        check9 = findViewById(R.id.check_9);
        check10 = findViewById(R.id.check_10);
        check11 = findViewById(R.id.check_11);
        check12 = findViewById(R.id.check_12);

        markCompleted(check1);

        contentText = findViewById(R.id.contentText);
        contentText.setText(R.string.tutorial_1);

        countText = findViewById(R.id.tuto_count);
        nextButton = findViewById(R.id.next);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An interstitial is requested on every Next tap, both during the tutorial and at
                // the end.
                adsController.showInterstitial();
                // step reaches 13 only after step 12 has finished.
                if (step >= 13) {
                    Intent intent = new Intent(TutorialActivity.this, PlayActivity.class);
                    startActivity(intent);
                } else {
                    // A tap before the automatic start begins step 1 itself, so that start is
                    // dropped.
                    startHandler.removeCallbacksAndMessages(null);
                    startStepTimer();
                }
            }
        });

        cardView = findViewById(R.id.tuto_card);
        cardLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cardLayoutParams.setMargins(50, 5, 50, 115);
        cardView.setLayoutParams(cardLayoutParams);

        skipButton = findViewById(R.id.skip);

        // Both buttons start enabled, so Next can begin step 1 before the automatic start does.
        enableSkip();
        enableNext();

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps 1 to 6 and steps 7 to 12 get different messages. Step 13, reached after
                // completion when Skip is disabled, falls through to the error text.
                if (step >= 1 && step <= 6) {
                    infoMessage = getResources().getString(R.string.from_1_to_level_6);
                } else if (step >= 7 && step <= 12) {
                    infoMessage = getResources().getString(R.string.from_6_to_level_12);
                } else {
                    infoMessage = getResources().getString(R.string.error);
                }

                MaterialDialog.Builder builder = new MaterialDialog.Builder(TutorialActivity.this);
                builder.iconRes(R.mipmap.ic_launcher);
                builder.limitIconToDefaultSize();
                builder.title(getString(R.string.info));
                builder.content(infoMessage);
                builder.positiveText(getString(R.string.ok));
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
                // OK dismisses the dialog and then requests an interstitial; the dialog does not
                // change step.
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        adsController.showInterstitial();
                    }
                });
                builder.show();
            }
        });

        // Runs after markCompleted(check1) above, so every icon, check 1 included, shows disabled
        // until its step's timer finishes.
        resetCheckIcons();

        // Step 1 begins automatically 1.5 s after creation, unless Next is tapped first.
        startHandler = new Handler();
        startHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startStepTimer();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // Drops the automatic start if it has not fired, so no timer begins on a destroyed
        // activity.
        startHandler.removeCallbacksAndMessages(null);
        if (stepTimer != null)
            stepTimer.cancel();
        if (audienceAd != null)
            audienceAd.destroy();

        super.onDestroy();
    }
}
