// Stand-in for a registration callback of the Google Mobile Ads SDK (not served).
package app.signals;

public interface RegistrationTarget {
    void applyTo(Registrar registrar);
}
