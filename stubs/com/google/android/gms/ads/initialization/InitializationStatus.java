// Stand-in for the Google Mobile Ads SDK's InitializationStatus (not served on Maven Central):
// the status MobileAds.initialize reports; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, which the real interface has.
 */
public interface InitializationStatus {
}
