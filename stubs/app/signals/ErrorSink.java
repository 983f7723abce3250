// Stand-in for an ad error listener of the Google Mobile Ads SDK (not served).
package app.signals;

public interface ErrorSink {
    void onError(Errors error);
}
