// Stand-in for the JavaScript engine load callback of the Google Mobile Ads SDK (not served).
package app.signals;

public interface LoadListener {
    void onLoaded();
}
