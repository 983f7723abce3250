// Stand-in for an HTTP response callback of the Google Mobile Ads SDK (not served).
package app.service;

import java.util.Map;

public interface ResponseListener {
    void onResponse(String url, int status, Throwable error, byte[] body, Map headers);
}
