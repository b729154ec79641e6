/*
 * Passes initParentJob true and the caller's active flag to AbstractCoroutine, so the job is
 * attached to the parent found in the context and starts active or new as requested.
 * handleJobException reports the failure through handleCoroutineException and returns true to mark
 * it handled.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * The coroutine AppUtils.launchCoroutine starts (kotlinx.coroutines' StandaloneCoroutine): a job of
 * no value whose uncaught failure goes to the context's exception handler.
 */
open class StandaloneCoroutine(parentContext: CoroutineContext, active: Boolean) :
   AbstractCoroutine<Unit>(parentContext, true, active) {

   override fun handleJobException(exception: Throwable): Boolean {
      handleCoroutineException(context, exception)
      return true
   }
}
