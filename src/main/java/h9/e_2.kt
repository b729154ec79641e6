package h9

import app.coroutines.threadcontext.threadContextElements
import e9.b0_2
import e9.j_2
import e9.p_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation p_2.interceptContinuation hands out (kotlinx.coroutines' DispatchedContinuation):
 * a result is kept as state and, when the dispatcher says so (e0), dispatched as a task that resumes
 * q in q's thread context, else resumed at once the same way. s counts or holds the thread context
 * elements of q's context.
 */
class e_2<T>(@JvmField val dispatcher: p_2, @JvmField val q: Continuation<T>) : b0_2<T>(), Continuation<T> {
   @JvmField
   val s: Any = q.context.threadContextElements()

   private var state: Any? = null

   override val context: CoroutineContext
      get() = q.context

   override val delegate: Continuation<T>
      get() = this

   override fun i(): Any? {
      val taken = state
      state = null
      return taken
   }

   override fun resumeWith(result: Result<T>) {
      state = result.exceptionOrNull()?.let { j_2(it, false, 2) } ?: result.getOrNull()
      if (dispatcher.e0(context)) dispatcher.C(context, this) else run()
   }

   /**
    * Called when the coroutine has ended. This continuation keeps no reusable cancellable
    * continuation, so nothing is left to release.
    */
   fun j() {
   }

   override fun toString(): String = "DispatchedContinuation[$dispatcher, $q]"
}
