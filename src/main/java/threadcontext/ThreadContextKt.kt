package threadcontext

import ac.f_2
import app.signals.n61
import app.coroutines.d1_2
import threadcontext.u_2

// Marker state for a context that holds no thread-context elements
@JvmField
val NO_THREAD_ELEMENTS = n61("NO_THREAD_ELEMENTS", 22)

@Suppress("UNCHECKED_CAST")
fun f_2.updateThreadContext(oldState: Any?): Any? {
    // number of thread-context elements, or the element itself when it is the only one
    val countOrElement = oldState ?: p<Any?>(0) { count, element ->
        if (element is d1_2<*>) {
            val inCount = count as? Int ?: 1
            // Yields 0 for none, the element itself for one, or an Int of 2 or more.
            if (inCount == 0) element else inCount + 1
        } else {
            count
        }
    }!!
    // The result is NO_THREAD_ELEMENTS, a u_2 holding each element's previous value, or the single
    // element's previous value.
    return if (countOrElement === 0) NO_THREAD_ELEMENTS
    else if (countOrElement is Int) p(u_2(this, countOrElement)) { state, element ->
        if (element is d1_2<*>) {
            val d = state.d
            state.b[d] = element.j(state.a)
            state.c[d] = element as d1_2<Any?>
            state.d = d + 1
        }
        state
    }
    else (countOrElement as d1_2<Any?>).j(this)
}

/**
 * oldState must be the value updateThreadContext returned for this same context.
 */
@Suppress("UNCHECKED_CAST")
fun f_2.restoreThreadContext(oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        // restore in the reverse order of the update
        oldState is u_2 -> for (i in oldState.c.indices.reversed()) {
            oldState.c[i]!!.V(oldState.b[i])
        }
        else -> {
            // the single thread-context element of this context
            val threadState = p<d1_2<*>?>(null) { found, element ->
                found ?: element as? d1_2<*>
            } as d1_2<Any?>
            threadState.V(oldState)
        }
    }
}
