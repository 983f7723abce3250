// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served on Maven Central): the error
// an ad load reports (the stand-ins report it for an empty ad unit id).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
