/*
 * Holds the state for one context that has several thread context elements in two arrays of length
 * n, both starting as all nulls, with values[i] paired with elements[i].
 */
package app.coroutines.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * What updateThreadContext keeps for a context with several thread context elements: each element
 * and the value it replaced, at the same index, in update order.
 */
internal class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values = arrayOfNulls<Any>(n)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)

    @JvmField
    var index = 0
}
