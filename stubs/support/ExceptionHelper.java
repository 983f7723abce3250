// Stand-in for kotlin.Result.failure as Java reaches it: hands on to kotlin.ResultKt.createFailure, which boxes the
// exception as a failed Result value.
package support;

import kotlin.ResultKt;

public final class ExceptionHelper {
    public static Object describe(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
