// Stand-in for a listener-event callback of the Google Mobile Ads SDK (not served).
package app.signals;

public interface EventConsumer {
    void apply(Object target);
}
