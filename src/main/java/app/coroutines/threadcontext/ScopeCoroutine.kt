/*
 * Base for coroutines that run a block for a suspended caller uCont and hand the outcome back. A
 * completion reported by the block itself arrives through afterResume. That method either keeps
 * the state for startUndispatchedOrReturn (inPlace) or calls resumeCaller on the current thread. A
 * completion finished later by children arrives through afterCompletion, which resumes uCont
 * through its interceptor. afterResume is final: UndispatchedCoroutine overrides resumeCaller, and
 * DispatchedCoroutine overrides both resumeCaller and afterCompletion. callerFrame exposes uCont
 * as the next stack frame, which is the link updateUndispatchedCompletion climbs.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines.threadcontext

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine of a block that runs in its caller's place (kotlinx.coroutines' ScopeCoroutine, as
 * AppUtils.withContextResult uses it): once the block and its children are done, the result goes
 * back to the caller uCont. Failures are the caller's to handle, not the parent's.
 */
open class ScopeCoroutine<T>(context: CoroutineContext, @JvmField val uCont: Continuation<T>) :
    AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

    // While startUndispatchedOrReturn completes the coroutine on the caller's thread, the final
    // state is kept in inPlaceState for it to return, instead of being handed to uCont.
    internal var inPlace = false
    internal var inPlaceState: Any? = null

    override val isScopedCoroutine: Boolean
        get() = true

    override val callerFrame: CoroutineStackFrame?
        get() = uCont as? CoroutineStackFrame

    /**
     * Null means this frame adds no entry of its own to a stack trace built from the frames.
     */
    override fun getStackTraceElement(): StackTraceElement? = null

    // The block's own completion: the caller is resumed on this thread.
    final override fun afterResume(state: Any?) {
        if (inPlace) {
            inPlace = false
            inPlaceState = state
            return
        }
        resumeCaller(state)
    }

    protected open fun resumeCaller(state: Any?) {
        uCont.resumeWith(resultOf(state))
    }

    // Completed later by its last child, maybe on another thread: the caller goes through its
    // dispatcher.
    override fun afterCompletion(state: Any?) {
        uCont.intercepted().resumeWith(resultOf(state))
    }

    @Suppress("UNCHECKED_CAST")
    protected fun resultOf(state: Any?): Result<T> {
        // A cancelled or failed coroutine gives Result.failure with that exception, whatever state
        // holds. Otherwise state is cast to T without a type check.
        val exception = getCompletionExceptionOrNull()
        return if (exception != null) Result.failure(exception) else Result.success(state as T)
    }
}
