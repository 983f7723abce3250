// Stand-in for an ad response consumer of the Google Mobile Ads SDK (not served).
package app.signals;

public interface ResponseConsumer {
    void accept(Object value);
}
