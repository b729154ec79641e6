/*
 * Turns a stored coroutine result into a Runnable. Subclasses supply the continuation to resume
 * and a takeState that yields the pending state, and run passes both to AppUtils.resumeWithMode.
 * getExceptionalResult and getSuccessfulResult split that state back into a failure cause or a
 * value of the expected type.
 */
package app.coroutines

import app.util.AppUtils
import kotlin.coroutines.Continuation

/**
 * A resumption that a dispatcher runs as a task (kotlinx.coroutines' DispatchedTask): it takes the
 * state it holds (takeState) and resumes delegate with it, a failure when the state is a
 * CompletedExceptionally.
 */
abstract class DispatchedTask<T> : Runnable {
   abstract val delegate: Continuation<T>

   // takes the state out, so it is handed on once
   abstract fun takeState(): Any?

   fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

   @Suppress("UNCHECKED_CAST")
   fun <R> getSuccessfulResult(state: Any?): R = state as R

   // A DispatchedContinuation resumes its inner continuation in that continuation's thread context.
   override fun run() {
      val delegate = delegate
      AppUtils.resumeWithMode(this, delegate, delegate is DispatchedContinuation<*>)
   }
}
