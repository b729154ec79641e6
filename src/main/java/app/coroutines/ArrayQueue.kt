package app.coroutines

/**
 * The ring buffer behind EventLoop's queue of unconfined tasks (kotlinx.coroutines' ArrayQueue): a holds
 * the elements (its length stays a power of two), b is the head index and c the tail index.
 */
open class ArrayQueue<T : Any> {
   @JvmField
   var a = arrayOfNulls<Any>(16)

   @JvmField
   var b = 0

   @JvmField
   var c = 0
}
