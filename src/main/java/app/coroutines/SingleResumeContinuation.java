/*
 * Lets a suspending caller and a completing coroutine meet exactly once, whichever arrives first.
 * awaitResult and resumeWith race to move _decision away from 0 with compareAndSet. If awaitResult
 * wins (1), the caller suspends, and the later resumeWith dispatches the state to the intercepted
 * delegate. If resumeWith wins (2), it returns at once, and awaitResult reads the state through
 * getResult().
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import threadcontext.AbstractContinuation;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SingleResumeContinuation<T> extends AbstractContinuation<T> {
   // The updater finds the field by its name
   public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResumeContinuation.class, "_decision");
   // 0: undecided, 1: suspended, 2: resumed
   private volatile int _decision = 0;

   public SingleResumeContinuation(CoroutineContext context, Continuation<? super T> delegate) {
      super(context, delegate);
   }

   public final Object awaitResult() {
      boolean suspended;
      while (true) {
         int decision = this._decision;
         suspended = false;
         if (decision != 0) {
            if (decision != 2) {
               throw new IllegalStateException("Already suspended");
            }
            break;
         }

         // A failed compareAndSet means resumeWith changed the decision in the meantime, so the
         // loop reads it again instead of assuming 0.
         if (DECISION_UPDATER.compareAndSet(this, 0, 1)) {
            suspended = true;
            break;
         }
      }

      if (suspended) {
         return IntrinsicsKt.getCOROUTINE_SUSPENDED();
      }

      Object result = this.getResult();
      IncompleteStateBox stateBox;
      if (result instanceof IncompleteStateBox) {
         stateBox = (IncompleteStateBox) result;
      } else {
         stateBox = null;
      }

      // A non-null state in an IncompleteStateBox replaces the result.
      if (stateBox != null) {
         Incomplete boxed = stateBox.state;
         if (boxed != null) {
            result = boxed;
         }
      }

      // An exceptional completion is rethrown with its original cause, checked or not, instead of
      // being returned.
      if (result instanceof CompletedExceptionally) {
         throw sneakyThrow(((CompletedExceptionally) result).cause);
      }

      return result;
   }

   @Override
   public final void resumeWith(Object state) {
      boolean resumedFirst;
      while (true) {
         int decision = this._decision;
         resumedFirst = false;
         if (decision != 0) {
            // Only a decision of 2, meaning resumeWith already won once, throws here; a decision
            // of 1 is left unchanged and leads to dispatch.
            if (decision != 1) {
               throw new IllegalStateException("Already resumed");
            }
            break;
         }

         if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
            resumedFirst = true;
            break;
         }
      }

      if (resumedFirst) {
         return;
      }

      // The caller has already returned COROUTINE_SUSPENDED, so the state must reach the delegate
      // through its interceptor instead of being returned.
      DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(this.delegate), CompletionStateKt.recoverResult(state), null);
   }

   @Override
   public final void afterCompletion(Object state) {
      // Completion goes through the same decision race as a direct resume.
      resumeWith(state);
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
      throw (E) thrown;
   }
}
