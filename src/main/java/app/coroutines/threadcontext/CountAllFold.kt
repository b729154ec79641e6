package app.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when it is the only one, else the number of elements
internal object CountAllFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? =
        when (element) {
            is ThreadContextElement<*> -> {
                val count = when (countOrElement) {
                    is Int -> countOrElement
                    else -> 1
                }
                // Folding from 0: the first element replaces 0, a second turns it into 2, and a
                // third gives 3.
                if (count == 0) element else count + 1
            }
            else -> countOrElement
        }
}
