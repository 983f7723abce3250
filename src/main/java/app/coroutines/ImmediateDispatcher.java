package app.coroutines;

import threadcontext.BaseDispatcher;

/**
 * Always reports itself as immediate, and is its own immediate variant.
 */
public final class ImmediateDispatcher extends BaseDispatcher implements ImmediateMarker {
   @Override
   public final boolean isImmediate() {
      return true;
   }

   @Override
   public final ImmediateDispatcher getImmediate() {
      return this;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
