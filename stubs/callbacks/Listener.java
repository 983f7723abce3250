// Stand-in for a Runnable-style callback of the Google Mobile Ads SDK (not served).
package callbacks;

public interface Listener {
    void run();
}
