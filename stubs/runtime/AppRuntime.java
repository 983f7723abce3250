// Stand-in for kotlinx-coroutines' internal CompletionStateKt.recoverResult, under the name the copied
// DispatchedCoroutine calls (not the app's current-screen slot, which is app.AppRuntime): a completion state as the
// Result value to resume with; an exceptional one becomes a failure with its cause.
package runtime;

import app.coroutines.CompletedExceptionally;
import kotlin.ResultKt;

public final class AppRuntime {
    public static Object wrap(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }
}
