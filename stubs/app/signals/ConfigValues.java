// Stand-in for the signal configuration values of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface ConfigValues {
}
