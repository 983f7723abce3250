// Stand-in for a registrar of the Google Mobile Ads SDK (not served).
package app.signals;

public interface Registrar {
    void register(Registration registration);
}
