/*
 * Fold step run from null: once a thread context element is held, it is returned unchanged, so
 * only the first such element survives.
 */
package app.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Keeps the first thread context element found
internal object FindElementFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any? =
        (found as ThreadContextElement<*>?) ?: (element as? ThreadContextElement<*>)
}
