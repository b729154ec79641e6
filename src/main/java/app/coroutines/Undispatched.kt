/*
 * Calls the suspend block directly with the coroutine as its continuation. If the block does not
 * suspend, its value or thrown failure goes into coroutine.resumeWith with inPlace set.
 * ScopeCoroutine.afterResume sees inPlace, clears it and keeps the final state in inPlaceState
 * instead of resuming uCont. If inPlace is still true afterwards, the coroutine is waiting for
 * children, and their completion resumes the caller later.
 */
package app.coroutines

import app.coroutines.threadcontext.ScopeCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Runs block at once on the calling thread as the body of coroutine, with receiver
 * (kotlinx.coroutines' startUndispatchedOrReturn). Returns the block's value or throws its failure
 * once the coroutine is complete; returns COROUTINE_SUSPENDED when the block suspended or children
 * are still running, and the coroutine resumes its caller when it is done.
 */
fun <T, R> startUndispatchedOrReturn(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
   val outcome = try {
      // The cast lets the block be called as a plain function, so it starts on this thread with no
      // dispatch.
      @Suppress("UNCHECKED_CAST")
      val value = (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, coroutine)
      if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
      @Suppress("UNCHECKED_CAST")
      Result.success(value as T)
   } catch (e: Throwable) {
      Result.failure(e)
   }
   coroutine.inPlace = true
   coroutine.resumeWith(outcome)
   if (coroutine.inPlace) {
      // still waiting for children: the last one to finish completes the coroutine
      coroutine.inPlace = false
      return COROUTINE_SUSPENDED
   }
   coroutine.getCompletionExceptionOrNull()?.let { throw it }
   return coroutine.inPlaceState
}
