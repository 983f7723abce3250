// Stand-in for the Google Mobile Ads SDK's HTTP response holder (not served): the status code and the body, read as
// UTF-8 from the response stream (or the error stream for a status of 400 and up).
package network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class HttpFetchResult {
    public final int statusCode;
    public final String body;

    public HttpFetchResult(HttpURLConnection connection) throws IOException {
        try {
            statusCode = connection.getResponseCode();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            body = bytes.toString(StandardCharsets.UTF_8.name());
        } finally {
            connection.disconnect();
        }
    }
}
