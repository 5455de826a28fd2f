/*
 * Checks what ConfigFetcher does with the answer from the local config server. Through fetch, each
 * test serves a config body with a given status, calls fetchConfig from a plain activity, and
 * waits for the server to be hit plus a second for the app to act. The checks then read the shared
 * preferences, SharedState and the ad lists in AdsController. Together they show which answers are
 * stored in full and which change nothing.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdsController;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ConfigFetcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetcherTest extends AppTestBase {

    /** The launch screen's request stores the config and preloads every ad. */
    @Test
    public void launchStoresConfigAndPreloadsAds() throws Exception {
        serveConfig(200, config("planadmob", "4", "p7", "com.example.other"));
        Robolectric.buildActivity(LaunchActivity.class).setup();

        // plan_json appearing is the sign that the config was stored, so the other reads wait for
        // it.
        assertTrue(await(() -> prefs().contains("plan_json")));
        assertEquals("admob-inter", prefs().getString("inter_json", null));
        assertEquals("fb-banner-2", prefs().getString("fb_banner_json_2", null));
        assertEquals("fb-native", prefs().getString("fb_native_json", null));
        assertEquals("4", prefs().getString("planadmob_json", null));
        assertEquals("unity-placement", prefs().getString("unityplacementid", null));
        // planfbbanner, fb_native_json and p7 also go into SharedState; p7 becomes
        // redirectPackage.
        assertEquals("5", SharedState.planFbBanner);
        assertEquals("fb-native", SharedState.nativeJson);
        assertEquals("com.example.other", SharedState.redirectPackage);
        // The ad lists in AdsController have 3 Facebook, 7 AdMob and 3 Unity entries once the
        // preload has run.
        assertEquals(3, AdsController.facebookAds.size());
        assertEquals(7, AdsController.admobAds.size());
        assertEquals(3, AdsController.unityAds.size());
    }

    /** Ad ids are kept only for a store install or when the config allows other installers. */
    @Test
    public void idsNeedStoreInstallerOrOtherps() throws Exception {
        // Robolectric records no installer by default, so with otherps 0 the ad ids are stored as
        // empty strings. The plan is still stored.
        fetch(config("otherps", 0));
        assertEquals("", prefs().getString("banner_json", null));
        assertEquals("", prefs().getString("fb_inter_json", null));
        assertEquals("2", prefs().getString("plan_json", null));

        // With the Play Store package recorded as the installer, the same otherps 0 config keeps
        // the ids.
        context().getPackageManager().setInstallerPackageName(context().getPackageName(), "com.android.vending");
        fetch(config("otherps", 0));
        assertEquals("admob-banner", prefs().getString("banner_json", null));
        assertEquals("fb-inter", prefs().getString("fb_inter_json", null));
    }

    @Test
    public void configMissingKeyChangesNoPreferenceAndLoadsNoAds() throws Exception {
        JSONObject config = config();
        // Removing a single key stops everything: no preference is written and no ad is loaded.
        config.getJSONObject("elfoids").remove("unityplacementid");
        fetch(config);
        assertFalse(prefs().contains("plan_json"));
        assertTrue(AdsController.facebookAds.isEmpty());
    }

    @Test
    public void serverErrorChangesNothing() throws Exception {
        // The body is valid, so only the 500 status makes the answer be ignored.
        fetch(500, config("p7", "com.example.other"));
        assertEquals("", SharedState.redirectPackage);
        assertFalse(prefs().contains("plan_json"));
        assertTrue(AdsController.unityAds.isEmpty());
    }

    private void fetch(JSONObject config) throws Exception {
        fetch(200, config);
    }

    private void fetch(int status, JSONObject config) throws Exception {
        // Reset so that a second fetch in the same test waits for its own request, not the earlier
        // one.
        configRequests.set(0);
        serveConfig(status, config);
        // A plain Activity is used so that only fetchConfig's own effects are seen, not a launch
        // screen's timers.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ConfigFetcher(activity).fetchConfig();
        awaitConfigAnswered();
    }
}
