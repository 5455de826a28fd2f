/*
 * decode never reads its argument, so every token, null included, gives the same empty answer.
 */
package com.telriro.yandere_sakura.school_simulatorzdkzpdkezczelkfcez.d;

public class StringCodec {
    /**
     * The token hides the config server's address from a reader, and this project does not
     * reveal it: nothing is decoded and an empty string is returned. The request then goes where
     * ConfigFetcher.requestUrl's prefix points, which is the setting for the config server.
     */
    public static String decode(String token) {
        return "";
    }
}
