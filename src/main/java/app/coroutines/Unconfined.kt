/*
 * A singleton dispatcher whose dispatch only throws. It depends on
 * CoroutineDispatcher.isDispatchNeeded returning false for it, so DispatchedContinuation runs its
 * continuations in place and never calls dispatch.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher that never dispatches (kotlinx.coroutines' Unconfined):
 * CoroutineDispatcher.isDispatchNeeded is false for it, so continuations resume on the thread that
 * resumes them.
 */
object Unconfined : CoroutineDispatcher() {
   override fun dispatch(context: CoroutineContext, block: Runnable) {
      throw UnsupportedOperationException("Unconfined (Dispatchers.Unconfined) never dispatches: isDispatchNeeded is false for it")
   }

   override fun toString(): String = "Dispatchers.Unconfined"
}
