package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

/**
 * Shared no-op handle. dispose() does nothing and childCancelled() always returns false.
 */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public final void dispose() {
   }

   @Override
   public final boolean childCancelled(Throwable cause) {
      return false;
   }

   @Override
   public final String toString() {
      return "NonDisposableHandle";
   }
}
