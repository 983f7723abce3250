// Stand-in for the Google Mobile Ads SDK's response tracker (not served). The SDK's pattern for a failure message
// carrying a server id was lost; this one takes a message that is only the id.
package app.signals;

import java.util.regex.Pattern;

public final class ResponseTracker {
    public static final Pattern STATUS_PATTERN = Pattern.compile("(\\d+)");

    public RequestIds ids = new RequestIds();
}
