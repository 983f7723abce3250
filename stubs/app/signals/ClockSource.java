// Stand-in for the clock of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface ClockSource {
}
