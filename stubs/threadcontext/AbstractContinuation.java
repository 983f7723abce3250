// Stand-in for kotlinx-coroutines' ScopeCoroutine/JobSupport as DispatchedCoroutine uses them: it keeps the context,
// the delegate and the completion state; complete stores the state and hands it to afterCompletion.
package threadcontext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractContinuation<T> {
    public final CoroutineContext context;
    public final Continuation<? super T> delegate;
    private volatile Object state;

    public AbstractContinuation(CoroutineContext context, Continuation<? super T> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public Object getResult() {
        return state;
    }

    public final void complete(Object state) {
        this.state = state;
        afterCompletion(state);
    }

    public abstract void resumeWith(Object state);

    public abstract void afterCompletion(Object state);
}
