// Stand-in for the storage of the Google Mobile Ads SDK (not served); only named.
package app.signals;

public interface StorageSource {
}
