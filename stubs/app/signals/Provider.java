// Stand-in for the Dagger-style provider interface of the Google Mobile Ads SDK (not served).
package app.signals;

public interface Provider {
    Object get();
}
