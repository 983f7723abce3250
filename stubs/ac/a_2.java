// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under the name PreHandlerExceptionHandler extends: it is one.
package ac;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class a_2 extends AbstractCoroutineContextElement {
    public a_2(CoroutineContext.Key<?> key) {
        super(key);
    }
}
