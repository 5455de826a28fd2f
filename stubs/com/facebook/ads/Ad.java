// Stand-in for Facebook Audience Network (no registry here serves it; no ad network is reached).
package com.facebook.ads;

/**
 * Declares no methods, unlike the Audience Network Ad interface, which has getPlacementId and
 * destroy among others.
 */
public interface Ad {
}
