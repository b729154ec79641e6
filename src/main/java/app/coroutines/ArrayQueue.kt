/*
 * Holds state only: EventLoop reads, writes and grows these fields directly. head equal to tail
 * means the queue is empty.
 */
package app.coroutines

/**
 * The ring buffer behind EventLoop's queue of unconfined tasks (kotlinx.coroutines' ArrayQueue):
 * elements holds them (its length stays a power of two), head is the head index and tail the tail
 * index.
 */
open class ArrayQueue<T : Any> {
   @JvmField
   var elements = arrayOfNulls<Any>(16)

   @JvmField
   var head = 0

   @JvmField
   var tail = 0
}
