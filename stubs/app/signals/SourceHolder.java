// Stand-in for a source holder of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface SourceHolder {
}
