/*
 * Races two events on decision. One is the block finishing, which reaches resumeCaller through
 * afterResume or afterCompletion. The other is the caller asking with getResult. Only the first
 * compareAndSet away from UNDECIDED succeeds, so the caller gets the outcome either from
 * getResult's return or from a later resume, never both. finalState is written before
 * resumeCaller's compareAndSet, so a getResult that loses the race still finds the value.
 */
package app.coroutines

import app.coroutines.threadcontext.ScopeCoroutine
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * The coroutine of a withContext that changes dispatcher (kotlinx.coroutines' DispatchedCoroutine).
 * Whichever comes first decides: if the block is done before the caller asks (getResult()),
 * getResult() returns its value or throws its failure; else getResult() returns
 * COROUTINE_SUSPENDED and the caller is resumed through its own dispatcher once the block is done.
 */
class DispatchedCoroutine<T>(context: CoroutineContext, uCont: Continuation<T>) : ScopeCoroutine<T>(context, uCont) {
   // UNDECIDED, then SUSPENDED (getResult() came first) or RESUMED (the block was done first)
   private val decision = AtomicInteger(UNDECIDED)

   @Volatile
   private var finalState: Any? = null

   override fun afterCompletion(state: Any?) = resumeCaller(state)

   override fun resumeCaller(state: Any?) {
      finalState = state
      if (decision.compareAndSet(UNDECIDED, RESUMED)) return
      // intercepted() routes the resume through the caller's own dispatcher, because the block may
      // have finished on the dispatcher it switched to.
      uCont.intercepted().resumeWith(resultOf(state))
   }

   fun getResult(): Any? {
      if (decision.compareAndSet(UNDECIDED, SUSPENDED)) return COROUTINE_SUSPENDED
      getCompletionExceptionOrNull()?.let { throw it }
      return finalState
   }

   private companion object {
      const val UNDECIDED = 0
      const val SUSPENDED = 1
      const val RESUMED = 2
   }
}
