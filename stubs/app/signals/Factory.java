// Stand-in for the Dagger-style factory interface (a provider) of the Google Mobile Ads SDK (not served).
package app.signals;

public interface Factory extends Provider {
}
