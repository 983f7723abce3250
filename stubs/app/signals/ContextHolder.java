// Stand-in for the application-context holder of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface ContextHolder {
}
