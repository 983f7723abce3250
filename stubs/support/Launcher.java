// Stand-in for kotlinx-coroutines' resumeCancellableWith under the name the copied DispatchedCoroutine calls: hands on
// to kotlinx (dispatches when the continuation is a dispatched one, else resumes it directly).
package support;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class Launcher {
    public static <T> void launch(Continuation<? super T> continuation, Object result, Function1<? super Throwable, Unit> onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
