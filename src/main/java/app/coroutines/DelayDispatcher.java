package app.coroutines;

/**
 * Marker interface with no members. DefaultDelayLoader checks for it.
 */
public interface DelayDispatcher {
}
