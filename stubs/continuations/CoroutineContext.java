// Stand-in for kotlin.coroutines.CoroutineContext under the name the copied kotlinx pieces use: it is one.
package continuations;

public interface CoroutineContext extends kotlin.coroutines.CoroutineContext {
}
