// Stand-in for the Google Mobile Ads SDK's consumer callbacks (not served).
package signals;

public interface Sink {
    void noOp();

    void checkNonNull(Object value);
}
