// Stand-in for kotlin.coroutines.Continuation under the name the copied kotlinx pieces use: it is one.
package continuations;

public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
