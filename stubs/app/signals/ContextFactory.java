// Stand-in for a factory of context components of the Google Mobile Ads SDK (not served).
package app.signals;

public interface ContextFactory {
    Object create();
}
