/*
 * Adds UndispatchedMarker to its context so that resumptions inside the block search for it. It
 * keeps the caller's saved thread state in a ThreadLocal, so each thread sees only what was saved
 * on it. saveThreadContext records a state when a resumption below this coroutine switches thread
 * context. resumeCaller puts that state back first, then switches in the caller's own context,
 * resumes uCont, and restores afterwards. It skips that last restore only when a nested
 * UndispatchedCoroutine reports, through clearThreadContext, that it already put its state back.
 * stateSaved lets resumeCaller skip the ThreadLocal when nothing was ever saved.
 */
package app.coroutines

import app.coroutines.threadcontext.NO_THREAD_ELEMENTS
import app.coroutines.threadcontext.restoreThreadContext
import app.coroutines.threadcontext.ScopeCoroutine
import app.coroutines.threadcontext.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Marks a context in which an UndispatchedCoroutine may sit up the call stack, so
 * updateUndispatchedCompletion looks for one only then.
 */
internal object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
   override val key: CoroutineContext.Key<*>
      get() = this
}

/**
 * The coroutine of a withContext that keeps the caller's dispatcher (kotlinx.coroutines'
 * UndispatchedCoroutine): the block runs at once on the caller's thread, and the caller is resumed
 * directly. Its context may set thread context elements that the caller's does not, so the
 * caller's thread state, saved through updateUndispatchedCompletion, is put back before the
 * caller goes on.
 */
class UndispatchedCoroutine<T>(context: CoroutineContext, uCont: Continuation<T>) :
   ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {

   private val savedState = ThreadLocal<Pair<CoroutineContext, Any?>>()

   @Volatile
   private var stateSaved = false

   init {
      // Only CoroutineDispatcher's continuations (DispatchedContinuation) hand the caller's state
      // over through updateUndispatchedCompletion; under any other interceptor the caller's state
      // is taken now.
      if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
         // updateThreadContext returns the thread's current values, which are the caller's state.
         // Restoring right away leaves the thread as it was, and those values are saved for
         // resumeCaller to put back.
         val values = context.updateThreadContext(null)
         restoreThreadContext(context, values)
         saveThreadContext(context, values)
      }
   }

   fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
      stateSaved = true
      savedState.set(context to oldValue)
   }

   /**
    * Forgets the saved state; false when this coroutine has already put it back, so the caller
    * must not restore it again.
    */
   fun clearThreadContext(): Boolean {
      // If the state was saved and then put back by resumeCaller on this thread, the ThreadLocal
      // is empty and this returns false. If it was never saved, or is saved and still pending,
      // this returns true.
      val restoredHere = stateSaved && savedState.get() == null
      savedState.remove()
      return !restoredHere
   }

   override fun resumeCaller(state: Any?) {
      if (stateSaved) {
         savedState.get()?.let { (context, oldValue) -> restoreThreadContext(context, oldValue) }
         savedState.remove()
      }
      val result = resultOf(state)
      // resume the caller on this thread, in its own thread context
      val context = uCont.context
      val oldValue = context.updateThreadContext(null)
      // NO_THREAD_ELEMENTS means the caller's context sets no thread elements, so there is no
      // state to hand to an enclosing coroutine.
      val undispatched = if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(uCont, context, oldValue) else null
      try {
         uCont.resumeWith(result)
      } finally {
         if (undispatched == null || undispatched.clearThreadContext()) restoreThreadContext(context, oldValue)
      }
   }
}
