// Stand-in for the Google Mobile Ads SDK's AdRequest (not served on Maven Central): an empty
// request object built through its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    /**
     * No setters, unlike the SDK's Builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
