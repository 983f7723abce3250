// Stand-in for a key handle of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface KeyHandle {
}
