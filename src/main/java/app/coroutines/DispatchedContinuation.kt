package app.coroutines

import app.coroutines.threadcontext.threadContextElements
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation CoroutineDispatcher.interceptContinuation hands out (kotlinx.coroutines' DispatchedContinuation):
 * a result is kept as state and, when the dispatcher says so (e0), dispatched as a task that resumes
 * q in q's thread context, else resumed at once the same way. s counts or holds the thread context
 * elements of q's context.
 */
class DispatchedContinuation<T>(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val q: Continuation<T>) : DispatchedTask<T>(), Continuation<T> {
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
      state = result.exceptionOrNull()?.let { CompletedExceptionally(it, false, 2) } ?: result.getOrNull()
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
