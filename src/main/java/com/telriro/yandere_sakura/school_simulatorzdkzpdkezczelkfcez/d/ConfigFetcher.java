/*
 * Builds a config URL from the decoded shared token and a package-name string resource, fetches it
 * with Volley, and stores ad and plan settings from the response's "elfoids" object. Values go
 * into static SharedState fields and the "MySharedPref" preferences, and then an AdsController
 * loads ads. Ad-unit IDs are kept only when a listed store package installed the app or the config
 * sets otherps to 1; otherwise they are blanked. The constructor must run before fetchConfig,
 * which empties the shared URL after queuing.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.friday_night_funkin.fridaynightfunkinmusicgametps.fnf_friday_night_walkthroughizhuefver.R;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.ads.AdsController;
import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c.SharedState;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFetcher {
    /**
     * Static, so every instance shares and appends to this same string, which starts as only the
     * scheme.
     */
    public static String requestUrl = "https://";
    private Context context;

  public ConfigFetcher(Context context) {
      // The order of these appends fixes the URL as scheme, decoded token, package name, then
      // ".json".
      requestUrl += StringCodec.decode(SharedState.crashToken);
      requestUrl += context.getString(R.string.game_pkg_name);
      requestUrl +=".json";
      this.context = context;
  }
  /**
   * Queues a GET and returns at once. The URL string is passed when the request is built, so
   * clearing requestUrl afterwards does not change it.
   */
  public void fetchConfig() {
      // Builds a new request queue on every call; Volley delivers the listener callbacks on the
      // main thread.
      Volley.newRequestQueue(context).add(new JsonObjectRequest(
              Request.Method.GET, requestUrl , (JSONObject) null,
          new Response.Listener<JSONObject>() {

              @Override
              public void onResponse(JSONObject jsonObject) {
                  try {
                      // Any getString or getInt below throws JSONException on a missing key and
                      // skips the rest, so SharedState fields already written stay updated while
                      // nothing reaches preferences and no ads load.
                      JSONObject innerJson = jsonObject.getJSONObject("elfoids");
                      String bannerId = innerJson.getString("banner_id");
                      String interId = innerJson.getString("inter_id");
                      String fbBannerId = innerJson.getString("fb_banner_id");
                      String fbBannerId2 = innerJson.getString("fb_banner_id_2");
                      String fbInterId = innerJson.getString("fb_inter_id");
                      String fbNativeJson = innerJson.getString("fb_native_json");
                      String plan = innerJson.getString("plan");
                      String planAdmob = innerJson.getString("planadmob");
                      SharedState.planFbBanner = innerJson.getString("planfbbanner");
                      SharedState.nativeJson = fbNativeJson;
                      // Read as an int, so a non-numeric value also throws; a value of 1 stores
                      // the ad IDs whatever the installer is.
                      int otherPs = innerJson.getInt("otherps");


                      String unityIdJson = innerJson.getString("unityid");
                      String unityPlacementIdJson = innerJson.getString("unityplacementid");

                      SharedState.redirectPackage = innerJson.getString("p7");
                      Log.i("inter_id", interId);
                      Log.i("banner_id", bannerId);

                      SharedPreferences.Editor sharedPref = context.getSharedPreferences(
                              "MySharedPref", Context.MODE_PRIVATE).edit();

                      ArrayList<String> vendors = new ArrayList<String>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
                      String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                      // Example: installer "com.android.vending" with otherps 0 keeps the IDs,
                      // while a null installer with otherps 0 stores empty strings under all six
                      // keys.
                      if((installer != null && vendors.contains(installer)) || otherPs == 1) {

                          sharedPref.putString("inter_json", interId);
                          sharedPref.putString("banner_json", bannerId);

                          sharedPref.putString("fb_banner_json", fbBannerId);
                          sharedPref.putString("fb_banner_json_2", fbBannerId2);
                          sharedPref.putString("fb_inter_json", fbInterId);
                          sharedPref.putString("fb_native_json", fbNativeJson);
                      }else {
                          sharedPref.putString("inter_json", "");
                          sharedPref.putString("banner_json", "");

                          sharedPref.putString("fb_banner_json", "");
                          sharedPref.putString("fb_banner_json_2", "");
                          sharedPref.putString("fb_inter_json", "");
                          sharedPref.putString("fb_native_json", "");
                      }
                      // Plan and Unity values are written on both branches and are unaffected by
                      // the installer check.
                      sharedPref.putString("plan_json", plan);
                      sharedPref.putString("planadmob_json", planAdmob);
                      sharedPref.putString("planfbbanner_json", SharedState.planFbBanner);

                          sharedPref.putString("unityid", unityIdJson);
                          sharedPref.putString("unityplacementid", unityPlacementIdJson);


                      // commit writes synchronously, so the values are on disk before
                      // AdsController is created on the next line.
                      sharedPref.commit();
                      AdsController adsController = new AdsController(context);
                      adsController.loadAds();
                  } catch (JSONException e) {
                      // A parse failure is only printed; nothing retries the request.
                      e.printStackTrace();
                  }
              }
          },new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {

          }
      }));
      // The queued request keeps the URL it was given; any later fetchConfig call sees this empty
      // string.
      requestUrl = "";
  }

}
