// Stand-in for kotlinx-coroutines' internal CompletionStateKt.recoverResult, as the copied DispatchedCoroutine calls
// it: a completion state as the Result value to resume with; an exceptional one becomes a failure with its cause.
package app.coroutines;

import kotlin.ResultKt;

public final class CompletionStateKt {
    public static Object recoverResult(Object state) {
        // Cause used as is; kotlinx-coroutines first recovers its stack trace.
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }
}
