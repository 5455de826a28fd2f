/*
 * Walks TutorialActivity through its twelve steps on the simulated clock. Step 1 starts on its own
 * after about 1.5 s, and each later step starts when Next is clicked. Every step shows its text,
 * counter and grey check, keeps Next off for 1.5 s of reading, then enables Next and shows the
 * completed check. The tests also cover the skip dialog's message for each half, the interstitial
 * requests counted from AdsController's log, and the banner swaps for plan 5.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest extends AppTestBase {
    /**
     * Indexed by step - 1: the text and check box expected for each of the twelve steps.
     */
    private static final int[] TEXTS = {R.string.tutorial_1, R.string.tutorial_2,
            R.string.tutorial_3, R.string.tutorial_4, R.string.tutorial_5, R.string.tutorial_6,
            R.string.tutorial_7, R.string.tutorial_8, R.string.tutorial_9, R.string.tutorial_10,
            R.string.tutorial_11, R.string.tutorial_12};
    private static final int[] CHECKS = {R.id.check_1, R.id.check_2, R.id.check_3, R.id.check_4,
            R.id.check_5, R.id.check_6, R.id.check_7, R.id.check_8, R.id.check_9, R.id.check_10,
            R.id.check_11, R.id.check_12};

    /**
     * Both fields are set by open, which each test using them calls first.
     */
    private TutorialActivity screen;
    private Button next;

    /** Step 1 runs by itself, each Next reads and ticks a step, then Play opens. */
    @Test
    public void tutorialRunsTwelveStepsToPlayScreen() {
        open();
        for (int step = 1; step <= 12; step++) {
            if (step > 1) next.performClick();
            // 1510 ms covers the automatic start of step 1. Later steps start 10 ms after the
            // click.
            advance(step > 1 ? 10 : 1510);
            assertEquals(screen.getString(TEXTS[step - 1]), text(R.id.contentText));
            assertEquals(step + "/12", text(R.id.tuto_count));
            assertFalse(next.isEnabled());
            assertEquals(screen.getString(R.string.reading), next.getText().toString());
            assertEquals(R.drawable.complete_disabled, icon(CHECKS[step - 1]));

            // Reading lasts 1.5 s from the step's start. For step 1 that is 1510 + 1490 = 3000 ms
            // after opening; for later steps it is 10 + 1490 = 1500 ms after the click.
            advance(1490);
            assertTrue(next.isEnabled());
            assertEquals(R.drawable.completed, icon(CHECKS[step - 1]));
        }
        assertEquals(screen.getString(R.string.compl_button), next.getText().toString());
        next.performClick();
        assertEquals(PlayActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Twelve interstitial requests over the whole run, from 11 Next clicks for steps 2 to 12
        // and the final click.
        assertEquals(12, interstitialRequests());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** A tap on Next before the automatic start runs step 1 once, not step 2 behind it. */
    @Test
    public void earlyNextRunsStepOneOnce() {
        open();
        // The click comes before step 1's automatic start. After 3.1 s the counter still reads
        // 1/12 and check 2 is still grey, so the click did not add a second step.
        next.performClick();
        advance(3100);
        assertEquals("1/12", text(R.id.tuto_count));
        assertEquals(R.drawable.complete_disabled, icon(R.id.check_2));
        assertTrue(next.isEnabled());
    }

    /** Skip tells which half is current, asks for an interstitial, and is off once complete. */
    @Test
    public void skipInfoByHalfAndDisabledWhenComplete() {
        open();
        Button skip = screen.findViewById(R.id.skip);
        // The message belongs to the first half, and the skip click itself accounts for the one
        // interstitial request.
        assertEquals(screen.getString(R.string.from_1_to_level_6), skipMessage(skip));
        assertEquals(1, interstitialRequests());

        // Step 1 is read by 3 s. Each later step then gets 1.5 s, so the loop ends with step 7
        // read, which is in the second half.
        advance(3000);
        for (int step = 2; step <= 7; step++) {
            next.performClick();
            advance(1500);
        }
        assertEquals(screen.getString(R.string.from_6_to_level_12), skipMessage(skip));
        assertTrue(skip.isEnabled());

        for (int step = 8; step <= 12; step++) {
            next.performClick();
            advance(1500);
        }
        // performClick still runs the click listener on a disabled view, which is why the error
        // message can be read here.
        assertFalse(skip.isEnabled());
        assertEquals(screen.getString(R.string.error), skipMessage(skip));
    }

    /** Banners swap at steps 3, 4, 7 and 10 for plan 5. */
    @Test
    public void tutorialSwapsBannersByPlan() {
        SharedState.planFbBanner = "5";
        TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        LinearLayout top = screen.findViewById(R.id.banner_container);
        LinearLayout bottom = screen.findViewById(R.id.banner_container_inst);
        // Indexed by step - 1. The top count grows at steps 3, 7 and 10, and the first entry is
        // never checked because the loop starts at step 2.
        int[] topBanners = {1, 1, 2, 2, 2, 2, 3, 3, 3, 4};
        advance(3000);
        for (int step = 2; step <= 10; step++) {
            screen.findViewById(R.id.next).performClick();
            advance(1500);
            assertEquals(topBanners[step - 1], top.getChildCount());
            // The bottom container gets its one banner at step 4.
            assertEquals(step >= 4 ? 1 : 0, bottom.getChildCount());
        }
        // Replaced banners stay in place but hidden: the first top banner is GONE and the bottom
        // banner INVISIBLE, while the newest top banner is VISIBLE.
        assertEquals(View.GONE, top.getChildAt(0).getVisibility());
        assertEquals(View.INVISIBLE, bottom.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, top.getChildAt(3).getVisibility());
    }

    private void open() {
        screen = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        next = screen.findViewById(R.id.next);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        // Answers the drawable resource the image was loaded from, so it can be compared with
        // R.drawable ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String skipMessage(Button skip) {
        skip.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(100);
        return message;
    }

    /** AdsController logs each request it is asked for. */
    private static long interstitialRequests() {
        // The tag and prefix are matched exactly as AdsController spells them.
        return ShadowLog.getLogsForTag("ads comming").stream()
                .filter(log -> log.msg.startsWith("showIntestitial: ")).count();
    }
}
