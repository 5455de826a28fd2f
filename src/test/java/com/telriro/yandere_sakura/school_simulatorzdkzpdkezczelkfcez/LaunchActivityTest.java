/*
 * Tests the launch screen's timers, the crash token check and the one-time analytics setup. The
 * timer tests use the simulated clock alone: a loading view appears after 1 s, and the installing
 * screen opens at 9 s, unless the launch screen was destroyed first. The static values changed by
 * a test are put back, either in finally or by resetStaticState.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.b.AnalyticsManager;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.CrashTester;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends AppTestBase {

    /** The launch screen shows its loading view after 1 s and opens installing at 9 s. */
    @Test
    public void launchLeadsToInstallingScreen() throws Exception {
        serveConfig(200, config());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View loading = launch.findViewById(R.id.loadingContainer);
        assertEquals(View.GONE, loading.getVisibility());

        // 1.1 s in, just past the 1 s mark.
        advance(1100);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // 8.1 s in, still before the 9 s switch.
        advance(7000);
        assertFalse(launch.isFinishing());

        // 9.1 s in: the installing screen has been started and the launch screen is finishing.
        advance(1000);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(InstallingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    /** Left before its timers end, the launch screen opens nothing afterwards. */
    @Test
    public void leftLaunchOpensNothing() throws Exception {
        serveConfig(200, config());
        ActivityController<LaunchActivity> launch =
                Robolectric.buildActivity(LaunchActivity.class).setup();
        advance(2000);
        // Destroyed at 2 s, well before the 9 s switch.
        launch.pause().stop().destroy();
        advance(8000);
        assertNull(shadowOf(launch.get()).getNextStartedActivity());
    }

    @Test
    public void alteredTokenStopsTheApp() {
        String token = SharedState.crashToken;
        try {
            // One character is appended to the token. The finally block restores it because the
            // static value would otherwise carry into later tests.
            SharedState.crashToken = token + "x";
            assertThrows(NullPointerException.class, CrashTester::runCrashTest);
        } finally {
            SharedState.crashToken = token;
        }
    }

    @Test
    public void analyticsIsInitialisedOnceBeforeUse() throws Exception {
        // The Application has initialised it already.
        assertThrows(IllegalStateException.class, () -> AnalyticsManager.initialize(context()));
        // With the instance cleared, use before initialize throws too.
        resetStaticState();
        assertThrows(IllegalStateException.class, AnalyticsManager::getInstance);
    }
}
