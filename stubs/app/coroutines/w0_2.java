// Stand-in for kotlinx.coroutines.MainCoroutineDispatcher under the name CoroutineHandlerBase extends: MainDispatcherBase.
package app.coroutines;

public abstract class w0_2 extends MainDispatcherBase {
}
