// Stand-in for kotlinx-coroutines' internal DispatchedContinuation as the copied debug-string helper checks for it: a
// continuation that describes itself.
package threadcontext;

import kotlin.coroutines.Continuation;

public interface DispatchedContinuation<T> extends Continuation<T> {
}
