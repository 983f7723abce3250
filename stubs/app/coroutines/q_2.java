// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler as this copy declares it: one call with the exception,
// and a context key a_2.r of its own.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface q_2 extends CoroutineContext.Element {
    void F0(Throwable exception) throws ReflectiveOperationException;

    final class a_2 implements CoroutineContext.Key<q_2> {
        public static final a_2 r = new a_2();
    }
}
