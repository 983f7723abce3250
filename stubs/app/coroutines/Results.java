// Stand-in for kotlin.Result.exceptionOrNull, whose JVM name (exceptionOrNull-impl) Java cannot call: the exception of
// a failure made by kotlin.ResultKt.createFailure, or null for any other value.
package app.coroutines;

import kotlin.Result;

public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
