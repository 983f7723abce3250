// Stand-in for the Google Mobile Ads SDK's ResponseInfo (not served on Maven Central): gives the
// response id of a stand-in ad.
package com.google.android.gms.ads;

public class ResponseInfo {

    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
