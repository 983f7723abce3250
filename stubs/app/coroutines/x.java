// Stand-in for kotlinx.coroutines.Delay under the name CoroutineHandlerBase implements: DelayDispatcher.
package app.coroutines;

public interface x extends DelayDispatcher {
}
