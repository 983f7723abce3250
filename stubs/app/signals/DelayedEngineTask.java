// Stand-in for the Google Mobile Ads SDK's delayed hand-over of a loaded JavaScript engine (not served). The hand-over
// needs the SDK's engine, so running it does nothing here.
package app.signals;

import java.util.ArrayList;

public final class DelayedEngineTask implements Runnable {
    public DelayedEngineTask(JsEngine engine, EngineListener listener, EngineCallback callback, ArrayList latencies, long startTime) {
    }

    @Override
    public void run() {
    }
}
