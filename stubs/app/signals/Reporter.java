// Stand-in for the Google Mobile Ads SDK's reporter (not served), which sends to Google's ad servers: there are none
// here, so report() drops the message.
package app.signals;

import android.content.Context;

public final class Reporter {
    public Reporter(Context context) {
    }

    public void report(String message) {
    }
}
