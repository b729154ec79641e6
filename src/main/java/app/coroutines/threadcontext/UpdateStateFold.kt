/*
 * Fold step that updates each ThreadContextElement against the ThreadState's context and stores
 * the element and its returned value at the next index.
 */
package app.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateStateFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? {
        state as ThreadState // this state is always the state we created in updateThreadContext
        if (element is ThreadContextElement<*>) {
            val value = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            state.values[state.index] = value
            // The index advances only for thread context elements, so both arrays fill in fold
            // order, which restore then walks backwards.
            state.elements[state.index++] = element
        }
        return state
    }
}
