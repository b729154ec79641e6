package h9

/**
 * The ring buffer behind f0_2's queue of unconfined tasks (kotlinx.coroutines' ArrayQueue): a holds
 * the elements (its length stays a power of two), b is the head index and c the tail index.
 */
open class a_2<T : Any> {
   @JvmField
   var a = arrayOfNulls<Any>(16)

   @JvmField
   var b = 0

   @JvmField
   var c = 0
}
