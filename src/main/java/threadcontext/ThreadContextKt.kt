package threadcontext

import app.coroutines.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Marker state for a context that holds no thread-context elements
@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 22)

@Suppress("UNCHECKED_CAST")
fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // number of thread-context elements, or the element itself when it is the only one
    val countOrElement = oldState ?: fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            val inCount = count as? Int ?: 1
            // Yields 0 for none, the element itself for one, or an Int of 2 or more.
            if (inCount == 0) element else inCount + 1
        } else {
            count
        }
    }!!
    // The result is NO_THREAD_ELEMENTS, a ThreadState holding each element's previous value, or the single
    // element's previous value.
    return if (countOrElement === 0) NO_THREAD_ELEMENTS
    else if (countOrElement is Int) fold(ThreadState(this, countOrElement)) { state, element ->
        if (element is ThreadContextElement<*>) {
            val index = state.filled
            state.values[index] = element.updateThreadContext(state.context)
            state.elements[index] = element as ThreadContextElement<Any?>
            state.filled = index + 1
        }
        state
    }
    else (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
}

/**
 * oldState must be the value updateThreadContext returned for this same context.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        // restore in the reverse order of the update
        oldState is ThreadState -> for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
        else -> {
            // the single thread-context element of this context
            val threadElement = fold<ThreadContextElement<*>?>(null) { found, element ->
                found ?: element as? ThreadContextElement<*>
            } as ThreadContextElement<Any?>
            threadElement.restoreThreadContext(this, oldState)
        }
    }
}
