/*
 * Creates a StandaloneCoroutine with active false, so the job waits in its new state. It overrides
 * onStart, which the job calls once when it leaves that state, to start block with DEFAULT start,
 * this coroutine serving as both receiver and completion.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A launched coroutine that waits to be started (kotlinx.coroutines' LazyStandaloneCoroutine): block
 * runs once the job starts (start(), join() or a child).
 */
class LazyStandaloneCoroutine(parentContext: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) :
   StandaloneCoroutine(parentContext, false) {

   override fun onStart() {
      CoroutineStart.DEFAULT.invoke(block, this, this)
   }
}
