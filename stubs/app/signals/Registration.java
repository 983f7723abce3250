// Stand-in for a registration of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface Registration {
}
