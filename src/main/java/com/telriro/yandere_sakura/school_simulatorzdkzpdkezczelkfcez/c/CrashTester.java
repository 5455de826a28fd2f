/*
 * Checks at run time that the shared token still equals a literal assembled from pieces, logging
 * the literal and crashing the process when they differ.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.c;

import android.util.Log;

import com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.Application;

public class CrashTester {
  public static void runCrashTest() {
    String crashz = SharedState.crashToken;
    Log.e(Application.TAG, "testerto crash: done " + "XVga" + "dh#\\Vci" + "obV" + "c\\Vd" + "ca^cZ#Xdb$");
    // Deliberately throws a NullPointerException when the token was altered
    if(crashz.compareTo("XVga" + "dh#\\Vci" + "obV" + "c\\Vd" + "ca^cZ#Xdb$") != 0) ((String) null).getBytes();
  }
}
