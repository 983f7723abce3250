package app.coroutines;

/**
 * Marker interface with no members. MainDispatcherLoader checks for it.
 */
public interface DelayDispatcher {
}
