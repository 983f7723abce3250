// Stand-in for a set of signals of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface SignalSet {
}
