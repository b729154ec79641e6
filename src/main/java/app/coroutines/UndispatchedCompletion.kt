/*
 * Called by UndispatchedCoroutine.resumeCaller just after it has switched in the caller's thread
 * context. It climbs callerFrame links starting from cont's caller, not cont itself. The first
 * UndispatchedCoroutine found records context and oldValue and is returned. Reaching a
 * DispatchedCoroutine or the end of the chain gives null, as does a context without
 * UndispatchedMarker or a cont that is not a stack frame.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Before cont is resumed in context (whose thread state was oldValue before the update), finds the
 * UndispatchedCoroutine that cont will complete into without a dispatch, and has it keep that
 * state to put back (kotlinx.coroutines' updateUndispatchedCompletion). Walks up cont's callers,
 * stopping at a DispatchedCoroutine, which resumes its caller through a dispatcher. Null when there
 * is none.
 */
fun updateUndispatchedCompletion(cont: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
   if (cont !is CoroutineStackFrame || context[UndispatchedMarker] == null) return null
   var frame: CoroutineStackFrame = cont
   while (frame !is DispatchedCoroutine<*>) {
      frame = frame.callerFrame ?: return null
      if (frame is UndispatchedCoroutine<*>) {
         frame.saveThreadContext(context, oldValue)
         return frame
      }
   }
   return null
}
