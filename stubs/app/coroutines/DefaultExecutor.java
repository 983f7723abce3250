// Stand-in for kotlinx-coroutines' internal DefaultExecutor: the Delay used when the main dispatcher gives none.
package app.coroutines;

public final class DefaultExecutor implements DelayDispatcher {
    public static final DefaultExecutor INSTANCE = new DefaultExecutor();
}
