// Stand-in for a executor object of the Google Mobile Ads SDK (not served): created with the SDK's merge tag only.
package app.signals;

public final class Executor {
    public Executor(int kind) {
    }
}
