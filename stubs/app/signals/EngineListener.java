// Stand-in for the JavaScript engine listener of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface EngineListener {
}
