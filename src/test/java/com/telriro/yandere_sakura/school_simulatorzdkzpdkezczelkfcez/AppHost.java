/*
 * Runs the real app inside one Robolectric test and prints the text of each screen it reaches. The
 * main loop advances the clock 100 ms at a time and follows each activity the current screen
 * starts, building that class from the started intent. It stops once waitsForUser holds or 60 s of
 * app time have passed. Printing walks the window's view tree depth-first. The config server
 * address comes from the config.url system property when it is given.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ConfigFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: Robolectric as the Android host. Launches the app, lets the clock run and starts each
 * screen the app asks for, until the app waits for the user. It taps nothing. Run it with
 * mvn test -Dtest=AppHost [-Dconfig.url=http://127.0.0.1:PORT/].
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // Sends the app's Log output to standard output, where it interleaves with the screen
        // dumps.
        ShadowLog.stream = System.out;
        String configUrl = System.getProperty("config.url");
        // Without the property, ConfigFetcher.requestUrl keeps its current value.
        if (configUrl != null) {
            ConfigFetcher.requestUrl = configUrl;
        }
        ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(LaunchActivity.class).setup();
        // At most 600 rounds of 100 ms each, which is 60 s of app clock but only about 6 s of real
        // sleep.
        for (int millis = 0; millis < 60000 && !waitsForUser(screen.get()); millis += 100) {
            // Real time for the config request's thread, then the app's own clock.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity takes the intent off the queue, so each started intent is
            // followed once, and at most one per round.
            Intent next = shadowOf(screen.get()).getNextStartedActivity();
            if (next != null) {
                // The old screen is printed before it is replaced. It is destroyed only if it
                // called finish; otherwise it is left as it is.
                show(screen.get());
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                }
                // The class comes from the intent's component, so only explicit intents can be
                // followed. The intent itself is passed on, so its extras reach the new screen.
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                        next).setup();
            }
        }
        // Runs after the loop ends for either reason, so the last screen is printed even on
        // timeout.
        show(screen.get());
    }

    /** The redirect screen, or the tutorial once its first step has been read. */
    private static boolean waitsForUser(Activity activity) {
        // && binds tighter than ||, so any redirect screen counts at once. A tutorial counts only
        // when Next is enabled and the counter reads exactly "1/12", that is, after step 1 has
        // been read.
        return activity instanceof redirect || activity instanceof TutorialActivity
                && activity.findViewById(R.id.next).isEnabled()
                && "1/12".contentEquals(((TextView) activity.findViewById(R.id.tuto_count)).getText());
    }

    private static void show(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
