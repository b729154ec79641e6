/*
 * Switches a coroutine context's ThreadContextElement entries onto the current thread and later
 * undoes that. updateThreadContext uses the count from CountAllFold, or one passed in, to pick a
 * result: NO_THREAD_ELEMENTS, one element's returned value, or a ThreadState of every element and
 * its value. restoreThreadContext must receive that same result.
 */
package app.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import marker.NamedMarker

@JvmField
public val NO_THREAD_ELEMENTS: NamedMarker = NamedMarker("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore the elements in the reverse order of their update
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        return
    }
    (context.fold(null, FindElementFold) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
}

internal fun CoroutineContext.threadContextElements(): Any = fold(0, CountAllFold)!!

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) oldState = this.threadContextElements()
    if (oldState == 0) return NO_THREAD_ELEMENTS
    // Example: a context with two thread context elements gives a count of 2, so a ThreadState of
    // that size is filled by UpdateStateFold.
    return if (oldState is Int) {
        fold(ThreadState(this, oldState), UpdateStateFold)
    } else {
        (oldState as ThreadContextElement<*>).updateThreadContext(this)
    }
}
