/*
 * Mutable static fields shared across the app; ConfigFetcher fills redirectPackage, nativeJson and
 * planFbBanner from its response.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c;

public class SharedState {
    public static boolean adsEnabled = false;
    public static String crashToken = "XVgadh#\\VciobVc\\Vdca^cZ#Xdb$";
    public static String planFbBanner = "";
    public static String nativeJson = "";
    public static String redirectPackage = "";
    public static boolean proMode = false;
}
