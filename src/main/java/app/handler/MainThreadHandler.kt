/*
 * Builds an asynchronous Handler on the main looper and wraps it in a HandlerDispatcherImpl.
 * MAIN_DISPATCHER is null if any step of that construction throws.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {



  @Volatile
  private var choreographer: Choreographer? = null

  private val MAIN_DISPATCHER: CoroutineHandlerBase? =
    runCatching { HandlerDispatcherImpl(Looper.getMainLooper().createHandler(), null, false) }
      .getOrNull()

  fun Looper.createHandler(): Handler {
    // API 28 and later call Handler.createAsync through reflection. Older versions try the hidden
    // async constructor and fall back to a plain Handler when it is absent.
    return if (Build.VERSION.SDK_INT >= 28) {
      Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, this) as Handler
    } else {
      try {
        val ctor = Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.javaPrimitiveType
        )
        ctor.newInstance(this, null, true) as Handler
      } catch (_: NoSuchMethodException) {
        Handler(this)
      }
    }
  }

}
