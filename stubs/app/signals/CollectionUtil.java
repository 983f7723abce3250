// Stand-in for Guava's Maps.capacity in the Google Mobile Ads SDK's copy (not served): a HashMap capacity that holds
// expectedSize entries without resizing.
package app.signals;

public final class CollectionUtil {
    public static int capacity(int expectedSize) {
        // No negative check here, unlike Guava, which throws.
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
    }
}
