/*
 * Stands between a coroutine and its dispatcher. resumeWith stores the result in state, as
 * CompletedExceptionally for a failure and as the bare value for a success. It then either hands
 * itself to the dispatcher as a Runnable or runs right away. run, inherited from DispatchedTask,
 * takes that state back with takeState and resumes through delegate, which is this object itself.
 */
package app.coroutines

import app.coroutines.threadcontext.threadContextElements
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The continuation CoroutineDispatcher.interceptContinuation hands out (kotlinx.coroutines'
 * DispatchedContinuation): a result is kept as state and, when the dispatcher says so
 * (isDispatchNeeded), dispatched as a task that resumes continuation in continuation's thread
 * context, else resumed at once the same way. countOrElement counts or holds the thread context
 * elements of continuation's context.
 */
class DispatchedContinuation<T>(@JvmField val dispatcher: CoroutineDispatcher, @JvmField val continuation: Continuation<T>) : DispatchedTask<T>(), Continuation<T> {
   /**
    * Computed once from the wrapped continuation's context when this wrapper is made, not on each
    * resume.
    */
   @JvmField
   val countOrElement: Any = continuation.context.threadContextElements()

   private var state: Any? = null

   override val context: CoroutineContext
      get() = continuation.context

   /**
    * Returning itself makes DispatchedTask.run see a DispatchedContinuation and take the
    * thread-context path.
    */
   override val delegate: Continuation<T>
      get() = this

   override fun takeState(): Any? {
      val taken = state
      state = null
      return taken
   }

   override fun resumeWith(result: Result<T>) {
      // Result.failure(e) is stored as CompletedExceptionally with cause e and handled false;
      // Result.success(5) is stored as 5.
      state = result.exceptionOrNull()?.let { CompletedExceptionally(it, false, 2) } ?: result.getOrNull()
      // Unconfined answers false here, so its continuations resume on the calling thread, inside
      // this call.
      if (dispatcher.isDispatchNeeded(context)) dispatcher.dispatch(context, this) else run()
   }

   /**
    * Called when the coroutine has ended. This continuation keeps no reusable cancellable
    * continuation, so nothing is left to release.
    */
   fun release() {
   }

   override fun toString(): String = "DispatchedContinuation[$dispatcher, $continuation]"
}
