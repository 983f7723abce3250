// Stand-in for kotlinx-coroutines' internal MainDispatcherLoader.dispatcher: the main dispatcher, on an async Handler
// of the main looper, as kotlinx-coroutines-android makes it.
package threadcontext;

import android.os.Looper;

import app.coroutines.MainDispatcherBase;
import app.handler.HandlerDispatcherImpl;
import app.handler.MainThreadHandler;

public final class Dispatchers {
    public static final MainDispatcherBase main =
            new HandlerDispatcherImpl(MainThreadHandler.INSTANCE.createHandler(Looper.getMainLooper()), null, false);
}
