// Stand-in for two kotlinx-coroutines/stdlib helpers under the names the copied coroutine pieces call: regularProp
// hands on to kotlinx's SystemPropsKt.systemProp (a boolean system property), intercept to the stdlib's
// IntrinsicsKt.intercepted.
package flags;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class Flags {
    public static boolean regularProp(String propertyName, boolean defaultValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue);
    }

    public static <T> Continuation<T> intercept(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
