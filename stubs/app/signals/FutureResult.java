// Stand-in for a future of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface FutureResult {
}
