// Stand-in for an HTTP response handler of the Google Mobile Ads SDK (not served).
package app.service;

import java.util.Map;

public interface ResponseHandler {
    void handle(String url, int status, Throwable error, byte[] body, Map headers);
}
