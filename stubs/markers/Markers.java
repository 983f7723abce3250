// Stand-in for the stdlib's COROUTINE_SUSPENDED marker under the name the copied coroutine pieces read: hands on to
// kotlin.coroutines.intrinsics.
package markers;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class Markers {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
