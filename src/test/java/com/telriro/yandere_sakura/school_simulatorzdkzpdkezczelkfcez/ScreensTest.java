/*
 * Tests the screens after launch: installing, redirect and play. Each builds its activity with
 * Robolectric, moves the simulated clock, and reads the started intent or the dialog that was
 * shown. SharedState fields are set to choose the path: redirectPackage picks between the tutorial
 * and redirect, and nativeJson lets the play screen bind a native ad. pressOk confirms the most
 * recent dialog and returns its message, so each step in a dialog sequence can be checked in
 * order.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    /** Installing opens the tutorial without p7, else the redirect screen, after 3 s. */
    @Test
    public void installingRoutesByP7() {
        // resetStaticState leaves redirectPackage empty, which routes to the tutorial.
        assertEquals(TutorialActivity.class.getName(), nextScreenFromInstalling());
        SharedState.redirectPackage = "com.example.other";
        // Any non-empty package routes to the redirect screen.
        assertEquals(redirect.class.getName(), nextScreenFromInstalling());
    }

    /** Left within the three seconds, installing opens nothing afterwards. */
    @Test
    public void leftInstallingOpensNothing() {
        ActivityController<InstallingActivity> screen =
                Robolectric.buildActivity(InstallingActivity.class).setup();
        // Destroyed at 1 s; 3 s more of clock then starts nothing.
        advance(1000);
        screen.pause().stop().destroy();
        advance(3000);
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    /** The redirect button opens the store page of the app named by p7. */
    @Test
    public void redirectButtonOpensTargetStorePage() {
        redirect screen = Robolectric.buildActivity(redirect.class).setup().get();
        // Set after the screen is built, so the button reads the package when it is clicked.
        SharedState.redirectPackage = "com.example.other";
        screen.findViewById(R.id.customButton).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Robolectric records the intent without resolving it, so the market link is what gets
        // seen here; the https fallback is never reached.
        assertEquals("market://details?id=com.example.other", view.getDataString());
    }

    /** Native ad bound; play asks for a rating first, then offers the try dialog. */
    @Test
    public void playScreenBindsNativeAdThenRateThenTry() {
        // Set before the screen is built, so the native ad is bound while the screen is created.
        SharedState.nativeJson = "fb-native";
        PlayActivity screen = Robolectric.buildActivity(PlayActivity.class).setup().get();
        advance(100);
        ViewGroup nativeAd = screen.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, nativeAd.getChildCount());
        TextView title = nativeAd.findViewById(R.id.native_ad_title);
        assertTrue(title.getText().length() > 0);
        assertEquals(View.VISIBLE,
                nativeAd.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.banner_container_inst)).getChildCount());

        View play = screen.findViewById(R.id.play_btn);
        play.performClick();
        // The first Play click asks for a rating. Confirming it opens the app's own store page and
        // turns adsEnabled on.
        assertEquals(screen.getString(R.string.rate_to_play), pressOk());
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + screen.getPackageName(), rate.getDataString());
        assertTrue(SharedState.adsEnabled);

        // The second click shows the try dialog, and confirming it finishes the screen.
        play.performClick();
        assertEquals(screen.getString(R.string.dlg_try_content), pressOk());
        assertTrue(screen.isFinishing());
    }

    private String nextScreenFromInstalling() {
        Activity screen = Robolectric.buildActivity(InstallingActivity.class).setup().get();
        // 2.9 s, then 3.1 s, bracketing the 3 s switch.
        advance(2900);
        assertFalse(screen.isFinishing());
        advance(200);
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** Presses the shown dialog's button, and answers the message it showed. */
    private static String pressOk() {
        // Reads the most recent dialog and clicks its positive button, then gives the clock 100 ms
        // so the click's effects run.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(100);
        return message;
    }
}
