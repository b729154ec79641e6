package e9

import app.util.AppUtils
import kotlin.coroutines.Continuation

/**
 * A resumption that a dispatcher runs as a task (kotlinx.coroutines' DispatchedTask): it takes the
 * state it holds (i) and resumes delegate with it, a failure when the state is a j_2.
 */
abstract class b0_2<T> : Runnable {
   abstract val delegate: Continuation<T>

   // takes the state out, so it is handed on once
   abstract fun i(): Any?

   fun c(state: Any?): Throwable? = (state as? j_2)?.a

   @Suppress("UNCHECKED_CAST")
   fun <R> f(state: Any?): R = state as R

   // A DispatchedContinuation resumes its inner continuation in that continuation's thread context.
   override fun run() {
      val delegate = delegate
      AppUtils.resumeWithMode(this, delegate, delegate is h9.e_2<*>)
   }
}
