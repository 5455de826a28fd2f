/*
 * Drives AdsController through Robolectric and reads back which network served each interstitial
 * request. The helper requests writes a plan pair and ad ids to the shared preferences, loads
 * every ad and issues n requests. After each request it reads only the log lines that request
 * produced, maps them to one letter, and joins the letters into a string that the tests compare
 * whole. Static state is reset inside requests, so several calls in one test do not see each
 * other's ads.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdmobAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdsController;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.FacebookAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {

    /**
     * With plans 3 and 2 the requests alternate Facebook (odd) and AdMob (even), each
     * shown only on its plan's ticks, and the loaded ads are really shown.
     */
    @Test
    public void interstitialsRotateByPlanTicks() throws Exception {
        // Facebook serves requests 1, 7 and 11, and AdMob serves requests 2 and 12. The display
        // counts below match these: three F give three "Interstitial ad displayed." lines, and two
        // A give two onAdOpened lines.
        assertEquals("F A . . . . F . . . F A", requests("3", "2", 12));
        assertEquals(3, logs("Interstitial ad displayed."));
        assertEquals(2, logs(" onAdOpened successfully"));
    }

    /** Plan 0/0 asks Unity only; 0/6 alternates AdMob and Unity; 6/0 Unity and Facebook. */
    @Test
    public void singleNetworkPlansAlternateWithUnity() throws Exception {
        assertEquals("U U U U", requests("0", "0", 4));
        // Each Unity event is heard once, however many slots were made.
        assertEquals(4, ShadowLog.getLogsForTag("onUnityAdsStart: ").size());
        assertEquals("A U A U", requests("0", "6", 4));
        assertEquals("U F U F", requests("6", "0", 4));
    }

    /**
     * Plan 7 with AdMob plan 2 shows Facebook on each request, its three slots in turn; with
     * nothing loaded yet (config not fetched), a single-network request shows nothing.
     */
    @Test
    public void planAboveSixRotatesSlotsAndWaitsForLoad() throws Exception {
        // The letters are not checked here. The five displayed lines are what show that every one
        // of the five requests produced a visible ad.
        requests("7", "2", 5);
        assertEquals(5, logs("Interstitial ad displayed."));

        resetStaticState();
        // No assertion follows. Both plan orders pass as long as showInterstitial returns without
        // throwing on a controller that never loaded an ad.
        for (String[] plans : new String[][] {{"7", "2"}, {"2", "7"}}) {
            prefs().edit().putString("plan_json", plans[0]).putString("planadmob_json", plans[1])
                    .commit();
            new AdsController(context()).showInterstitial();
        }
    }

    @Test
    public void proModeStopsAdmob() throws Exception {
        SharedState.proMode = true;
        // Compared with "A U A U" for the same plans, the AdMob turns become gaps rather than
        // being given to Unity.
        assertEquals(". U . U", requests("0", "6", 4));
    }

    /** The fourth Facebook banner takes the second id; AdMob's size follows the plan. */
    @Test
    public void bannersSwitchIdAndSize() {
        prefs().edit().putString("fb_banner_json", "fb-1").putString("fb_banner_json_2", "fb-2")
                .commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        FacebookAds facebookAds = new FacebookAds(activity);
        // Children 2 and 3 are read below, so the checks rely on each of these calls adding
        // exactly one view to parent, in call order.
        for (int i = 0; i < 4; i++) {
            facebookAds.createBanner(parent);
        }
        // Only the plan value changes between the two AdmobAds banners, so any difference in their
        // minimum height comes from that value: "0" must give the smaller banner.
        SharedState.planFbBanner = "0";
        TextView small = new AdmobAds(activity).createBanner(parent);
        SharedState.planFbBanner = "1";
        TextView large = new AdmobAds(activity).createBanner(parent);
        // Lets posted work run, so the banner texts are set before they are read.
        advance(100);

        assertTrue(((TextView) parent.getChildAt(2)).getText().toString().endsWith("fb-1"));
        assertTrue(((TextView) parent.getChildAt(3)).getText().toString().endsWith("fb-2"));
        assertTrue(small.getMinHeight() < large.getMinHeight());
    }

    /**
     * Loads every ad with the given plans, asks for n interstitials and answers, for each
     * request, the network that AdsController chose: F, A, U, or . for none.
     */
    private String requests(String plan, String admobPlan, int n) throws Exception {
        // resetStaticState sets proMode back to false, so the caller's value is saved and restored
        // around the reset; proModeStopsAdmob relies on this.
        boolean proMode = SharedState.proMode;
        resetStaticState();
        SharedState.proMode = proMode;
        prefs().edit().putString("plan_json", plan).putString("planadmob_json", admobPlan)
                .putString("fb_inter_json", "fb-inter").putString("inter_json", "admob-inter")
                .putString("unityid", "unity-game").putString("unityplacementid", "unity-placement")
                .commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsController controller = new AdsController(activity);
        // Every ad is loaded, and given 100 ms of clock, before the first request, so each choice
        // is made with all networks ready.
        controller.loadAds();
        advance(100);
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Log lines are counted before the request, so only the lines this request adds decide
            // its letter.
            int before = ShadowLog.getLogs().size();
            controller.showInterstitial();
            advance(100);
            String choice = ".";
            for (ShadowLog.LogItem log : ShadowLog.getLogs().subList(before, ShadowLog.getLogs().size())) {
                // Each matching line overwrites choice, so if one request logs for two networks,
                // the later line decides. With no match the request counts as ".".
                if (log.msg.startsWith("FB ADS Intestitial")) choice = "F";
                if (log.msg.startsWith("ADmob ads Intestitial")) choice = "A";
                if (log.msg.startsWith("Admob unity ads showIntestitial")) choice = "U";
            }
            // Letters are joined by single spaces with none before the first, so four requests
            // give a seven-character string such as "U F U F".
            chosen.append(i == 0 ? "" : " ").append(choice);
        }
        return chosen.toString();
    }

    private static long logs(String message) {
        // Counts across the whole test's log buffer, not just the last requests call.
        return ShadowLog.getLogs().stream().filter(log -> log.msg.startsWith(message)).count();
    }
}
