// Stand-in for a factory type of the Google Mobile Ads SDK (not served); only named.
package engine;

public interface Factory {
}
