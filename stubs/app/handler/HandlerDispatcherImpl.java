// Stand-in for kotlinx-coroutines-android's HandlerContext (its constructor is private): a main dispatcher on a
// Handler; its immediate variant is itself when invokeImmediately is set, otherwise a second one that is.
package app.handler;

import android.os.Handler;

import app.coroutines.MainDispatcherBase;

public final class HandlerDispatcherImpl extends CoroutineHandlerBase {
    public final Handler handler;
    public final String name;
    private final HandlerDispatcherImpl immediate;

    public HandlerDispatcherImpl(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.immediate = invokeImmediately ? this : new HandlerDispatcherImpl(handler, name, true);
    }

    @Override
    public MainDispatcherBase getImmediate() {
        return immediate;
    }
}
