/*
 * Adds a use counter and a queue of tasks to a dispatcher, for tasks that run unconfined on the
 * current thread. Callers bracket work with incrementUseCount and decrementUseCount, passing true
 * for unconfined uses; these weigh 2^32 so both kinds of use share one Long. dispatchUnconfined
 * appends a task to the ring buffer and grows it when full. processUnconfinedEvent takes one task
 * from the head and runs it. None of the fields is synchronized.
 */
package app.coroutines

abstract class EventLoop : CoroutineDispatcher() {
   @JvmField
   var useCount: Long = 0L

   @JvmField
   var shared = false

   /**
    * Created on the first dispatchUnconfined. While it is null, processUnconfinedEvent returns
    * false.
    */
   @JvmField
   var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

   /**
    * shutdown runs only once the count drops to zero and a non-unconfined use was ever counted.
    */
   fun decrementUseCount(unconfined: Boolean) {
      // With one unconfined and two other uses (4294967298), a non-unconfined decrement leaves
      // 4294967297, still above zero, so nothing shuts down.
      useCount -= delta(unconfined)
      if (useCount > 0L) return
      if (shared) shutdown()
   }

   fun dispatchUnconfined(task: DispatchedTask<*>) {
      val queue = unconfinedQueue ?: ArrayQueue<DispatchedTask<*>>().also { unconfinedQueue = it }
      val elements = queue.elements
      // The slot at tail is always free before this write, because the buffer is grown right after
      // any write that fills it.
      elements[queue.tail] = task
      // The mask wraps the index, so the array size must stay a power of two.
      queue.tail = (queue.tail + 1) and (elements.size - 1)
      if (queue.tail == queue.head) {
         // ring buffer is full: double it, the oldest element moves to index 0
         val size = elements.size
         val grown = arrayOfNulls<Any>(size shl 1)
         // With size 16 and head 5, elements 5..15 go to grown 0..10 and elements 0..4 to grown
         // 11..15; head then becomes 0 and tail 16.
         elements.copyInto(grown, startIndex = queue.head)
         queue.elements.copyInto(grown, destinationOffset = queue.elements.size - queue.head, endIndex = queue.head)
         queue.elements = grown
         queue.head = 0
         queue.tail = size
      }
   }

   fun incrementUseCount(unconfined: Boolean) {
      useCount += delta(unconfined)
      if (!unconfined) shared = true
   }

   /**
    * True when at least one unconfined use is counted.
    */
   fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

   fun processUnconfinedEvent(): Boolean {
      val queue = unconfinedQueue ?: return false
      val head = queue.head
      var task: DispatchedTask<*>? = null
      if (head != queue.tail) {
         val elements = queue.elements
         val element = elements[head]
         // Clear the slot so the dequeued task is not kept reachable.
         elements[head] = null
         queue.head = (head + 1) and (elements.size - 1)
         task = element as DispatchedTask<*>
      }
      if (task == null) return false
      // The slot is freed and head advanced before the task runs, so a task that queues more work
      // while running finds room.
      task.run()
      return true
   }

   /**
    * Unconfined uses weigh 2^32 and others 1, so the high bits count unconfined and the low bits
    * the rest. One unconfined plus two others gives 4294967298.
    */
   fun delta(unconfined: Boolean): Long = if (unconfined) 4294967296L else 1L

   open fun shutdown() {
   }
}
