// Stand-in for a signal data source of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface DataSource {
}
