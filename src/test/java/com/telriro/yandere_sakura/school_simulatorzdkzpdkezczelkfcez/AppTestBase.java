/*
 * Gives the app's test classes three shared tools. The first is a local HTTP config server plus a
 * builder for its JSON body. The second is a pair of clock helpers: one moves only the main
 * looper's simulated time, the other also sleeps in real time so background threads can run. The
 * third is an @After reset that puts back every static field the app keeps between tests.
 * serveConfig must run before the code that fetches, because it also points
 * ConfigFetcher.requestUrl at the server.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.sun.net.httpserver.HttpServer;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdsController;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.FacebookAds;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.b.AnalyticsManager;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d.ConfigFetcher;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Shared by the app's tests: a config server on 127.0.0.1, the clock, and the static state that
 * Robolectric's sandbox keeps from one test to the next.
 */
public abstract class AppTestBase {
    private HttpServer server;
    /**
     * Incremented on each hit to the config path; awaitConfigAnswered waits for it to become
     * positive, and tests may set it back to zero.
     */
    protected final AtomicInteger configRequests = new AtomicInteger();

    /** The sample config's keys, each test changing what it needs. */
    protected static JSONObject config(Object... overrides) throws Exception {
        // The defaults are overwritten by the pairs in overrides, and a later pair wins over an
        // earlier one for the same key.
        JSONObject elfoids = new JSONObject()
                .put("banner_id", "admob-banner").put("inter_id", "admob-inter")
                .put("fb_banner_id", "fb-banner").put("fb_banner_id_2", "fb-banner-2")
                .put("fb_inter_id", "fb-inter").put("fb_native_json", "fb-native")
                .put("plan", "2").put("planadmob", "2").put("planfbbanner", "5")
                .put("otherps", 1).put("unityid", "unity-game")
                .put("unityplacementid", "unity-placement").put("p7", "");
        // overrides is read as key, value pairs. For example, config("otherps", 0) replaces the
        // default 1 with 0. An odd count or a non-String key makes this loop throw.
        for (int i = 0; i < overrides.length; i += 2) {
            elfoids.put((String) overrides[i], overrides[i + 1]);
        }
        // The keys are nested under "elfoids", so tests that change the body must reach into that
        // object.
        return new JSONObject().put("elfoids", elfoids);
    }

    /** Serves the config at the path ConfigFetcher asks for, and points it there. */
    protected void serveConfig(int status, JSONObject config) throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = config.toString().getBytes(StandardCharsets.UTF_8);
        String path = "/" + context().getString(R.string.game_pkg_name) + ".json";
        server.createContext(path, exchange -> {
            configRequests.incrementAndGet();
            // Every request gets the same status and body, so a 500 still carries the full JSON.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        ConfigFetcher.requestUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
    }

    /** Lets the app's clock run. */
    protected static void advance(long millis) {
        // Moves the looper's simulated clock and runs the tasks that fall due within that time. No
        // real time passes, so background threads gain none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread, in real time too, until the condition holds or 10 s pass. */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms of real sleep make the 10 s limit. idle runs only tasks already due
        // and does not move the clock. The final check is returned so the caller can assert on it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }

    /** After the config server has answered, gives the app a second to act on the answer. */
    protected void awaitConfigAnswered() throws InterruptedException {
        // The await result is ignored, so with no request at all this still returns, after about
        // 11 s.
        await(() -> configRequests.get() > 0);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Runs after each test: the Application of the next test initialises analytics before any
     * of that test's own setup, so the static state is put back here.
     */
    @After
    public void resetStaticState() throws Exception {
        if (server != null) server.stop(0);
        // With instance null, AnalyticsManager.getInstance throws IllegalStateException until
        // initialize runs again.
        setStatic(AnalyticsManager.class, "instance", null);
        SharedState.adsEnabled = false;
        SharedState.planFbBanner = "";
        SharedState.nativeJson = "";
        SharedState.redirectPackage = "";
        SharedState.proMode = false;
        ConfigFetcher.requestUrl = "https://";
        AdsController.admobAds.clear();
        AdsController.facebookAds.clear();
        AdsController.unityAds.clear();
        setStatic(AdsController.class, "unityIndex", 0);
        setStatic(AdsController.class, "totalShows", 0);
        setStatic(FacebookAds.class, "bannerCount", 0);
        FacebookAds.interstitialShown = false;
    }

    /**
     * getDeclaredField finds only fields declared on type itself, and throws NoSuchFieldException
     * if the name is missing. Passing null to set works because every field reset this way is
     * static.
     */
    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
