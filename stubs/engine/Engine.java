// Stand-in for an engine type of the Google Mobile Ads SDK (not served); only named.
package engine;

public interface Engine {
}
