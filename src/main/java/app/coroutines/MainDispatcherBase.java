/*
 * Gives main-thread dispatchers a readable toString(). The instance held in Dispatchers.main, or
 * the immediate variant it returns, gets its public name. Any other instance gets its simple class
 * name plus its identity hash.
 */
package app.coroutines;

import threadcontext.Dispatchers;

public abstract class MainDispatcherBase extends Dispatcher {
   public final String getMainName() {
      MainDispatcherBase main = Dispatchers.main;
      if (this == main) {
         return "Dispatchers.Main";
      } else {
         MainDispatcherBase immediate = null;

         try {
            immediate = main.getImmediate();
         } catch (UnsupportedOperationException e) {
            // No immediate variant available
         }

         return this == immediate ? "Dispatchers.Main.immediate" : null;
      }
   }

   public abstract MainDispatcherBase getImmediate();

   @Override
   public String toString() {
      String name = this.getMainName();
      return name == null ? getClass().getSimpleName() + "@" + CoreHelpers.identityHex(this) : name;
   }
}
