// Stand-in for the Google Mobile Ads SDK's ad web view (not served): a WebView that runs a script with evaluateJavascript.
package app.signals;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public void runScript(String script) {
        evaluateJavascript(script, null);
    }
}
