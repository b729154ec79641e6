/*
 * Base of the dispatchers here. As the context's ContinuationInterceptor, it wraps every
 * continuation in a DispatchedContinuation, which on each resume asks isDispatchNeeded and then
 * either calls dispatch or runs at once. get and minusKey use the polymorphic key helpers, so a
 * context holding a subclass answers to both ContinuationInterceptor and CoroutineDispatcher.Key,
 * and removing by either key removes it. Subclasses supply dispatch. Unconfined keeps
 * isDispatchNeeded false and so is never handed a task.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

abstract class CoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

   /**
    * Polymorphic key: looking up by ContinuationInterceptor or by this key finds the same element.
    */
   companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(ContinuationInterceptor, { it as? CoroutineDispatcher })

   /**
    * A new wrapper is made for each interception, and the wrapper consults this dispatcher on
    * every resume.
    */
   final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
      DispatchedContinuation(this, continuation)

   // keys of subclasses are matched polymorphically
   override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = getPolymorphicElement(key)

   override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = minusPolymorphicKey(key)

   /**
    * Only continuations returned by interceptContinuation are released here, so the cast matches
    * what it produced.
    */
   final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
      (continuation as DispatchedContinuation<*>).release()
   }

   /**
    * Prints the class name and identity hash, such as "Name@1b6d3586", so two dispatchers of one
    * class print differently.
    */
   override fun toString(): String = javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))

   abstract fun dispatch(context: CoroutineContext, block: Runnable)

   /**
    * True for every subclass except Unconfined, unless overridden.
    */
   open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined
}
