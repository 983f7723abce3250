// Stand-in for kotlinx-coroutines-android's HandlerDispatcher under the name MainThreadHandler uses: CoroutineHandlerBase.
package app.handler

typealias HandlerDispatcher = CoroutineHandlerBase
