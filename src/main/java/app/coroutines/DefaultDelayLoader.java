/*
 * Picks the dispatcher that serves delays once, at class load. It uses the main dispatcher when
 * the kotlinx.coroutines.main.delay property is true and that dispatcher can delay, and
 * DefaultExecutor otherwise.
 */
package app.coroutines;

import kotlinx.coroutines.internal.SystemPropsKt;
import threadcontext.Dispatchers;

public final class DefaultDelayLoader {
   public static final DelayDispatcher defaultDelay;

   static {
      DelayDispatcher dispatcher;
      if (SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false)) {
         MainDispatcherBase main = Dispatchers.main;
         main.getImmediate();
         if (main instanceof DelayDispatcher) {
            dispatcher = (DelayDispatcher) main;
         } else {
            dispatcher = DefaultExecutor.INSTANCE;
         }
      } else {
         dispatcher = DefaultExecutor.INSTANCE;
      }

      defaultDelay = dispatcher;
   }
}
