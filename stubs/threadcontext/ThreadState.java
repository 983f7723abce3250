// Stand-in for kotlinx-coroutines' internal ThreadState: the context, each element's old value and the elements, in
// update order; filled counts the entries filled.
package threadcontext;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    public int filled;

    @SuppressWarnings("unchecked")
    public ThreadState(CoroutineContext context, int count) {
        this.context = context;
        values = new Object[count];
        elements = new ThreadContextElement[count];
    }
}
