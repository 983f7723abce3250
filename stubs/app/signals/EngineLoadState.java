// Stand-in for the Google Mobile Ads SDK's state of a JavaScript engine being loaded (not served).
package app.signals;

import java.util.ArrayList;

public final class EngineLoadState {
    public JsEngine engine;
    public ArrayList latencies = new ArrayList();
    public long startTime;
    public EngineListener listener;
    public EngineCallback callback;
}
