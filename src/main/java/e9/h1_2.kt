package e9

import kotlin.coroutines.CoroutineContext

/**
 * The dispatcher that never dispatches (kotlinx.coroutines' Unconfined): p_2.e0 is false for it,
 * so continuations resume on the thread that resumes them.
 */
object h1_2 : p_2() {
   override fun C(context: CoroutineContext, block: Runnable) {
      throw UnsupportedOperationException("h1_2 (Dispatchers.Unconfined) never dispatches: e0 is false for it")
   }

   override fun toString(): String = "Dispatchers.Unconfined"
}
