// Stand-in for the Google Mobile Ads SDK's supplier and builder callbacks (not served).
package signals;

public interface Loader {
    Object newSkipListMap();

    void unsupported();

    void unsupportedWith(Holder holder);

    Range unsupportedRange(int first, int second);
}
