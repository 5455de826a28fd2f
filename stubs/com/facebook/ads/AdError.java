// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
package com.facebook.ads;

/**
 * Carries only a message here, while the Audience Network AdError also has an error code.
 */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
