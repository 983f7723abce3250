// Stand-in for a marker interface of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface InstanceFactory {
}
