package e9

import app.coroutines.threadcontext.s_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

/**
 * The coroutine of a withContext that changes dispatcher (kotlinx.coroutines' DispatchedCoroutine).
 * Whichever comes first decides: if the block is done before the caller asks (T()), T() returns its
 * value or throws its failure; else T() returns COROUTINE_SUSPENDED and the caller is resumed
 * through its own dispatcher once the block is done.
 */
class a0_2<T>(context: CoroutineContext, uCont: Continuation<T>) : s_2<T>(context, uCont) {
   // UNDECIDED, then SUSPENDED (T() came first) or RESUMED (the block was done first)
   private val decision = AtomicInteger(UNDECIDED)

   @Volatile
   private var finalState: Any? = null

   override fun afterCompletion(state: Any?) = resumeCaller(state)

   override fun resumeCaller(state: Any?) {
      finalState = state
      if (decision.compareAndSet(UNDECIDED, RESUMED)) return
      uCont.intercepted().resumeWith(resultOf(state))
   }

   @JvmName("T")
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
