// Stand-in for a cache object of the Google Mobile Ads SDK (not served): created with the SDK's merge tag only.
package signals;

public final class LruCache {
    public LruCache(int kind) {
    }
}
