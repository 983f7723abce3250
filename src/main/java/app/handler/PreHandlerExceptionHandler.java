/*
 * Coroutine exception handler that, on Android API 26 and 27 only, passes each exception to the
 * uncaught-exception pre-handler that Thread exposes through a hidden static method. The method is
 * found by reflection on first use and cached in _preHandler, and each later call reuses that
 * result. On other API levels handleException does nothing.
 */
package app.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

import app.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds either this instance (not looked up yet) or the looked-up method (possibly null).
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context lookup by that
        // key return this element.
        super(CoroutineExceptionHandler.Key.INSTANCE);
    }

    @Override
    public final void handleException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdk = Build.VERSION.SDK_INT;
        // The uncaught exception pre-handler is only consulted on API 26 and 27.
        if (26 <= sdk && sdk < 28) {
            Method method;
            Object cached = this._preHandler;
            // this can never be a Method, so it marks the lookup as not done yet; a cached null
            // counts as done, so a missing method is not searched for again.
            if (cached == this) {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // invoke(null, ...) below needs a static method, so a non-public or instance
                    // method is treated as absent.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // Two threads may both reach the lookup; each writes the same result, and volatile
                // makes it visible to later calls.
                this._preHandler = method;
            } else {
                method = (Method) cached;
            }
            // Reflection errors from invoke reach the caller as the declared exceptions.
            Object invoke = method != null ? method.invoke(null, new Object[0]) : null;
            Thread.UncaughtExceptionHandler preHandler = null;
            // A null or non-handler return means no pre-handler is installed, and nothing more is
            // done.
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                preHandler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
