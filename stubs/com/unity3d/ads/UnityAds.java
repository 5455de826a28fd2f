// Stand-in for Unity Ads (no registry here serves it; no ad network is reached).
// Listeners hear every placement's events later, on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class UnityAds {
    /**
     * Only COMPLETED here, while Unity Ads also has SKIPPED and ERROR.
     */
    public enum FinishState {
        COMPLETED
    }

    /**
     * A single value here, where Unity Ads defines many error kinds.
     */
    public enum UnityAdsError {
        SHOW_ERROR
    }

    private static final CopyOnWriteArrayList<IUnityAdsListener> listeners =
            new CopyOnWriteArrayList<>();
    private static final Set<String> ready = new HashSet<>();
    private static boolean initialized;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /** A non-empty game id initialises. */
    public static void initialize(Activity activity, String gameId) {
        initialized = initialized || !gameId.isEmpty();
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** Once initialised, the placement becomes ready. */
    public static void load(String placementId) {
        if (!initialized) return;
        mainThread().post(() -> {
            ready.add(placementId);
            listeners.forEach(listener -> listener.onUnityAdsReady(placementId));
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Plays a ready placement to the end, which uses it up; any other is an error. */
    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            tell(listener -> listener.onUnityAdsError(UnityAdsError.SHOW_ERROR,
                    "Placement " + placementId + " is not ready"));
            return;
        }
        // No video plays here, unlike Unity Ads; listeners only hear start, then finish, on the
        // main thread.
        tell(listener -> {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    private static Handler mainThread() {
        return new Handler(Looper.getMainLooper());
    }

    private static void tell(Consumer<IUnityAdsListener> event) {
        mainThread().post(() -> listeners.forEach(event));
    }
}
