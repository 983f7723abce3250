// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler as this copy declares it: one call with the exception,
// and a context key Key.INSTANCE of its own.
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineExceptionHandler extends CoroutineContext.Element {
    void handleException(Throwable exception) throws ReflectiveOperationException;

    final class Key implements CoroutineContext.Key<CoroutineExceptionHandler> {
        public static final Key INSTANCE = new Key();
    }
}
