// Stand-in for the future callback (onSuccess/onFailure) of the Google Mobile Ads SDK (not served).
package app.signals;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
