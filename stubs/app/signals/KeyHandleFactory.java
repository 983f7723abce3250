// Stand-in for a key handle factory of the Google Mobile Ads SDK (not served).
package app.signals;

public interface KeyHandleFactory {
    KeyHandle build();
}
