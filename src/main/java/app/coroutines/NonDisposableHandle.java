package app.coroutines;

import kotlinx.coroutines.DisposableHandle;

/**
 * Shared no-op handle. dispose() does nothing and handleException() always returns false.
 */
public final class NonDisposableHandle implements DisposableHandle, ExceptionHandler {
   public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

   @Override
   public final void dispose() {
   }

   @Override
   public final boolean handleException(Throwable cause) {
      return false;
   }

   @Override
   public final String toString() {
      return "NonDisposableHandle";
   }
}
