// Stand-in for kotlinx-coroutines' internal DefaultExecutor: the Delay used when the main dispatcher gives none.
package app.coroutines;

public final class DefaultDelay implements DelayDispatcher {
    public static final DefaultDelay INSTANCE = new DefaultDelay();
}
