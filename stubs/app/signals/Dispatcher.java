// Stand-in for a task dispatcher object of the Google Mobile Ads SDK (not served): created with the SDK's merge tag only.
package app.signals;

public final class Dispatcher {
    public Dispatcher(int kind) {
    }
}
