package app.coroutines;

import kotlinx.coroutines.internal.SystemPropsKt;
import threadcontext.Dispatchers;

public final class MainDispatcherLoader {
   public static final DelayDispatcher mainDispatcher;

   static {
      DelayDispatcher dispatcher;
      if (SystemPropsKt.systemProp("kotlinx.coroutines.main.delay", false)) {
         MainDispatcherBase main = Dispatchers.main;
         main.getImmediate();
         if (main instanceof DelayDispatcher) {
            dispatcher = (DelayDispatcher) main;
         } else {
            dispatcher = DefaultDelay.INSTANCE;
         }
      } else {
         dispatcher = DefaultDelay.INSTANCE;
      }

      mainDispatcher = dispatcher;
   }
}
