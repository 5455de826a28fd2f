/*
 * Decides which ad network serves each interstitial request, using two integer plans read from
 * preferences: plan_json for Facebook and planadmob_json for AdMob. loadAds fills three static
 * pools: three Facebook objects, admobPlan + 3 AdMob objects and three Unity objects. It must run
 * before showInterstitial, since until then every get on an empty list throws and the exception is
 * swallowed. showInterstitial counts each request in the static totalShows and picks a branch from
 * the plan pair. Some branches alternate networks on odd and even counts, and the gated helpers
 * check per-network tick counters against the plan tables.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

import java.util.ArrayList;

public class AdsController {
    /**
     * The pools are static, so every controller instance shares them, and each loadAds call
     * appends more objects; the show paths always index from the front.
     */
    public static ArrayList<AdmobAds> admobAds = new ArrayList<AdmobAds>();
    public static ArrayList<FacebookAds> facebookAds = new ArrayList<FacebookAds>();
    public static ArrayList<UnityAdsManager> unityAds = new ArrayList<UnityAdsManager>();
    private static int unityIndex = 0;
    private Context context;
    /**
     * These count show calls, not ads actually displayed, and they double as pool indexes.
     */
    int facebookShown = 0;
    int admobShown = 0;
    // For each plan value (row index), the tick numbers on which an ad may be shown
    private int[][] admobPlanTable = {{}, {6}, {1, 6}, {1, 3, 5}, {1, 3, 4, 5}, {1, 2, 3, 4, 5}, {1, 2, 3, 4, 5}};
    /**
     * This table has the same layout as the AdMob table. It has rows 0 to 6, which is why
     * isAdAllowed only indexes it for plans below 7.
     */
    private int[][] facebookPlanTable = {{}, {1}, {1, 6}, {1, 4, 6}, {1, 3, 5, 6}, {1, 3, 4, 5, 6}, {1, 2, 3, 4, 5, 6}};
    private String planJson, admobPlanJson;
    private int plan;
    private int admobPlan;
    /**
     * The ticks count gated requests for each network, starting at 1 on the first call. They never
     * wrap, so once a tick passes 6 no table entry matches, and plans 1 to 6 show nothing more on
     * that path.
     */
    private int facebookTick = 0, admobTick = 0;
    private static int totalShows = 0;

    public AdsController(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(
                "MySharedPref", Context.MODE_PRIVATE);
        admobPlanJson = prefs.getString("planadmob_json", "0");
        planJson = prefs.getString("plan_json", "0");
        // Both stored values must be integer strings; otherwise NumberFormatException propagates
        // out of the constructor.
        admobPlan = Integer.parseInt(admobPlanJson);
        Log.e("intPlanFb", "AdsControler: " + planJson);

        plan = Integer.parseInt(planJson);
    }

    public void loadAds() {
        for (int i = 0; i < 3; i++) {
            facebookAds.add(new FacebookAds(context));
            facebookAds.get(i).loadInterstitial();
        }
        // AdMob gets admobPlan + 3 objects; for example, plan 2 creates 5.
        for (int i = 0; i < admobPlan + 3; i++) {
            admobAds.add(new AdmobAds(context));
            admobAds.get(i).loadInterstitial();
        }
        for (int i = 0; i < 3; i++) {
            // This cast means the controller must have been built with an Activity.
            unityAds.add(new UnityAdsManager((Activity) context));
            unityAds.get(i).loadAd();
        }
    }

    public void showUnityInterstitial() {
        try {
            Log.e("unity ads ", "Admob unity ads showIntestitial: " + admobShown);
            // The slots are used in the order 0, 1, 2. On the fourth call unityIndex resets and
            // slot 0 is shown without advancing, so the sequence runs 0,1,2,0,0,1,2,0,...
            if (unityIndex < 3) {
                unityAds.get(unityIndex).showAd();
                unityIndex++;
            } else {
                unityIndex = 0;
                unityAds.get(0).showAd();
            }
        } catch (Exception e) {
        }
    }

    public void showInterstitial() {
        totalShows++;
        Log.e("ads comming", "showIntestitial: " + totalShows);
        // The branches are tested in order on the (plan, admobPlan) pair. For example, with plan 0
        // and admobPlan 6 the first request (totalShows 1, odd) goes to AdMob and the second goes
        // to Unity.
        if (plan == 0 && admobPlan == 0) {
            Log.e("ads comming", "fb showIntestitial: " + facebookShown);
            showUnityInterstitial();
        } else if (plan == 0 && admobPlan == 6) {
            if(totalShows % 2 == 0){
                showUnityInterstitial();
            }else{
                showAdmobInterstitial();
            }
        } else if (plan == 6 && admobPlan == 0) {
            if(totalShows % 2 == 0){
                showFacebookInterstitial();
            }else{
                showUnityInterstitial();
            }
        } else if (plan > 6 && admobPlan < 6 && facebookShown <= plan) {
            Log.e("ads comming", "fb showIntestitial: " + facebookShown);
            // Counts up to plan, while the three Facebook slots are used in turn. Until the
            // config has loaded them, nothing is shown.
            try {
                facebookAds.get(facebookShown % 3).showInterstitial();
                facebookShown++;
            } catch (Exception e) {
            }
        } else if (plan < 6 && admobPlan > 6 && admobShown <= admobPlan) {
            // Once a click has set proMode, this branch returns without falling back to another
            // network.
            if (SharedState.proMode) return;
            Log.e("ads comming", "Admob showIntestitial: " + admobShown);
            try {
                admobAds.get(admobShown).showInterstitial();
                admobShown++;
            } catch (Exception e) {
            }
        } else {
            // Even request counts go to AdMob and odd ones to Facebook. Either helper may still
            // decline through its table or count limit, and then nothing is shown for that
            // request.
            if(totalShows % 2 == 0){
                showAdmobInterstitial();
            }else{
                showFacebookInterstitial();
            }
        }
    }

    /**
     * This is a linear search; an empty row, as for plan 0, always gives false.
     */
    private static boolean contains(int[] arr, int item) {
        for (int n : arr) {
            if (item == n) {
                return true;
            }
        }
        return false;
    }

    // Plan 0 never allows, plans 1-6 allow only the listed ticks, higher plans always allow
    private boolean isAdAllowed(int[][] planTable, int IntCounter, int intPlan) {
        Log.e("ab test checklist", "cheklist: IntCounter" + IntCounter + " intPlan " + intPlan);
        if (intPlan == 0) {
            return false;
        } else {
            Log.e("ab test checklist", "cheklist: IntCounter" + IntCounter);
        }
        // Example: plan 3 uses row {1, 3, 5} of the AdMob table, so ticks 1, 3 and 5 pass, while
        // ticks 2, 4, 6 and any later tick do not.
        if (intPlan < 7) {
            boolean t = contains(planTable[intPlan], (IntCounter));
            Log.e("ab test checklist", "cheklist: dkhal <7 t/f: " + t);
            if (t) {
                return true;
            }
            return false;
        }
        return true;
    }


    private void showFacebookInterstitial() {
        // The tick advances before the check, so declined requests still use up a tick.
        facebookTick++;
        if (!isAdAllowed(facebookPlanTable, (facebookTick), plan)) return;
        if (facebookShown > plan) {
            return;
        }
        Log.e("ads comming", "FB ADS Intestitial: " + facebookShown + "  intPlanFb" + plan);
            try {
                // The slots run 0, 1, 2. On the next call facebookShown resets to 0 and slot 0 is
                // shown without advancing, in the same pattern as the Unity rotation.
                if (facebookShown < 3) {
                    facebookAds.get(facebookShown).showInterstitial();
                    facebookShown++;
                } else {
                    facebookShown = 0;
                    facebookAds.get(0).showInterstitial();
                }

            } catch (Exception e) {

            }
    }

    private void showAdmobInterstitial() {
        if (SharedState.proMode) return;
        admobTick++;
        // This uses the same gating as Facebook, but admobShown never wraps. After admobPlan + 1
        // show calls the count check stops this path for good.
        if (!isAdAllowed(admobPlanTable, (admobTick), admobPlan)) return;
        if (admobShown > admobPlan) {
            return;
        }
        Log.e("ads comming", "ADmob ads Intestitial: " + admobShown + "  intPlanFb" + plan);
        try {
            admobAds.get(admobShown).showInterstitial();
            admobShown++;

        } catch (Exception e) {
        }
    }


}
