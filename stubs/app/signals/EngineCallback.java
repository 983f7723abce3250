// Stand-in for the JavaScript engine callback of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface EngineCallback {
}
