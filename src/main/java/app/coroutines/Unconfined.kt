package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher that never dispatches (kotlinx.coroutines' Unconfined): CoroutineDispatcher.e0 is false for it,
 * so continuations resume on the thread that resumes them.
 */
object Unconfined : CoroutineDispatcher() {
   override fun C(context: CoroutineContext, block: Runnable) {
      throw UnsupportedOperationException("Unconfined (Dispatchers.Unconfined) never dispatches: e0 is false for it")
   }

   override fun toString(): String = "Dispatchers.Unconfined"
}
