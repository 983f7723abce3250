// Stand-in for the Google Mobile Ads SDK's delegating-listener callback (not served): one call on the current delegate.
package app.signals;

public interface RemoteListener {
    void accept(Object delegate);
}
