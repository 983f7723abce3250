// Stand-in for the Google Mobile Ads SDK's delegating-listener callback (not served): one call on the current delegate,
// which AppBootstrap makes as call() and ScopeHolder implements as accept().
package app.signals;

public interface RemoteListener {
    void accept(Object delegate);

    default void call(Object delegate) {
        accept(delegate);
    }
}
